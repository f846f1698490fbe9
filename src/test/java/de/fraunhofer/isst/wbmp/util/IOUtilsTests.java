/*
 * Checks that IOUtils reads text and comma-separated files into lists, opening each stream with
 * createInputStream on a path relative to the working directory. The paths ending in False name
 * files expected to be missing, so createInputStream returns null and the reader throws
 * IOException.
 */
package de.fraunhofer.isst.wbmp.util;

import java.io.IOException;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class IOUtilsTests {

	private String testTextFile = "resources/TestTextFile.txt";
	private String testTextFileFalse = "resources/TestTtFile.txt";

	private String testCSVFile = "resources/anmeldung1.csv";
	private String testCSVFileFalse = "resources/anmeldung.csv";

	@Test
	public final void testReadTextFileCorrect() throws IOException {

		List<String> results = (IOUtils.readTextFile(IOUtils.createInputStream(testTextFile)));

		// is size correct
		Assert.assertEquals(5, results.size());
		// is row correct
		Assert.assertTrue(results.get(0).equals("Hello,"));
		Assert.assertTrue(results.get(1).equals("this is some content."));
		Assert.assertTrue(results.get(2).equals("Just as test."));
		Assert.assertTrue(results.get(3).equals("This should be line 4."));
		Assert.assertTrue(results.get(4).equals("Bye"));
	}

	@Test(expected = IOException.class)
	public final void testReadTextFileIncorrect() throws IOException {
		// A missing file yields a null stream, which readTextFile rejects with IOException.
		IOUtils.readTextFile(IOUtils.createInputStream(testTextFileFalse));
	}

	@Test
	public final void testReadCSVFileCorrect() throws IOException {
		List<List<String>> results = (IOUtils.readCSVFile(IOUtils.createInputStream(testCSVFile)));

		// is size correct
		Assert.assertEquals(16, results.size());
		// Row 3 must split into three fields; String.split drops trailing empty fields, so
		// trailing commas add none.
		Assert.assertEquals(3, results.get(3).size());
	}

	@Test(expected = IOException.class)
	public final void testReadCSVFileIncorrect() throws IOException {
		IOUtils.readCSVFile(IOUtils.createInputStream(testCSVFileFalse));
	}
}
