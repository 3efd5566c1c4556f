/*
 * JUnit test that unquotes a fixed string and prints it.
 */
package debug;

import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;

import junit.framework.TestCase;

public class TestUser extends TestCase {

		
		public TestUser() {
			super();
		}
		
		public void testUser() throws FindDataException,AddDataException{
			String temp="'1102'";
			// Only runs when both ends are quotes; replaceAll then removes every quote, inner ones
			// too.
			if(temp.startsWith("'")&&temp.endsWith("'")){
				temp=temp.replaceAll("'","");
			}
			System.out.print(temp);
		}
}
