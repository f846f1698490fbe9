/*
 * Tests how a text splits a given string into one sentence and its words, using a separator
 * pattern built from whitespace and a set of punctuation marks. Each test builds a fresh text,
 * creates a sentence from a sample string and the pattern, prints the words, and then asserts the
 * sentence count, the word count and each word's text in order. The samples cover numbers with a
 * comma or dot, measurements, mixes of letters and digits, hyphenated words, runs of blanks and
 * punctuation, and a sentence created with a null pattern.
 */
package de.fraunhofer.isst.wbmp.model;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test class for Factory and Word functions.
 *
 */
public class FactoryTests {
	
	/**
	 * A character class of punctuation marks, among them the comma, dot, quotes, brackets,
	 * parentheses, hyphen, slash, ampersand, colon and semicolon. It only takes part in a match
	 * when whitespace sits next to it, so punctuation inside a token is never matched.
	 */
	private static final String REG_EX_TO_MATCH_WORDS_FORBIDDEN_CHARACTER = "[,\\.\"\\[\\]()!\\?\\-_&/=\\?`´\\*\\+\\~'#:;^°<>\\|]";
	/**
	 * Three alternatives: a punctuation run followed by whitespace, whitespace followed by one
	 * literal space and then a punctuation run, or whitespace alone. For example, in "1, 2" the ",
	 * " matches the first alternative, leaving "1" and "2". In "1,2" there is no whitespace, so
	 * nothing matches and the string stays one token.
	 */
	private static final String REG_EX_TO_MATCH_WORDS = REG_EX_TO_MATCH_WORDS_FORBIDDEN_CHARACTER + "{1,}\\s+|\\s+ " + REG_EX_TO_MATCH_WORDS_FORBIDDEN_CHARACTER + "{1,}|\\s+";


	/**
	 * Each test gets a new Document with its own Factory, one entity and one empty text. The
	 * size-1 sentence assertions therefore count only the sentence that test creates. The ids,
	 * names and the number 1 are fixed values that no assertion reads.
	 */
	private Text createEmptyDummyText()
	{
		return  new Document(new Factory())
		.createEntity("ID", "Name")
		.createText("TextID", "TextName", 1);
	}
	
	
	/**
	 * Wraps each word in doubled apostrophes so that stray blanks or empty words show up in the
	 * console output. No assertion depends on this output.
	 */
	private void printWords(Sentence p_s)
	{
		System.out.println("--------------new Sentence--------------------");
		
		for (Word w : p_s.getWords())
		{
			System.out.print("''" + w + "''");
		}
		
		System.out.print("\n");
	}
	
	
	/**
	 * The comma is in the punctuation class but has no whitespace beside it, so the pattern finds
	 * no separator and "1,2" is expected back as a single word.
	 */
	@Test
	public final void testNumberWithComma()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("1,2", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		// Words are read through the zero-based list from getWords, so get(0) is the first word,
		// unlike the one-based getWord.
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(1, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("1,2", text.getSentenceList().get(0).getWords().get(0).getTextValue());
	}
	
	
	/**
	 * Same case as the comma test: the dot has no whitespace next to it, so "1.2" is expected to
	 * stay whole.
	 */
	@Test
	public final void testNumberWithDot()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("1.2", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(1, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("1.2", text.getSentenceList().get(0).getWords().get(0).getTextValue());
	}
	
	
	/**
	 * Only the whitespace-only alternative can match here, and it matches the single blank, giving
	 * "1" and "2".
	 */
	@Test
	public final void testSingleDigitNumbersDividedBySpace()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("1 2", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(2, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("1", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("2", text.getSentenceList().get(0).getWords().get(1).getTextValue());
	}
	
	
	/**
	 * The first alternative matches ", " as a whole, so the comma is expected to vanish and not
	 * stay attached to "1".
	 */
	@Test
	public final void testSingleDigitNumbersDividedByCommaSpace()
	{
		Text text = createEmptyDummyText();
		// Expected words are "1" and "2" in order.
		Sentence s = text.createSentence("1, 2", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(2, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("1", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("2", text.getSentenceList().get(0).getWords().get(1).getTextValue());
	}
	
	
	/**
	 * Digits followed by letters contain no punctuation, so only the three blanks separate them,
	 * giving four words with their case kept.
	 */
	@Test
	public final void testNumberWithMeasurement()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("100gr 2433g 23TL 45Tl", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(4, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("100gr", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("2433g", text.getSentenceList().get(0).getWords().get(1).getTextValue());
		Assert.assertEquals("23TL", text.getSentenceList().get(0).getWords().get(2).getTextValue());
		Assert.assertEquals("45Tl", text.getSentenceList().get(0).getWords().get(3).getTextValue());
	}

	
	/**
	 * Letter-digit pairs in both cases; only the blanks separate them, giving four words.
	 */
	@Test
	public final void testSingleDigitNumberWithOneLeadingCharacter()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("a1 A1 z0 Z0", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(4, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("a1", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("A1", text.getSentenceList().get(0).getWords().get(1).getTextValue());
		Assert.assertEquals("z0", text.getSentenceList().get(0).getWords().get(2).getTextValue());
		Assert.assertEquals("Z0", text.getSentenceList().get(0).getWords().get(3).getTextValue());
	}
	
	
	@Test
	public final void testNumberWithOneLeadingCharacter()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("a11 A11 z00 Z00", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(4, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("a11", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("A11", text.getSentenceList().get(0).getWords().get(1).getTextValue());
		Assert.assertEquals("z00", text.getSentenceList().get(0).getWords().get(2).getTextValue());
		Assert.assertEquals("Z00", text.getSentenceList().get(0).getWords().get(3).getTextValue());
	}
	
	
	/**
	 * Two letters plus a digit in several case mixes, again giving four words split only at
	 * blanks.
	 */
	@Test
	public final void testSingleDigitNumberWithLeadingCharacters()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("ab1 AB1 Ab1 aB1", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(4, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("ab1", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("AB1", text.getSentenceList().get(0).getWords().get(1).getTextValue());
		Assert.assertEquals("Ab1", text.getSentenceList().get(0).getWords().get(2).getTextValue());
		Assert.assertEquals("aB1", text.getSentenceList().get(0).getWords().get(3).getTextValue());
	}
	
	
	/**
	 * Uses the same input and expectations as testNumberWithOneLeadingCharacter.
	 */
	@Test
	public final void testNumberWithLeadingCharacters()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("a11 A11 z00 Z00", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(4, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("a11", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("A11", text.getSentenceList().get(0).getWords().get(1).getTextValue());
		Assert.assertEquals("z00", text.getSentenceList().get(0).getWords().get(2).getTextValue());
		Assert.assertEquals("Z00", text.getSentenceList().get(0).getWords().get(3).getTextValue());
	}
	
	/**
	 * Six one-letter words. The expected values show that case is kept and that single letters are
	 * not dropped.
	 */
	@Test
	public final void testWordsConsistingOfOneLetter()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("a d z A D Z", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(6, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("a", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("d", text.getSentenceList().get(0).getWords().get(1).getTextValue());
		Assert.assertEquals("z", text.getSentenceList().get(0).getWords().get(2).getTextValue());
		Assert.assertEquals("A", text.getSentenceList().get(0).getWords().get(3).getTextValue());
		Assert.assertEquals("D", text.getSentenceList().get(0).getWords().get(4).getTextValue());
		Assert.assertEquals("Z", text.getSentenceList().get(0).getWords().get(5).getTextValue());
	}
	
	
	@Test
	public final void testWordsConsistOfLetters()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("Hello World hello world", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(4, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("Hello", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("World", text.getSentenceList().get(0).getWords().get(1).getTextValue());
		Assert.assertEquals("hello", text.getSentenceList().get(0).getWords().get(2).getTextValue());
		Assert.assertEquals("world", text.getSentenceList().get(0).getWords().get(3).getTextValue());
	}
	
	
	/**
	 * The hyphen is in the punctuation class, but no whitespace touches it, so each hyphenated
	 * word is expected as one word.
	 */
	@Test
	public final void testWordsConsistingOfLettersConnectedWithMinus()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("Hello-World hello-world", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(2, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("Hello-World", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("hello-world", text.getSentenceList().get(0).getWords().get(1).getTextValue());
	}
	
	
	@Test
	public final void testWordConnectedWithMinus()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("P1-Antigen", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(1, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("P1-Antigen", text.getSentenceList().get(0).getWords().get(0).getTextValue());
	}


	/**
	 * "3-9" follows the same rule as "P1-Antigen": a hyphen between digits without blanks does not
	 * split.
	 */
	@Test
	public final void testWordsConnectedWithMinus()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("P1-Antigen 3-9", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(2, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("P1-Antigen", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("3-9", text.getSentenceList().get(0).getWords().get(1).getTextValue());
	}
	
	
	/**
	 * One match of \s+ covers all four blanks, so no empty word is expected between "Hello" and
	 * "World".
	 */
	@Test
	public final void testWordsDividedByMultipleBlanks()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("Hello    World", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(2, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("Hello", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("World", text.getSentenceList().get(0).getWords().get(1).getTextValue());	
	}
	
	
	/**
	 * Here \s+ takes three blanks, the literal space takes the fourth, and the class run takes the
	 * quote, slash, ampersand and parenthesis. That makes "    \"/&)" one separator before
	 * "World".
	 */
	@Test
	public final void testWordsDividedByMultipleBlanksAndSpecialCharacters()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("Hello    \"/&)World", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(2, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("Hello", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("World", text.getSentenceList().get(0).getWords().get(1).getTextValue());	
	}
	
	
	/**
	 * Blanks and punctuation are mixed on both sides of a single space, and the test still expects
	 * exactly the two words "Hello" and "World".
	 */
	@Test
	public final void testWordsDividedByCombinationOFBlanksAndSpecialCharacters()
	{
		Text text = createEmptyDummyText();
		Sentence s = text.createSentence("Hello    \" /&)  World", REG_EX_TO_MATCH_WORDS);
		
		printWords(s);
		
		Assert.assertEquals(1, text.getSentenceList().size());
		Assert.assertEquals(2, text.getSentenceList().get(0).getWords().size());
		Assert.assertEquals("Hello", text.getSentenceList().get(0).getWords().get(0).getTextValue());
		Assert.assertEquals("World", text.getSentenceList().get(0).getWords().get(1).getTextValue());	
	}
	
	
	/**
	 * The expected words are "Die", "Gebühr", "37,50" and "Euro", with the colon and exclamation
	 * mark gone. getWord counts from 1, so positions 2 to 4 are list indexes 1 to 3.
	 */
	@Test
	public final void testDefaultRegExMatchesWords()
	{
		Text text = createEmptyDummyText();
		// Without a regEx the matches of REGEX_TO_MATCH_WORDS are the words; a number stays whole.
		Sentence s = text.createSentence("Die Gebühr: 37,50 Euro!", null);
		
		printWords(s);
		
		Assert.assertEquals(4, s.getWords().size());
		Assert.assertEquals("Gebühr", s.getWord(2).getTextValue());
		Assert.assertEquals("37,50", s.getWord(3).getTextValue());
		Assert.assertEquals("Euro", s.getWord(4).getTextValue());
	}
	
	
}
