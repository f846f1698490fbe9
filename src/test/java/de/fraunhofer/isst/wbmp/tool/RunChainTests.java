/*
 * Runs RunChain.main on two example XML documents and checks its printed output, and checks that
 * one argument alone is rejected with an IllegalArgumentException. testMain swaps System.out for a
 * UTF-8 buffer around the call.
 */
package de.fraunhofer.isst.wbmp.tool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Test;

/**
 * Starts the command line chain on the example documents.
 */
public class RunChainTests {

	private static final String BASE = "resources/Examples/baseDocument.xml";

	@Test
	public final void testMain() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Encoding and decoding with the same charset keeps "Bürgeramt" matchable in the captured
		// text.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			RunChain.main(new String[] {BASE, "resources/Examples/matchingDocument.xml"});
		} finally {
			// Restoring in finally keeps later tests printing to the real console even if main
			// throws.
			System.setOut(out);
		}
		String printed = buffer.toString("UTF-8");
		Assert.assertTrue(printed, printed.contains("Matching 3:"));
		// The pattern accepts any run of spaces between columns, so the column widths may vary.
		Assert.assertTrue(printed, Pattern.compile("1\\.0 +Bürgeramt +Bürgeramt").matcher(printed).find());
		// "den" stands in both documents, but is a stop word
		Assert.assertFalse(printed, Pattern.compile("\\bden\\b").matcher(printed).find());
	}

	@Test
	public final void testMissingArgument() {
		try {
			RunChain.main(new String[] {BASE});
			Assert.fail("One argument must not be enough.");
		} catch (IllegalArgumentException e) {
			// The message is compared exactly, so rewording it in RunChain breaks this test.
			Assert.assertEquals("Second string parameter is empty or null.", e.getMessage());
		}
	}
}
