package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Word;

/**
 * 
 * A WordMatch represents a matching from a {@link Word} or {@link WordExtension}
 * from one xml-file with another xml-file.
 * 
 * 
 *
 */
public class WordMatch {
	
	/**
	 * The words may be plain words or extensions taken from either extension tree.
	 */
	private Word baseWord;
	
	private Word matchingWord;
	
	private Score score;

	/**
	 * Constructor for the word-matching.
	 * 
	 * @param word the base-word of the match.
	 * @param matchingWord the matching-word of the match.
	 */
	public WordMatch(final Word word, final Word matchingWord) {
		this.baseWord = word;
		this.matchingWord = matchingWord;
	}
	
	/**
	 * Returns the base-word of the match.
	 * 
	 * @return the base-word of the match.
	 */
	public final Word getBaseWord() {
		return baseWord;
	}

	/**
	 * Returns the matching-word of the match.
	 * 
	 * @return the matching-word of the match.
	 */
	public final Word getMatchingWord() {
		return matchingWord;
	}

	/**
	 * Returns the score of this word-match.
	 * 
	 * @return the score of this word-match.
	 */
	public final Score getScore() {
		// Null until setScore is called; calculateWordMatch reads it when comparing candidates, so
		// it is set right after construction.
		return score;
	}

	/**
	 * Set the score of this match. The score is not allowed to be <code>NULL</code>
	 * 
	 * @param score for this pair.
	 */
	final void setScore(final Score score) {
		if (score == null) {
			throw new IllegalArgumentException("Invalid Score: null");
		}
		
		this.score = score;
	}
}
