/*
 * Checks SimpleMoneyFormat, which spells amounts in capital numerals, and GB2Alpha, which turns
 * text into lower-case search initials.
 */
package com.solravex.erp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The amount in words on bills and receipts, and the search codes made from names.
 */
public class MoneyAndAlphaTest {

	@Test
	public void moneyInWords() {
		SimpleMoneyFormat f = SimpleMoneyFormat.getInstance();
		assertEquals("壹仟贰佰叁拾肆元伍角陆分", f.format(1234.56));
		assertEquals("壹佰元整", f.format(new BigDecimal("100.00")));
		assertEquals("壹万零壹元零伍分", f.format("10001.05"));
		assertEquals("壹拾万元伍角整", f.format(100000.5));
		assertEquals("壹亿零壹万元整", f.format(100010000d));
		assertEquals("零元整", f.format(0));
		assertEquals("伍分", f.format(0.05));
		assertEquals("负叁元整", f.format(-3));
		// The amount is rounded to the cent, so 0.995 prints as one yuan exactly. Double,
		// BigDecimal, String and int inputs are all accepted.
		assertEquals("壹元整", f.format(0.995));
	}

	@Test
	public void initialsOfChineseText() {
		GB2Alpha alpha = new GB2Alpha();
		assertEquals("bjsykjsyxgs", alpha.String2Alpha("北京市牙科技术有限公司"));
		// Latin letters are lowered, digits are kept, and spaces and punctuation are dropped. A
		// character with no initial yields nothing, and null stays null.
		assertEquals("abc12zx", alpha.String2Alpha("ABC-12 (张星)"));
		assertEquals("", alpha.String2Alpha("…"));
		assertNull(alpha.String2Alpha(null));
	}
}
