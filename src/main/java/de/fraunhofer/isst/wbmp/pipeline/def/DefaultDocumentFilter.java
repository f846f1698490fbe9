package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.pipeline.IEntityFilter;
import de.fraunhofer.isst.wbmp.pipeline.IDocumentFilter;

/**
 * Hands every entity of a document to each of its entity filters.
 */
public class DefaultDocumentFilter implements IDocumentFilter {

	/**
	 * the filters of the next level
	 */
	private final IEntityFilter[] entityFilters;

	/**
	 * Constructor.
	 * 
	 * @param entityFilters the filters every entity is handed to
	 */
	public DefaultDocumentFilter(final IEntityFilter... entityFilters) {
		this.entityFilters = entityFilters;
	}

	/**
	 * @return whether each filter succeeded on each entity; false for <code>null</code>
	 */
	@Override
	public boolean filter(final Document document) {
		if (document == null) {
			return false;
		}
		boolean result = true;
		for (Entity entity : document.getEntities()) {
			for (IEntityFilter filter : this.entityFilters) {
				result &= filter.filter(entity);
			}
		}
		return result;
	}
}
