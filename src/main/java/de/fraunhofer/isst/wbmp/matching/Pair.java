package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Word;

/**
 * Represents a Pair of two matching Words.
 *
 */
public class Pair {

	/**
	 * Base Word.
	 */
	private Word word;

	/**
	 * Matched Word of the matching Entity.
	 */
	private Word matchingWord;

	/**
	 * Constructor.
	 *
	 * @param word1        Word1
	 * @param matchingWord2 Matched Word
	 */
	public Pair(final Word word1, final Word matchingWord2) {
		// Holds both references. The base side may be an extension of a base word, not only a
		// sentence word.
		this.word = word1;
		this.matchingWord = matchingWord2;
	}

	/**
	 * @return Word1
	 */
	public final Word getBaseWord() {
		return word;
	}

	/**
	 * @return Matched Word
	 */
	public final Word getMatchingWord() {
		return matchingWord;
	}
}
