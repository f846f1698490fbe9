package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.pipeline.IEntityFilter;
import de.fraunhofer.isst.wbmp.pipeline.ITextFilter;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;

/**
 * Hands every text of a entity to each of its text filters.
 */
public class DefaultEntityFilter implements IEntityFilter {

	/**
	 * the filters of the next level
	 */
	private final ITextFilter[] textFilters;

	/**
	 * Constructor.
	 * 
	 * @param textFilters the filters every text is handed to
	 */
	public DefaultEntityFilter(final ITextFilter... textFilters) {
		this.textFilters = textFilters;
	}

	/**
	 * @return whether each filter succeeded on each text; false for <code>null</code>
	 */
	@Override
	public boolean filter(final Entity entity) {
		return entity != null && Pipeline.filterAll(entity.getTexts(), this.textFilters, ITextFilter::filter);
	}
}
