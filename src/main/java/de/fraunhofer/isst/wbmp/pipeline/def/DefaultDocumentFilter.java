package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.pipeline.IDocumentFilter;
import de.fraunhofer.isst.wbmp.pipeline.IEntityFilter;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;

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
		return document != null && Pipeline.filterAll(document.getEntities(), this.entityFilters, IEntityFilter::filter);
	}
}
