/*
 * Unit tests for StopWordSentenceFilter each build the filter from the example stop file on top of
 * the defaults, with extension filtering off and a DefaultWordFilter passed on to the parent. They
 * cover a failing stream, null and empty sentences, and a six-word sentence in which two words end
 * up flagged as ignored.
 */
package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Factory;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.pipeline.def.DefaultWordFilter;
import de.fraunhofer.isst.wbmp.util.IOUtils;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for StopWordSentenceFilter. Test files are used for better test results.
 */
public class StopWordSentenceFilterTests {
	
	@Test(expected = java.io.IOException.class)
	public final void testConstructorInvalidFilepath() throws IOException {
		DefaultWordFilter dwf = new DefaultWordFilter();
		// Arguments are in the order stream, filterExtensions, ignoreDefaultWords, then the word
		// filters. The path differs from the example file, and IOException is expected from
		// construction.
		new StopWordSentenceFilter(IOUtils.createInputStream("resources/stopwordExmple.txt"), false, false, dwf);
	}
	
	@Test
	public final void testNullFilter() {
		DefaultWordFilter dwf = new DefaultWordFilter();
		try {
			StopWordSentenceFilter swsf = new StopWordSentenceFilter(
										IOUtils.createInputStream(
												"resources/stopwordExample.txt"), 
												false,
												false,
												dwf);
			// A null sentence returns false before anything is read.
			Assert.assertFalse(swsf.filter(null));
		} catch (IOException e) {

			e.printStackTrace();
			Assert.fail(
			"IOException thrown in the constructor of StopWordSenteceFilter!");
		}
		
	}
	
	@Test
	public final void testEmptySentence() {
		DefaultWordFilter dwf = new DefaultWordFilter();
		try {
			StopWordSentenceFilter swsf = new StopWordSentenceFilter(
					IOUtils.createInputStream(
							"resources/stopwordExample.txt"), 
							false,
							false,
							dwf);
			// A sentence built from empty content must still pass the filter.
			Assert.assertTrue(swsf.filter(new Document(new Factory()).createEntity("id", "name")
					.createText("1", "TextName", 1F).createSentence("")));
		} catch (IOException e) {
			
			e.printStackTrace();
			Assert.fail("IOException thrown in the constructor of StopWordSenteceFilter!");
		}
	}
	
	@Test
	public final void testCorrectFilter() {
		Sentence sentence = createSentence("Hallo Hans kannst du mir helfen", null);
		DefaultWordFilter dwf = new DefaultWordFilter();
		try {
			StopWordSentenceFilter swsf = new StopWordSentenceFilter(
										IOUtils.createInputStream(
												"resources/stopwordExample.txt"), 
												false,
												false,
												dwf);
			// After filtering the count of words not ignored is expected to fall from 6 to 4. That
			// requires the example file to contain exactly two of these tokens.
			Assert.assertEquals(6, sentence.getWords().size());
			
			// With filterExtensions false, no StopWordFilter is created and only each word's own
			// text is checked. The returned true comes from the parent filter.
			Assert.assertTrue(swsf.filter(sentence));
			
			// two words will be filtered.
			Assert.assertEquals(4, StopWordFilterTests.countNotIgnored(sentence.getWords()));
			Assert.assertTrue(sentence.getWord(1).isIgnored());
			Assert.assertTrue(sentence.getWord(4).isIgnored());
			
		} catch (IOException e) {
			e.printStackTrace();
			Assert.fail("IOException thrown in the constructor of StopWordSenteceFilter!");
		}
	}
	

	private static Sentence createSentence(
			final String content,
			final String regEx) { 
		// The regEx is handed to createSentence unchanged. testCorrectFilter passes null and
		// relies on the resulting split giving six words.
		return new Document(new Factory()).createEntity("id", "name")
										  .createText("1", "TextName", 1F)
										  .createSentence(content, regEx);
	}
	
}
