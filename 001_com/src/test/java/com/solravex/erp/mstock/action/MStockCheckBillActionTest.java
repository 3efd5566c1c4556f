/*
 * Tests the stock check bill action. A saved check bill leaves stock alone and sets it to the
 * counted amount only once its audit passes. Lines with a blank result price or an edited unit are
 * also saved. Detail lines go into a shared MockHttpSession first and are saved with the bill
 * header by postadd or postupdate, while the audit steps run as separate requests keyed by bill
 * and task ids. Each test makes its own storage, so a bill can be found by storage id.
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
import com.solravex.erp.mstock.StockFixture;
import com.solravex.test.TestSupport;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.erp.mstock.actionform.MStockCheckBillActionForm;
import com.solravex.erp.mstock.po.MStockCheckBill;
import com.solravex.erp.mstock.po.MStockCheckBillList;
import com.solravex.system.po.SysDataList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class MStockCheckBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void checkBillChangesStockOnlyWhenItsAuditPasses() throws Exception {
		// The admin becomes auditor of materielCheckBill, so the add page can offer an audit man
		// and submitAudit can raise a task; the fixture inserts this only once.
		StockFixture.auditor("materielCheckBill");
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-check");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 10);
		MockHttpSession session = (MockHttpSession) request().getSession();
		MockHttpServletRequest add = request(session, "act", "add");
		assertEquals("add", execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), add));
		// The line records a book amount of 10 against a count of 12, so the result is 2 at unit
		// price 2, and the result price is 2 × 2 = 4.00.
		assertEquals("detailAddSuccess", execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(),
				request(session, "act", "detailPostAdd", "materielId", m.getMaterielId(), "units", "u1", "storageId", s.getStorageId(),
						"storageAmount", "10", "checkAmount", "12", "checkUnitPrice", "2", "resultAmount", "2", "resultPrice", "4.00")));
		MStockCheckBillActionForm f = new MStockCheckBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		// The audit man is taken from the form the add page put under adddata.
		f.setAuditMan(((MStockCheckBillActionForm) add.getAttribute("adddata")).getAuditMan());
		f.setInputTime("2024-10-01 09:00");
		f.setCheckTime("2024-10-01");
		assertEquals("addSuccess", execute(new MStockCheckBillAction(), f, request(session, "act", "postadd")));
		String hql = "from MStockCheckBill as b where b.storageId='" + s.getStorageId() + "'";
		// one() fails unless exactly one row matches; the storage was made by this test, so only
		// the bill just posted can match.
		MStockCheckBill bill = (MStockCheckBill) one(hql);
		// allPrice is the single line's 4.00. setScale(2) with no rounding mode throws if it would
		// lose digits, so the string comparison also checks that there are no more than two
		// decimals.
		assertEquals("4.00", bill.getAllPrice().setScale(2).toString());
		// Saving alone leaves the stock at the seeded 10.
		assertEquals(10f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		assertEquals("view", execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(),
				request("act", "submitAudit", "primarykey", bill.getBillId())));
		BaseTask task = (BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'");
		// The task goes to the admin, who was made auditor at the start.
		assertEquals(TestSupport.ADMIN_ID, task.getUserId());
		MockHttpServletRequest approve = request("act", "toApprove", "taskId", task.getTaskId(), "auditId", bill.getBillId());
		assertEquals("toApprove", execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), approve));
		// toApprove is expected to put the task under the taskdata attribute.
		assertNotNull(approve.getAttribute("taskdata"));
		assertEquals("toApprove", execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(),
				request("act", "postApprove", "taskId", task.getTaskId(), "type", "pass", "idea", "ok")));
		assertEquals("2", ((MStockCheckBill) one(hql)).getFlowState());
		// A pass sets flow state 2, and the stock becomes the counted 12, which is 10 plus the
		// result of 2.
		assertEquals(12f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), list));
		// row() scans the listdata collection for an element whose billId equals the saved bill's
		// id.
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));
	}

	@Test
	public void aLineWithoutResultPriceIsSavedWithTheBill() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-check");
		MockHttpSession session = (MockHttpSession) request().getSession();
		// The result price is posted blank. The bill is expected to save with an allPrice of 0.00
		// and keep the line's result amount of 1.
		execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), request(session, "act", "detailPostAdd",
				"materielId", m.getMaterielId(), "units", "u1", "storageId", s.getStorageId(), "resultAmount", "1", "resultPrice", ""));
		assertEquals("addSuccess", execute(new MStockCheckBillAction(), checkBill(s), request(session, "act", "postadd")));
		MStockCheckBill bill = (MStockCheckBill) one("from MStockCheckBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals("0.00", bill.getAllPrice().setScale(2).toString());
		assertEquals(1f, ((MStockCheckBillList) one("from MStockCheckBillList as l where l.checkBillId='" + bill.getBillId() + "'")).getResultAmount(), 0.001);
	}

	@Test
	public void aUnitChangedOnAnEditedLineIsSaved() throws Exception {
		String piece = StockFixture.next();
		String box = StockFixture.next();
		// Two entries of type unit are stored under fresh next() keys, so the line can switch from
		// piece to box.
		TestSupport.insert(new SysDataList(piece, piece, null, "件" + piece, 1, "unit", "0"),
				new SysDataList(box, box, null, "箱" + box, 2, "unit", "0"));
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-check");
		MockHttpSession session = (MockHttpSession) request().getSession();
		execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), request(session, "act", "detailPostAdd",
				"materielId", m.getMaterielId(), "units", piece, "storageId", s.getStorageId(), "resultAmount", "1", "resultPrice", "2"));
		execute(new MStockCheckBillAction(), checkBill(s), request(session, "act", "postadd"));
		MStockCheckBill bill = (MStockCheckBill) one("from MStockCheckBill as b where b.storageId='" + s.getStorageId() + "'");

		MockHttpServletRequest toUpdate = request(session, "act", "update", "primarykey", bill.getBillId());
		execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), toUpdate);
		// primarykey 0 edits the first session line, which the update page loaded, and changes its
		// unit from piece to box.
		execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), request(session, "act", "detailPostUpdate", "primarykey", "0",
				"materielId", m.getMaterielId(), "unit", box, "storageId", s.getStorageId(), "resultAmount", "1", "resultPrice", "2"));
		MStockCheckBillActionForm f = (MStockCheckBillActionForm) toUpdate.getAttribute("updatedata");
		f.setInputTime("2024-10-04 09:00");
		f.setCheckTime("2024-10-04");
		assertEquals("view", execute(new MStockCheckBillAction(), f, request(session, "act", "postupdate", "primarykey", bill.getBillId())));
		// The stored line is expected to carry box, so the edited session line is what postupdate
		// saves.
		assertEquals(box, ((MStockCheckBillList) one("from MStockCheckBillList as l where l.checkBillId='" + bill.getBillId() + "'")).getUnits());
	}

	/**
	 * Builds a header for the given storage with the admin as input man and no audit man. It
	 * serves tests that only need postadd to succeed.
	 */
	private static MStockCheckBillActionForm checkBill(BaseStorage s) {
		MStockCheckBillActionForm f = new MStockCheckBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-10-03 09:00");
		f.setCheckTime("2024-10-03");
		return f;
	}
}
