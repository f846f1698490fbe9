/*
 * Tests XMLImporter against a small XML file that setUpBeforeClass writes to the resources
 * directory and tearDownAfterClass deletes. The cases cover null constructor arguments, a file
 * that is not XML, a missing file, a valid file checked field by field against a schema under
 * doc/xml-format, and the console output of main. Tests that need the generated file do nothing
 * when it is absent.
 */
package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Text;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class XMLImporterTest {

	/**
	 * Created once before all tests and shared by them; its existence guards the file-based tests.
	 */
	private static File testFile = null;
	private static File wrongFormat = null;

	/**
	 * @throws java.lang.Exception on no write permission on disk.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		// One entity with a Title text of three sentences, the first made of five Word elements,
		// and a Description2 text given as plain content with a numeric character reference and an
		// escaped ampersand.
		String xml = 
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<Document id = \"BSI_EL11\" name = \"BSI-Katalog, 11. Ergänzungslieferung\">"
				+ "<Element id=\"G 3.106\" name = \"G 3.106\">"
				+ "<Text id=\"Text_klsdjfls\" name=\"Title\" weight=\"0.4\">"
				+ "<Sentence>"
				+ "<Word>Ungeeignetes</Word>"
				+ "<Word>Verhalten</Word>"
				+ "<Word>bei</Word>"
				+ "<Word>der</Word>"
				+ "<Word>Internet-Nutzung</Word>"
				+ "</Sentence>"
				+ "<Sentence>noch ein Satz zum zerlegen"
				+ "auch ohne Word-Tags"
				+ "</Sentence>"
				+ "<Sentence>Dies ist noch ein Test</Sentence>"
				+ "</Text>"
				+ "<Text id=\"T2\" name=\"Description2\" weight=\"0.9\">Die Geb&#252;hr &amp; der Ausweis</Text>"
				+ "</Element>"
				+ "</Document>";
		// Relative path: a resources directory must exist under the working directory, or
		// FileOutputStream throws and every test is skipped by the class setup failure.
		testFile = new File("resources" + File.separator + "xmlImporter.xml");
		FileOutputStream fio = new FileOutputStream(testFile);
		// Written as UTF-8 to agree with the encoding declared in the XML header, so the umlaut in
		// the document name survives to the assertion on the name.
		OutputStreamWriter writer = new OutputStreamWriter(fio, "UTF-8");
		writer.write(xml);
		writer.flush();
		writer.close();
	}

    @AfterClass
	public static void tearDownAfterClass() throws Exception
	{
    	if (testFile.exists())
    	{
    		if (testFile.delete())
    			System.out.println("Test file deleted.");
    		else
    			System.err.println("Could not delete test file.");
    	}
	}

	/**
	 * Test method for {@link de.fraunhofer.isst.wbmp.io.importer.XMLImporter#doImport()}.
	 */
	@Test(expected=NullPointerException.class)
	public final void testFileNotFound() {
		if (testFile.exists())
		{
			XMLImporter importer = null;
			Document doc = null;
			
			// The expected NullPointerException must come from the constructor or doImport; the
			// fail call below runs only if neither throws.
			importer = new XMLImporter(null, null);
			doc = importer.doImport();
			
			Assert.fail("When passing 'null' a Nullpointer should occur.");
		}
	}

	/**
	 * Test method for {@link de.fraunhofer.isst.wbmp.io.importer.XMLImporter#doImport()}.
	 */
	@Test
	public final void testSaxParseException() {
		if (testFile.exists())
		{
			XMLImporter importer = null;
			Document doc = null;
			
			try
			{
				// The temp file holds one German sentence and no markup, so parsing must fail.
				wrongFormat = File.createTempFile("wrongFormat","txt");
				OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(wrongFormat), "UTF-8");	
				writer.write("Die Datei hat ein falsches Format.");
				writer.flush();
				writer.close();
				importer = new XMLImporter(wrongFormat.getCanonicalPath(), new FileInputStream("doc" + File.separator + "xml-format" + File.separator + "input_schema_gen.xsd"));
				doc = importer.doImport();
				// The importer must report the parse failure by returning null; any exception
				// reaching the catch fails the test.
				Assert.assertNull(doc);
			}
			catch (Exception e)
			{
				Assert.fail(e.getMessage());
			}
		}
	}

	/**
	 * Test method for {@link de.fraunhofer.isst.wbmp.io.importer.XMLImporter#doImport()}.
	 */
	@Test
	public final void testFalseFile() {
		XMLImporter importer = null;
		Document doc = null;
		try {
			// Here a FileNotFoundException can only come from opening the schema; it is printed
			// and the assertion is skipped.
			importer = new XMLImporter("false.file", new FileInputStream("doc" + File.separator + "xml-format" + File.separator + "input_schema_gen.xsd"));
			doc = importer.doImport();
			Assert.assertNull(doc);
		} catch (FileNotFoundException e) {	
			e.printStackTrace();
		}
	}

	
	/**
	 * Test method for {@link de.fraunhofer.isst.wbmp.io.importer.XMLImporter#doImport()}.
	 */
	@Test
	public final void testParse() {
		if (testFile.exists())
		{
			XMLImporter importer = null;
			Document doc = null;
			try
			{
				importer = new XMLImporter(testFile.getCanonicalPath(), new FileInputStream("doc" + File.separator + "xml-format" + File.separator + "input_schema_gen.xsd"));
				doc = importer.doImport();

				// Document-Daten
				Assert.assertEquals("BSI_EL11", doc.getId());
				Assert.assertEquals("BSI-Katalog, 11. Ergänzungslieferung", doc.getName());

				// Entities
				for (Entity e : doc.getEntities())
				{
					Assert.assertEquals("G 3.106", e.getId());
					Assert.assertEquals("G 3.106",e.getName());
					
					// Texts
					for (Text t : e.getTexts())
					{
						// The generated XML holds a Title text and a plain Description2 text, whose
						// content, parsed in several pieces, is one sentence.
						if (t.getName().equals("Title"))
						{
							// Exact float comparison; it holds when the importer parses "0.4" to
							// the same float as the literal.
							Assert.assertTrue(0.4f == t.getWeight());
							Assert.assertNotNull(t.getSentenceList());
							Assert.assertTrue("Sentence size was " + t.getSentenceList().size(), t.getSentenceList().size() == 3);
							// The Word elements come back as the words of their sentence.
							Assert.assertEquals(5, t.getSentenceList().get(0).getWords().size());
							// The assertion expects position 5 to give the fifth listed word.
							Assert.assertEquals("Internet-Nutzung", t.getSentenceList().get(0).getWord(5).getTextValue());
							
						} 
						else if (t.getName().equals("Description"))
						{
							Assert.assertTrue(0.6 == t.getWeight());
							Assert.assertNotNull(t.getSentenceList());
							Assert.assertTrue(t.getSentenceList().size() == 5);
						}
						else if (t.getName().equals("Description2"))
						{
							Assert.assertTrue(0.9f == t.getWeight());
							Assert.assertNotNull(t.getSentenceList());
							Assert.assertTrue(t.getSentenceList().size() == 1);
						}
						// Fehlerfälle
						else 
							Assert.fail("t has got a wrong name!");
					}
				}
			}
			catch (Exception e)
			{
				// Any exception, including a failed lookup on a null doc, ends the test with its
				// message.
				e.printStackTrace();
				Assert.fail(e.getMessage());
			}
		}
	}
	
	/**
	 * A path that does not exist, with no schema, gives null.
	 */
	@Test
	public void testKR() {
		// The path does not exist and no schema is given; the importer must return null rather
		// than throw.
		final XMLImporter xi = new XMLImporter("Z://onto.xml", null);
		Assert.assertNull(xi.doImport());
	}

	/**
	 * main prints the entities of the shipped sample with their texts.
	 */
	@Test
	public void testMain() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output is captured as UTF-8 so umlauts compare correctly, and the finally block restores
		// System.out even when main throws.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			XMLImporter.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String printed = buffer.toString("UTF-8");
		// These strings come from the data main loads itself, not from the generated test file.
		Assert.assertTrue(printed, printed.contains("Entity ID:    L2"));
		Assert.assertTrue(printed, printed.contains("Personalausweis beantragen"));
	}

}
