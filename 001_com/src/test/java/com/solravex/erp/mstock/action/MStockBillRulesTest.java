/*
 * Tests rules shared by the materiel stock bill actions: login and act checks, merging of in-bill
 * detail lines kept in the session, restocking when an in-bill is updated, and a refused check
 * bill. Each step runs an action through TestSupport.execute with a mock request and checks the
 * forward name, session attributes, saved rows or the stock amount StockFixture.amount reads back.
 * Requests that share one MockHttpSession carry the detail list between steps, so the order of
 * acts matters.
 */
package com.solravex.erp.mstock.action;

import static com.solravex.erp.mstock.StockFixture.amount;
import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.erp.mstock.actionform.MStockCheckBillActionForm;
import com.solravex.erp.mstock.actionform.MStockInBillActionForm;
import com.solravex.erp.mstock.actionform.MStockInBillListActionForm;
import com.solravex.erp.mstock.po.MStockCheckBill;
import com.solravex.erp.mstock.po.MStockInBill;
import com.solravex.erp.mstock.po.MStockInBillList;
import com.solravex.test.TestSupport;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class MStockBillRulesTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void guardedScreensAskForLoginAndAKnownAct() throws Exception {
		MockHttpServletRequest anonymous = request("act", "list");
		// The request's session is invalidated and replaced with an empty one, so no user is
		// logged in and the action is expected to return the safeAlert forward.
		anonymous.getSession().invalidate();
		anonymous.setSession(new MockHttpSession());
		assertEquals("safeAlert", execute(new MStockOutBillAction(), new MStockInBillActionForm(), anonymous));
		// A logged-in request with an act the action does not handle is expected to return the
		// error forward.
		assertEquals("error", execute(new MStockInBillAction(), new MStockInBillActionForm(), request("act", "noSuchAct")));
	}

	@Test
	public void inBillLinesMergeInTheSessionAndAnUpdateRebooksTheStock() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-rule");
		MStockInBill bill = MStockInBillActionTest.addBill(s, m.getMaterielId() + "#2#5#10");
		// The fresh storage had no stock row, so after the in-bill is saved the stock is the
		// bill's 5.
		assertEquals(5f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		// Update page, detail add, post and delete share this session, because the lines stay in
		// its mStock_inBill_formList attribute between requests.
		MockHttpSession session = (MockHttpSession) request().getSession();
		MockHttpServletRequest toUpdate = request(session, "act", "update", "primarykey", bill.getBillId());
		assertEquals("update", execute(new MStockInBillAction(), new MStockInBillActionForm(), toUpdate));
		String[] line = { "act", "detailPostAdd", "materielId", m.getMaterielId(), "amount", "1", "unitPrice", "3" };
		assertEquals("detailAddSuccess", execute(new MStockInBillAction(), new MStockInBillActionForm(), request(session, line)));
		List<?> lines = (List<?>) session.getAttribute("mStock_inBill_formList");
		// Posting the same materiel again makes no second line: the one line holds 5 + 1 = 6, and
		// its sum 18.00 is 6 × 3, the new unit price applied to the merged amount.
		assertEquals(1, lines.size());
		MStockInBillListActionForm merged = (MStockInBillListActionForm) lines.get(0);
		assertEquals("6.0", merged.getAmount());
		assertEquals("18.00", merged.getSumPrice());

		// The form the update page left under updatedata is posted back as the header, with its
		// times filled in.
		MStockInBillActionForm f = (MStockInBillActionForm) toUpdate.getAttribute("updatedata");
		f.setInputTime("2024-03-01 10:00");
		f.setInTime("2024-03-02");
		assertEquals("view", execute(new MStockInBillAction(), f,
				request(session, "act", "postupdate", "primarykey", bill.getBillId())));
		MStockInBillList saved = (MStockInBillList) one("from MStockInBillList as l where l.inBillId='" + bill.getBillId() + "'");
		assertEquals(6f, saved.getAmount(), 0.001);
		// Stock is 6, not 5 + 6 = 11, so the update does not keep the old booking of 5 on top of
		// the new line.
		assertEquals(6f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		// primarykey 0 is the index of the first, here the only, session line.
		execute(new MStockInBillAction(), new MStockInBillActionForm(), request(session, "act", "detailDel", "primarykey", "0"));
		assertEquals(0, ((List<?>) session.getAttribute("mStock_inBill_formList")).size());
	}

	@Test
	public void refusedCheckBillLeavesTheStockAlone() throws Exception {
		StockFixture.auditor("materielCheckBill");
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-rule");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 10);
		MockHttpSession session = (MockHttpSession) request().getSession();
		execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), request(session, "act", "detailPostAdd",
				"materielId", m.getMaterielId(), "storageId", s.getStorageId(), "resultAmount", "5", "resultPrice", "10"));
		MStockCheckBillActionForm f = new MStockCheckBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputTime("2024-10-02 09:00");
		f.setCheckTime("2024-10-02");
		execute(new MStockCheckBillAction(), f, request(session, "act", "postadd"));
		String hql = "from MStockCheckBill as b where b.storageId='" + s.getStorageId() + "'";
		MStockCheckBill bill = (MStockCheckBill) one(hql);
		execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(), request("act", "submitAudit", "primarykey", bill.getBillId()));
		BaseTask task = (BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'");
		execute(new MStockCheckBillAction(), new MStockCheckBillActionForm(),
				request("act", "postApprove", "taskId", task.getTaskId(), "type", "refuse", "idea", "no"));
		// After a refusal the flow state is 3, and the stock stays at the seeded 10 even though
		// the line recorded a result of 5.
		assertEquals("3", ((MStockCheckBill) one(hql)).getFlowState());
		assertEquals(10f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}
}
