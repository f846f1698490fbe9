/*
 * Parses a small XML string with the SAX parser into the Document handed to Handler, then checks
 * the id, the first entity, the text weight and how the text value, the sentence value and the
 * Word elements turn into sentences and words.
 */
package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Text;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests the handler of the older XML format on the Document it is given.
 */
public class HandlerTests {

	@Test
	public final void testParse() throws Exception {
		String xml = "<Document id=\"D1\" name=\"Bürgeramt\">"
				+ "<Entity id=\"E1\" name=\"Anmeldung\">"
				+ "<Text name=\"Beschreibung\" score=\"0.5\" value=\"Sie melden z.B. die Wohnung an. Der Termin: heute\">"
				+ "<Sentence value=\"Bitte pünktlich\"><Word>Geb&#252;hr</Word><Word>mitbringen</Word></Sentence>"
				+ "</Text></Entity></Document>";
		Document doc = new Document(new Factory());
		SAXParserFactory.newInstance().newSAXParser()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), new Handler(doc));

		Assert.assertEquals("D1", doc.getId());
		Assert.assertEquals("Anmeldung", doc.getEntities().get(0).getName());
		Text text = doc.getEntities().get(0).getTexts().get(0);
		// The score attribute, 0.5, must arrive exactly as the text weight.
		Assert.assertEquals(0.5f, text.getWeight(), 0.0f);
		// two sentences of the text value, one of the sentence value, one of the Word elements
		Assert.assertEquals(4, text.getSentenceList().size());
		Assert.assertEquals("Sie melden z.B. die Wohnung an", text.getSentenceList().get(0).toString());
		// Six words means "z.B." stays one word and does not end the sentence.
		Assert.assertEquals(6, text.getSentenceList().get(0).getWords().size());
		// Word indices start at 1, so "heute" is the third word of "Der Termin: heute" and the
		// colon is not a word of its own.
		Assert.assertEquals("heute", text.getSentenceList().get(1).getWord(3).getTextValue());
		Assert.assertEquals("mitbringen", text.getSentenceList().get(3).getWord(2).getTextValue());
	}
}
