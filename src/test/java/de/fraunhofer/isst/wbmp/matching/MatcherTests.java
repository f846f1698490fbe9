/*
 * Builds two documents by hand, attaches weighted extensions to one word in each, matches them
 * with EntityMatcher under FraunhoferScoring and checks which entity pairs, word pairs and scores
 * come out.
 */
package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Word;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Matches the words of two documents with FraunhoferScoring.
 */
public class MatcherTests
{
	@Test
	public final void testGetResult() {
		// Kind weights feed the scores: a SYNONYME extension counts 0.85 and an UNKNOWN one 0.3;
		// the single source entry, "*", carries 1.0.
		Map<ExtensionKind, Float> kinds = new HashMap<ExtensionKind, Float>();
		kinds.put(ExtensionKind.SYNONYME, 0.85f);
		kinds.put(ExtensionKind.UNKNOWN, 0.3f);
		Map<String, Float> sources = new HashMap<String, Float>();
		sources.put("*", 1.0f);
		FraunhoferScoring scoring = new FraunhoferScoring(kinds, sources);

		Document base = new Document(new Factory());
		Entity antragEntity = base.createEntity("B1", "Antrag");
		Sentence sentence = antragEntity.createText("T1", "Titel", 1f, "Wohnung und Antrag", null, null)
				.getSentenceList().get(0);
		// the weaker pair is found first and must be replaced by the better one; the ignored
		// extensions before them are skipped
		Word antrag = sentence.getWord(3);
		// Word 3 of "Wohnung und Antrag" is "Antrag", since word indices start at 1.
		antrag.createExtension("Schreiben", ExtensionKind.UNKNOWN, "Thesaurus").setIgnore(true);
		antrag.createExtension("Schriftstück", ExtensionKind.UNKNOWN, "Thesaurus");
		antrag.createExtension("Gesuch", ExtensionKind.SYNONYME, "Thesaurus");
		sentence.getWord(2).setIgnore(true);

		Document matching = new Document(new Factory());
		Word vordruck = matching.createEntity("M1", "Vordruck")
				.createText("T2", "Titel", 1f, "Wohnung und Vordruck", null, null).getSentenceList().get(0).getWord(3);
		vordruck.createExtension("Formular", ExtensionKind.UNKNOWN, "Thesaurus").setIgnore(true);
		vordruck.createExtension("Gesuch", ExtensionKind.SYNONYME, "Thesaurus");
		vordruck.createExtension("Schriftstück", ExtensionKind.SYNONYME, "Thesaurus");
		// "Hund" gets a text with no word or extension in common with "Wohnung und Antrag", so the
		// pair of B1 with M2 yields nothing.
		Entity hund = matching.createEntity("M2", "Hund");
		hund.createText("T3", "Titel", 1f, "Hundesteuer zahlen", null, null);

		Result result = EntityMatcher.getResult(base, matching, scoring);

		// the entity pair without a match is left out
		Assert.assertEquals(1, result.getMatchings().size());
		Assert.assertTrue(EntityMatcher.getResult(antragEntity, hund, scoring).getMatchings().isEmpty());
		// the ignored "und" takes no part
		List<WordMatch> words = result.getMatchings().get(0).getTextMatches().get(0).getWordMatches();
		Assert.assertEquals(2, words.size());
		// Identical words score 1.0 with no extension involved.
		Assert.assertEquals("Wohnung", words.get(0).getBaseWord().getTextValue());
		Assert.assertEquals(1.0f, words.get(0).getScore().getScore(), 1.0E-5);
		Assert.assertEquals("Gesuch", words.get(1).getBaseWord().getTextValue());
		// The matched "Gesuch" is an extension of "Vordruck", and getOrigin leads back to that
		// word.
		Assert.assertSame(vordruck, words.get(1).getMatchingWord().getOrigin());
		// Both "Gesuch" extensions are SYNONYME, so the expected score is 0.85 × 0.85 = 0.7225.
		Assert.assertEquals(0.85f * 0.85f, words.get(1).getScore().getScore(), 1.0E-5);
		// The entity score is the sum of its word scores: 1.0 + 0.7225 = 1.7225.
		Assert.assertEquals(1.0f + 0.85f * 0.85f, result.getMatchings().get(0).getScore().getScore(), 1.0E-5);
	}
}
