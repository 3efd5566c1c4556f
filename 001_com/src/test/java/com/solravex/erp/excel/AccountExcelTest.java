/*
 * Exports the client-account prints of a month through ExcelTestSupport.export and reads cells by
 * column and row. A shared SellFixture with prefix "ac" is built once, together with two month
 * records of its client: February leaves 20 unpaid, and March, whose id most tests export, leaves
 * 310. Tests that change orders or clients build their own fixture with another prefix ("am",
 * "ag"), so the shared client's prints stay as the other tests expect.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.sell.action.ReportSellDetailAction;
import com.solravex.erp.sell.po.SellPreciousMetal;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

/**
 * The client-account prints of a month (statement, marketing-fee statement, receipt) and the
 * order detail report.
 */
public class AccountExcelTest {

	/**
	 * The shared fixture; its client owns both month records saved in start.
	 */
	private static SellFixture f;
	/**
	 * Id of the March record, exported by the statement, marketing-fee and receipt tests.
	 */
	private static String monthInfoId;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		f = new SellFixture("ac");
		save(month("acfeb", 2, "20.00"));
		// save returns the ids in argument order, so [0] is the id of the single record saved.
		monthInfoId = save(month("acmar", 3, "310.00"))[0];
	}

	/**
	 * Every month has 410 due and 100 received; only the unpaid amount differs, and the id is set
	 * here rather than generated.
	 */
	private static SellReceiveMoneyMonthInfo month(String id, int month, String noReceived) {
		SellReceiveMoneyMonthInfo info = new SellReceiveMoneyMonthInfo();
		info.setMonthInfoId(id);
		info.setClientId(f.clientId);
		info.setReceiveYear(2024);
		info.setReceiveMonth(month);
		info.setAllMoney(new BigDecimal("410.00"));
		info.setReceivedMoney(new BigDecimal("100.00"));
		info.setNoReceivedMoney(new BigDecimal(noReceived));
		info.setState("0");
		return info;
	}

	@Test
	public void statementOfTheMonth() throws Exception {
		// The workbook has three sheets: the statement, the summary at index 1, and a third that
		// the agent test also checks.
		Workbook wb = export(BalanceBillExcel.class, "monthInfoId", monthInfoId);
		assertEquals(3, wb.getNumberOfSheets());
		Sheet s = wb.getSheet(0);
		assertEquals("ac口腔医院_对账单", s.getName());
		assertEquals("测试义齿有限公司客户对账单", cell(s, 0, 0));
		// The settlement period covers all of March 2024 from the month record; the salesman part
		// prints the literal text null.
		assertEquals("客户：ac口腔医院     业务员：null     结算日期：2024-3-1 至 2024-3-31", cell(s, 0, 2));
		assertEquals("合计应付款：330元", cell(s, 13, 2)); // 410 this month - 100 received + 20 owed from February
		assertEquals("acNOTE0", cell(s, 0, 5));
		assertEquals("烤瓷冠", cell(s, 6, 5));
		assertEquals("21", cell(s, 7, 5));
		Sheet summary = wb.getSheet(1);
		assertEquals("烤瓷冠", cell(summary, 1, 3));
	}

	@Test
	public void statementOfAMetalWithoutPrice() throws Exception {
		// A separate fixture, so pointing its order at a metal leaves the shared client's orders
		// unchanged.
		SellFixture m = new SellFixture("am");
		SellPreciousMetal metal = new SellPreciousMetal();
		metal.setMetalName("钯金");
		String metalId = save(metal)[0];
		// Raw SQL attaches the priceless metal to the fixture's order with weight 2 and wastage 1.
		ExcelTestSupport.sql("UPDATE SellOrderForm SET preciousMetalId='" + metalId
				+ "',metalWeight=2,metalUnitWastage=1 WHERE billId='" + m.orderId + "'");
		SellReceiveMoneyMonthInfo info = month("ammar", 3, "310.00");
		info.setClientId(m.clientId);
		Sheet summary = export(BalanceBillExcel.class, "monthInfoId", save(info)[0]).getSheet(1);
		// The metal's row is found by its name instead of a fixed row number.
		int row = summary.findCell("钯金").getRow();
		assertEquals("", cell(summary, 4, row)); // no price, so no total
		assertEquals("", cell(summary, 5, row));
	}

	@Test
	public void statementKeepsABillWithoutProducts() throws Exception {
		SellFixture a = new SellFixture("ag");
		// Makes the client an agent and removes the product rows of its order, so one bill has no
		// products; the bills must still print on both the statement and the third sheet.
		ExcelTestSupport.sql("UPDATE CrmClientInfo SET isAgent='1' WHERE clientId='" + a.clientId + "'",
				"DELETE FROM SellProductPrice WHERE formId='" + a.orderId + "'");
		SellReceiveMoneyMonthInfo info = month("agmar", 3, "310.00");
		info.setClientId(a.clientId);
		Workbook wb = export(BalanceBillExcel.class, "monthInfoId", save(info)[0]);
		for (Sheet s : new Sheet[] { wb.getSheet(0), wb.getSheet(2) }) { // the statement and the agent's
			// Order line at row 5 and return line at row 7, the same layout in both sheets.
			assertEquals("ag-G1", cell(s, 3, 5));
			assertEquals("ag-R1", cell(s, 3, 7));
		}
	}

	@Test
	public void marketingFeeStatement() throws Exception {
		Sheet s = export(ReturnBalanceBillExcel.class, "monthInfoId", monthInfoId).getSheet(0);
		assertEquals("测试义齿有限公司对账单", cell(s, 0, 0));
		assertEquals("ac口腔医院", cell(s, 1, 2));
		assertEquals("2024-3-1至2024-3-31", cell(s, 5, 2));
		// Column 0 holds the delivery date of the month's order.
		assertEquals("2024-03-05", cell(s, 0, 5)); // the month's delivered order
		assertEquals("ac-G1", cell(s, 1, 5));
		assertEquals("李病人", cell(s, 3, 5));
		assertEquals("21", cell(s, 5, 5));
	}

	@Test
	public void receipt() throws Exception {
		Sheet s = export(ReceiptExcel.class, "monthInfoId", monthInfoId).getSheet(0);
		assertEquals("ac口腔医院", s.getName());
		assertEquals("ac口腔医院", cell(s, 2, 7));
		assertEquals("2024年3月份义齿设计费.", cell(s, 3, 12));
		// The amount in words and the number below both come from March's unpaid 310.
		assertEquals("人民币：叁佰壹拾元整", cell(s, 2, 10));
		// compareTo rather than equals, so a printed 310 or 310.00 both pass.
		assertEquals(0, new BigDecimal("310").compareTo(new BigDecimal(cell(s, 2, 14))));
	}

	@Test
	public void orderDetailReportOfTheLastQuery() throws Exception {
		// One session is used for the list request and the export, because the export is called
		// without parameters and reports the query the list action ran in that session.
		MockHttpSession session = (MockHttpSession) TestSupport.request().getSession();
		MockHttpServletRequest list = TestSupport.request(session, "act", "list", "clientId", f.clientId,
				"acceptTimeStart", "2024-03-01", "acceptTimeEnd", "2024-03-31");
		// Filters to the shared client's orders received in March 2024.
		assertEquals("list", TestSupport.execute(new ReportSellDetailAction(), null, list));
		Workbook wb = export(session, SellDetailReportExcel.class);
		Sheet s = wb.getSheet(0);
		assertEquals("客户：ac口腔医院", cell(s, 0, 2));
		assertEquals("收件日期", cell(s, 2, 3));
		assertEquals("ac-G1", cell(s, 1, 5));
		assertEquals("烤瓷冠", cell(wb.getSheet(1), 1, 3));
	}
}
