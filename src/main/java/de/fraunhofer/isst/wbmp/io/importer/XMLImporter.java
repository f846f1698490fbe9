package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Factory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The Importer uses the SAX Parser API to parse xml files
 */
public class XMLImporter extends FileImporter {

	/**
	 * the sax parser instance
	 */
	private SAXParser parser = null;

	/**
	 * Initialize the importer
	 * 
	 * @param filename
	 *            the filename to be imported
	 * @param xsd
	 *            the schema of the xml data (currently unused)
	 */
	public XMLImporter(final String filename, final InputStream xsd) {
		super(filename);

		// The two features stop the parser from loading external general and parameter entities,
		// so a document cannot make it read other files or URLs.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			// do not resolve external entities
			factory.setFeature(
			    "http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature(
			    "http://xml.org/sax/features/external-parameter-entities", false);
			// If configuration fails, the error is only printed and parser stays null.
			this.parser = factory.newSAXParser();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final Document doImport() {
		/*
		 * there will be only one document with this importer
		 */
		Document doc = new Document(new Factory());
		/*
		 * using the sax parser handler
		 */
		DefaultHandler handler =
		    new DocumentSerializationHandler(doc);
		try {
			XMLReader reader = this.parser.getXMLReader();
			reader.setContentHandler(handler);

			// The filename is used as a system identifier, so the parser opens and reads the file
			// itself.
			reader.parse(new InputSource(this.getFilename()));
		} catch (SAXException e) {
			System.err.println("Failed to parse the file. " + e.getMessage());
			e.printStackTrace();
			// Any parse or I/O error returns null instead of a partly filled document.
			doc = null;
		} catch (IOException e) {
			System.err.println(e.getMessage());
			e.printStackTrace();
			doc = null;
		}
		return doc;
	}

	/**
	 * main to test only
	 * 
	 * @param args
	 *            cmd line args
	 */
	public static void main(final String[] args) {
		/*
		 * hard coded example here: load the xml example with the given schema
		 * and see the output in console
		 */
		try {
			// The paths are relative to the working directory, so main must be run from the folder
			// that contains doc.
			XMLImporter parser = new XMLImporter("doc"
			    + File.separator + "xml-format" + File.separator
			    + "input_sample3.xml", new FileInputStream("doc"
			    + File.separator + "xml-format" + File.separator
			    + "input_schema_gen.xsd"));
			Document doc = parser.doImport();
			for (Entity entity : doc.getEntities()) {
				System.out.println("Entity ID:    " + entity.getId());
				System.out.println("Entitiy Name: " + entity.getName());
				System.out
				    .println("Entitiy Text: "
				        + Arrays.toString(entity
				            .getTexts().toArray()));
				System.out
				    .println("____________________________________________\n");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

}
