package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.pipeline.ISentenceFilter;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultSentenceFilter;
import de.fraunhofer.isst.wbmp.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

/**
 * Filters words from an sentence. Exemplary for removing stopwords.
 */
public class StopWordSentenceFilter extends DefaultSentenceFilter
		implements ISentenceFilter {
	
	private static final String DEFAULT_PATH = "stopwords.ger";
	
	/**
	 * List of words containing stopwords.
	 */
	private final List<String> stopWords;
	
	/**
	 * if true, the stopword filter will be used to filter
	 * the extensions of an Word. 
	 */
	private final boolean filterExtensions; 
	
	
	
	/**
	 * @param filterExtensions if true, extensions of a word are filtered, too
	 * @param wordFilter	a list of word filters to travers through if a stop
	 * 						word was detected
	 * @throws IOException is thrown if an i/o error occurs
	 */
	public StopWordSentenceFilter(final boolean filterExtensions,
			final IWordFilter... wordFilter) throws IOException {
		// The word filters are handed to DefaultSentenceFilter and run by super.filter after stop
		// words are marked.
		super(wordFilter);
		this.stopWords = IOUtils.readTextFile(
				IOUtils.createJarInputStream(getClass(), DEFAULT_PATH));
		this.filterExtensions = filterExtensions;
	}

	/**
	 * Complex constructor. Possibility to add additional stopwords in
	 * combination or only by using the file.
	 * @param inputStream 	an inputStream to add additional Words
	 * 						(one word per line)
	 * @param ignoreDefaultWords if true, no DefaultWords are added
	 * @param filterExtensions if true, extensions of words are filtered, too
	 * @param wordFilter	a list of word filters to travers through if a stop
	 * 						word was detected
	 * @throws IOException is thrown if an i/o error occurs
	 */
	public StopWordSentenceFilter(final InputStream inputStream,
			final boolean filterExtensions,
			final boolean ignoreDefaultWords,
			final IWordFilter... wordFilter	) throws IOException {
		// Defaults are always loaded from the jar first and cleared afterwards when
		// ignoreDefaultWords is set. A missing default file fails this constructor either way.
		this(filterExtensions, wordFilter);
		
		if (ignoreDefaultWords) {
			stopWords.clear();
		}
		
		stopWords.addAll(IOUtils.readTextFile(inputStream));
	}
	
	/**
	 * A Constructor with predefined Words and possibility to set ignore
	 * default words.
	 * @param stopWords are used to define new stop words
	 * @param ignoreDefaultWords if true, no DefaultWords are added
	 * @param filterExtensions if true, extensions of words are filtered, too
	 * @param wordFilter	a list of word filters to travers through if a stop
	 * 						word was detected
	 * @throws IOException is thrown if an i/o error occurs
	 */
	public StopWordSentenceFilter(final Set<String> stopWords,
			final boolean filterExtensions,
			final boolean ignoreDefaultWords,
			final IWordFilter... wordFilter) throws IOException {
		// The parameter stopWords shadows the field. this.stopWords is the field, while the assert
		// below checks the parameter.
		this(filterExtensions, wordFilter);
		if (ignoreDefaultWords) {
			this.stopWords.clear(); 
		}
		assert stopWords != null;
		
		this.stopWords.addAll(stopWords);
	}

	/**
	 * @see de.fraunhofer.isst.wbmp.pipeline.ISentenceFilter#filter(
	 * de.fraunhofer.isst.wbmp.model.Sentence)
	 */
	@Override
	public final boolean filter(final Sentence sentence) {
		if (sentence == null) {
			return false;
		}
		
		if (!sentence.getIgnore()) {
			
			// A StopWordFilter is built on each call over the same list, not a copy, so words
			// added after construction are seen too.
			StopWordFilter stopWordFilter = null;
			if (filterExtensions) {
				stopWordFilter = new StopWordFilter(stopWords);
			}
			
			for (Word currentWord : sentence.getWords()) {
				if (!currentWord.isIgnored()) {
					
					// A stop word is marked and its extensions are not examined. Other words have
					// their extensions checked only when filterExtensions is set.
					if (stopWords.contains(currentWord.getTextValue())) {
						currentWord.setIgnore(true);
					} else {
						if (filterExtensions) {
							// stopWordFilter is non-null here because both it and this branch
							// depend on filterExtensions.
							stopWordFilter.filter(currentWord);
						}					
					}
				}
			}
			
			// The result comes from the word filters in the superclass. An ignored sentence
			// returns true without running them.
			return super.filter(sentence);
		}
		return true;
	}
}
