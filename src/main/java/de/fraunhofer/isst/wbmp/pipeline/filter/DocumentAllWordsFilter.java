package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.pipeline.IDocumentFilter;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;

/**
 * Document filter that hands every word of a document to each of its word filters, without
 * going through entities, texts and sentences.
 */
public class DocumentAllWordsFilter implements IDocumentFilter {

	/**
	 * the filters every word is handed to
	 */
	private final IWordFilter[] wordFilters;

	/**
	 * Constructor.
	 * 
	 * @param wordFilters the filters every word is handed to
	 */
	public DocumentAllWordsFilter(final IWordFilter... wordFilters) {
		this.wordFilters = wordFilters;
	}

	/**
	 * @see de.fraunhofer.isst.wbmp.pipeline.IDocumentFilter#filter(
	 * de.fraunhofer.isst.wbmp.model.Document)
	 */
	@Override
	public final boolean filter(final Document document) {
		return document != null && Pipeline.filterAll(document.getWords(), this.wordFilters, IWordFilter::filter);
	}
}
