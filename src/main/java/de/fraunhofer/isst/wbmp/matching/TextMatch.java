package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Text;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * A TextMatch represents a matching from a Text
 * from one xml-file with another xml-file.
 * 
 *
 */
public class TextMatch {

	/**
	 * Pair of texts with their word matches and score; sentenceMatches always starts empty.
	 */
	private Text baseText;

	private Text matchingText;

	private List<WordMatch> wordMatches;

	private Score score;

	private List<SentenceMatch> sentenceMatches;

	/**
	 * Constructor for the text matching.
	 * 
	 * @param baseText the base-text of the match
	 * @param matchingText the matching-text of the match.
	 */
	public TextMatch(final Text baseText, final Text matchingText) {
		this.baseText = baseText;
		this.matchingText = matchingText;
		this.wordMatches = new ArrayList<WordMatch>();
		this.sentenceMatches = new ArrayList<SentenceMatch>();
	}

	/**
	 * Constructor for the text matching.
	 * 
	 * @param baseText the base-text of the match
	 * @param matchingText the matching-text of the match.
	 * @param matchingWords the words or Extensions of both texts which match.
	 */
	public TextMatch(final Text baseText, final Text matchingText,
			final List<WordMatch> matchingWords) {
		this.baseText = baseText;
		this.matchingText = matchingText;
		// The list is kept as given, so the caller's list and this match share changes.
		this.wordMatches = matchingWords;
		this.sentenceMatches = new ArrayList<SentenceMatch>();
	}

	/**
	 * Returns the contained word pairs.
	 * 
	 * @return the contained word pairs.
	 */
	public final List<WordMatch> getWordMatches() {
		return wordMatches;
	}

	/**
	 * Returns the contained sentence pairs.
	 * 
	 * @return the contained sentence pairs.
	 */
	public final List<SentenceMatch> getSentenceMatches() {
		return sentenceMatches;
	}

	/**
	 * Returns the base-text of the match.
	 * 
	 * @return the base-text of the match.
	 */
	public final Text getBaseText() {
		return baseText;
	}

	/**
	 * Returns the matching-text of the match.
	 * 
	 * @return the matching-text of the match.
	 */
	public final Text getMatchingText() {
		return matchingText;
	}

	/**
	 * Returns the score of the text match.
	 * 
	 * @return the score of the text match.
	 */
	public final Score getScore() {
		// Null until setScore is called; EntityMatcher sets it right after construction, before
		// calculateEntityScore reads it.
		return score;
	}

	/**
	 * Sets the score of this text match.
	 * 
	 * @param score the score of this text match.
	 */
	public final void setScore(final Score score) {
		// Rejecting null keeps calculateEntityScore from failing on getScore().getScore().
		if (score == null) {
			throw new IllegalArgumentException("Score is not allowed to be null");
		}
		
		this.score = score;
	}	
}
