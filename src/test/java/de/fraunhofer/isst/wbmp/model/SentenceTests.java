/*
 * Tests the words a sentence holds: the count grows by one with each createWord call, and getWord
 * is checked at a valid position and an invalid one. Each test builds a document, entity and text,
 * then an empty sentence.
 */
package de.fraunhofer.isst.wbmp.model;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test class for Sentence functions.
 *
 */
public class SentenceTests {

    @Test
    public final void test() {
        Document doc = new Document(new Factory());
        Entity entity = doc.createEntity("id", "name");
        // The sentence is built from an empty string, so it starts with zero words and holds only
        // the words that createWord adds.
        Sentence sentence = entity.createText("1","TextName",new Float(0.4).floatValue()).createSentence("");

        Assert.assertEquals(0, sentence.getWords().size());

        sentence.createWord("TestWort");

        Assert.assertEquals(1, sentence.getWords().size());

        sentence.createWord("Stammbaum");

        Assert.assertEquals(2, sentence.getWords().size());
    }

    @Test(expected=IllegalArgumentException.class)
    public final void testGetWordInvalidIndex() {
        Document doc = new Document(new Factory());
        Entity entity = doc.createEntity("id", "name");
        Sentence sentence = entity.createText("1","TextName",new Float(0.4).floatValue()).createSentence("");

        sentence.createWord("TestWort");

        sentence.createWord("Stammbaum");

        // With two words, position 3 exceeds the size, so getWord throws IllegalArgumentException
        // as the annotation expects.
        sentence.getWord(3);
    }

    @Test
    public final void testGetWordValid() {
        Document doc = new Document(new Factory());
        Entity entity = doc.createEntity("id", "name");
        Sentence sentence = entity.createText("1","TextName",new Float(0.4).floatValue()).createSentence("");

        String testString = "Stammbaum";

        sentence.createWord("TestWort");

        sentence.createWord(testString);

        // Position 2 maps to list index 1, the second word created.
        Word word2 = sentence.getWord(2);
        Assert.assertEquals(testString, word2.getTextValue());
    }

}
