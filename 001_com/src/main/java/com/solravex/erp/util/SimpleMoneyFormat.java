/*
 * Singleton converter from an amount to Chinese uppercase. The double and String overloads funnel
 * into the BigDecimal one. That method rounds to cents, writes a sign, writes the integer part
 * through integerPart, then writes jiao and fen.
 */
package com.solravex.erp.util;

import java.math.BigDecimal;

/**
 * 金额转为中文大写，如 1234.56 为"壹仟贰佰叁拾肆元伍角陆分"，100 为"壹佰元整"
 */
public class SimpleMoneyFormat {

	private static final char[] DIGITS = { '零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖' };

	//组内单位：个、拾、佰、仟
	private static final String[] UNITS = { "", "拾", "佰", "仟" };

	//组单位：每四位一组
	private static final String[] GROUPS = { "", "万", "亿", "万亿" };

	private static final SimpleMoneyFormat INSTANCE = new SimpleMoneyFormat();

	private SimpleMoneyFormat() {
	}

	public static SimpleMoneyFormat getInstance() {
		return INSTANCE;
	}

	public String format(double money) {
		// BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 stays 0.1 rather
		// than its binary expansion.
		return format(BigDecimal.valueOf(money));
	}

	public String format(String money) {
		return format(new BigDecimal(money.trim()));
	}

	/**
	 * 四舍五入到分后转为中文大写
	 */
	public String format(BigDecimal money) {
		// Rounds to cents, then shifts to a whole number of cents: 12.345 becomes 12.35, then
		// 1235.
		BigDecimal cents = money.setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2);
		StringBuilder sb = new StringBuilder();
		if (cents.signum() < 0) {
			sb.append('负');
			cents = cents.negate();
		}
		// Exact division by 100 followed by truncation: 1235 gives 12.35, then "12". The
		// remainder, 35, then splits into jiao 3 and fen 5.
		String yuan = cents.divide(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
		int fraction = cents.remainder(BigDecimal.valueOf(100)).intValue();
		int jiao = fraction / 10;
		int fen = fraction % 10;
		boolean hasYuan = !yuan.equals("0");
		if (hasYuan) {
			sb.append(integerPart(yuan)).append('元');
		}
		if (jiao == 0 && fen == 0) {
			if (!hasYuan) {
				sb.append("零元");
			}
			return sb.append('整').toString();
		}
		if (jiao > 0) {
			sb.append(DIGITS[jiao]).append('角');
		} else if (hasYuan) {
			sb.append('零');
		}
		if (fen > 0) {
			sb.append(DIGITS[fen]).append('分');
		} else {
			// When fen is 0 but jiao is not, the result ends in 整; for example, 1.50 gives 壹元伍角整.
			sb.append('整');
		}
		return sb.toString();
	}

	/**
	 * 整数部分，如 "10001" 为"壹万零壹"
	 */
	private String integerPart(String digits) {
		StringBuilder sb = new StringBuilder();
		// The zero flag holds back a single 零 until the next non-zero digit. A run of zeros
		// therefore gives one 零, and trailing zeros give none.
		boolean zero = false;
		int len = digits.length();
		for (int i = 0; i < len; i++) {
			int d = digits.charAt(i) - '0';
			int pos = len - 1 - i;
			if (d == 0) {
				zero = true;
			} else {
				if (zero) {
					sb.append('零');
				}
				zero = false;
				sb.append(DIGITS[d]).append(UNITS[pos % 4]);
			}
			// At each four-digit boundary the group unit is added, unless that group's digits are
			// all zero: 100000000 gives 壹亿 with no 万. GROUPS reaches index 3, so integer parts of
			// up to 16 digits are covered.
			if (pos % 4 == 0 && pos > 0
					&& !digits.substring(Math.max(0, i - 3), i + 1).matches("0+")) {
				sb.append(GROUPS[pos / 4]);
			}
		}
		return sb.toString();
	}
}
