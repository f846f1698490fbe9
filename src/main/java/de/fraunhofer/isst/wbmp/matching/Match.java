package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Matching.
 * Contains two compared Entities and a List of the pairwise matched Words.
 *
 */
public class Match {

	/**
	 * Base Entity.
	 */
	private Entity entity;

	/**
	 * Entity which is compared with the base Entity.
	 */
	private Entity matchedEntity;

	/**
	 * List of matched words between the two entities.
	 */
	private List<Pair> pairs;

	/**
	 * Constructor.
	 *
	 * @param entity1       Entity1
	 * @param matchedEntity2 Entity2
	 */
	public Match(final Entity entity1, final Entity matchedEntity2) {
		this.entity = entity1;
		this.matchedEntity = matchedEntity2;
		// This constructor owns a fresh mutable list, so addPair and the other mutators work on
		// it.
		pairs = new ArrayList<Pair>();
	}

	/**
	 * Constructor.
	 *
	 * @param entity1        Entity1
	 * @param matchedEntity2 Entity2
	 * @param pairList       List of Pairs
	 */
	public Match(final Entity entity1, final Entity matchedEntity2, final List<Pair> pairList) {
		this.entity = entity1;
		this.matchedEntity = matchedEntity2;
		// The given list is stored as is: later add and clear calls change the caller's list, and
		// a null list makes them throw.
		this.pairs = pairList;
	}

	/**
	 * @return Entity1
	 */
	public final Entity getBaseEntity() {
		return entity;
	}

	/**
	 * @return Entity2
	 */
	public final Entity getMatchedEntity() {
		return matchedEntity;
	}

	/**
	 * @return Pairlist
	 */
	public final List<Pair> getPairs() {
		// Returns the live list; changes made through it alter this Match.
		return pairs;
	}

	/**
	 * Add a Pair to the Matchingobject.
	 *
	 * @param pair Pair
	 */
	public final void addPair(final Pair pair) {
		this.pairs.add(pair);
	}

	/**
	 * Add List of Pairs to the Matchingobject.
	 *
	 * @param pairList List of Pairs
	 */
	public final void addPairs(final List<Pair> pairList) {
		this.pairs.addAll(pairList);
	}

	/**
	 * Replaces all Pairs with new List.
	 *
	 * @param pairList List of Pairs
	 */
	public final void replacePairs(final List<Pair> pairList) {
		// If pairList is this Match's own list, for example from getPairs(), clearing empties it
		// first and the Match ends up with no pairs.
		this.pairs.clear();
		this.pairs.addAll(pairList);
	}

	/**
	 * Removes all Pairs.
	 */
	public final void clearMatch() {
		this.pairs.clear();
	}
}
