/*
 * Checks that DSTExpanderFilter rejects null resource paths with an IOException, and that
 * filtering each word of a two-word sentence adds taxonomy predecessor extensions to a known word
 * only.
 */
package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.WordExtension;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

public class DSTExpanderFilterTests {

	@Test(expected=IOException.class)
	public final void test() throws IOException {
		// Null paths are expected to end in an IOException while loading the taxonomy.
		new DSTExpanderFilter(null, null);
	}

	@Test
	public final void testSuperordinates() throws IOException {
		// Both resource paths are relative, so the tests must run from the project root.
		DSTExpanderFilter filter = new DSTExpanderFilter("resources/taxonomy.csv", "resources/synonyms.csv");
		Sentence sentence = new Document(new Factory()).createEntity("id", "name")
				.createText("1", "Titel", 1F).createSentence("Perso Hund", null);

		Assert.assertTrue(filter.filter(sentence.getWord(1)));
		// The filter returns true here although this word gains no extensions, so true does not
		// signal a match.
		Assert.assertTrue(filter.filter(sentence.getWord(2)));

		// "Perso" stands for Personalausweis, two levels below Dokument
		Assert.assertEquals(2, sentence.getWord(1).getExtensions().size());
		// The order runs from the nearest predecessor up to the root.
		String[] expected = {"Ausweisdokument", "Dokument"};
		for (int i = 0; i < expected.length; i++) {
			WordExtension extension = sentence.getWord(1).getExtensions().get(i);
			Assert.assertEquals(expected[i], extension.getTextValue());
			Assert.assertEquals(ExtensionKind.TAXONOMYPREDECESSOR, extension.getKind());
			// Each predecessor records the filtered word itself as its origin.
			Assert.assertSame(sentence.getWord(1), extension.getOrigin());
		}
		Assert.assertFalse(sentence.getWord(2).hasExtensions());
	}

}
