package de.fraunhofer.isst.wbmp.pipeline.filter;

import java.io.IOException;

import org.junit.Test;

public class DSTExpanderFilterTests {

	@Test(expected=IOException.class)
	public final void test() throws IOException {
		// Null paths are expected to end in an IOException while loading the taxonomy.
		new DSTExpanderFilter(null, null);
	}

}
