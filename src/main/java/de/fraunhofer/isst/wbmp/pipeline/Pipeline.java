package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.model.Document;

/**
 * A pipeline of filters, built on one document filter that hands the parts of a document on to
 * the filters of the next level.
 */
public class Pipeline {

	/**
	 * the filter the pipeline starts with
	 */
	private final IDocumentFilter documentFilter;

	/**
	 * Constructor.
	 * 
	 * @param documentFilter the filter the pipeline starts with
	 */
	public Pipeline(final IDocumentFilter documentFilter) {
		this.documentFilter = documentFilter;
	}

	/**
	 * Runs the pipeline on a document.
	 * 
	 * @param document the document to be filtered
	 * @return whether all filters succeeded
	 */
	public final boolean execute(final Document document) {
		return this.documentFilter.filter(document);
	}
}
