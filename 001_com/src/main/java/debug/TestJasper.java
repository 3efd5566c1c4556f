/*
 * JUnit test case whose single test method has an empty body.
 */
package debug;

import junit.framework.TestCase;

public class TestJasper extends TestCase {

	public TestJasper() {
		super();

	}

	public void testJasper() {
	}
}
