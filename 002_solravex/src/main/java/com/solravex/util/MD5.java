/*
 * Hashes text to a 32-character uppercase hex string. The class has no fields, so every instance
 * gives the same result.
 */
package com.solravex.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class MD5 {

	/**
	 * 字符串(UTF-8)的MD5摘要，32位大写十六进制
	 */
	public String getMD5ofStr(String text) {
		try {
			// A null text is hashed as the empty string rather than throwing.
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					(text == null ? "" : text).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				sb.append(String.format("%02X", digest[i] & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5 and UTF-8, so these checked exceptions are
			// wrapped as unchecked.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
