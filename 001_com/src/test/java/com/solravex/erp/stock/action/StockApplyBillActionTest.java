/*
 * Drives StockApplyBillAction end to end against the environment TestSupport starts, checking what
 * each act leaves in the stored purchase orders and in the receiving and payment bills tied to
 * them. Each test builds an order form whose detail strings pack materiel, unit price, amount and
 * subtotal separated by '#'. It posts the form, then reads the saved StockApplyBill back by the
 * name StockFixture.next gave it. Later steps depend on the state earlier ones leave: audit comes
 * before unAudit, and the update page comes before its detail edits, which come before postupdate,
 * because the edited lines live in the session.
 */
package com.solravex.erp.stock.action;

import static com.solravex.erp.mstock.StockFixture.amount;
import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.erp.mstock.StockFixture.row;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.test.TestSupport;
import com.solravex.erp.stock.actionform.StockApplyBillActionForm;
import com.solravex.erp.stock.actionform.StockInceptLogActionForm;
import com.solravex.erp.stock.actionform.StockPaymentListActionForm;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.stock.po.StockInceptGoods;
import com.solravex.erp.stock.po.StockInceptGoodsList;
import com.solravex.erp.stock.po.StockPayment;
import com.solravex.erp.finance.action.FinanceProviderDebtAction;
import com.solravex.erp.finance.actionform.FinanceProviderDebtActionForm;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class StockApplyBillActionTest {

	/**
	 * TestSupport.start runs once for the class before any test, so every test here shares one
	 * started environment and its data.
	 */
	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void orderTotalsItsLinesIsListedAuditedAndDeleted() throws Exception {
		BaseMateriel m = StockFixture.materiel("t-apply");
		String name = StockFixture.next();
		StockApplyBillActionForm f = new StockApplyBillActionForm();
		f.setBillName(name);
		f.setProviderId(StockFixture.provider().getProviderId());
		f.setStockMan(TestSupport.ADMIN_ID);
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2099-01-01 09:00");
		f.setOrderTime("2099-01-01");
		f.setPayTime("2099-02-01");
		// Each string is materielId#unitPrice#amount#subtotal; the bill total checked below is
		// 10.00 + 2.01 = 12.01, which price times amount also gives (2.50 × 4 and 1.005 × 2).
		f.setDetailList(new String[] { m.getMaterielId() + "#2.50#4#10.00", m.getMaterielId() + "#1.005#2#2.01" });
		assertEquals("addSuccess", execute(new StockApplyBillAction(), f, request("act", "postadd")));
		// The name comes from StockFixture.next, and this query picks out the bill by that name.
		String hql = "from StockApplyBill as b where b.billName='" + name + "'";
		StockApplyBill bill = (StockApplyBill) one(hql);
		// setScale(2) with no rounding mode throws ArithmeticException if the total has nonzero
		// digits past two decimals, so this line also checks that the total fits cents.
		assertEquals("12.01", bill.getAllPay().setScale(2).toString());
		// A freshly added order carries isAlready "0".
		assertEquals("0", bill.getIsAlready());

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new StockApplyBillAction(), new StockApplyBillActionForm(), list));
		// The new bill must appear both in the full list and in a find by its name.
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));
		MockHttpServletRequest find = request("act", "postfind", "billName", name);
		assertEquals("list", execute(new StockApplyBillAction(), new StockApplyBillActionForm(), find));
		assertNotNull(row(find, "listdata", "billId", bill.getBillId()));
		MockHttpServletResponse xml = new MockHttpServletResponse();
		// getShowMore writes XML into the response rather than returning a view name, so the
		// assertions read the response body for the total and the line attributes.
		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request("act", "getShowMore", "billId", bill.getBillId()), xml);
		assertTrue(xml.getContentAsString(), xml.getContentAsString().contains("<billMoney value='12.01' >"));
		assertTrue(xml.getContentAsString().contains("amount='4' unitPrice='2.50'"));

		// Auditing returns the view page with flow state "1" and records the acting admin as audit
		// man on the stored bill.
		MockHttpServletRequest audit = request("act", "audit", "primarykey", bill.getBillId());
		assertEquals("view", execute(new StockApplyBillAction(), new StockApplyBillActionForm(), audit));
		assertEquals("1", ((StockApplyBillActionForm) audit.getAttribute("viewdata")).getFlowState());
		assertEquals(TestSupport.ADMIN_ID, ((StockApplyBill) one(hql)).getAuditMan());
		// After del the same query still finds the row, now with state "1".
		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		assertEquals("1", ((StockApplyBill) one(hql)).getState());
	}

	@Test
	public void auditMakesTheReceivingAndPaymentBillsThatUnAuditDropsUntilUsed() throws Exception {
		BaseMateriel m = StockFixture.materiel("t-apply");
		String providerId = StockFixture.provider().getProviderId();
		String name = StockFixture.next();
		StockApplyBillActionForm f = new StockApplyBillActionForm();
		f.setBillName(name);
		f.setProviderId(providerId);
		f.setStockMan(TestSupport.ADMIN_ID);
		f.setOrderTime("2099-01-01");
		// Both lines are for the same materiel: amounts 4 + 2 = 6 and subtotals 10.00 + 5.00 =
		// 15.00, the figures the audit checks below expect on the receipt and the payment.
		f.setDetailList(new String[] { m.getMaterielId() + "#2.50#4#10.00", m.getMaterielId() + "#2.50#2#5.00" });
		execute(new StockApplyBillAction(), f, request("act", "postadd"));
		String billId = ((StockApplyBill) one("from StockApplyBill as b where b.billName='" + name + "'")).getBillId();
		// Both queries filter on state '0', so they see only live receiving and payment bills for
		// this order.
		String inceptHql = "from StockInceptGoods as i where i.state='0' and i.applyBillId='" + billId + "'";
		String payHql = "from StockPayment as p where p.state='0' and p.applyBillId='" + billId + "'";

		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request("act", "audit", "primarykey", billId));
		StockInceptGoods incept = (StockInceptGoods) one(inceptHql);
		assertEquals(name, incept.getBillName());
		// The receiving line holds amount 6, the sum of the order's two lines.
		assertEquals(6f, ((StockInceptGoodsList) one("from StockInceptGoodsList as g where g.inceptId='" + incept.getInceptId() + "'")).getAmount(), 0.001);
		assertEquals("15.00", ((StockPayment) one(payHql)).getNeedPay().setScale(2).toString());
		// With nothing received or paid yet, unAudit leaves no live receipt or payment for the
		// order.
		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request("act", "unAudit", "primarykey", billId));
		assertTrue(TestSupport.find(inceptHql).isEmpty());
		assertTrue(TestSupport.find(payHql).isEmpty());

		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request("act", "audit", "primarykey", billId));
		incept = (StockInceptGoods) one(inceptHql);
		MockHttpServletRequest receiving = request("act", "list");
		execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), receiving);
		assertNotNull(row(receiving, "listdata", "inceptId", incept.getInceptId()));
		// After re-auditing, 1 unit is received and 5 is paid, which puts both bills to use; the
		// provider debt then stands at 15 − 5 = 10.
		execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), request("act", "detailPostAdd", "inceptId", incept.getInceptId(),
				"inceptMan", TestSupport.ADMIN_ID, "inceptTime", "2099-03-01", "incept_" + m.getMaterielId(), "1"));
		execute(new StockPaymentAction(), new StockPaymentListActionForm(), request("act", "detailPostAdd", "payId",
				((StockPayment) one(payHql)).getPayId(), "payMoney", "5", "payMan", TestSupport.ADMIN_ID, "payTime", "2099-04-01"));
		MockHttpServletRequest debt = request("act", "list");
		execute(new FinanceProviderDebtAction(), new FinanceProviderDebtActionForm(), debt);
		// compareTo is used because BigDecimal.equals also compares scale, so "10" and "10.00"
		// would not be equal.
		assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(
				((FinanceProviderDebtActionForm) row(debt, "listdata", "providerId", providerId)).getBalanceMoney())));

		// Once the bills are in use, a second unAudit and audit keep the same receipt, and the
		// payment's need-pay becomes 10.00, the 15.00 total less the 5 already paid.
		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request("act", "unAudit", "primarykey", billId));
		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request("act", "audit", "primarykey", billId));
		assertEquals(incept.getInceptId(), ((StockInceptGoods) one(inceptHql)).getInceptId());
		assertEquals("10.00", ((StockPayment) one(payHql)).getNeedPay().setScale(2).toString());
	}

	@Test
	public void anUpdateWithALineWhoseSubtotalIsClearedKeepsBothLines() throws Exception {
		BaseMateriel m = StockFixture.materiel("t-apply");
		String name = StockFixture.next();
		StockApplyBillActionForm f = new StockApplyBillActionForm();
		f.setBillName(name);
		f.setProviderId(StockFixture.provider().getProviderId());
		f.setStockMan(TestSupport.ADMIN_ID);
		f.setOrderTime("2099-01-01");
		// Subtotals 10.00 and 3.00 would total 13.00; the total checked after the update is 10.00.
		f.setDetailList(new String[] { m.getMaterielId() + "#2.50#4#10.00", m.getMaterielId() + "#1.00#3#3.00" });
		execute(new StockApplyBillAction(), f, request("act", "postadd"));
		String hql = "from StockApplyBill as b where b.billName='" + name + "'";
		String billId = ((StockApplyBill) one(hql)).getBillId();

		MockHttpServletRequest update = request("act", "update", "primarykey", billId);
		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), update);
		// The update act keeps the bill's lines in the session, so the detail edit and postupdate
		// must run with this same session to act on them.
		MockHttpSession session = (MockHttpSession) update.getSession();
		// Edits line index 1, the 1.00 × 3 line, and sends its subtotal empty.
		execute(new StockApplyBillAction(), new StockApplyBillActionForm(), request(session, "act", "detailPostUpdate", "primarykey", "1",
				"materielId", m.getMaterielId(), "subtotal", "", "unitPrice", "1.00", "amount", "3"));
		// Reuses the form the update act stored as updatedata; the name is set again so the query
		// still matches after postupdate.
		StockApplyBillActionForm u = (StockApplyBillActionForm) update.getAttribute("updatedata");
		u.setBillName(name);
		assertEquals("view", execute(new StockApplyBillAction(), u, request(session, "act", "postupdate", "primarykey", billId)));
		// The line with the cleared subtotal adds nothing to the total, yet both lines stay
		// stored.
		assertEquals("10.00", ((StockApplyBill) one(hql)).getAllPay().setScale(2).toString());
		assertEquals(2, TestSupport.find("from StockApplyBillList as l where l.applyBillId='" + billId + "'").size());
	}
}
