/*
 * Imports the two example documents, runs the nested default filters ending in StopWordFilter
 * through Tool, and checks that the ignored words are exactly those in the stop word list and that
 * none of them is among the matched base words.
 */
package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.io.importer.XMLImporter;
import de.fraunhofer.isst.wbmp.matching.EntityMatch;
import de.fraunhofer.isst.wbmp.matching.TextMatch;
import de.fraunhofer.isst.wbmp.matching.WordMatch;
import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultDocumentFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultEntityFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultSentenceFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultTextFilter;
import de.fraunhofer.isst.wbmp.pipeline.filter.StopWordFilter;
import de.fraunhofer.isst.wbmp.tool.Tool;
import de.fraunhofer.isst.wbmp.util.IOUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * Runs the default chain, document to entities to texts to sentences to a word filter, through
 * Tool on the example documents.
 */
public class PipelineTests {

	@Test
	public final void testDefaultChain() throws Exception {
		// No schema is passed; the paths are relative to the working directory.
		Document base = new XMLImporter("resources/Examples/baseDocument.xml", null).doImport();
		Document matching = new XMLImporter("resources/Examples/matchingDocument.xml", null).doImport();
		Pipeline pipeline = new Pipeline(new DefaultDocumentFilter(new DefaultEntityFilter(
				new DefaultTextFilter(new DefaultSentenceFilter(new StopWordFilter())))));

		// DefaultDocumentFilter returns false for null before any lower filter runs.
		Assert.assertFalse(pipeline.execute(null));
		Set<String> matched = new HashSet<String>();
		for (EntityMatch entityMatch : new Tool(base, matching, pipeline).execute().getMatchings()) {
			for (TextMatch textMatch : entityMatch.getTextMatches()) {
				for (WordMatch wordMatch : textMatch.getWordMatches()) {
					// Only the text of the base side is collected, so the checks below compare
					// strings, not Word objects.
					matched.add(wordMatch.getBaseWord().getTextValue());
				}
			}
		}

		Assert.assertTrue(matched.toString(), matched.contains("Bürgeramt"));
		// exactly the words of the shipped list are ignored, and none of them is matched
		List<String> stopWords = IOUtils.readTextFile(IOUtils.createJarInputStream(getClass(), "stopwords.ger"));
		for (Word word : base.getWords()) {
			// The message is the word itself, so a failure names the word whose ignore flag
			// disagrees with the list.
			Assert.assertEquals(word.getTextValue(), stopWords.contains(word.getTextValue()), word.isIgnored());
			Assert.assertFalse(word.isIgnored() && matched.contains(word.getTextValue()));
		}
		// Ties the check to a concrete case: "den" must be in the list and in the text of the base
		// document's words.
		Assert.assertTrue(stopWords.contains("den") && base.getWords().toString().contains("den"));
	}
}
