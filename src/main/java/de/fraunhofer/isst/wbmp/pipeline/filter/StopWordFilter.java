package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultWordFilter;
import de.fraunhofer.isst.wbmp.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Enable filtering of StopWords.
 */
public class StopWordFilter extends DefaultWordFilter implements IWordFilter {
	
	private static final String DEFAULT_PATH = "stopwords.ger";
	
	/**
	 * list of stopWords to filter by. 
	 */
	private final List<String> stopWords;
	
	/**
	 * Default constructor. Creates a stopwordfilter to filter all default
	 * Stopwords.
	 * @throws IOException is thrown if an i/o error occurs
	 */
	public StopWordFilter() throws IOException {
		stopWords = IOUtils.readTextFile(
				   IOUtils.createJarInputStream(getClass(), DEFAULT_PATH));
	}
	
	/**
	 * Complex constructor. Possibility to add additional stopwords in
	 * combination or only by using the file.
	 * @param inputStream 	an inputStream to add additional Words
	 * 						(one word per line)
	 * @param ignoreDefaultWords if true, no DefaultWords are added
	 * @throws IOException is thrown if an i/o error occurs
	 */
	public StopWordFilter(final InputStream inputStream,
			final boolean ignoreDefaultWords) throws IOException {
		// Default words are read first and the stream's words appended. Duplicates are kept, and
		// contains() is an exact, case-sensitive linear search.
		if (!ignoreDefaultWords) {
			stopWords = IOUtils.readTextFile(
					IOUtils.createJarInputStream(getClass(), DEFAULT_PATH));
		} else {
			stopWords = new ArrayList<String>();
		}
		
		stopWords.addAll(IOUtils.readTextFile(inputStream));
	}
	
	/**
	 * A Constructor with predefined Words.
	 * @param newStopWords are used to define new stop words
	 * @param ignoreDefaultWords if true, no DefaultWords are added
	 * @throws IOException is thrown if an i/o error occurs
	 */
	public StopWordFilter(final Set<String> newStopWords,
			final boolean ignoreDefaultWords) throws IOException {
		// Defaults are always read from the jar, even when they are then cleared. A missing
		// default file therefore fails this constructor regardless of ignoreDefaultWords.
		this();
		if (ignoreDefaultWords) {
			stopWords.clear();
		}
		assert newStopWords != null;
		
		stopWords.addAll(newStopWords);
	}
	
	/**
	 * A Constructor with only a list of Words.
	 * @param newStopWords are used to define new stop words
	 */
	public StopWordFilter(final List<String> newStopWords) {
		// The list is stored as given, not copied, so later changes by the caller change what is
		// filtered.
		this.stopWords = newStopWords;
	}

	/**
	 * @see de.fraunhofer.isst.wbmp.pipeline.IWordFilter#filter(
	 * de.fraunhofer.isst.wbmp.model.Word)
	 */
	@Override
	public final boolean filter(final Word word) {
		if (word == null) {
			return false;
		}
		
		// An ignored word is skipped entirely, including its extensions.
		if (!word.isIgnored()) {
			for (WordExtension currentWordExt : word.getExtensions()) {
				if (!currentWordExt.isIgnored()) {
					// An extension that is a stop word is marked, and its own extensions are not
					// visited.
					if (stopWords.contains(currentWordExt.getTextValue())) {
						currentWordExt.setIgnore(true);
					} else {
						filter(currentWordExt);
					}
				}
			}
			// The word itself is checked after its extensions, so a stop word still has its
			// extensions processed.
			if (stopWords.contains(word.getTextValue())) {
				word.setIgnore(true);
			}
		}
		// Always true; the filter only marks words and never stops the pipeline.
		return true;
	}
}
