/*
 * Checks that a sample XML document, and the same document after import and re-export, both
 * conform to a shipped XML Schema. One validator built from the schema checks both files, and
 * validate throws on any violation, which fails the test.
 */
package de.fraunhofer.isst.wbmp.util;

import de.fraunhofer.isst.wbmp.io.exporter.XMLDocumentExporter;
import de.fraunhofer.isst.wbmp.io.importer.XMLImporter;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The shipped sample and an exported document are valid against the shipped schema.
 */
public class XMLSchemaValidatorTests {

	/**
	 * JUnit creates a fresh folder for each test and removes it afterwards, so the export leaves
	 * nothing behind.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void test() throws Exception {
		// Relative paths resolve against the working directory, so the test must run from the
		// directory that contains doc.
		String sample = "doc/xml-format/input_sample3.xml";
		Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(new File("doc/xml-format/input_schema_gen.xsd")).newValidator();
		validator.validate(new StreamSource(new File(sample)));

		File exported = folder.newFile("export.xml");
		Assert.assertTrue(new XMLDocumentExporter().export(new XMLImporter(sample, null).doImport(), exported.getPath()));
		validator.validate(new StreamSource(exported));
	}

}
