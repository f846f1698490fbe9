/*
 * Checks the chain from an extension of an extension back to its word, and that an extension
 * cannot be made its own parent.
 */
package de.fraunhofer.isst.wbmp.model;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class WordExtensionTests {
    /*
     * Add test for recursive extension.
     */
    @Test
    public final void testGetPathToOrigin() {
        Word word = new Factory().createWord("Anträge");
        WordExtension baseForm = word.createExtension("Antrag", ExtensionKind.BASEFORM, "Flexionslexikon");
        WordExtension synonym = baseForm.createExtension("Gesuch", ExtensionKind.SYNONYME, "Thesaurus");
        // The path runs from the newest extension back to the word, so the word is the last
        // element.
        Assert.assertEquals(Arrays.asList(synonym, baseForm, word), synonym.getPathToOrigin());
        Assert.assertSame(word, synonym.getOrigin());
    }

    /*
     * Add test for recursive extension.
     */
    @Test(expected = IllegalArgumentException.class)
    public final void testSetSelfParent() {
        WordExtension extension = new WordExtension("Gesuch", ExtensionKind.SYNONYME);
        extension.setParent(extension);
    }
}
