package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Text;
import de.fraunhofer.isst.wbmp.pipeline.ISentenceFilter;
import de.fraunhofer.isst.wbmp.pipeline.ITextFilter;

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
		if (text == null) {
			return false;
		}
		boolean result = true;
		for (Sentence sentence : text.getSentenceList()) {
			for (ISentenceFilter filter : this.sentenceFilters) {
				result &= filter.filter(sentence);
			}
		}
		return result;
	}
}
