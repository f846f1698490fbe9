package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.model.Word;

/**
 * A filter of the pipeline that works on a single word.
 */
public interface IWordFilter {

	/**
	 * Filters the given word.
	 * 
	 * @param word the word to be filtered
	 * @return whether the word could be filtered
	 */
	boolean filter(Word word);
}
