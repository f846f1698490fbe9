package de.fraunhofer.isst.wbmp.pipeline.def;

import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;

/**
 * Word filter that changes nothing; the base of the word filters.
 */
public class DefaultWordFilter implements IWordFilter {

	/**
	 * @see de.fraunhofer.isst.wbmp.pipeline.IWordFilter#filter(
	 * de.fraunhofer.isst.wbmp.model.Word)
	 */
	@Override
	public boolean filter(final Word word) {
		return word != null;
	}
}
