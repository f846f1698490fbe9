package de.fraunhofer.isst.wbmp.matching;

/**
 * 
 * A Score represents the calculates score from a match. An example:
 * 
 * A {@link Word} pair match returns a score for the equiality of the two words which are
 * contained in the {@link WordMatch}.
 * 
 * 
 *
 */
public class Score {
	
	/**
	 * The value and its readable formula are fixed at construction; there are no setters.
	 */
	private float score;
	private String calc;
	
	/**
	 * Constructor for the score of a match.
	 * 
	 * @param score score of a match.
	 * @param calc textual form of the calculation of the score.
	 */
	public Score(final float score, final String calc) {
		this.score = score;
		this.calc = calc;
	}

	/**
	 * Returns the score of a match.
	 * @return the score of a match.
	 */
	public final float getScore() {
		return score;
	}
	
	/**
	 * Returns the textual form of the calculation of the score.
	 * 
	 * @return the textual form of the calculation.
	 */
	public final String getCalc() {
		return calc;
	}
}
