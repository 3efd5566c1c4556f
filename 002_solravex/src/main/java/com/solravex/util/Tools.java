/*
 * Static helpers for dates, year-month text, number text and page display. All date work goes
 * through the private format and parse pair, which build a new SimpleDateFormat per call so no
 * formatter is shared between threads. That pair maps a null date to an empty string and blank
 * text to null. The year-month helpers share splitYearMonth and work on plain year-month text with
 * no zero padding.
 */
package com.solravex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期、数字和文本的常用处理
 */
public class Tools {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private static String format(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	private static Date parse(String text, String pattern) throws ParseException {
		// an optional date left empty on a form is no date
		if (text == null || text.trim().equals("")) {
			return null;
		}
		// DateFormat.parse reads only a matching leading part, so trailing text is ignored. The
		// format is lenient by default, so 2024-02-30 parses as 2024-03-01.
		return new SimpleDateFormat(pattern).parse(text.trim());
	}

	/**
	 * 日期转为 yyyy-MM-dd HH:mm:ss，null转为空串
	 */
	public static String changeDateFormat(Date date) {
		return format(date, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 日期转为 yyyy-MM-dd，null转为空串
	 */
	public static String changeDateFormatDay(Date date) {
		return format(date, "yyyy-MM-dd");
	}

	/**
	 * 日期转为 yyyy-MM-dd HH:mm，null转为空串
	 */
	public static String changeDateFormatMinute(Date date) {
		return format(date, "yyyy-MM-dd HH:mm");
	}

	/**
	 * 解析 yyyy-MM-dd（其后的时间部分被忽略）
	 */
	public static Date stringToDate(String text) throws ParseException {
		return parse(text, "yyyy-MM-dd");
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm（秒及其后部分被忽略）
	 */
	public static Date stringToDateMinute(String text) throws ParseException {
		return parse(text, "yyyy-MM-dd HH:mm");
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss，没有秒时按 yyyy-MM-dd HH:mm 解析
	 */
	public static Date stringToDateTime(String text) throws ParseException {
		try {
			// Text with seconds matches here. "2024-05-01 08:30" fails for lack of the seconds
			// part and is parsed again with the minute pattern below.
			return parse(text, "yyyy-MM-dd HH:mm:ss");
		} catch (ParseException e) {
			return parse(text, "yyyy-MM-dd HH:mm");
		}
	}

	/**
	 * 当前时间
	 */
	public static Date getCurrentTime() {
		return new Date();
	}

	/**
	 * 当前日期 yyyy-MM-dd
	 */
	public static String getNowDate() {
		return changeDateFormatDay(new Date());
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrDateTime() {
		return changeDateFormat(new Date());
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getNowTime() {
		return changeDateFormat(new Date());
	}

	/**
	 * 当前日期的中文形式 yyyy年MM月dd日
	 */
	public static String getNowTime_CN() {
		return format(new Date(), "yyyy年MM月dd日");
	}

	/**
	 * 当前年份
	 */
	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * 日期是星期几，如"星期一"
	 */
	public static String getWeekOfDate(Date date) {
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar numbers Sunday as 1, so DAY_OF_WEEK - 1 indexes the array from 星期日.
		return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * 第一个日期(yyyy-MM-dd)不早于第二个日期时返回true
	 */
	public static boolean compareDate(String first, String second) {
		try {
			Date firstDate = stringToDate(first);
			Date secondDate = stringToDate(second);
			if (firstDate == null || secondDate == null) {
				throw new IllegalArgumentException("日期格式错误: " + first + " , " + second);
			}
			// Equal dates give true, because only a strictly earlier first date gives false. Blank
			// or unparsable input throws instead of returning false.
			return !firstDate.before(secondDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("日期格式错误: " + first + " , " + second);
		}
	}

	/**
	 * 日期(yyyy-MM-dd)前后移动days天，返回 yyyy-MM-dd
	 */
	public static String moveDate(String date, int days) {
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(stringToDate(date));
		} catch (ParseException e) {
			throw new IllegalArgumentException("日期格式错误: " + date);
		}
		// Calendar.add carries into month and year, so moveDate("2024-02-28", 2) gives
		// "2024-03-01" in that leap year.
		cal.add(Calendar.DATE, days);
		return changeDateFormatDay(cal.getTime());
	}

	/**
	 * 两个时间相差的天数（first - second，按天四舍五入），任一为null时返回0
	 */
	public static long roundWorkDays(Date first, Date second) {
		if (first == null || second == null) {
			return 0;
		}
		// The difference is divided as a double before rounding. 36 hours gives 1.5, which rounds
		// to 2, while -36 hours gives Math.round(-1.5) = -1.
		return Math.round((double) (first.getTime() - second.getTime()) / DAY_MILLIS);
	}

	private static int[] splitYearMonth(String yearMonth) {
		// A text without '-' throws ArrayIndexOutOfBoundsException, and non-digits throw
		// NumberFormatException. Parts after the second are ignored, so "2024-02-15" reads as year
		// 2024, month 2.
		String[] temp = yearMonth.trim().split("-");
		return new int[] { Integer.parseInt(temp[0].trim()), Integer.parseInt(temp[1].trim()) };
	}

	/**
	 * 年月(yyyy-M)的最后一天，如 "2024-2" 返回 29
	 */
	public static int createMaxDay(String yearMonth) {
		int[] ym = splitYearMonth(yearMonth);
		Calendar cal = Calendar.getInstance();
		// clear resets every field first. set takes a zero-based month, hence ym[1] - 1.
		cal.clear();
		cal.set(ym[0], ym[1] - 1, 1);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 上一个月，如 "2024-1" 返回 "2023-12"（月份不补零）
	 */
	public static String previousMonth(String yearMonth) {
		int[] ym = splitYearMonth(yearMonth);
		// Only month 1 wraps to December of the year before. Other months are not range-checked,
		// so "2024-13" gives "2024-12".
		return ym[1] == 1 ? (ym[0] - 1) + "-12" : ym[0] + "-" + (ym[1] - 1);
	}

	/**
	 * 下一个月，如 "2023-12" 返回 "2024-1"（月份不补零）
	 */
	public static String nextMonth(String yearMonth) {
		int[] ym = splitYearMonth(yearMonth);
		return ym[1] == 12 ? (ym[0] + 1) + "-1" : ym[0] + "-" + (ym[1] + 1);
	}

	/**
	 * 两个年月(yyyy-M)之间（含首尾）的所有年月，月份不补零；开始晚于结束时为空列表
	 */
	public static List<String> createBetweenMonth(String startMonth, String endMonth) {
		List<String> list = new ArrayList<String>();
		int[] start = splitYearMonth(startMonth);
		int[] end = splitYearMonth(endMonth);
		int year = start[0];
		int month = start[1];
		// year*12+month orders months across years. From 2023-11 to 2024-2 the keys run 24287 to
		// 24290, giving four entries.
		while (year * 12 + month <= end[0] * 12 + end[1]) {
			list.add(year + "-" + month);
			if (month == 12) {
				year++;
				month = 1;
			} else {
				month++;
			}
		}
		return list;
	}

	/**
	 * 去掉小数末尾多余的零，如 "2.500" 返回 "2.5"，"3.00" 返回 "3"
	 */
	public static String deleteZero(String number) {
		if (number == null || number.indexOf('.') < 0) {
			return number;
		}
		// The method only gets here when a '.' exists, so the zeros of a whole part cannot be
		// stripped: "100.0" becomes "100." and then "100".
		String result = number.replaceAll("0+$", "");
		if (result.endsWith(".")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * 数量去掉小数末尾多余的零，如 2.5f 返回 "2.5"，3.0f 返回 "3"
	 */
	public static String deleteZero(float number) {
		// Float.toString gives the short decimal, such as "1.0E-5", and toPlainString removes the
		// exponent to give "0.000010". This avoids the long binary expansion that new
		// BigDecimal(float) would produce.
		return deleteZero(new java.math.BigDecimal(Float.toString(number)).toPlainString());
	}

	/**
	 * 文本域内容转为页面显示：换行转为&lt;br&gt;，空格转为&amp;nbsp;
	 */
	public static String getTextareaContext(String text) {
		if (text == null) {
			return null;
		}
		// \r\n is matched before the single characters, so it becomes one <br>, not two.
		return text.replaceAll("\r\n|\n|\r", "<br>").replaceAll(" ", "&nbsp;");
	}

	/**
	 * 是否为整数
	 */
	public static boolean isInteger(String value) {
		if (value == null) {
			return false;
		}
		try {
			// The value is trimmed first, so " 12 " counts. Numbers outside the int range, such as
			// "3000000000", return false.
			Integer.parseInt(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
