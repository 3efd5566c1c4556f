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
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 8);
		MockHttpSession session = (MockHttpSession) request().getSession();
		StockFixture.auditor("materielDiscardBill");
		MockHttpServletRequest add = request(session, "act", "add");
		assertEquals("add", execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), add));
		assertEquals("detailAddSuccess", execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(),
				request(session, "act", "detailPostAdd", "materielId", m.getMaterielId(), "amount", "2", "reason", "坏",
						"storageId", s.getStorageId(), "unit", "u1")));
		MStockDiscardBillActionForm f = new MStockDiscardBillActionForm();
		f.setAuditMan(((MStockDiscardBillActionForm) add.getAttribute("adddata")).getAuditMan());
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-08-01 09:00");
		f.setDiscardTime("2024-08-01");
		assertEquals("addSuccess", execute(new MStockDiscardBillAction(), f, request(session, "act", "postadd")));
		MStockDiscardBill bill = (MStockDiscardBill) one("from MStockDiscardBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals(TestSupport.ADMIN_ID, bill.getAuditMan());
		assertEquals(6f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), list));
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));
		execute(new MStockDiscardBillAction(), new MStockDiscardBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		assertEquals(8f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}
}
