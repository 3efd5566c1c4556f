/*
 * Builds an initial-letter string by scanning characters one by one. ASCII characters are handled
 * inline, and each non-ASCII character goes through initial, which encodes it as GB2312 and looks
 * up the two-byte code in the ranges of STARTS.
 */
package com.solravex.erp.util;

import java.io.UnsupportedEncodingException;

/**
 * 取中文字符串的拼音首字母，用作客户、产品的助记码。
 * 一级汉字按 GB2312 编码区间（按拼音排序）定出首字母；字母和数字原样保留(转为小写)；
 * 二级汉字和其它字符略去。
 */
public class GB2Alpha {

	//各首字母在 GB2312 一级汉字中的起始编码，最后一项为一级汉字的结束编码之后
	private static final int[] STARTS = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
			0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB,
			0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA };

	/**
	 * LETTERS[i] belongs to the half-open range from STARTS[i] to STARTS[i+1]. STARTS has one more
	 * entry than LETTERS, so i+1 never overruns.
	 */
	private static final char[] LETTERS = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
			'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z' };

	/**
	 * 字符串的首字母串，null返回null
	 */
	public String String2Alpha(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// ASCII path: letters and digits are kept in lower case and everything else is
			// dropped, so "A-1 b" gives "a1b".
			if (c < 128) {
				if (Character.isLetterOrDigit(c)) {
					sb.append(Character.toLowerCase(c));
				}
				continue;
			}
			char alpha = initial(c);
			if (alpha != 0) {
				sb.append(alpha);
			}
		}
		return sb.toString();
	}

	/**
	 * 一个汉字的首字母，不是一级汉字时返回0
	 */
	private char initial(char c) {
		byte[] bytes;
		try {
			bytes = String.valueOf(c).getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			return 0;
		}
		// Single-byte and other-length results are skipped.
		if (bytes.length != 2) {
			return 0;
		}
		// Bytes are masked to 0..255 and joined high byte first. For example, 0xB0 and 0xA1 give
		// 0xB0A1, which equals STARTS[0] and maps to 'a'.
		int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
		for (int i = 0; i < LETTERS.length; i++) {
			if (code >= STARTS[i] && code < STARTS[i + 1]) {
				return LETTERS[i];
			}
		}
		// Reached for codes below STARTS[0] or at or above the last STARTS entry.
		return 0;
	}
}
