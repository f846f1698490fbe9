/*
 * Checks how CSVImporter turns a CSV file into a Document, with each record expected to give one
 * entity holding a text. The first test covers null arguments, a missing file and a resource file
 * whose line count must match the entity count with distinct ids. The other two tests write small
 * UTF-8 files into a temporary folder and read back words and weights through the entity, text,
 * sentence and word getters.
 */
package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVImporterTest {

	/**
	 * JUnit creates the temporary folder before each test and deletes it afterwards, so written
	 * CSV files never reach the next test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private String path;
	private char delimiter;
	
	public CSVImporterTest(){
		// The path is relative to the working directory the tests run in.
		path = "resources" + File.separator + "anmeldung1.csv";
		delimiter = ',';
	}

	@Test
	public void testDoImport() {
		CSVImporter importer = null;
		Document doc = null;
		try{
			// A null filename is rejected with a NullPointerException.
			importer = new CSVImporter(null, delimiter);
			doc = importer.doImport();
			fail("When passing 'null' a Nullpointer should occur.");
		} catch(NullPointerException e1){
			//necessary, test was successful
		}
		try{
			// Casting null to Character makes the delimiter null, which must raise a
			// NullPointerException in either the constructor or doImport.
			importer = new CSVImporter("", ((Character)null));
			doc = importer.doImport();
			fail("When passing 'null' a Nullpointer should occur.");
		} catch(NullPointerException e1){
			//necessary, test was successful
		}
		
		// A file that cannot be found yields a null document instead of an exception.
		importer = new CSVImporter("wrong.filename", ',');
		doc = importer.doImport();
		assertNull(doc);
		
		importer = new CSVImporter(this.path, delimiter);
		
		doc = importer.doImport();
		List<Entity> entities = doc.getEntities();
		
		assertNotNull(entities);
		assertFalse(entities.isEmpty());
		// Each line read counts as one expected entity, so the file must hold no header or blank
		// lines.
		int counter = 0;
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(this.path));
			while(br.ready()){
				br.readLine();
				counter++;
			}
			br.close();
			assertEquals(counter, entities.size());
		} catch (FileNotFoundException e) {
			fail(e.getMessage());
		} catch (IOException e) {
			fail(e.getMessage());
		}
		Set<String> ids = new HashSet<String>();
		for (Entity entity : entities) {
			// HashSet.add returns false for an id already seen, which fails the assertion.
			assertTrue("Two entities share the id " + entity.getId(), ids.add(entity.getId()));
		}
	}

	/**
	 * A comma inside the text starts a new column; the words on both sides of it stay apart.
	 */
	@Test
	public void testColumnsKeepWordsApart() throws IOException {
		File csv = folder.newFile("fischerei.csv");
		Files.write(csv.toPath(), "Fischerei,0.5,Der Angelschein kostet Gebühren, die beim Amt zu zahlen sind.\n"
		    .getBytes("UTF-8"));
		List<String> words = new ArrayList<String>();
		for (Sentence sentence : new CSVImporter(csv.getPath(), delimiter).doImport()
		    .getEntities().get(0).getTexts().get(0).getSentenceList()) {
			for (Word word : sentence.getWords()) {
				words.add(word.getTextValue());
			}
		}
		assertTrue(words.toString(), words.containsAll(Arrays.asList("Gebühren", "die")));
	}

	/**
	 * An unreadable weight becomes 1.0; a record with fewer than three columns stops the import.
	 */
	@Test
	public void testWeightAndColumns() throws IOException {
		File csv = folder.newFile("antraege.csv");
		Files.write(csv.toPath(), "Antrag,viel,Der Antrag wird geprüft.\n".getBytes("UTF-8"));
		Document doc = new CSVImporter(csv.getPath(), delimiter).doImport();
		assertEquals(1.0f, doc.getEntities().get(0).getTexts().get(0).getWeight(), 0.0f);
		// "Der Antrag wird geprüft." loses its final period when split into sentences and then
		// splits on spaces into four words.
		assertEquals(4, doc.getEntities().get(0).getTexts().get(0).getSentenceList().get(0).getWords().size());

		// Overwriting the same file checks that a record with fewer than three columns is refused.
		Files.write(csv.toPath(), "Antrag,0.5\n".getBytes("UTF-8"));
		try {
			new CSVImporter(csv.getPath(), delimiter).doImport();
			fail("A record with two columns must not be imported.");
		} catch (IllegalStateException e) {
			// expected
		}
	}

}
