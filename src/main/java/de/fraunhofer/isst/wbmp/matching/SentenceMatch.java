/*
 * Holds an initially empty list of word matches that callers fill through the returned list
 * itself.
 */
package de.fraunhofer.isst.wbmp.matching;

import java.util.ArrayList;
import java.util.List;

public class SentenceMatch {

	private List<WordMatch> wordMatches = new ArrayList<WordMatch>();

	public final List<WordMatch> getWordMatches() {
		return wordMatches;
	}
}
