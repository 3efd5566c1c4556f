/*
 * Covers the outbound-bill action. An add takes stock out and prices each line, and a delete
 * returns the stock. An update whose session detail list has been dropped keeps the stock. A bill
 * submitted for audit is then passed from its pending task. Details are packed as materiel id,
 * amount and unit joined by '#'. The tests share one pattern: seed a storage with 10 units, post
 * the bill, then read the bill, its line and the stock back with HQL.
 */
package com.solravex.erp.mstock.action;

import static com.solravex.erp.mstock.StockFixture.amount;
import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.erp.mstock.StockFixture.row;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.action.TaskAction;
import com.solravex.erp.base.actionform.TaskActionForm;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.test.TestSupport;
import com.solravex.erp.mstock.actionform.MStockOutBillActionForm;
import com.solravex.erp.mstock.po.MStockOutBill;
import com.solravex.erp.mstock.po.MStockOutBillList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class MStockOutBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void addTakesStockAtAveragePriceAndDeleteGivesItBack() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-out");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 10);
		MStockOutBillActionForm f = new MStockOutBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-04-01 09:00");
		f.setOutTime("2024-04-01");
		f.setPurpose("repair");
		// 3 units of unit u1, so the 10 seeded units drop to 7.
		f.setDetailList(new String[] { m.getMaterielId() + "#3#u1" });
		assertEquals("addSuccess", execute(new MStockOutBillAction(), f, request("act", "postadd")));
		MStockOutBill bill = (MStockOutBill) one("from MStockOutBill as b where b.storageId='" + s.getStorageId() + "'");
		MStockOutBillList line = (MStockOutBillList) one("from MStockOutBillList as l where l.outBillId='" + bill.getBillId() + "'");
		// The line price is expected at 2.00, the same unit cost the stock-info tests show for
		// fixture stock (3 units costing 6.00).
		assertEquals("2.00", line.getPrice().setScale(2).toString());
		assertEquals(7f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest find = request("act", "postfind", "purpose", "repair");
		assertEquals("list", execute(new MStockOutBillAction(), new MStockOutBillActionForm(), find));
		assertNotNull(row(find, "listdata", "billId", bill.getBillId()));
		MockHttpServletResponse xml = new MockHttpServletResponse();
		// getShowMore writes the bill's lines as XML to the response, and the check looks only for
		// the amount of 3.
		execute(new MStockOutBillAction(), new MStockOutBillActionForm(), request("act", "getShowMore", "billId", bill.getBillId()), xml);
		assertTrue(xml.getContentAsString(), xml.getContentAsString().contains("amount='3'"));

		// Deleting the bill puts the 3 units back, restoring 10.
		assertEquals("list", execute(new MStockOutBillAction(), new MStockOutBillActionForm(),
				request("act", "del", "primarykey", bill.getBillId())));
		assertEquals(10f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}

	@Test
	public void anUpdateWithoutItsDetailListKeepsTheStockTheBillTook() throws Exception {
		StockFixture.auditor("materielOutBill");
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-out");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 10);
		MStockOutBillActionForm f = new MStockOutBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputTime("2024-04-02 09:00");
		f.setOutTime("2024-04-02");
		f.setDetailList(new String[] { m.getMaterielId() + "#3#u1" });
		execute(new MStockOutBillAction(), f, request("act", "postadd"));
		MStockOutBill bill = (MStockOutBill) one("from MStockOutBill as b where b.storageId='" + s.getStorageId() + "'");
		MockHttpSession session = (MockHttpSession) request().getSession();
		// update fills updatedata through the shared session, and that form is edited and posted
		// back below.
		MockHttpServletRequest toUpdate = request(session, "act", "update", "primarykey", bill.getBillId());
		execute(new MStockOutBillAction(), new MStockOutBillActionForm(), toUpdate);
		// opening the add page (another window) drops the detail list from the session
		execute(new MStockOutBillAction(), new MStockOutBillActionForm(), request(session, "act", "add"));
		MStockOutBillActionForm u = (MStockOutBillActionForm) toUpdate.getAttribute("updatedata");
		u.setInputTime("2024-04-03 09:00");
		u.setOutTime("2024-04-03");
		// Posting the update with no session detail list still returns the view. It must leave the
		// stock at 7, neither releasing the 3 units nor taking them again.
		assertEquals("view", execute(new MStockOutBillAction(), u, request(session, "act", "postupdate", "primarykey", bill.getBillId())));
		assertEquals(7f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}

	@Test
	public void outBillGoesToItsAuditorAndIsApprovedFromThePendingTask() throws Exception {
		StockFixture.auditor("materielOutBill");
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-out");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 10);
		// The form is taken from the add page's adddata, so it carries the auditor configured
		// above and the saved bill's auditMan is the admin.
		MockHttpServletRequest add = request("act", "add");
		assertEquals("add", execute(new MStockOutBillAction(), new MStockOutBillActionForm(), add));
		MStockOutBillActionForm f = (MStockOutBillActionForm) add.getAttribute("adddata");
		f.setStorageId(s.getStorageId());
		f.setDetailList(new String[] { m.getMaterielId() + "#3#u1" });
		assertEquals("addSuccess", execute(new MStockOutBillAction(), f, request("act", "postadd")));
		String hql = "from MStockOutBill as b where b.storageId='" + s.getStorageId() + "'";
		MStockOutBill bill = (MStockOutBill) one(hql);
		assertEquals(TestSupport.ADMIN_ID, bill.getAuditMan());

		// submitAudit creates a task for the bill, assigned to the bill's auditor.
		assertEquals("view", execute(new MStockOutBillAction(), new MStockOutBillActionForm(),
				request("act", "submitAudit", "primarykey", bill.getBillId())));
		BaseTask task = (BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'");
		assertEquals(TestSupport.ADMIN_ID, task.getUserId());
		// The pending task list must include the bill's task, matched by auditId.
		MockHttpServletRequest pending = request("act", "list", "taskType", "pending");
		assertEquals("list", execute(new TaskAction(), new TaskActionForm(), pending));
		assertNotNull(row(pending, "listdata", "auditId", bill.getBillId()));
		// Viewing with taskType pending and the task id puts taskdata on the request for approval.
		MockHttpServletRequest view = request("act", "view", "primarykey", bill.getBillId(), "taskType", "pending", "taskId", task.getTaskId());
		assertEquals("view", execute(new MStockOutBillAction(), new MStockOutBillActionForm(), view));
		assertNotNull(view.getAttribute("taskdata"));
		// Passing the task sets flow state "2" on the bill and state "2" on the task. Stock stays
		// at 7, since the units were already taken at add.
		assertEquals("toApprove", execute(new MStockOutBillAction(), new MStockOutBillActionForm(),
				request("act", "postApprove", "taskId", task.getTaskId(), "type", "pass", "idea", "ok")));
		assertEquals("2", ((MStockOutBill) one(hql)).getFlowState());
		assertEquals(7f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
		assertEquals("2", ((BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'")).getState());
	}
}
