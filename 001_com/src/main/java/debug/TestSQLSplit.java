/*
 * Sorts seven fixed date strings in place with a selection-style swap loop driven by
 * Tools.compareDate, then prints them in order.
 */
package debug;

import com.solravex.util.Tools;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class TestSQLSplit extends TestCase {
	public TestSQLSplit() {
		super();
	}
	
	public void testOrderTime(){
		List<String> timeList=new ArrayList<String>();
		timeList.add("2006-10-5");
		timeList.add("2006-10-4");
		timeList.add("2006-10-6");
		timeList.add("2006-10-3");
		timeList.add("2006-10-22");
		timeList.add("2006-10-1");
		timeList.add("2006-10-21");
		Object[] timeAry=timeList.toArray();
		for(int i=0;i<timeAry.length;i++){
			String temp=timeAry[i].toString().substring(0);
			for(int k=i+1;k<timeAry.length;k++){
				// A swap happens whenever compareDate returns true for the held value against a
				// later one; temp then tracks the new value at i for the remaining comparisons.
				if(Tools.compareDate(temp,timeAry[k].toString())){
					String newTemp=timeAry[k].toString().substring(0);
					timeAry[i]=timeAry[k].toString().substring(0);
					timeAry[k]=temp.substring(0);
					temp=newTemp;
				}
			}
		}
		for(int i=0;i<timeAry.length;i++){
			System.out.println(timeAry[i]);
		}
	}
}
