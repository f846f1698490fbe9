/*
 * Tests for AntiExtensionFilter covering how the constructor reacts to a missing file, a non-CSV
 * file and a real CSV, and how filter prunes listed extensions through nested extensions. The
 * constructor check reads the private map by reflection, so renaming that field breaks it.
 */
package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AntiExtensionFilterTests {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The path points to no existing file, so opening the stream fails with an IOException before
	 * any parsing.
	 */
	@Test(expected = IOException.class)
	public final void testConstructorInvalidFilepath() throws IOException {
		String filePath = "resources/anmeldung.csv";
		new AntiExtensionFilter(filePath);
	}

	/**
	 * Any readable text file is accepted, because each line is parsed as a comma-separated record.
	 */
	@Test
	public final void testConstructorNoneCSV() {
		String filePath = "resources/stopwordExample.txt";
		try {
			new AntiExtensionFilter(filePath);
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail("someText");
		}
	}

	@Test
	public final void testConstructor() {
		String fieldName = "antiExtensionTree";
		String filePath = "resources/anmeldung1.csv";

		try {
			AntiExtensionFilter aef = new AntiExtensionFilter(filePath);

			Field field = aef.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			@SuppressWarnings("unchecked")
			TreeMap<String, TreeSet<String>> tm = (TreeMap<String, TreeSet<String>>) field.get(aef);
			// The size counts distinct parent words, because rows sharing the first column merge
			// into one set.
			Assert.assertEquals(16, tm.size());
		} catch (SecurityException e) {
			e.printStackTrace();
			Assert.fail("SecurityException thrown in testConstructor!");			
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			Assert.fail("Field " + fieldName + " not found in AntiExtensionFilter!");	
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Removes the listed extensions of a word, and of the extensions it keeps.
	 */
	@Test
	public final void testFilter() throws IOException {
		// TemporaryFolder deletes the file after the test, so no fixture file is needed.
		File csv = folder.newFile("anti.csv");
		Files.write(csv.toPath(), "Antrag,Schriftstück\nGesuch,Vordruck\n".getBytes("UTF-8"));
		Word antrag = new Document(new Factory()).createEntity("id", "name").createText("1", "Titel", 1F)
				.createSentence("").createWord("Antrag");
		antrag.createExtension("Schriftstück", ExtensionKind.UNKNOWN, "Thesaurus");
		WordExtension gesuch = antrag.createExtension("Gesuch", ExtensionKind.SYNONYME, "Thesaurus");
		gesuch.createExtension("Vordruck", ExtensionKind.SYNONYME, "Thesaurus");
		gesuch.createExtension("Eingabe", ExtensionKind.SYNONYME, "Thesaurus");

		// Trace: Schriftstück is listed under Antrag and is removed. Gesuch is not listed, so its
		// own extensions are filtered with Gesuch as parent, which drops Vordruck and keeps
		// Eingabe.
		Assert.assertTrue(new AntiExtensionFilter(csv.getPath()).filter(antrag));

		Assert.assertEquals(Arrays.asList(gesuch), antrag.getExtensions());
		Assert.assertEquals("Eingabe", gesuch.getExtensions().get(0).getTextValue());
		Assert.assertEquals(1, gesuch.getExtensions().size());
	}

}
