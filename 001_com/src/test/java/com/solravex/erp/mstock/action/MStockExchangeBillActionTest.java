/*
 * Drives the exchange-bill action through one mock session. A detail line is posted into the
 * session, then a bill is added with submission for audit switched on. The test checks the stored
 * bill, its line, the audit task and the stock, then finds the bill again. The detail post and the
 * postadd must share that session, since the saved line's amount of 1 comes from the detail posted
 * first.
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
import com.solravex.erp.mstock.actionform.MStockExchangeBillActionForm;
import com.solravex.erp.mstock.po.MStockExchangeBill;
import com.solravex.erp.mstock.po.MStockExchangeBillList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class MStockExchangeBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void savedAndSubmittedExchangeLeavesStockAndOpensATask() throws Exception {
		StockFixture.auditor("materielExchangeBill");
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-exchange");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 4);
		// One session object is reused for the detail post and the add, so the line posted here is
		// the line the bill saves.
		MockHttpSession session = (MockHttpSession) request().getSession();
		execute(new MStockExchangeBillAction(), new MStockExchangeBillActionForm(), request(session, "act", "detailPostAdd",
				"materielId", m.getMaterielId(), "amount", "1", "storageId", s.getStorageId(), "unit", "u1"));
		MStockExchangeBillActionForm f = new MStockExchangeBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setAuditMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-09-01 09:00");
		// With submission switched on, the saved bill is expected to carry flow state "1" and a
		// task for it whose state is "0".
		f.setIsSubmitAudit("true");
		f.setApplyMan(s.getStorageId());
		f.setProviderId(StockFixture.provider().getProviderId());
		assertEquals("addSuccess", execute(new MStockExchangeBillAction(), f, request(session, "act", "postadd")));
		MStockExchangeBill bill = (MStockExchangeBill) one("from MStockExchangeBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals("1", bill.getFlowState());
		assertEquals(1f, ((MStockExchangeBillList) one("from MStockExchangeBillList as l where l.exchangeBillId='" + bill.getBillId() + "'")).getAmount(), 0.001);
		BaseTask task = (BaseTask) one("from BaseTask as t where t.auditId='" + bill.getBillId() + "'");
		assertEquals("0", task.getState());
		// The storage held 4 units before the bill and must still hold 4, so saving and submitting
		// an exchange bill moves no stock.
		assertEquals(4f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		// The find filters on applyMan with the same value set on the form above, so the new bill
		// must appear among the listdata rows.
		MockHttpServletRequest find = request("act", "postfind", "applyMan", s.getStorageId());
		assertEquals("list", execute(new MStockExchangeBillAction(), new MStockExchangeBillActionForm(), find));
		assertNotNull(row(find, "listdata", "billId", bill.getBillId()));
	}
}
