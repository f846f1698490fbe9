package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.model.Sentence;

/**
 * A filter of the pipeline that works on a sentence.
 */
public interface ISentenceFilter {

	/**
	 * Filters the given sentence.
	 * 
	 * @param sentence the sentence to be filtered
	 * @return whether the sentence could be filtered
	 */
	boolean filter(Sentence sentence);
}
