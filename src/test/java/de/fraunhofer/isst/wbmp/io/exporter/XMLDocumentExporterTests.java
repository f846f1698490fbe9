/*
 * Exports one document twice with the same XMLDocumentExporter and reads the second file back
 * through XMLImporter. The read document is then compared with the original: its name, the text
 * weight, the sentence count, and each sentence's string form and word list. The name holds an
 * ampersand and the text a quoted word, so the round trip passes only if these characters survive
 * export and import.
 */
package de.fraunhofer.isst.wbmp.io.exporter;

import de.fraunhofer.isst.wbmp.io.importer.XMLImporter;
import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Sentence;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Exports a document and reads it back with XMLImporter.
 */
public class XMLDocumentExporterTests {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void test() throws Exception {
		Document doc = new Document("D1", "Bürger- & Ordnungsamt", new Factory());
		// The text holds two sentences, and the loop below takes both from the original as well as
		// from the read document.
		doc.createEntity("E1", "Anmeldung").createText("T1", "Beschreibung", 0.5f,
				"Die Anmeldung erfolgt im \"Bürgeramt\". Bitte den Ausweis mitbringen.", null, null);
		File file = folder.newFile("export.xml");

		// a second export with the same exporter writes this document alone
		XMLDocumentExporter exporter = new XMLDocumentExporter();
		Assert.assertTrue(exporter.export(doc, folder.newFile("first.xml").getPath()));
		Assert.assertTrue(exporter.export(doc, file.getPath()));

		Document read = new XMLImporter(file.getPath(), null).doImport();
		Assert.assertEquals("Bürger- & Ordnungsamt", read.getName());
		// A delta of zero means the weight must come back exactly as written.
		Assert.assertEquals(0.5f, read.getEntities().get(0).getTexts().get(0).getWeight(), 0.0f);
		Assert.assertEquals(2, read.getEntities().get(0).getTexts().get(0).getSentenceList().size());
		for (int i = 0; i < 2; i++) {
			Sentence expected = doc.getEntities().get(0).getTexts().get(0).getSentenceList().get(i);
			Sentence actual = read.getEntities().get(0).getTexts().get(0).getSentenceList().get(i);
			Assert.assertEquals(expected.toString(), actual.toString());
			// The word lists are compared with equals, element by element and in order.
			Assert.assertEquals(expected.getWords(), actual.getWords());
		}
	}

}
