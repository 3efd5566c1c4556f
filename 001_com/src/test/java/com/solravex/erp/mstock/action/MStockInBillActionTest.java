/*
 * Exercises the inbound-bill action end to end. addBill posts a bill with packed detail strings,
 * and the tests then check the stock, list, view, date-range find, the XML detail feed and delete,
 * plus audit and unaudit. Each test makes its own storage, so the HQL lookups by storage id or
 * bill id return only that test's bill.
 */
package com.solravex.erp.mstock.action;

import static com.solravex.erp.mstock.StockFixture.amount;
import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.erp.mstock.StockFixture.row;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.erp.mstock.actionform.MStockInBillActionForm;
import com.solravex.erp.mstock.po.MStockInBill;
import com.solravex.test.TestSupport;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class MStockInBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	/**
	 * Builds a minimal add form for storage s and posts it. Each detail string packs materiel id,
	 * unit price, amount and money joined by '#', as the getShowMore XML check shows. Returns the
	 * one bill stored for that storage, so callers must pass a storage with no other inbound bill.
	 */
	static MStockInBill addBill(BaseStorage s, String... details) throws Exception {
		MStockInBillActionForm f = new MStockInBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setTransactor(TestSupport.ADMIN_ID);
		f.setInputTime("2024-03-01 10:00");
		f.setInTime("2024-03-01");
		f.setDetailList(details);
		assertEquals("addSuccess", execute(new MStockInBillAction(), f, request("act", "postadd")));
		return (MStockInBill) one("from MStockInBill as b where b.storageId='" + s.getStorageId() + "'");
	}

	@Test
	public void addListViewFindShowMoreAndDeleteMoveTheStock() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-in");
		// One line of 4 units at 2.50, for a money of 10.00. The storage starts empty, so the add
		// leaves 4 units in it.
		MStockInBill bill = addBill(s, m.getMaterielId() + "#2.50#4#10.00");
		assertEquals("0", bill.getState());
		assertEquals(4f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockInBillAction(), new MStockInBillActionForm(), list));
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));

		MockHttpServletRequest view = request("act", "view", "primarykey", bill.getBillId());
		assertEquals("view", execute(new MStockInBillAction(), new MStockInBillActionForm(), view));
		assertEquals(s.getStorageName(), ((MStockInBillActionForm) view.getAttribute("viewdata")).getStorageName());
		// The view copies the bill's lines into the session list, giving one entry for the one
		// detail.
		assertEquals(1, ((List<?>) view.getSession().getAttribute("mStock_inBill_formList")).size());

		// The range brackets the bill's in-time day, so the bill falls inside it and must be
		// found.
		MockHttpServletRequest find = request("act", "postfind", "startTime", "2024-03-01", "endTime", "2024-03-02");
		assertEquals("list", execute(new MStockInBillAction(), new MStockInBillActionForm(), find));
		assertNotNull(row(find, "listdata", "billId", bill.getBillId()));

		MockHttpServletResponse xml = new MockHttpServletResponse();
		// getShowMore writes its XML straight to the response and returns no forward, which is why
		// the result is null.
		assertNull(execute(new MStockInBillAction(), new MStockInBillActionForm(),
				request("act", "getShowMore", "billId", bill.getBillId()), xml));
		assertTrue(xml.getContentAsString(), xml.getContentAsString().contains("amount='4' unitPrice='2.50'"));
		assertTrue(xml.getContentAsString().contains("<billMoney value='10.00' >"));

		// Delete keeps the bill row but sets its state to "1", and takes the 4 units back out,
		// leaving 0.
		assertEquals("list", execute(new MStockInBillAction(), new MStockInBillActionForm(),
				request("act", "del", "primarykey", bill.getBillId())));
		assertEquals("1", ((MStockInBill) one("from MStockInBill as b where b.billId='" + bill.getBillId() + "'")).getState());
		assertEquals(0f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}

	@Test
	public void auditAndUnAuditSetTheFlowStateAndAuditor() throws Exception {
		MStockInBill bill = addBill(StockFixture.storage(), StockFixture.materiel("t-in").getMaterielId() + "#1#1#1");
		String hql = "from MStockInBill as b where b.billId='" + bill.getBillId() + "'";
		// Audit returns to the view, sets flow state "1" and records the admin as auditor. The
		// unAudit that follows resets flow state to "0" and clears auditMan.
		assertEquals("view", execute(new MStockInBillAction(), new MStockInBillActionForm(),
				request("act", "audit", "primarykey", bill.getBillId())));
		MStockInBill audited = (MStockInBill) one(hql);
		assertEquals("1", audited.getFlowState());
		assertEquals(TestSupport.ADMIN_ID, audited.getAuditMan());
		execute(new MStockInBillAction(), new MStockInBillActionForm(), request("act", "unAudit", "primarykey", bill.getBillId()));
		assertEquals("0", ((MStockInBill) one(hql)).getFlowState());
		assertNull(((MStockInBill) one(hql)).getAuditMan());
	}
}
