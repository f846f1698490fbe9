package de.fraunhofer.isst.wbmp.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Factory to create the models.
 * 
 */
public class Factory {
	/** Regex to retrieve words from a String */
	public static final String REGEX_TO_MATCH_WORDS = "[\\d\\.,-]{2,}|\\d|[öÖäÄüÜßa-zA-Z]+";
	/** Regex to split a String into sentences */
	public static final String REGEX_TO_SPLIT_TEXT_INTO_SENTENCES = "[\\.|!|\\?]+\\s";

	/**
	 * One Word per distinct string value, matched case-sensitively. The instance is shared by
	 * every text built with this factory.
	 */
	private Map<String, Word> words = new HashMap<String, Word>();

	final Word createWord(final String value) {
		// Repeated values return the existing instance instead of a new Word.
		if (!words.containsKey(value)) {
			words.put(value, new Word(value));
		}
		return words.get(value);
	}

	/**
	 * Helper method to create a word extension. This is mainly necessary to
	 * avoid a word extension which has already been created, e.g. if another
	 * word comes first and this one as well or if a text is analyzed for the
	 * second time. Extensions sharing content, kind and source are considers
	 * equivalent.
	 * 
	 * @param content word extension string content
	 * @param kind word extension kind
	 * @param src word extension creator(s)
	 * @param parent of the newly created extension. Must not be null.
	 * @return the newly created word extension. Will not be null.
	 */
	final static WordExtension createWordExtension(final String content, final ExtensionKind kind, final String src,
			final Word parent) {
		// Linear scan. An extension matching content, kind and source is reused, so re-analysing a
		// text adds no duplicates.
		for (WordExtension extension : parent.getExtensions()) {
			if (extension.getTextValue().equals(content) && extension.getKind() == kind && extension.getSource().equals(src)) {
				return extension;
			}
		}
		WordExtension newExtension = new WordExtension(content, kind, src, parent);
		parent.addExtension(newExtension);
		return newExtension;
	}

	/**
	 * 
	 * @param content text to be analyzed
	 * @param regEx regular expression to split the text into words if
	 *            <code>null</code> or empty the default words regEx will be
	 *            used ("[\\d\\.,-]{2,}|\\d|[öÖäÄüÜßa-zA-Z]+"), whose matches are
	 *            the words themselves
	 * @param parent of the new sentence.
	 * @return a new sentence
	 */
	final Sentence createSentence(String content, String regEx, Text parent) {
		// Unlike createText, an empty sentence is rejected here.
		if (content == null || content.isEmpty()) {
			throw new IllegalArgumentException("The content is not allowed to be empty.");
		}

		Sentence sentence = new Sentence(content, parent);

		if (regEx != null && !regEx.isEmpty()) {
			// String.split returns the pieces between matches of regEx; empty pieces are no words.
			String[] words = content.split(regEx);
			for (String word : words) {
				if (!word.isEmpty()) {
					sentence.createWord(word);
				}
			}
		} else {
			Matcher words = Pattern.compile(REGEX_TO_MATCH_WORDS).matcher(content);
			while (words.find()) {
				sentence.createWord(words.group());
			}
		}

		return sentence;
	}

	final Sentence createSentence(String content, Text parent) {
		return new Sentence(content, parent);
	}

	final Text createText(String id, String name, float actualScore, Entity parent) {
		return new Text(id, name, actualScore, parent);
	}

	final Text createText(String id, String name, float actualScore, String content, String textDelimiter,
			String sentenceRegEx, Entity parent) {
		String toMatch = REGEX_TO_SPLIT_TEXT_INTO_SENTENCES;
		// name must not be empty!
		if (name == null || name.isEmpty()) {
			throw new IllegalArgumentException("The name is not allowed to be empty.");
		}
		// content may be empty
		if (content == null || content.isEmpty()) {
			return new Text(id, name, actualScore, parent);
		}
		if (textDelimiter != null && !textDelimiter.isEmpty()) {
			toMatch = textDelimiter;
		}

		Text txt = new Text(id, name, actualScore, parent);

		// The match consumes the whitespace after the punctuation. For example, "Hi there. Bye."
		// gives "Hi there" and "Bye.", because the final dot has no whitespace after it.
		String[] sentences = content.split(toMatch);
		for (String sentence : sentences) {
			// Blank pieces are skipped, such as the empty first piece left when content starts
			// with a delimiter.
			if (sentence != null && !sentence.trim().isEmpty()) {
				txt.createSentence(sentence, sentenceRegEx);
			}
		}

		return txt;
	}

	final Entity createEntity(String id, String name, Document parent) {
		return new Entity(id, name, parent);
	}

	final Collection<Word> getWords() {
		// A live view of the map values, so it reflects later createWord and clear calls.
		return words.values();
	}

	/**
	 * clean up all words
	 */
	final void clear() {
		// After this, createWord returns a new Word even for a value seen before. Older Word
		// instances are no longer shared with new ones.
		words.clear();
	}

}
