package de.fraunhofer.isst.wbmp.io.exporter;

import org.junit.Assert;
import org.junit.Test;

/**
 * The single test here always fails through Assert.fail.
 */
public class XMLDocumentExporterTests {

	@Test
	public void test() {
		Assert.fail("Not yet implemented");
	}

}
