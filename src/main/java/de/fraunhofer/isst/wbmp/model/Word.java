package de.fraunhofer.isst.wbmp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Word is class from model.
 */
public class Word implements Serializable {
    private boolean ignore = false;
    /**
     * Changing this value makes previously serialized Words unreadable.
     */
    private static final long serialVersionUID = 7778635358714813733L;
    private String textValue = "";
    private List<WordExtension> extensions = new ArrayList<WordExtension>();

    /** Constructor sets the text value of the word according to the
     *  parameters.
     * @param textValue The word's content.
     */
    Word(String textValue) {
        // A null argument keeps the "" default, so textValue is never null after construction.
        // Words built from null and from "" are therefore equal.
        if(textValue != null){
            this.textValue = textValue;
        }
    }

    // Accessor methods.
        
    /**
     * Returns the word as a string.
     * @return Returns a string.
     */
    public final String getTextValue(){
        return this.textValue;
    }
    
    //================ synonyms===========================   
    
    /**
     * The methods assesses whether the word has synonyms.
     * @return Returns true, if the synonyms list contains elements.
     */
    public final boolean hasExtensions(){
        if (this.extensions.size()>0){
            return true;
        }else{
            return false;
        }
    }
           
    /**
     * If the word has synonyms, they can be accessed via this methods.
     * The resulting list is unmodifiable.
     * @return Returns the list of synonyms.
     */
    public final List<WordExtension> getExtensions(){
        return Collections.unmodifiableList(this.extensions);
    }
   
    /**
     * This methods is used to add a synonym to a word.
     * A factory method is called that allows for an instantiation of
     * of the synonym.
     * @param textValue Indicates the synonym's content.
     * @return Returns the new synonym. The synonym can be influenced directly by this.
     */
    public final WordExtension createExtension(String textValue, ExtensionKind kind, String source){
        // Attaching the extension to this word is left to the factory. The tests show
        // getExtensions() growing after Factory.createWordExtension.
        return Factory.createWordExtension(textValue, kind, source, this);
    }

    /**
     * Adds an extension to the word unless it is null or already contained.
     * @param extension WordExtension to add.
     * @return wether the extension was added.
     */
    final boolean addExtension(WordExtension extension) {
        // Null and any extension already contained (by its equals) are rejected with false; the
        // list keeps insertion order.
        if (extension != null && !this.extensions.contains(extension)){
            this.extensions.add(extension);
            return true;
        }
        return false;
    }

    /**
     * Adds each extension under the rules of addExtension and makes this word its parent.
     * @param extensions WordExtensions to add.
     */
    public final void addExtensions(List<WordExtension> extensions) {
        for (WordExtension extension : extensions) {
            if (addExtension(extension)) {
                extension.setParent(this);
            }
        }
    }

    /**
     * Removes the given extensions from the word.
     * @param extensions WordExtensions to remove.
     */
    public final void removeExtensions(List<WordExtension> extensions) {
        this.extensions.removeAll(extensions);
    }

    /**
     * The path to origin leads over no extensions. And will only return this word.
     * @return a list with just this word as the only entry.
     */
    public List<Word> getPathToOrigin() {
        // A fixed one-element list; it cannot be modified.
        return Collections.singletonList(this);
    }

    /**
     * A word is its own origin.
     * @return this word.
     */
    public Word getOrigin() {
        return this;
    }

    /**
     * Compute hash by the word's text value.
     * @return a hash of the word's text value.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash depends only on textValue: 31 * 1 + textValue.hashCode(). This keeps it
        // consistent with equals.
        result = prime * result
                + ((this.textValue == null) ? 0 : this.textValue.hashCode());
        return result;
    }

    /**
     * Equality is based on textValue only.
     * @param obj the other object to compare.
     * @return Wether this and the other object are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality ignores extensions and the ignore flag. Two words with the same text match in
        // contains and hash sets even if their extensions differ.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Word)) {
            return false;
        }
        Word other = (Word) obj;
        if (this.textValue == null) {
            if (other.textValue != null) {
                return false;
            }
        } else if (!this.textValue.equals(other.textValue)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the word text as String.
     * @return textValue The Word text as String.
     */
    @Override
    public final String toString() {
        return this.textValue;
    }

    /**
     * Sets whether the word will be ignored.
     * @param ignore wether to ignore word or not.
     */
    public final void setIgnore(boolean ignore) {
        // The ignore flag is not part of equals or hashCode.
        this.ignore = ignore;
    }

    /**
     * Returns wether this word is ignored.
     * @return ignore Whether this word is ignored.
     */
    public final boolean isIgnored() {
        return this.ignore;
    }

}
