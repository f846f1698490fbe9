/*
 * Checks that a new entity has no texts and that createText appends texts in call order, keeping
 * the given name and weight.
 */
package de.fraunhofer.isst.wbmp.model;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for class <code>Entity</code>.
 * 
 */
public class EntityTests {

	/**
	 * tests {@link Entity#createText(String, String, float)},
	 * {@link Entity#getTexts()}.
	 */
	@Test
	public final void testTexts() {

		final String id = "TestId";
		final String name = "TestName";
		final String textID1 = "1";
		final String textTest1 = "testName1";
		final Float testScore1 = new Float(0.5);
		final String textID2 = "2";
		final String textTest2 = "testName2";
		final Float testScore2 = new Float(0.7);
		// The entity reaches its factory through this document, so the document must be given a
		// non-null factory.
		final Document doc = new Document(new Factory());

		Entity entity = doc.createEntity(id, name);

		// test initialized size
		Assert.assertEquals(0, entity.getTexts().size());

		entity.createText(textID1, textTest1, testScore1);
		// test size
		Assert.assertEquals(1, entity.getTexts().size());
		// test value
		Assert.assertEquals(textTest1, entity.getTexts().get(0).getName());
		// The Float is unboxed and compared as a double with zero tolerance, so the stored weight
		// must be exactly 0.5.
		Assert.assertEquals(testScore1, entity.getTexts().get(0).getWeight(), 0.0);

		entity.createText(textID2, textTest2, testScore2);
		Assert.assertEquals(2, entity.getTexts().size());
	}

}
