package de.fraunhofer.isst.wbmp.database;

import org.junit.Assert;
import org.junit.Test;

/**
 * Every test in this class ends in Assert.fail, so running it always reports six failures until
 * each body holds real assertions.
 */
public class DatabaseRequestTest {

    @Test
    public void testSelectBaseFormWord() {
        Assert.fail("Not yet implemented");
    }

    @Test
    public void testSelectBaseFormWordExtension() {
        Assert.fail("Not yet implemented");
    }

    @Test
    public void testSelectSynonymsWord() {
        Assert.fail("Not yet implemented");
    }

    @Test
    public void testSelectSynonymsWordExtension() {
        Assert.fail("Not yet implemented");
    }

    @Test
    public void testSelectHypernymsWord() {
        Assert.fail("Not yet implemented");
    }

    @Test
    public void testSelectHypernymsWordExtension() {
        Assert.fail("Not yet implemented");
    }
}
