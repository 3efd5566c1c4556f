/*
 * AWT component whose paint calls encode to turn code into a string of bar and space widths. That
 * string covers the start symbol, one symbol per character, a weighted modulo-103 check symbol and
 * the stop pattern. paint then sums the widths into a pixel width, optionally resizes, fills white
 * and draws each even-indexed width as a black bar.
 */
package com.solravex.erp.util.barCode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Code 128 (字符集B) 条形码组件。给 code 赋值后 paint 到图形环境上；
 * autoSize 为true时，paint 按条码长度重设组件大小。
 */
public class BarCode extends Component {

	//条码内容，字符集B可编码 ASCII 32～127
	public String code = "";

	//是否按条码长度自动设置大小
	public boolean autoSize = true;

	//最窄条的像素宽度
	private static final int MODULE = 2;

	//条的高度
	private static final int BAR_HEIGHT = 60;

	//两侧空白区的模块数
	private static final int QUIET_ZONE = 10;

	/**
	 * Value of the start symbol: it indexes the start pattern and seeds the checksum.
	 */
	private static final int START_B = 104;

	//各码值的条、空宽度（以模块计），依次为条、空、条、空……
	private static final String[] PATTERNS = { "212222", "222122", "222221", "121223", "121322",
			"131222", "122213", "122312", "132212", "221213", "221312", "231212", "112232",
			"122132", "122231", "113222", "123122", "123221", "223211", "221132", "221231",
			"213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112",
			"322211", "212123", "212321", "232121", "111323", "131123", "131321", "112313",
			"132113", "132311", "211313", "231113", "231311", "112133", "112331", "132131",
			"113123", "113321", "133121", "313121", "211331", "231131", "213113", "213311",
			"213131", "311123", "311321", "331121", "312113", "312311", "332111", "314111",
			"221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221",
			"112214", "112412", "122114", "122411", "142112", "142211", "241211", "221114",
			"413111", "241112", "134111", "111242", "121142", "121241", "114212", "124112",
			"124211", "411212", "421112", "421211", "212141", "214121", "412121", "111143",
			"111341", "131141", "114113", "114311", "411113", "411311", "113141", "114131",
			"311141", "411131", "211412", "211214", "211232" };

	private static final String STOP = "2331112";

	/**
	 * 条码的条、空宽度序列：起始符B、数据、校验符、终止符
	 */
	private String encode() {
		// Null behaves as empty: only start, check and stop are drawn, with the check value 104 %
		// 103 = 1.
		String text = code == null ? "" : code;
		StringBuilder widths = new StringBuilder(PATTERNS[START_B]);
		int checksum = START_B;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Characters outside 32..127 are encoded as '?', value 31; 'A' (65) gives 33.
			int value = (c >= 32 && c <= 127) ? c - 32 : '?' - 32;
			widths.append(PATTERNS[value]);
			// Weights start at 1: "AB" sums 104 + 33·1 + 34·2 = 205, and 205 % 103 = 102.
			checksum += value * (i + 1);
		}
		widths.append(PATTERNS[checksum % 103]).append(STOP);
		return widths.toString();
	}

	public void paint(Graphics g) {
		String widths = encode();
		int modules = 0;
		for (int i = 0; i < widths.length(); i++) {
			// Each six-width symbol spans 11 modules and STOP spans 13, so n characters give
			// 11(n+2)+13 modules. "AB" gives 57 modules, which is (57+20)·2 = 154 px.
			modules += widths.charAt(i) - '0';
		}
		int width = (modules + 2 * QUIET_ZONE) * MODULE;
		// Resizes only on a mismatch, so repaints with the same code keep the size. With autoSize
		// false, drawing uses the current bounds and may be clipped.
		if (autoSize && (getWidth() != width || getHeight() != BAR_HEIGHT)) {
			setSize(width, BAR_HEIGHT);
		}
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Color.BLACK);
		int x = QUIET_ZONE * MODULE;
		for (int i = 0; i < widths.length(); i++) {
			int w = (widths.charAt(i) - '0') * MODULE;
			// Even indices are bars. Every symbol has six widths, an even count, so the
			// alternation carries across symbols, and STOP's seven widths end on a bar.
			if (i % 2 == 0) {
				g.fillRect(x, 0, w, getHeight());
			}
			x += w;
		}
	}
}
