package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.pipeline.ISentenceFilter;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;

/**
 * Hands every word of a sentence to each of its word filters.
 */
public class DefaultSentenceFilter implements ISentenceFilter {

	/**
	 * the filters of the next level
	 */
	private final IWordFilter[] wordFilters;

	/**
	 * Constructor.
	 * 
	 * @param wordFilters the filters every word is handed to
	 */
	public DefaultSentenceFilter(final IWordFilter... wordFilters) {
		this.wordFilters = wordFilters;
	}

	/**
	 * @return whether each filter succeeded on each word; false for <code>null</code>
	 */
	@Override
	public boolean filter(final Sentence sentence) {
		return sentence != null && Pipeline.filterAll(sentence.getWords(), this.wordFilters, IWordFilter::filter);
	}
}
