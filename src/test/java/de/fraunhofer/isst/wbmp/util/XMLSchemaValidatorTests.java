package de.fraunhofer.isst.wbmp.util;

import org.junit.Assert;
import org.junit.Test;

public class XMLSchemaValidatorTests {

	@Test
	public void test() {
		Assert.fail("Not yet implemented");
	}

}
