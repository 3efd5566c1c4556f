/*
 * Covers the untread bill, which returns materiel into stock. An add raises the amount, view and
 * list show the bill, and a delete takes the units out again, only once. Two more tests follow a
 * bill through its audit flow: one is rolled back from its task, and one is reopened by an agreed
 * edit request. Details are packed as materiel id and amount joined by '#'.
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
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.test.TestSupport;
import com.solravex.erp.mstock.actionform.MStockUntreadBillActionForm;
import com.solravex.erp.mstock.po.MStockUntreadBill;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class MStockUntreadBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void returnedMaterialGoesBackIntoStockAndDeleteTakesItOut() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-untread");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 5);
		MStockUntreadBillActionForm f = new MStockUntreadBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setApplyMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-05-01 09:00");
		f.setUntreadTime("2024-05-01");
		// Returning 2 units to a storage holding 5 brings it to 7.
		f.setDetailList(new String[] { m.getMaterielId() + "#2" });
		assertEquals("addSuccess", execute(new MStockUntreadBillAction(), f, request("act", "postadd")));
		MStockUntreadBill bill = (MStockUntreadBill) one("from MStockUntreadBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals(7f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest view = request("act", "view", "primarykey", bill.getBillId());
		assertEquals("view", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), view));
		// The view loads the single line into the session list.
		assertEquals(1, ((List<?>) view.getSession().getAttribute("mStock_untreadBill_formList")).size());
		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), list));
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));

		// Delete takes the 2 returned units back out, leaving 5.
		execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		assertEquals(5f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
		// the same delete sent again (a reloaded page) finds the bill deleted and leaves the stock
		execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		assertEquals(5f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}

	@Test
	public void untreadBillGoesToItsAuditorAndARollbackSendsItBack() throws Exception {
		StockFixture.auditor("materielUntreadBill");
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-untread");
		// The add page's adddata carries the configured auditor, which the saved bill keeps as
		// auditMan.
		MockHttpServletRequest add = request("act", "add");
		assertEquals("add", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), add));
		MStockUntreadBillActionForm f = (MStockUntreadBillActionForm) add.getAttribute("adddata");
		f.setStorageId(s.getStorageId());
		f.setDetailList(new String[] { m.getMaterielId() + "#2" });
		assertEquals("addSuccess", execute(new MStockUntreadBillAction(), f, request("act", "postadd")));
		String hql = "from MStockUntreadBill as b where b.storageId='" + s.getStorageId() + "'";
		MStockUntreadBill bill = (MStockUntreadBill) one(hql);
		assertEquals(TestSupport.ADMIN_ID, bill.getAuditMan());

		// Submitting sets flow state "1" on the bill and creates a task assigned to the admin.
		assertEquals("view", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(),
				request("act", "submitAudit", "primarykey", bill.getBillId())));
		assertEquals("1", ((MStockUntreadBill) one(hql)).getFlowState());
		BaseTask task = (BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'");
		assertEquals(TestSupport.ADMIN_ID, task.getUserId());
		// toApprove with the task and bill ids puts taskdata on the request.
		MockHttpServletRequest approve = request("act", "toApprove", "taskId", task.getTaskId(), "auditId", bill.getBillId());
		assertEquals("toApprove", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), approve));
		assertNotNull(approve.getAttribute("taskdata"));
		// Rollback returns to the view, leaving flow state "4" on the bill and state "3" on the
		// task.
		assertEquals("view", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(),
				request("act", "rollback", "taskId", task.getTaskId(), "primarykey", bill.getBillId())));
		assertEquals("4", ((MStockUntreadBill) one(hql)).getFlowState());
		assertEquals("3", ((BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'")).getState());
	}

	@Test
	public void anEditAgreedBeforeThePassReopensTheBill() throws Exception {
		StockFixture.auditor("materielUntreadBill");
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-untread");
		MockHttpServletRequest add = request("act", "add");
		execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), add);
		MStockUntreadBillActionForm f = (MStockUntreadBillActionForm) add.getAttribute("adddata");
		f.setStorageId(s.getStorageId());
		f.setDetailList(new String[] { m.getMaterielId() + "#2" });
		execute(new MStockUntreadBillAction(), f, request("act", "postadd"));
		String hql = "from MStockUntreadBill as b where b.storageId='" + s.getStorageId() + "'";
		String billId = ((MStockUntreadBill) one(hql)).getBillId();
		// The bill is submitted first. The applyEdit that follows moves the flow state to "5", and
		// the task found afterwards by auditId is answered below.
		execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), request("act", "submitAudit", "primarykey", billId));
		execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), request("act", "applyEdit", "primarykey", billId));
		assertEquals("5", ((MStockUntreadBill) one(hql)).getFlowState());
		BaseTask task = (BaseTask) one("from BaseTask as t where t.auditId='" + billId + "'");

		// Agreeing to the edit request sets the bill back to flow state "0" and the task to "3".
		// The 2 units taken in at add stay in the storage, which started empty.
		assertEquals("view", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(),
				request("act", "postApplyEdit", "taskId", task.getTaskId(), "type", "agree", "primarykey", billId)));
		assertEquals("0", ((MStockUntreadBill) one(hql)).getFlowState());
		assertEquals("3", ((BaseTask) one("from BaseTask as t where t.auditId='" + billId + "'")).getState());
		assertEquals(2f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}
}
