package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Word;

/**
 * 
 * Contains the calculation methods for the score of a match.
 * 
 *
 */
public interface Scoring {

	/**
	 * Returns the score of a word pair.
	 * 
	 * @param word1 the first word of the pair.
	 * @param word2 the second word of the pair.
	 * @return the score of a word pair.
	 */
	Score calculateWordScore(Word word1, Word word2);
	
	/**
	 * Returns the score of a sentence pair.
	 * 
	 * @param sentenceMatch sentence pair to calculate score.
	 * @return the score of a sentence pair.
	 */
	Score calculateSentenceScore(SentenceMatch sentenceMatch);
	
	/**
	 * Returns the score of a text pair.
	 * 
	 * @param matchedText text pair to calculate score.
	 * @return the score of a text pair.
	 */
	Score calculateTextScore(TextMatch matchedText);
	
	/**
	 * Returns the score of a entity pair.
	 * 
	 * @param entityMatch entity pair to calculate score.
	 * @return the score of a entity pair.
	 */
	Score calculateEntityScore(EntityMatch entityMatch);
}
