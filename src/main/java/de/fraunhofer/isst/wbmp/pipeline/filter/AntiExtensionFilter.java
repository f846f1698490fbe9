package de.fraunhofer.isst.wbmp.pipeline.filter;

import com.csvreader.CsvReader;

import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultWordFilter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Filter that removes extensions according to a preloaded .csv file that holds anti extensions for words.
 */
public class AntiExtensionFilter extends DefaultWordFilter implements IWordFilter {
	/**
	 * Maps a parent word's text to the texts of extensions to strip from it. The sorted map and
	 * set keep keys and values unique, so repeated rows for one parent merge.
	 */
	private TreeMap<String, TreeSet<String>> antiExtensionTree = new TreeMap<String, TreeSet<String>>();

	/**
	 * Parses anti extensions and their parent words from a .csv-File and saves them in a TreeMap. /br> (Line = Parent
	 * + Anti Extension;...)
	 * 
	 * @param filePath The full path to the valid .csv file that holds antiextensions
	 * @throws IOException
	 */
	public AntiExtensionFilter(String filePath) throws IOException {
		CsvReader reader = new CsvReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));

		while (reader.readRecord()) {
			String[] values = reader.getValues();
			LinkedList<String> stringList = new LinkedList<String>(Arrays.asList(values));
			// The first CSV column is the parent word and every further column is one of its anti
			// extensions.
			String key = stringList.removeFirst();
			// The set is created only once, so a parent that appears on several rows collects the
			// anti extensions of all of them.
			if (!antiExtensionTree.keySet().contains(key)) {
				antiExtensionTree.put(key, new TreeSet<String>());
			}
			antiExtensionTree.get(key).addAll(stringList);
		}
		reader.close();
	}

	@Override
	public final boolean filter(Word wrd) {
		if (wrd != null) {
			ArrayList<WordExtension> wordExtDeletionList = new ArrayList<WordExtension>();
			for (WordExtension currentWordExt : wrd.getExtensions()) {
				if (isAntiExtension(wrd, currentWordExt)) {
					wordExtDeletionList.add(currentWordExt);
					// A removed extension is not filtered further; the later extensions still are.
					continue;
				}
				// A WordExtension is passed to filter(Word) here, so an extension's own extensions
				// are also checked against this map.
				this.filter(currentWordExt);
			}
			// Removal waits until after the loop so the extension list is not changed while it is
			// being iterated.
			wrd.removeExtensions(wordExtDeletionList);
			return true;
		}
		return false;
	}

	private boolean isAntiExtension(Word parent, WordExtension ext) {
		String parentValue = parent.getTextValue();
		String extValue = ext.getTextValue();
		// Null texts and parents with no entry never match. Matching is case sensitive.
		if (parentValue == null || extValue == null || !antiExtensionTree.containsKey(parentValue)) {
			return false;
		}

		if (antiExtensionTree.get(parentValue).contains(extValue)) {
			return true;
		}

		return false;
	}
}
