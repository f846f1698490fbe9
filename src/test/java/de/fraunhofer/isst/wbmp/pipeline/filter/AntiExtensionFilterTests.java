package de.fraunhofer.isst.wbmp.pipeline.filter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Test;

public class AntiExtensionFilterTests {

	/**
	 * The file does not exist, so the FileInputStream constructor throws FileNotFoundException,
	 * which is an IOException.
	 */
	@Test(expected = IOException.class)
	public final void testConstructorInvalidFilepath() throws IOException {
		String filePath = "resources/anmeldung.csv";
		new AntiExtensionFilter(filePath);
	}

	@Test
	public final void testConstructorNoneCSV() {
		// A plain text file is still read as CSV, with each line becoming a parent with no anti
		// extensions, so no exception is expected.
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

			// Reflection reads the private field by name, so renaming antiExtensionTree breaks
			// this test.
			Field field = aef.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			@SuppressWarnings("unchecked")
			TreeMap<String, TreeSet<String>> tm = (TreeMap<String, TreeSet<String>>) field.get(aef);
			// 16 counts distinct parent words in the file, not rows.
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

}
