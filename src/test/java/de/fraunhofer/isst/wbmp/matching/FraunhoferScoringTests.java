/*
 * Checks FraunhoferScoring word-pair scores and their formula strings for a plain word paired with
 * an extension one level and then two levels deep, using fixed kind weights and one source weight.
 */
package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Text;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class FraunhoferScoringTests {
	
	/**
	 * Each kind gets a distinct weight so the formula shows which one was used; only SYNONYME is
	 * scored.
	 */
	private void fillExtensionKinds(Map<ExtensionKind, Float> map) {
		map.put(ExtensionKind.BASEFORM, 0.3f);
		map.put(ExtensionKind.COOCCURRENCE, 0.4f);
		map.put(ExtensionKind.CORRECTION, 0.5f);
		map.put(ExtensionKind.SYNONYME, 0.6f);
		map.put(ExtensionKind.TAXONOMYPREDECESSOR, 0.7f);
		map.put(ExtensionKind.UNKNOWN, 0.8f);
	}
	
	/**
	 * No "*" entry is given, so only the source "Floskeln" has a weight.
	 */
	private void fillSourceMapping(Map<String, Float> map) {
		map.put("Floskeln", 0.9f);
	}
	
	@Test
	public final void testWordScoring() {
		final String calculation1 = "((Word(1.0)) * (ExtKind:SYNONYME(0.6) * source:Floskeln(0.9) * Word(1.0)))";
		final String calculation2 = "((Word(1.0)) * (ExtKind:SYNONYME(0.6) * source:Floskeln(0.9) * ExtKind:SYNONYME(0.6) * source:Floskeln(0.9) * Word(1.0)))";
		
		Map<ExtensionKind, Float> extensionKindMapping = new HashMap<ExtensionKind, Float>();
		Map<String, Float> sourceMapping = new HashMap<String, Float>();
		
		fillExtensionKinds(extensionKindMapping);
		fillSourceMapping(sourceMapping);
		
		FraunhoferScoring fs = new FraunhoferScoring(extensionKindMapping, sourceMapping);
		Document doc1 = new Document(new Factory());
		Document doc2 = new Document(new Factory());
	
		Entity entity1 = doc1.createEntity("1", "Entity1!");
		Text text1 = entity1.createText("2", "Text1", 0.2f);
		Sentence sentence1 = text1.createSentence("");
		// A plain word, which scores 1.0.
		Word word1 = sentence1.createWord("Hallo");
		
		Entity entity2 = doc1.createEntity("2", "Entity2!");
		Text text2 = entity1.createText("3", "Text2", 0.3f);
		Sentence sentence2 = text1.createSentence("");
		Word word2 = sentence2.createWord("du");
		
		// The extension's parent is the plain word "du", so its score is 0.6 × 0.9 × 1.0.
		WordExtension wordExt = word2.createExtension("Sie", ExtensionKind.SYNONYME, "Floskeln");
		Score score = fs.calculateWordScore(word1, wordExt);
		
		// 1.0 × 0.54; the delta absorbs float rounding.
		Assert.assertEquals(0.54f, score.getScore(), 1.0E-5);
		Assert.assertTrue(score.getCalc().equals(calculation1));
		// The new extension's parent is the first extension, adding a second 0.6 × 0.9 factor.
		wordExt = wordExt.createExtension("Ihre", ExtensionKind.SYNONYME, "Floskeln");
		score = fs.calculateWordScore(word1, wordExt);
		System.out.println(score.getCalc());
		// 1.0 × (0.6 × 0.9 × 0.6 × 0.9 × 1.0) = 0.2916.
		Assert.assertEquals(0.2916f, score.getScore(), 1.0E-5);
		Assert.assertTrue(score.getCalc().equals(calculation2));
	}
}
