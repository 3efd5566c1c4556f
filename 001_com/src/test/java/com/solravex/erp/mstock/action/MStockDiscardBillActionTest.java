/*
 * Tests the stock discard bill action. A discard takes its amount out of stock as soon as the bill
 * is saved and gives it back when the bill is deleted. A passing audit takes nothing more. An
 * update posted after the session's detail list is gone moves the discard to the newly chosen
 * storage. Each storage is seeded with stock through StockFixture, and the amount is read back
 * after each step.
 */
package com.solravex.erp.mstock.action;

import static com.solravex.erp.mstock.StockFixture.amount;
import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.erp.mstock.StockFixture.row;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.test.TestSupport;
import com.solravex.erp.mstock.actionform.MStockDiscardBillActionForm;
import com.solravex.erp.mstock.po.MStockDiscardBill;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class MStockDiscardBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void discardedMaterialLeavesStockAndComesBackOnDelete() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-discard");
		// The storage starts with 8; the line posted below discards 2.
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 8);
		MockHttpSession session = (MockHttpSession) request().getSession();
		StockFixture.auditor("materielDiscardBill");
		MockHttpServletRequest add = request(session, "act", "add");
		assertEquals("add", execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), add));
		assertEquals("detailAddSuccess", execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(),
				request(session, "act", "detailPostAdd", "materielId", m.getMaterielId(), "amount", "2", "reason", "坏",
						"storageId", s.getStorageId(), "unit", "u1")));
		MStockDiscardBillActionForm f = new MStockDiscardBillActionForm();
		// The audit man comes from the add page's adddata form. Since the fixture made the admin
		// the auditor, the saved bill records the admin.
		f.setAuditMan(((MStockDiscardBillActionForm) add.getAttribute("adddata")).getAuditMan());
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-08-01 09:00");
		f.setDiscardTime("2024-08-01");
		assertEquals("addSuccess", execute(new MStockDiscardBillAction(), f, request(session, "act", "postadd")));
		MStockDiscardBill bill = (MStockDiscardBill) one("from MStockDiscardBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals(TestSupport.ADMIN_ID, bill.getAuditMan());
		// Saving alone books the discard, with no audit step: 8 − 2 = 6.
		assertEquals(6f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), list));
		// row() looks in the listdata collection for the element whose billId is the saved bill's
		// id.
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		// Deleting the bill returns the 2 units, so the stock is back at the seeded 8.
		assertEquals(8f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}

	@Test
	public void anApprovedDiscardTakesNoMoreStockThanItsSaving() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-discard");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 8);
		MStockDiscardBill bill = addBill(s, m);
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), request("act", "submitAudit", "primarykey", bill.getBillId()));
		BaseTask task = (BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'");
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(),
				request("act", "postApprove", "taskId", task.getTaskId(), "type", "pass", "idea", "ok"));
		// After submitAudit and a passing approval the stock is still 6, so the 2 units were taken
		// once, when the bill was saved.
		assertEquals(6f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}

	@Test
	public void anUpdateWithoutItsDetailListTakesTheDiscardFromTheNewStorage() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseStorage other = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-discard");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 8);
		StockFixture.stock(m.getMaterielId(), other.getStorageId(), 5);
		// With 8 in s and 5 in other, the bill from addBill takes 2 from s and leaves 6 there.
		MStockDiscardBill bill = addBill(s, m);
		MockHttpSession session = (MockHttpSession) request().getSession();
		MockHttpServletRequest toUpdate = request(session, "act", "update", "primarykey", bill.getBillId());
		// The update page loads the bill's lines into the shared session and puts the header form
		// under updatedata.
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), toUpdate);
		// opening the add page (another window) drops the detail list from the session
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), request(session, "act", "add"));
		MStockDiscardBillActionForm f = (MStockDiscardBillActionForm) toUpdate.getAttribute("updatedata");
		// The header is posted back with its storage switched to other.
		f.setStorageId(other.getStorageId());
		f.setInputTime("2024-08-02 09:00");
		f.setDiscardTime("2024-08-02");
		execute(new MStockDiscardBillAction(), f, request(session, "act", "postupdate", "primarykey", bill.getBillId()));
		assertEquals(8f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
		// s is back at 8 and other drops from 5 to 3. The 2 units follow the bill's saved lines to
		// the new storage even though the session list is gone.
		assertEquals(3f, amount(m.getMaterielId(), other.getStorageId()), 0.001);
	}

	/** Saves a discard of 2 of the materiel from the storage, as the add page does. */
	private static MStockDiscardBill addBill(BaseStorage s, BaseMateriel m) throws Exception {
		// The helper can call this for every bill, because the fixture inserts the auditor only if
		// none exists yet.
		StockFixture.auditor("materielDiscardBill");
		MockHttpSession session = (MockHttpSession) request().getSession();
		// The add page is opened first in the helper's own session, before the line is posted.
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), request(session, "act", "add"));
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), request(session, "act", "detailPostAdd",
				"materielId", m.getMaterielId(), "amount", "2", "storageId", s.getStorageId(), "unit", "u1"));
		MStockDiscardBillActionForm f = new MStockDiscardBillActionForm();
		f.setAuditMan(TestSupport.ADMIN_ID);
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-08-01 09:00");
		f.setDiscardTime("2024-08-01");
		execute(new MStockDiscardBillAction(), f, request(session, "act", "postadd"));
		// one() requires exactly one bill for the storage, so each caller passes a storage made by
		// the same test.
		return (MStockDiscardBill) one("from MStockDiscardBill as b where b.storageId='" + s.getStorageId() + "'");
	}
}
