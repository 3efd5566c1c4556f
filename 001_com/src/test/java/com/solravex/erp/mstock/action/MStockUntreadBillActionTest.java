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
		f.setDetailList(new String[] { m.getMaterielId() + "#2" });
		assertEquals("addSuccess", execute(new MStockUntreadBillAction(), f, request("act", "postadd")));
		MStockUntreadBill bill = (MStockUntreadBill) one("from MStockUntreadBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals(7f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest view = request("act", "view", "primarykey", bill.getBillId());
		assertEquals("view", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), view));
		assertEquals(1, ((List<?>) view.getSession().getAttribute("mStock_untreadBill_formList")).size());
		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), list));
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));

		execute(new MStockUntreadBillAction(), new MStockUntreadBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		assertEquals(5f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}
}
