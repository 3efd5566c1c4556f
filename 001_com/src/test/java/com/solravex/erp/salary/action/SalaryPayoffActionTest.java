/*
 * Tests the salary screens end to end. A class-wide fixture adds one piece-rate employee, three
 * salary items and two formula lines for the computed item, and adds a current finance interval if
 * none exists. Each test drives an action through TestSupport.execute with a mock request whose
 * "act" parameter picks the operation. It then checks the returned forward name, the request
 * attributes and the rows read back with HQL. Each payoff test uses its own period (4, 6 or 8)
 * because a second add for the same period is refused, and dyn reads one stored item value of a
 * payoff detail.
 */
package com.solravex.erp.salary.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.salary.action.initSetup.SalaryIncomeTaxAction;
import com.solravex.erp.salary.actionform.SalaryPayoffActionForm;
import com.solravex.erp.salary.actionform.SalaryPayoffDetailActionForm;
import com.solravex.erp.salary.actionform.SalaryPieceStatActionForm;
import com.solravex.erp.salary.actionform.initSetup.SalaryIncomeTaxActionForm;
import com.solravex.erp.salary.po.SalaryExpressions;
import com.solravex.erp.salary.po.SalaryIncomeTax;
import com.solravex.erp.salary.po.SalaryItemDesign;
import com.solravex.erp.salary.po.SalaryPayoff;
import com.solravex.erp.salary.po.SalaryPayoffDetail;
import com.solravex.erp.salary.po.SalaryPayoffDyn;
import com.solravex.erp.salary.po.SalaryPieceStat;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Piece-rate records and the monthly salary payoff that computes from them. */
public class SalaryPayoffActionTest {

	/**
	 * Runs once before any test here, so the employee, items and formula lines below are visible
	 * to every payoff test in the class.
	 */
	@BeforeClass
	public static void start() throws Exception {
		// TestSupport is started before the fixture's first insert or query, since both go through
		// it.
		TestSupport.start();
		EmployeeBaseInfo emp = new EmployeeBaseInfo();
		emp.setEmployeeId("sp-e1");
		emp.setEmployeeName("sp-worker");
		emp.setNumber("sp-0099");
		emp.setDeptId("1");
		// The fixed wage is what the "changeless" item sp-base takes, so the payoff test expects
		// 3000.00 for it.
		emp.setFixedWage(new BigDecimal("3000"));
		// Marks the worker as paid by job, which is why sp-job later holds the worker's piece-rate
		// sum (20.00) instead of nothing.
		emp.setIsByJob("1");
		emp.setIsSystem("0");
		emp.setState("0");
		// Three items in display order 101 to 103: only sp-real is computed (isCompute "1"). Its
		// two formula lines run in order, first setting it equal to sp-base and then adding
		// sp-job, so 3000 + 20 gives 3020.
		TestSupport.insert(emp,
				item("sp-base", "changeless", "0", 101), item("sp-job", "byJob", "0", 102), item("sp-real", "realPay", "1", 103),
				expr("sp-x1", "equal", "sp-base", 1), expr("sp-x2", "add", "sp-job", 2));
		// A new current interval is inserted only when the query finds none, so an existing
		// current interval is left as it is.
		if (TestSupport.find("from FinanceInterval as po where po.isCur='1'").isEmpty()) {
			FinanceInterval cur = new FinanceInterval();
			cur.setIntervalId("sp-cur");
			cur.setFiscalYear(2031);
			cur.setIntervalNum(3);
			cur.setIsCur("1");
			TestSupport.insert(cur);
		}
	}

	/**
	 * Builds an active, shown salary item whose display name is its id. The compute flag "1" makes
	 * it a target of formula lines, and "0" makes it a value the payoff fills in.
	 */
	private static SalaryItemDesign item(String id, String code, String compute, int order) {
		SalaryItemDesign po = new SalaryItemDesign();
		po.setItemId(id);
		po.setItemName(id);
		po.setCodeName(code);
		po.setIsCompute(compute);
		po.setIsShow("1");
		po.setOrderNum(order);
		po.setState("0");
		return po;
	}

	/**
	 * Every line built here targets sp-real; the tax test re-points one afterwards with setItemId.
	 * Value type "1" makes withValue name another item, while the setup test shows type "0"
	 * storing a constant there instead.
	 */
	private static SalaryExpressions expr(String id, String operator, String itemId, int order) {
		SalaryExpressions po = new SalaryExpressions();
		po.setExpressionsId(id);
		po.setItemId("sp-real");
		po.setOperator(operator);
		po.setValueType("1");
		po.setWithValue(itemId);
		po.setOrderNum(order);
		return po;
	}

	/**
	 * Looks up the dynamic value row for one detail and item and returns its stored text. get(0)
	 * throws when no row matches. Callers compare the text, so its scale matters ("3000.00", not
	 * "3000").
	 */
	private static String dyn(String detailId, String itemId) throws Exception {
		return ((SalaryPayoffDyn) TestSupport.find("from SalaryPayoffDyn as po where po.detailId='" + detailId
				+ "' and po.itemId='" + itemId + "'").get(0)).getItemValue();
	}

	@Test
	public void pieceStatAddsAndLists() throws Exception {
		// Amount 10 at unit price 1.5 gives the sum of 15 that the form also sends; the sum is not
		// derived here.
		SalaryPieceStatActionForm form = new SalaryPieceStatActionForm();
		form.setEmployeeId("sp-e1");
		form.setMachiningTime("2031-03-15");
		form.setPieceAmount("10");
		form.setUnitPrice("1.5");
		form.setSumPrice("15");
		form.setRemark("sp-piece");
		// After the add, the test expects the employee's number to be copied onto the piece record
		// and the amount "10" to be stored as an int.
		assertEquals("addSuccess", TestSupport.execute(new SalaryPieceStatAction(), form, TestSupport.request("act", "postadd")));
		SalaryPieceStat po = (SalaryPieceStat) TestSupport.find("from SalaryPieceStat as po where po.remark='sp-piece'").get(0);
		assertEquals("sp-0099", po.getEmployeeNum());
		assertEquals(10, po.getPieceAmount());

		// The search gives the employee and a date range that encloses the machining date added
		// above.
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "employeeId", "sp-e1", "startTime", "2031-03-01", "endTime", "2031-03-31");
		assertEquals("list", TestSupport.execute(new SalaryPieceStatAction(), new SalaryPieceStatActionForm(), find));
		// Result rows are action forms carrying the employee name looked up from the employee
		// record and the date formatted back as yyyy-MM-dd.
		SalaryPieceStatActionForm row = (SalaryPieceStatActionForm) ((Collection<?>) find.getAttribute("listdata")).iterator().next();
		assertEquals("sp-worker", row.getEmployeeName());
		assertEquals("2031-03-15", row.getMachiningTime());

		// getUnitPrice writes XML straight to the response and returns a null forward, so a
		// response object has to be passed in.
		MockHttpServletResponse answer = new MockHttpServletResponse();
		assertEquals(null, TestSupport.execute(new SalaryPieceStatAction(), new SalaryPieceStatActionForm(),
				TestSupport.request("act", "getUnitPrice", "craftPathId", "sp-path"), answer));
		assertEquals("text/xml", answer.getContentType());
	}

	@Test
	public void pieceStatPagesOpenAndRecordIsChanged() throws Exception {
		MockHttpServletRequest add = TestSupport.request("act", "add");
		assertEquals("add", TestSupport.execute(new SalaryPieceStatAction(), new SalaryPieceStatActionForm(), add));
		// The add page is expected to offer exactly one craft path to choose from.
		assertEquals(1, ((SalaryPieceStatActionForm) add.getAttribute("adddata")).getCraftPathList().size());
		assertEquals("find", TestSupport.execute(new SalaryPieceStatAction(), new SalaryPieceStatActionForm(), TestSupport.request("act", "find")));

		// Inserted directly, bypassing postadd, so the update flow starts from a row that has only
		// an amount of 3.
		SalaryPieceStat piece = new SalaryPieceStat();
		piece.setStatId("sp-ps3");
		piece.setEmployeeId("sp-e1");
		piece.setMachiningTime(com.solravex.util.Tools.stringToDate("2031-05-10"));
		piece.setPieceAmount(3);
		TestSupport.insert(piece);
		MockHttpServletRequest update = TestSupport.request("act", "update", "primarykey", "sp-ps3");
		assertEquals("update", TestSupport.execute(new SalaryPieceStatAction(), new SalaryPieceStatActionForm(), update));
		// The form the update page filled is edited and posted back with the same primary key; "7"
		// must come back as the int 7.
		SalaryPieceStatActionForm form = (SalaryPieceStatActionForm) update.getAttribute("updatedata");
		form.setPieceAmount("7");
		TestSupport.execute(new SalaryPieceStatAction(), form, TestSupport.request("act", "postupdate", "primarykey", "sp-ps3"));
		assertEquals(7, ((SalaryPieceStat) TestSupport.find("from SalaryPieceStat as po where po.statId='sp-ps3'").get(0)).getPieceAmount());
	}

	@Test
	public void payoffComputesDetailsViewsAndPays() throws Exception {
		// A piece sum of 20.00 whose machining time falls in month 4, the period paid below, so
		// the piece-rate worker's sp-job takes it.
		SalaryPieceStat piece = new SalaryPieceStat();
		piece.setStatId("sp-ps2");
		piece.setEmployeeId("sp-e1");
		piece.setMachiningTime(com.solravex.util.Tools.stringToDate("2031-04-10"));
		piece.setSumPrice(new BigDecimal("20.00"));
		TestSupport.insert(piece);

		MockHttpServletRequest main = TestSupport.request("act", "main");
		// The main page is expected to place its form under "maindata".
		assertEquals("main", TestSupport.execute(new SalaryPayoffAction(), new SalaryPayoffActionForm(), main));
		assertNotNull(main.getAttribute("maindata"));

		SalaryPayoffActionForm form = new SalaryPayoffActionForm();
		form.setCurFiscalYear("2031");
		form.setCurInterval("4");
		// postadd creates the payoff header in the unpaid state "0" and a detail per employee,
		// each with one value row per item.
		assertEquals("addSuccess", TestSupport.execute(new SalaryPayoffAction(), form, TestSupport.request("act", "postadd")));
		SalaryPayoff payoff = (SalaryPayoff) TestSupport.find("from SalaryPayoff as po where po.fiscalYear=2031 and po.intervalNum=4").get(0);
		assertEquals("0", payoff.getPayState());
		SalaryPayoffDetail detail = (SalaryPayoffDetail) TestSupport.find("from SalaryPayoffDetail as po where po.payoffId='"
				+ payoff.getPayoffId() + "' and po.employeeId='sp-e1'").get(0);
		assertEquals("3000.00", dyn(detail.getDetailId(), "sp-base"));
		assertEquals("20.00", dyn(detail.getDetailId(), "sp-job"));
		assertEquals("3020.00", dyn(detail.getDetailId(), "sp-real"));
		// The detail's readSalary is expected to equal the computed sp-real value, 3000 + 20.
		assertEquals(new BigDecimal("3020.00"), detail.getReadSalary());

		// the same period cannot be added twice
		MockHttpServletRequest again = TestSupport.request("act", "postadd");
		// The refused second add returns "error" and leaves exactly one header for the period.
		assertEquals("error", TestSupport.execute(new SalaryPayoffAction(), form, again));
		assertEquals(1, TestSupport.find("from SalaryPayoff as po where po.fiscalYear=2031 and po.intervalNum=4").size());

		MockHttpServletRequest viewList = TestSupport.request("act", "viewList", "payoffId", payoff.getPayoffId());
		assertEquals("viewList", TestSupport.execute(new SalaryPayoffAction(), new SalaryPayoffActionForm(), viewList));
		boolean found = false;
		for (Object o : (Collection<?>) viewList.getAttribute("listdata")) {
			SalaryPayoffDetailActionForm row = (SalaryPayoffDetailActionForm) o;
			if ("sp-e1".equals(row.getEmployeeId())) {
				found = true;
				// Each listed detail carries one dynamic value per item design, so the two lists
				// have the same length.
				assertEquals(((List<?>) viewList.getAttribute("itemDesignList")).size(), row.getDynItemList().size());
			}
		}
		assertEquals(true, found);

		// a manual change recomputes the computed items
		assertEquals("updateSuccess", TestSupport.execute(new SalaryPayoffAction(), new SalaryPayoffActionForm(),
				TestSupport.request("act", "postupdate", "detailId", detail.getDetailId(), "sp-base", "2500")));
		// postupdate takes item values as parameters named by item id. Setting sp-base to 2500
		// recomputes sp-real as 2500 + 20 = 2520.00.
		assertEquals("2520.00", dyn(detail.getDetailId(), "sp-real"));

		// enterPay marks the detail paid and returns to the detail list.
		assertEquals("viewList", TestSupport.execute(new SalaryPayoffAction(), new SalaryPayoffActionForm(),
				TestSupport.request("act", "enterPay", "payoffId", payoff.getPayoffId(), "primarykey", detail.getDetailId())));
		assertEquals("1", ((SalaryPayoffDetail) TestSupport.find("from SalaryPayoffDetail as po where po.detailId='" + detail.getDetailId() + "'").get(0)).getIsPayed());
		payoff = (SalaryPayoff) TestSupport.find("from SalaryPayoff as po where po.payoffId='" + payoff.getPayoffId() + "'").get(0);
		// compareTo ignores scale, so a paid total stored as 2520.00 still equals 2520.
		assertEquals(0, new BigDecimal("2520").compareTo(payoff.getPayedMoney()));
	}

	@Test
	public void incomeTaxTakesTheBracketOfTheTaxablePart() throws Exception {
		EmployeeBaseInfo emp = new EmployeeBaseInfo();
		emp.setEmployeeId("sp-e3");
		emp.setEmployeeName("sp-earner");
		emp.setNumber("sp-0097");
		emp.setDeptId("1");
		// Not paid by job, so only the fixed wage of 6000 reaches sp-base, and through the formula
		// line the tax item.
		emp.setFixedWage(new BigDecimal("6000"));
		emp.setIsByJob("0");
		emp.setIsSystem("0");
		emp.setState("0");
		// Reuses the formula builder and re-points the line at sp-tax, making the taxed amount
		// equal to sp-base.
		SalaryExpressions taxBase = expr("sp-x3", "equal", "sp-base", 1);
		taxBase.setItemId("sp-tax");
		// Two brackets: level 3 covers 2000 to 5000 at 15% less 125, and level 4 covers 5000 to
		// 20000 at 20% less 375.
		TestSupport.insert(emp, item("sp-tax", "incomeTax", "1", 104), taxBase,
				bracket("sp-it3", 3, "2000", "5000", "15", "125"), bracket("sp-it4", 4, "5000", "20000", "20", "375"));
		// Saves the tax start point through the setup action before the payoff is added, so the
		// payoff computation subtracts it.
		TestSupport.execute(new SalaryIncomeTaxAction(), new SalaryIncomeTaxActionForm(),
				TestSupport.request("act", "postSetIncomeTaxStart", "incomeTaxStartMoney", "2000"));

		SalaryPayoffActionForm form = new SalaryPayoffActionForm();
		form.setCurFiscalYear("2031");
		// Period 8 is used by no other test, so this add cannot be refused as a repeat.
		form.setCurInterval("8");
		assertEquals("addSuccess", TestSupport.execute(new SalaryPayoffAction(), form, TestSupport.request("act", "postadd")));
		SalaryPayoff payoff = (SalaryPayoff) TestSupport.find("from SalaryPayoff as po where po.fiscalYear=2031 and po.intervalNum=8").get(0);
		SalaryPayoffDetail detail = (SalaryPayoffDetail) TestSupport.find("from SalaryPayoffDetail as po where po.payoffId='"
				+ payoff.getPayoffId() + "' and po.employeeId='sp-e3'").get(0);
		// 6000 less the 2000 start point leaves 4000 taxed in the 2000-5000 bracket: 4000 * 15% - 125
		assertEquals("475.00", dyn(detail.getDetailId(), "sp-tax"));
	}

	/**
	 * Reorders the readable arguments into the constructor's order: id, level, rate, end, an
	 * unused null, start, deduct. Swapping two BigDecimal arguments would still compile but store
	 * a wrong bracket.
	 */
	private static SalaryIncomeTax bracket(String id, int level, String start, String end,
			String rate, String deduct) {
		return new SalaryIncomeTax(id, level, new BigDecimal(rate), new BigDecimal(end), null,
				new BigDecimal(start), new BigDecimal(deduct));
	}

	@Test
	public void aLaterResignationPaysOneMonthAndADetailIsPaidOnce() throws Exception {
		EmployeeBaseInfo emp = new EmployeeBaseInfo();
		emp.setEmployeeId("sp-e2");
		emp.setEmployeeName("sp-leaver");
		emp.setNumber("sp-0098");
		emp.setDeptId("1");
		emp.setFixedWage(new BigDecimal("3000"));
		emp.setIsByJob("0");
		emp.setIsSystem("0");
		emp.setState("0");
		// The leaving date falls in month 7, after period 6 paid here.
		emp.setGradTime(com.solravex.util.Tools.stringToDate("2031-07-15"));
		TestSupport.insert(emp);

		SalaryPayoffActionForm form = new SalaryPayoffActionForm();
		form.setCurFiscalYear("2031");
		form.setCurInterval("6");
		assertEquals("addSuccess", TestSupport.execute(new SalaryPayoffAction(), form, TestSupport.request("act", "postadd")));
		SalaryPayoff payoff = (SalaryPayoff) TestSupport.find("from SalaryPayoff as po where po.fiscalYear=2031 and po.intervalNum=6").get(0);
		SalaryPayoffDetail detail = (SalaryPayoffDetail) TestSupport.find("from SalaryPayoffDetail as po where po.payoffId='"
				+ payoff.getPayoffId() + "' and po.employeeId='sp-e2'").get(0);
		// leaving after June pays all of June's 30 days, not the days up to the leaving date
		assertEquals(0, new BigDecimal("3000").compareTo(new BigDecimal(dyn(detail.getDetailId(), "sp-base"))));

		// Posts enterPay twice for the same detail. The paid total below must still be 3000 and
		// not 6000, so the second post adds nothing.
		for (int i = 0; i < 2; i++) {
			TestSupport.execute(new SalaryPayoffAction(), new SalaryPayoffActionForm(),
					TestSupport.request("act", "enterPay", "payoffId", payoff.getPayoffId(), "primarykey", detail.getDetailId()));
		}
		payoff = (SalaryPayoff) TestSupport.find("from SalaryPayoff as po where po.payoffId='" + payoff.getPayoffId() + "'").get(0);
		assertEquals(0, new BigDecimal("3000").compareTo(payoff.getPayedMoney()));
	}
}
