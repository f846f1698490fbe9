/*
 * Builds a Result by matching a one-entity base document against a one-entity matching document
 * with FraunhoferScoring, using empty weight maps. The same XMLResultExporter saves the result
 * twice, and only the second file is checked. That file must parse as XML and contain the document
 * names, the entity match with its escaped base name, and the word match, each with its score
 * written exactly as expected.
 */
package de.fraunhofer.isst.wbmp.io.exporter;

import de.fraunhofer.isst.wbmp.matching.EntityMatcher;
import de.fraunhofer.isst.wbmp.matching.FraunhoferScoring;
import de.fraunhofer.isst.wbmp.matching.Result;
import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Factory;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Saves a result and reads the file back.
 */
public class XMLResultExporterTests {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void test() throws Exception {
		Document base = new Document("B", "Basis", new Factory());
		base.createEntity("E1", "An- & Ummeldung").createText("T1", "Titel", 0.5f, "Wohnung anmelden", null, null);
		Document matching = new Document("M", "Vergleich", new Factory());
		matching.createEntity("E2", "Ummeldung").createText("T2", "Titel", 0.8f, "Wohnung ummelden", null, null);
		Result result = EntityMatcher.getResult(base, matching,
				new FraunhoferScoring(new HashMap<ExtensionKind, Float>(), new HashMap<String, Float>()));
		File file = folder.newFile("result.xml");

		// a second save with the same exporter writes this result alone
		XMLResultExporter exporter = new XMLResultExporter();
		Assert.assertTrue(exporter.saveToFile(result, folder.newFile("first.xml").getPath()));
		Assert.assertTrue(exporter.saveToFile(result, file.getPath()));
		// parse throws on malformed XML, so reaching the assertion already shows the file is well
		// formed.
		Assert.assertNotNull(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file));

		String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// The whole file is the failure message, so a mismatch shows what was actually written.
		Assert.assertTrue(xml, xml.contains("leftDocument=\"Basis\" rightDocument=\"Vergleich\""));
		// The ampersand in the entity name must appear as &amp; in the attribute, and the score is
		// written with a leading space.
		Assert.assertTrue(xml, xml.contains("<EntityMatch BaseEntity=\"An- &amp; Ummeldung\" MatchedEntity=\"Ummeldung\" score=\" 0.4\">"));
		// The identical word Wohnung on both sides must be written as a word match with score 1.0.
		Assert.assertTrue(xml, xml.contains("<WordMatch BaseWord=\"Wohnung\" MatchingWord=\"Wohnung\" score=\" 1.0\" />"));
	}

}
