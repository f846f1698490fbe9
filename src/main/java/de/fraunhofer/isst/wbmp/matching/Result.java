package de.fraunhofer.isst.wbmp.matching;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * A Result represents the calculated results 
 * from one xml-file with another xml-file.
 * 
 *
 */
public class Result {
		
	/**
	 * Entity matches in the order they were added; EntityMatcher adds only non-empty ones.
	 */
	private List<EntityMatch> matchings;

	/**
	 * Constructor of the result.
	 */
	public Result() {
		matchings = new ArrayList<EntityMatch>();
	}
	
	/**
	 * Constructor of the result.
	 * 
	 * @param matchings pattern for this result.
	 */
	public Result(final List<EntityMatch> matchings) {
		// The list is kept as given, so changes through this result show in the caller's list.
		this.matchings = matchings;
	}

	/**
	 * Returns this result.
	 * 
	 * @return this result.
	 */
	public final List<EntityMatch> getMatchings() {
		return matchings;
	}
	
	/**
	 * Adds a match to this result.
	 * 
	 * @param match the new match.
	 */
	public final void addMatch(final EntityMatch match) {
		matchings.add(match);
	}
	
	/**
	 * Adds a list of matches.
	 * 
	 * @param matchings the list of matchs.
	 */
	public final void addMatchs(final List<EntityMatch> matchings) {
		this.matchings.addAll(matchings);
	}
	
	/**
	 * Replaces this result with a new pattern.
	 * 
	 * @param matchings new pattern
	 */
	public final void replaceMatchings(final List<EntityMatch> matchings) {
		// Clearing happens first, so passing this result's own list leaves it empty.
		this.matchings.clear();
		this.matchings.addAll(matchings);
	}
	
	/**
	 * Removes all matches.
	 */
	public final void clearMatch() {
		matchings.clear();
	}
}
