package de.fraunhofer.isst.wbmp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores a sentence of a parsed text which can be marked as ignored.
 */
public class Sentence {
    /**
     * The owning Text, set once in the constructor and never null. getFactory relies on this.
     */
    private Text parent;
    /**
     * A new sentence is not ignored until setIgnore(true) is called.
     */
    private boolean ignore = false;
    /**
     * Words in creation order. Position N in getWord is list index N-1.
     */
    private List<Word> words = null;
    private String originalSentence;

    /**
     * The constructor of a Sentence object.
     * @param p_sentence The content of the sentence.
     * @param p_parent Instance of the parent Text class.
     */
    Sentence(final String p_sentence, final Text p_parent) {

        // Only null is rejected. An empty string is accepted and gives a sentence with no words.
        if (p_parent == null) {
            throw new IllegalArgumentException("The parent musst not be empty.");
        }
        if (p_sentence == null) {
            throw new IllegalArgumentException("The parent musst not be empty.");
        }

        parent = p_parent;
        words = new ArrayList<Word>();
        originalSentence = p_sentence;
    }

    /**
     * Creates a new Word object and returns the created object.
     *
     * @param p_textOfWord
     *            The content of this Word.
     * @return The Word object that was created.
     */
    public final Word createWord(final String p_textOfWord) {
        if (p_textOfWord == null) {
            throw new IllegalArgumentException("The parent musst not be empty.");
        }
        // The Factory of the owning Text builds the Word, and it is appended to the end, so the
        // order of calls decides word positions.
        Word word = this.getFactory().createWord(p_textOfWord);
        words.add(word);

        return word;
    }

    /**
     * Returns a List of all words.
     *
     * @return A list of contained words.
     */
    public final List<Word> getWords() {
        // A read-only view, not a copy. Words added later through createWord show up in it, but
        // callers cannot add or remove through it.
        return Collections.unmodifiableList(words);
    }

    /**
     * It returns a word, based on the position. Please Notice, it starts by 1 and
     * not by 0, like an array.
     *
     * @param p_Pos
     *            The position of the Word in the enumeration.
     * @return A Word object of the requested position.
     */
    public final Word getWord(final int p_Pos) {
        // Valid positions run from 1 to size, so on an empty sentence every position throws. With
        // two words, both 0 and 3 are rejected.
        if (p_Pos > words.size() || p_Pos < 1) {
            throw new IllegalArgumentException("Please select a Word between 1 - " + words.size() + ".");
        }

        // Converts the 1-based position to the list index, e.g. position 2 reads index 1.
        return words.get(p_Pos - 1);
    }

    /**
     *
     * @return return the Factory object.
     */
    final Factory getFactory() {
        return parent.getFactory();
    }

    /**
     * Returns the original String from which the Sentence was parsed.
     *
     * @return The original string.
     */
    @Override
    public final String toString() {
        // Returns the string given at construction, not the joined words, so createWord never
        // changes it.
        return originalSentence;
    }

    /**
     * This method is set for this sentence to ignore or not.
     * @param p_Ignore The value of the sentence ignore state.
     */
    public final void setIgnore(final boolean p_Ignore) {
        this.ignore = p_Ignore;
    }

    /**
     * This method is to get whether the sentence is ignored or not.
     * @return The value of the sentence ignore state.
     */
    public final boolean getIgnore() {
        return ignore;
    }

    /**
     * Returns the original sentence.
     * @return The original string sentence.
     */
    public final String getOriginalSentence() {
        return originalSentence;
    }
}
