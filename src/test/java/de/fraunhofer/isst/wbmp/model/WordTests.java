package de.fraunhofer.isst.wbmp.model;

import org.junit.Assert;
import org.junit.Test;

public class WordTests {

    //========== BEGIN OF TESTS =============

    /**
     * Constructor Tests: null text value.
     */
    @Test
    public final void testConstructorNull() {
        // null is accepted and becomes an empty text.
        Factory factory = new Factory();
        Assert.assertEquals("", factory.createWord(null).getTextValue());
    }

    /**
     * Constructor Tests: existing text value.
     */
    @Test
    public final void testConstructor(){
        Factory factory = new Factory();
        // Non-ASCII text must come back unchanged.
        String testContent = "Universität";
        Word w = factory.createWord(testContent);
        Assert.assertEquals(testContent,  w.getTextValue()); //is set to testContent
        Assert.assertEquals(0, w.getExtensions().size()); //check if constructor used correctly
        Assert.assertFalse(w.hasExtensions()); //check if constructor used correctly
        // The static factory attaches each extension to w, which the later count of 2 confirms; an
        // empty source is accepted.
        Factory.createWordExtension("Uni", ExtensionKind.SYNONYME, "", w);
        Factory.createWordExtension("Hochschule", ExtensionKind.SYNONYME, "", w);
        Assert.assertEquals(testContent,  w.getTextValue()); //check that nothing has changed
        Assert.assertEquals(2, w.getExtensions().size()); //size is now 2
        Assert.assertTrue(w.hasExtensions()); //extensions were added by createWordExtension()
    }

    /**
     * add Synonym Null.
     * Checks added synony to see if it is added and correctly added.
     */
    @Test
    public final void testAddExtension(){
        Factory factory = new Factory();
        Word w = factory.createWord("Test");
        //add synonym and check
        Assert.assertFalse(w.hasExtensions());
        // addExtension is package-private, so it is reachable from this test. Null returns false
        // and leaves the list empty.
        w.addExtension(null);
        Assert.assertFalse(w.hasExtensions());
        Factory.createWordExtension("Testfall", ExtensionKind.SYNONYME, "", w);
        Assert.assertTrue(w.hasExtensions());
        Assert.assertEquals(1, w.getExtensions().size());
        // get(0) is reliable because the extension list keeps insertion order.
        Assert.assertEquals("Testfall", w.getExtensions().get(0).getTextValue()); //check if correct word was added
    }

    @Test
    public final void testAddExtensionList(){
        Factory factory = new Factory();
        Word w = factory.createWord("Auto");
        //add synonyms and check
        Assert.assertFalse(w.hasExtensions());
        // Two different texts give two separate entries.
        Factory.createWordExtension("PKW", ExtensionKind.SYNONYME, "", w);
        Factory.createWordExtension("LKW", ExtensionKind.SYNONYME, "", w);
        Assert.assertTrue(w.hasExtensions());
        Assert.assertEquals(2, w.getExtensions().size()); //check
    }

    @Test
    public final void testSetExtensions() {
        Factory factory = new Factory();
        Word w = factory.createWord("Auto2");
        Assert.assertFalse(w.hasExtensions());
        Assert.assertFalse(w.hasExtensions());
    }
}
