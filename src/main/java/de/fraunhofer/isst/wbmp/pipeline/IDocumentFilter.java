package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.model.Document;

/**
 * A filter of the pipeline that works on a whole document.
 */
public interface IDocumentFilter {

	/**
	 * Filters the given document.
	 * 
	 * @param document the document to be filtered
	 * @return whether the document could be filtered
	 */
	boolean filter(Document document);
}
