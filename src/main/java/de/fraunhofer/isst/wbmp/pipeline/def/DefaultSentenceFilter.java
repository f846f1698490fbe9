package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;
import de.fraunhofer.isst.wbmp.pipeline.ISentenceFilter;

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
		if (sentence == null) {
			return false;
		}
		boolean result = true;
		for (Word word : sentence.getWords()) {
			for (IWordFilter filter : this.wordFilters) {
				result &= filter.filter(word);
			}
		}
		return result;
	}
}
