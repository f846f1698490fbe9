package de.fraunhofer.isst.wbmp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text object from the model, contains id, name, weight and a list of sentences.
 */
public class Text {
    private boolean ignore = false;

    private String id = null;
    private String name = null;
    private float weight;

    private Entity parent;
    private final List<Sentence> sentences = new ArrayList<>();

    /**
     * Package-private: Texts are made through Entity.createText. The parent must be non-null
     * because getFactory() dereferences it on every sentence creation. Weight must be >= 0 with no
     * upper bound; NaN also fails the check and is rejected.
     */
    Text(String id, String name, float weight, Entity parent) {
        if(parent == null)
            throw new IllegalArgumentException("The parent musst not be null.");

        this.id = id;
        this.parent = parent;

        this.setName(name);

        // A rejected weight throws after the other fields are set, but construction aborts, so no
        // such Text is ever returned.
        if(weight >= 0)
            this.weight = weight;
        else
            throw new IllegalArgumentException("The value of score has to be greater or equal 0.");
    }

    /**
     * Texts as sentences
     * Text of Sentences become appended
     * @return Text of Sentences
     */
    @Override
    public final String toString(){
        StringBuffer sb = new StringBuffer();

        sb.append("            Textname: ");
        sb.append(this.name);
        sb.append("      weight: ");
        sb.append(this.weight);
        sb.append("          id: ");
        sb.append(this.id);
        sb.append("\n");

        // Sentences are numbered from 0, in the order they were created.
        for(int idx=0; idx<this.sentences.size(); idx++) {
            sb.append("                ");
            sb.append(idx);
            sb.append(".   ");
            sb.append(this.sentences.get(idx).toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * accessor methods
     * List of sentences
     * This list is returned unmodifiable so changes in the list are not saved.
     * @return the List of sentences
     */
    public final List<Sentence> getSentenceList(){
        // A read-only view: later createSentence calls show up in it, and add or remove on it
        // throw UnsupportedOperationException.
        return Collections.unmodifiableList(this.sentences);
    }

    /**
     * Sentences are added to a List based on Factory
     * uses a Factory for Sentence
     * @param value Value of the new Sentence
     * @param sentenceRegEx regular expression used for the new Sentence
     * @return new Sentence
     */
    public final Sentence createSentence(String value, String sentenceRegEx) {
        Sentence s = this.getFactory().createSentence(value, sentenceRegEx, this);
        // Sentences are only ever appended, so list order is creation order; an equal value added
        // twice gives two entries.
        this.sentences.add(s);
        return s;
    }

    public final Sentence createSentence(String value) {
        Sentence s = this.getFactory().createSentence(value, this);
        this.sentences.add(s);
        return s;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    final void setName(String name) {
        this.name = name;
    }

    public final float getWeight() {
        return weight;
    }

    final void setWeight(float weight) {
        // Same rule as the constructor: a negative value throws and leaves the previous weight in
        // place.
        if(weight >= 0)
            this.weight = weight;
        else
            throw new IllegalArgumentException("The value of weight has to be greater or equal 0.");
    }

    public final String getText() {
        // Not implemented, always returns null.
        return null;
    }

    final Factory getFactory() {
        // The factory is looked up from the parent on each call, never cached here.
        return this.parent.getFactory();
    }

    /**
     * Sets whether the text will be ignored.
     * @param ignore wether to ignore text or not.
     */
    public final void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    /**
     * Returns wether this text is ignored.
     * @return ignore Whether this text is ignored.
     */
    public final boolean getIgnore() {
        return this.ignore;
    }
}
