package de.fraunhofer.isst.wbmp.oldtaxonomy;

import com.csvreader.CsvReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * A domain specific tree of keywords: each term has its superordinate, and synonyms stand for
 * the terms.
 */
public class DomainSpecificKeywordTaxonomy {

	/**
	 * Maps a term to its superordinate.
	 */
	private Map<String, String> superordinates = new HashMap<String, String>();

	/**
	 * Maps a synonym to the term it can be replaced with.
	 */
	private Map<String, String> terms = new HashMap<String, String>();

	/**
	 * Loads the relationships from a .csv file (Line = Term, Superordinate).
	 * 
	 * @param path path to the taxonomy .csv file
	 * @param append if false, the relationships loaded before are forgotten
	 * @throws IOException if the file cannot be read
	 */
	public final void loadFromCSV(final String path, final boolean append) throws IOException {
		CsvReader reader = createReader(path);
		if (!append) {
			superordinates.clear();
		}
		while (reader.readRecord()) {
			if (reader.getColumnCount() > 1) {
				superordinates.put(reader.get(0).trim(), reader.get(1).trim());
			}
		}
		reader.close();
	}

	/**
	 * Loads the synonyms from a .csv file (Line = Term, Synonym, Synonym, ...).
	 * 
	 * @param path path to the synonyms .csv file
	 * @throws IOException if the file cannot be read
	 */
	public final void loadSynonymsFromCSV(final String path) throws IOException {
		CsvReader reader = createReader(path);
		while (reader.readRecord()) {
			for (int i = 1; i < reader.getColumnCount(); i++) {
				terms.put(reader.get(i).trim(), reader.get(0).trim());
			}
		}
		reader.close();
	}

	/**
	 * Returns all superordinates of a word up the tree. A synonym is replaced by its term first.
	 * 
	 * @param word the word to look up
	 * @return the superordinates, empty for an unknown word. Will not be <code>null</code>.
	 */
	public final TreeSet<String> getAllSuperordinates(final String word) {
		TreeSet<String> result = new TreeSet<String>();
		String term = terms.containsKey(word) ? terms.get(word) : word;
		String superordinate = superordinates.get(term);
		// A term seen before ends the walk, so a cycle in the file cannot loop forever.
		while (superordinate != null && result.add(superordinate)) {
			superordinate = superordinates.get(superordinate);
		}
		return result;
	}

	private static CsvReader createReader(final String path) throws IOException {
		if (path == null) {
			throw new IOException("No path to a .csv file given.");
		}
		return new CsvReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
	}
}
