package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;
import de.fraunhofer.isst.wbmp.oldtaxonomy.DomainSpecificKeywordTaxonomy;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultWordFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Filter that gets all superordinates from a word in the dst tree.
 */
public class DSTExpanderFilter extends DefaultWordFilter implements IWordFilter{

	private boolean synonymsOnly;
	private boolean append;
	/**
	 * Both files are loaded in the constructor into this single instance.
	 */
	private DomainSpecificKeywordTaxonomy dskTaxonomy = new DomainSpecificKeywordTaxonomy();

	/**
	 * Creates a new instance of DSTExpanderFilter and loads the given taxonomy and synonym files for future filtering.
	 * @param taxonomyPath Path to taxonomy .csv file that holds the relationships
	 * @param synonymPath Path to synonymes .csv file that holds the synonyms with which terms can replaced for the search
	 * @throws IOException
	 */
	public DSTExpanderFilter(String taxonomyPath, String synonymPath) throws IOException {
		dskTaxonomy.loadFromCSV(taxonomyPath, false);
		dskTaxonomy.loadSynonymsFromCSV(synonymPath);
	}

	/**
	 * This filter does not recurse into extensions, so only the word itself is expanded.
	 */
	@Override
	public final boolean filter(Word wrd) {
		// A null word adds nothing and returns false.
		if (wrd != null) {
			ArrayList<WordExtension> newWordExtensions = new ArrayList<WordExtension>();

			// For an empty Word this may be null, and it is passed to the taxonomy lookup
			// unchecked.
			String wordValue = wrd.getTextValue();

			// Get superordinates
			TreeSet<String> newKeywords = dskTaxonomy.getAllSuperordinates(wordValue);
			// Each superordinate becomes a TAXONOMYPREDECESSOR extension. Existing extensions are
			// kept.
			for (String newKeyword : newKeywords) {
				newWordExtensions.add(new WordExtension(newKeyword, ExtensionKind.TAXONOMYPREDECESSOR));
			}

			// New extensions are collected first and added in one call.
			wrd.addExtensions(newWordExtensions);
			return true;
		}
		return false;
	}

	public final boolean isSynonymsOnly() {
		return synonymsOnly;
	}

	public final void setSynonymsOnly(boolean synonymsOnly) {
		this.synonymsOnly = synonymsOnly;
	}

	public final boolean isAppend() {
		return append;
	}

	public final void setAppend(boolean append) {
		this.append = append;
	}
}
