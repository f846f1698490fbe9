/*
 * Unit tests for Tool that import example XML documents without a schema and check the
 * constructor's null checks, the document and pipeline setters, and the flag that marks the cached
 * result as stale. Tool has no getters, so private helpers read its baseDocument,
 * matchingDocument, pipeline and statusChanged fields through reflection. These tests therefore
 * depend on those exact field names. Each test builds its own Tool from freshly imported documents
 * and the shared pipeline field.
 */
package de.fraunhofer.isst.wbmp.tool;

import de.fraunhofer.isst.wbmp.io.importer.XMLImporter;
import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultDocumentFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultEntityFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultSentenceFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultTextFilter;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultWordFilter;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

/**
 * This class is used for testing the methods of the {@link Tool} class. 
 */
public class ToolTests {
	
	/** The file separator. */
	private String fileSep = System.getProperty("file.separator");
	
	/** The path of the first document. */
	private String firstDocumentPath = "resources" + fileSep + "Examples" + fileSep + "baseDocument.xml";
	
	/** The path of the second document. */
	private String secondDocumentPath = "resources" + fileSep + "Examples" + fileSep + fileSep + "matchingDocument.xml";
	
	/** A copy of the first document. */
	private String copyOfFirstDocument = "resources" + fileSep + "Examples" + fileSep + "baseDocumentCopy.xml";
	
	/** An example of a pipeline. */
	private Pipeline pipeline = new Pipeline(
			new DefaultDocumentFilter(
					new DefaultEntityFilter(
							new DefaultTextFilter(
									new DefaultSentenceFilter(
											new DefaultWordFilter())))));
	
	
	/**
	 * This test provides a null base document and tests
	 * the required exception.
	 */
	@Test(expected = IllegalArgumentException.class)
	public final void testDocumentConstructorNull1() {
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		// If the import returned null, the test fails here with an AssertionError instead of
		// passing on the constructor's exception for the wrong reason.
		Assert.assertTrue(doc2 != null);
		
		new Tool(null, doc2, pipeline);
		
	}
	
	/**
	 * This test provides a null matching document and tests
	 * the required exception.
	 */
	@Test(expected = IllegalArgumentException.class)
	public final void testDocumentConstructorNull2() {
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Assert.assertTrue(doc1 != null);
		
		// A null second document must throw just as a null base document does.
		new Tool(doc1, null, pipeline);
		
		
	}
	
	/**
	 * This test provides two valid documents as parameters. With <code>assertEquals</code>
	 * we can check, that there was no manipulation of the documents in the constructor.
	 */
	@Test
	public final void testValidDocumentConstructor() {
		// Only checks that the constructor stores the documents it was given; the pipeline does
		// not run until execute is called.
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		
		Tool tool = new Tool(doc1, doc2, pipeline);
		
		//check that the tool holds the given documents
		Assert.assertEquals(doc1, getDocument(tool, true));
		Assert.assertEquals(doc2, getDocument(tool, false));
	}
	
	/**
	 * This test changes the base document of a tool.
	 */
	@Test
	public final void testBaseDocumentSetter() {
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		Tool tool = new Tool(doc1, doc2, pipeline);
		
		Document document = new XMLImporter(copyOfFirstDocument, null).doImport();
		// A non-null document replaces the stored one and marks the result stale.
		tool.setBaseDocument(document);
		Assert.assertEquals(document, getDocument(tool, true));
	}
	
	/**
	 * This test will try to set a null value to a base document.
	 * It checks that in such a case nothing will be changed
	 */
	@Test
	public final void testBaseDocumentSetterNull() {
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		Tool tool = new Tool(doc1, doc2, pipeline);
		
		// Null is rejected with a message on standard error, and the previous base document stays
		// in place.
		tool.setBaseDocument(null);
		
		Assert.assertEquals(doc1, getDocument(tool, true));
	}
	
	/**
	 * This test looks up the change of a matching document.
	 */
	@Test
	public final void testMatchingDocumentSetter() {
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		Tool tool = new Tool(doc1, doc2, pipeline);
		
		Document document = new XMLImporter(copyOfFirstDocument, null).doImport();
		tool.setMatchingDocument(document);
		Assert.assertEquals(document, getDocument(tool, false));
	}
	
	/**
	 * This test checks a null input for the setMatchingDocument method.
	 */
	@Test
	public final void testMatchingDocumentSetterNull() {
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		Tool tool = new Tool(doc1, doc2, pipeline);
		
		// Same null handling as the base setter: the old matching document stays.
		tool.setMatchingDocument(null);
		
		Assert.assertEquals(doc2, getDocument(tool, false));
	}
	
	/**
	 * Checks the stale flag over its life: true after construction, false after execute, and true
	 * again after a new pipeline is set.
	 */
	@Test
	public final void testPipelineSetter() {
		// Same filter structure as the shared pipeline but a distinct instance, so assertNotSame
		// below can tell the two apart.
		Pipeline pipeline2 = new Pipeline(
				new DefaultDocumentFilter(
						new DefaultEntityFilter(
								new DefaultTextFilter(
										new DefaultSentenceFilter(
												new DefaultWordFilter())))));
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		Tool tool = new Tool(doc1, doc2, pipeline);
		
		// A new Tool starts stale, so its first execute always computes a result.
		Assert.assertTrue(getChanged(tool));
		tool.execute();
		Assert.assertFalse(getChanged(tool));
		
		tool.setPipeline(pipeline2);
		Assert.assertEquals(pipeline2, getPipeline(tool));
		Assert.assertNotSame(pipeline, getPipeline(tool));
		Assert.assertTrue(getChanged(tool));
	}
	
	/**
	 * Checks that a null pipeline changes nothing, not even the stale flag, and that each mapping
	 * setter marks the result stale.
	 */
	@Test
	public final void testPipelineSetterNull() {
		Document doc1 = new XMLImporter(firstDocumentPath, null).doImport();
		Document doc2 = new XMLImporter(secondDocumentPath, null).doImport();
		Tool tool = new Tool(doc1, doc2, pipeline);
		// execute clears the flag first, so the later assertions see only what the setters do.
		tool.execute();
		Assert.assertFalse(getChanged(tool));
		
		tool.setPipeline(null);
		Assert.assertEquals(pipeline, getPipeline(tool));

		Assert.assertFalse(getChanged(tool));		
		// new weights make the cached result stale
		tool.setscoreMapping(Collections.singletonMap(ExtensionKind.SYNONYME, 0.5f));
		Assert.assertTrue(getChanged(tool));
		// Clears the flag again so the origin setter is checked on its own.
		tool.execute();
		tool.setOriginMapping(Collections.singletonMap("*", 0.5f));
		Assert.assertTrue(getChanged(tool));
	}
	
	/**
	 * Reads one of Tool's private document fields by name: baseDocument when first is true,
	 * otherwise matchingDocument.
	 */
	private Document getDocument(Tool tool, boolean first){
		Document document = null;
		String documentName;
		
		if(first) {
			documentName = "baseDocument";	
		}
		else{
			documentName = "matchingDocument";
		}
		
		try {
			// getDeclaredField looks only at the runtime class itself, so for a subclass of Tool
			// the field would not be found and the test would fail.
			Field field = tool.getClass().getDeclaredField(documentName);
			// Needed because the field is private; without it field.get throws
			// IllegalAccessException.
			field.setAccessible(true);
			document = (Document) field.get(tool);
		} catch (SecurityException e) {
			e.printStackTrace();
			// Assert.fail throws, so on any of these errors the method never reaches its return.
			Assert.fail("SecurityException thrown in getDocument!");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Assert.fail("IllegalArgumentException thrown in getDocument!");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Assert.fail("IllegalAccessException thrown in getDocument!");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			Assert.fail("NoSuchFieldException thrown in getDocument!");
		}
		return document;
	}
	
	/**
	 * Same reflective read as getDocument, for the pipeline field.
	 */
	private Pipeline getPipeline(Tool tool) {
		String fieldName = "pipeline";
		Pipeline pipeline= null;
		
		try {
			Field field = tool.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			pipeline = (Pipeline) field.get(tool);
		} catch (SecurityException e) {
			e.printStackTrace();
			Assert.fail("SecurityException thrown in getPipeline!");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Assert.fail("IllegalArgumentException thrown in getPipeline!");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Assert.fail("IllegalAccessException thrown in getPipeline!");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			Assert.fail("NoSuchFieldException thrown in getPipeline!");
		}
		return pipeline;
	}
	
	/**
	 * Reads the statusChanged flag; the Boolean that field.get returns is unboxed to the
	 * primitive.
	 */
	private boolean getChanged(Tool tool) {
		String fieldName = "statusChanged";
		boolean changed = false;
		
		try {
			Field field = tool.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			changed = (Boolean) field.get(tool);
		} catch (SecurityException e) {
			e.printStackTrace();
			Assert.fail("SecurityException thrown in getChanged!");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Assert.fail("IllegalArgumentException thrown in getChanged!");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Assert.fail("IllegalAccessException thrown in getChanged!");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			Assert.fail("NoSuchFieldException thrown in getChanged!");
		}
		return changed;
				
	}
	
}
