/*
 * Checks ErpCommon helpers: the printed form of amounts, the next glide number, state codes
 * derived from paid and owed sums, and that only one send-goods bill is made per form. Only
 * oneDeliveryNotePerBill touches the database; it works in a single transaction that is ended and
 * then queried.
 */
package com.solravex.erp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.due.po.DueRecord;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shared ERP rules: amounts as printed, the next glide number, paid states, one delivery note per bill.
 */
public class ErpCommonTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void amountsKeepAtMostTwoDecimalsWithoutTrailingZeros() {
		// Trailing zeros are dropped, and a third decimal is cut, not rounded, so 12.345 becomes
		// 12.34.
		assertEquals("12.5", ErpCommon.dislodgeZero("12.50"));
		assertEquals("12.05", ErpCommon.dislodgeZero("12.05"));
		assertEquals("12", ErpCommon.dislodgeZero("12.00"));
		assertEquals("12.34", ErpCommon.dislodgeZero("12.345"));
		assertEquals("12", ErpCommon.dislodgeZero("12.0"));
		assertEquals("7", ErpCommon.dislodgeZero("7"));
	}

	@Test
	public void nextGlideNoCountsUpItsDigits() {
		// Only the trailing digits are counted up. Their width is kept when there is room (0099 →
		// 0100) and grows on a carry past the last digit (9 → 10). An empty number stays empty.
		assertEquals("A0100", ErpCommon.getNextGlideNo("A0099"));
		assertEquals("XY10", ErpCommon.getNextGlideNo("XY9"));
		assertEquals("", ErpCommon.getNextGlideNo(""));
	}

	@Test
	public void receivedAndPaidStates() {
		// State codes by case: nothing due at all gives "3", fully received "2", partly received
		// "1", nothing received "0".
		assertEquals("3", ErpCommon.computMonthInfoState(month("0", "0")));
		assertEquals("2", ErpCommon.computMonthInfoState(month("50", "50")));
		assertEquals("1", ErpCommon.computMonthInfoState(month("50", "20")));
		assertEquals("0", ErpCommon.computMonthInfoState(month("50", "0")));
		DueRecord record = new DueRecord();
		record.setAllPay(new BigDecimal("80"));
		record.setPayedMoney(new BigDecimal("30"));
		// A due record with 30 of 80 paid is "1", and with all 80 paid it is "2".
		assertEquals("1", ErpCommon.computDueRecordState(record));
		record.setPayedMoney(new BigDecimal("80"));
		assertEquals("2", ErpCommon.computDueRecordState(record));
	}

	private static SellReceiveMoneyMonthInfo month(String all, String received) {
		SellReceiveMoneyMonthInfo info = new SellReceiveMoneyMonthInfo();
		info.setAllMoney(new BigDecimal(all));
		info.setReceivedMoney(new BigDecimal(received));
		return info;
	}

	@Test
	public void oneDeliveryNotePerBill() throws Exception {
		IPublicDAO dao = new DAOVisitorImpl();
		dao.beginTransaction();
		// The first call returns false and the second, with the same form id, returns true. The
		// query below proves that just one bill was stored.
		assertFalse(ErpCommon.createSendGoodsBill("0", "erp-bill-1", "G-1", Tools.getCurrentTime(), dao, "c1", "B1"));
		assertTrue(ErpCommon.createSendGoodsBill("0", "erp-bill-1", "G-1", Tools.getCurrentTime(), dao, "c1", "B1"));
		dao.endTransaction(true);
		List<?> bills = TestSupport.find("from SellSendGoodsBill as po where po.formId='erp-bill-1'");
		assertEquals(1, bills.size());
		SellSendGoodsBill bill = (SellSendGoodsBill) bills.get(0);
		// The stored bill starts with isPrinted "0" and carries the bar code given as the last
		// argument.
		assertEquals("0", bill.getIsPrinted());
		assertEquals("B1", bill.getBarCode());
	}
}
