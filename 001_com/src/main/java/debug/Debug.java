/*
 * Holds two standalone checks: one rounds a fixed decimal string to two places, the other
 * re-encodes a fixed string and prints it.
 */
package debug;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class Debug {
    
    public static String getWeekOfDate(String glideNo){
        String temp="3232.53433";
        // For 3232.53433, 10-4-1 gives 5 fraction digits, so the value is rounded to 3232.53.
        int fractionDigits=temp.length()-temp.indexOf(".")-1;
        if(fractionDigits>2){
        	temp= new BigDecimal(temp).setScale(2,BigDecimal.ROUND_HALF_DOWN).toString();
        }
        return temp;
    }
    
    public Debug() {
        
    }
    

	public static void main(String[] args) {
		String temp="%E5%BC%A0%E4%B8%89";
		
		 try{
	        	 temp=new String(temp.getBytes("ISO8859_1"),"UTF-8");
	        }catch(UnsupportedEncodingException e){
	        	e.printStackTrace();
	        }
	     System.out.println(temp);
	}
}
