package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.model.Document;

import java.util.function.BiPredicate;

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

	/**
	 * Hands every part to each filter of the next level.
	 * 
	 * @param parts the parts of what is filtered, e.g. the words of a sentence
	 * @param filters the filters of the next level
	 * @param filter calls one filter on one part
	 * @return whether each filter succeeded on each part
	 */
	public static <P, F> boolean filterAll(final Iterable<? extends P> parts, final F[] filters,
			final BiPredicate<F, P> filter) {
		boolean result = true;
		for (P part : parts) {
			for (F next : filters) {
				result &= filter.test(next, part);
			}
		}
		return result;
	}
}
