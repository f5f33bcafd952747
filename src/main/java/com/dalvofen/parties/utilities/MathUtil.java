/*
 * Tests whether a string parses as a Java int by trying Integer.parseInt and catching the failure.
 */
package com.dalvofen.parties.utilities;

public class MathUtil {

	public static boolean isNumber(String integer){
		try {
			Integer.parseInt(integer);
			return true;
		} catch (Exception e){
			return false;
		}
	}
	
}
