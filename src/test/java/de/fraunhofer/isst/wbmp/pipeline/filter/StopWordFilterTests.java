/*
 * Unit tests for StopWordFilter cover a failing input stream, the null and empty-word cases of
 * filter, and the flagging of extensions. The stop list is either given directly or read from the
 * example file on top of the defaults. createWord builds each test word inside its own fresh
 * Document. countNotIgnored counts unflagged entries and is reused by StopWordSentenceFilterTests.
 */
package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.util.IOUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test stopwordfilter. For better Test results a TestFile
 * was created if a string was used. 
 */

public class StopWordFilterTests {	
	
	@Test(expected = java.io.IOException.class)
	public final void testConstructorInvalidFilepath()
													throws IOException {
		// The path differs from the example file used by the other tests, and the test passes only
		// if building the filter raises IOException.
		new StopWordFilter(IOUtils.createInputStream("resources/stopwordExmple.txt"), false);
	}
	
	@Test
	public final void testConstructorEmptyHashSet() {
		// With an empty stop list nothing matches, yet filter still returns true, as it does for
		// every non-null word.
		StopWordFilter swf = new StopWordFilter(new ArrayList<String>());
		Assert.assertTrue(swf.filter(createWord("")));
	}
	
	@Test
	public final void testNullFilter() {
		try {
			StopWordFilter swf = new StopWordFilter(
									IOUtils.createInputStream(
										"resources/stopwordExample.txt"), 
										false);
			// filter returns false for null before it reads the stop list.
			Assert.assertFalse(swf.filter(null));
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail(
					"IOException thrown in the contructor of StopWordFilter!");
		}
		
	}
	
	
	@Test
	public final void testEmptyWord() {
		try {
			StopWordFilter swf = new StopWordFilter(
					IOUtils.createInputStream(
							"resources/stopwordExample.txt"),
							false);
			// True is expected whether or not the empty string is a stop word, because filter's
			// result does not depend on matches.
			Assert.assertTrue(swf.filter(createWord("")));
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail(
			"IOException thrown in the contructor of StopWordFilter!");
		}
		
		
	}
	
	@Test
	public final void testFilter1() {
		List<String> words = new ArrayList<String>();
		words.add("Heutzutage");
		Word word = createWord("Heute");
		// Heutzutage is on the list and gets flagged. Jetzt is not, so filter recurses into it and
		// checks its own extensions, leaving one of the two unflagged.
		word.createExtension("Heutzutage", ExtensionKind.SYNONYME, "");
		word.createExtension("Jetzt", ExtensionKind.SYNONYME, "");
		   
		StopWordFilter swf = new StopWordFilter(words);
		Assert.assertEquals(2, word.getExtensions().size());
		swf.filter(word);
		// only one extension should be ignored till now.
		Assert.assertEquals(1, countNotIgnored(word.getExtensions()));
		Assert.assertTrue(word.getExtensions().get(0).isIgnored());
	}
	
	@Test
	public final void testFilter2() {
		String filePath =  "resources/stopwordExample.txt";
		
		try {
			// Passing false keeps the default stop words, so the list is the defaults plus the
			// example file. The assertions need Hallo to be in that list and Salute not.
			StopWordFilter swf = new StopWordFilter(
										IOUtils.createInputStream(
												filePath), 
												false);
			Word word = createWord("Hi");
			word.createExtension("Hallo", ExtensionKind.SYNONYME, "");
			word.createExtension("Salute", ExtensionKind.SYNONYME, "");
			
			// The marked extension stays in getExtensions(), flagged as ignored.
			Assert.assertEquals(2, word.getExtensions().size());
			swf.filter(word);
			// only one extension should be ignored till now.
			Assert.assertEquals(1, countNotIgnored(word.getExtensions()));
			Assert.assertTrue(word.getExtensions().get(0).isIgnored());
			
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail(
					"IOException thrown in the contructor of StopWordFilter!");
		}
	}
	
	/**
	 * Counts the words that are not marked as ignored.
	 */
	static int countNotIgnored(final List<? extends Word> words) {
		// The wildcard parameter accepts both a sentence's word list and a word's extension list.
		int count = 0;
		for (Word word : words) {
			if (!word.isIgnored()) {
				count++;
			}
		}
		return count;
	}

	private static Word createWord(final String content) { 
		return new Document(new Factory()).createEntity("id", "name")
										  .createText("1", "TextName", 1F)
										  .createSentence("")
										  .createWord(content);
	}
}
