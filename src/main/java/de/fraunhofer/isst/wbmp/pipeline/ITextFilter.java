package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.model.Text;

/**
 * A filter of the pipeline that works on a text.
 */
public interface ITextFilter {

	/**
	 * Filters the given text.
	 * 
	 * @param text the text to be filtered
	 * @return whether the text could be filtered
	 */
	boolean filter(Text text);
}
