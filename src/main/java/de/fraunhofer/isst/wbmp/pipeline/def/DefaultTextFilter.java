package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Text;
import de.fraunhofer.isst.wbmp.pipeline.ISentenceFilter;
import de.fraunhofer.isst.wbmp.pipeline.ITextFilter;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;

/**
 * Hands every sentence of a text to each of its sentence filters.
 */
public class DefaultTextFilter implements ITextFilter {

	/**
	 * the filters of the next level
	 */
	private final ISentenceFilter[] sentenceFilters;

	/**
	 * Constructor.
	 * 
	 * @param sentenceFilters the filters every sentence is handed to
	 */
	public DefaultTextFilter(final ISentenceFilter... sentenceFilters) {
		this.sentenceFilters = sentenceFilters;
	}

	/**
	 * @return whether each filter succeeded on each sentence; false for <code>null</code>
	 */
	@Override
	public boolean filter(final Text text) {
		return text != null && Pipeline.filterAll(text.getSentenceList(), this.sentenceFilters, ISentenceFilter::filter);
	}
}
