package de.fraunhofer.isst.wbmp.model;

import org.junit.Assert;
import org.junit.Test;

/**
 * TextTests is the test suite for text.java
 */
public class TextTests {

    public TextTests() {
    }

    /**
     * Constructs Text with Score in given Range.
     */
    @Test
    public final void testConstructor(){
        // Each test builds its own Document and Factory, so texts never share state across tests.
        Document doc = new Document(new Factory());
        Entity ent = doc.createEntity("id", "name");
        String name = "TestTextName";
        Float score = new Float(0.5);
        Text text = ent.createText("1", name, score);
        // evaluate whether the data could be set up properly
        Assert.assertEquals(name, text.getName());
        // A delta of 0.0 demands exact equality; this holds because the stored float is the same
        // value that was passed in.
        Assert.assertEquals(score, text.getWeight(), 0.0);

        score = new Float(1.0);
        text = ent.createText("2", name, score);
        // evaluate whether the data could be set up properly
        Assert.assertEquals(name, text.getName());
        Assert.assertEquals(score, text.getWeight(), 0.0);

        // 0 is the inclusive lower bound, since the check is weight >= 0.
        score = new Float(0);
        text = ent.createText("3", name, score);
        // evaluate whether the data could be set up properly
        Assert.assertEquals(name, text.getName());
        Assert.assertEquals(score, text.getWeight(), 0.0);
    }

    /**
     * Constructs Text with Score above 1.0.
     */
    @Test
    public final void testBigScore(){
        Document doc = new Document(new Factory());
        Entity ent = doc.createEntity("id", "name");
        String name = "TestTextName";
        // There is no upper limit: 1.5 is stored unchanged.
        Float score = new Float(1.5);
        Text text = ent.createText("1", name, score);
        // evaluate whether the data could be set up properly
        Assert.assertEquals(name, text.getName());
        Assert.assertEquals(score, text.getWeight(), 0.0);
    }

    /**
     * Constructs Text with Score under min Score (0.0).
     */
    @Test(expected=IllegalArgumentException.class)
    public final void testToLowScore(){
        Document doc = new Document(new Factory());
        Entity ent = doc.createEntity("id", "name");
        String name = "TestTextName";
        // -0.2 makes createText throw, so the assertions below never run; the expected exception
        // alone makes the test pass.
        Float score = new Float(-0.2);
        Text text = ent.createText("1", name, score);
        // evaluate whether the data could be set up properly
        Assert.assertEquals(name, text.getName());
        Assert.assertEquals(score, text.getWeight(), 0.0);
    }

    /**
     * Sets Text Score under min Score (0.0).
     */
    @Test(expected=IllegalArgumentException.class)
    public final void testSetLowScore(){
        Document doc = new Document(new Factory());
        Entity ent = doc.createEntity("id", "name");
        // The first assertions must pass with the valid 0.5. Only the later setWeight(-0.1) may
        // raise the expected IllegalArgumentException.
        Float score2 = new Float(-0.1);
        String name = "TestTextName";
        Float score = new Float(0.5);
        Text text = ent.createText("1", name, score);
        // evaluate whether the data could be set up properly
        Assert.assertEquals(name, text.getName());
        Assert.assertEquals(score, text.getWeight(), 0.0);

        // set weight
        text.setWeight(score2);
    }

    /**
     * Sets Text Score above 1.0.
     */
    @Test
    public final void testSetHighScore(){
        Document doc = new Document(new Factory());
        Entity ent = doc.createEntity("id", "name");
        // setWeight also has no upper bound, so 1.2 is kept.
        Float score2 = new Float(1.2);
        String name = "TestTextName";
        Float score = new Float(0.5);
        Text text = ent.createText("1", name, score);
        // evaluate whether the data could be set up properly
        Assert.assertEquals(name, text.getName());
        Assert.assertEquals(score, text.getWeight(), 0.0);

        // set weight
        text.setWeight(score2);
        Assert.assertEquals(score2, text.getWeight(), 0.0);
    }
}
