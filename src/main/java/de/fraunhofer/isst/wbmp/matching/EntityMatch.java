package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * A EntityMatch represents a matching from an Entity
 * from one xml-file with another xml-file.
 * 
 *
 */
public class EntityMatch {
	
	/**
	 * Holds one pair of entities, their text matches and a score over them; score stays null until
	 * setScore is called.
	 */
	private Entity entity;

	private Entity matchedEntity;

	private List<TextMatch> matches;
	
	private Score score;

	/**
	 * @return the score
	 */
	public final Score getScore() {
		return score;
	}

	/**
	 * @param score the score to set
	 */
	final void setScore(final Score score) {
		// Rejecting null means getScore returns a value once set; before the first call it returns
		// null.
		if (score == null) {
			throw new IllegalArgumentException("Score musst not be null");
		}
		this.score = score;
	}

	/**
	 * Constructor of the entity match.
	 * 
	 * @param pEntity the base-entity of the match.
	 * @param pMatchedEntity the matching-entity of the match.
	 */
	public EntityMatch(final Entity pEntity, final Entity pMatchedEntity) {
		entity = pEntity;
		matchedEntity = pMatchedEntity;
		matches = new ArrayList<TextMatch>();
	}
	
	/**
	 * Constructor of the entity match.
	 * 
	 * @param pEntity the base-entity of the match.
	 * @param pMatchedEntity the matching-entity of the match.
	 * @param textMatches the textmatches of this entitymatch.
	 */
	public EntityMatch(final Entity pEntity, final Entity pMatchedEntity,
			final List<TextMatch> textMatches) {
		entity = pEntity;
		matchedEntity = pMatchedEntity;
		// The list is kept as given, so addMatch, replacePairs and clearMatch also change the
		// caller's list.
		matches = textMatches;
	}
	
	/**
	 * Returns the base-entity of the match.
	 * 
	 * @return the base-entity of the match.
	 */
	public final Entity getBaseEntity() {
		return entity;
	}
	
	/**
	 * Returns the matching-entity of the match.
	 * 
	 * @return the matching-entity of the match.
	 */
	public final Entity getMatchedEntity() {
		return matchedEntity;
	}

	/**
	 * Returns the containing text pairs.
	 * 
	 * @return the containing text pairs.
	 */
	public final List<TextMatch> getTextMatches() {
		return matches;
	}

	/**
	 * Adds a new text match.
	 * 
	 * @param match the new text match.
	 */
	public final void addMatch(final TextMatch match) {
		matches.add(match);
	}

	/**
	 * Adds a list of text matches.
	 * @param matches the list of new text matches.
	 */
	public final void addMatches(final List<TextMatch> matches) {
		this.matches.addAll(matches);
	}
	
	/**
	 * Replaces all the text matches with the given list.
	 * 
	 * @param matches the list of new text matches.
	 */
	public final void replacePairs(final List<TextMatch> matches) {
		// Clearing happens first, so passing this object's own list leaves it empty.
		this.matches.clear();
		this.matches.addAll(matches);
	}
	
	/**
	 * Removes all text matches.
	 */
	public final void clearMatch() {
		matches.clear();
	}
	
	/**
	 * Returns <code>TRUE</code> when there are no Matches in
	 * this EntityMatch, otherwise <code>FALSE</code>.
	 * 
	 * @return <code>TRUE</code> when there are no Matches in
	 * this EntityMatch, otherwise <code>FALSE</code>.
	 */
	public final boolean isEmpty() {
		// EntityMatcher uses this to drop entity pairs that produced no text match.
		return matches.isEmpty();
	}
}
