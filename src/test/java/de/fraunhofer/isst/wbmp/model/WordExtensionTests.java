package de.fraunhofer.isst.wbmp.model;

import org.junit.Test;

public class WordExtensionTests {
    /*
     * Add test for recursive extension.
     */
    @Test
    public final void testGetPathToOrigin() {
    }

    /*
     * Add test for recursive extension.
     */
    public final void testSetSelfParent() {
    }
}
