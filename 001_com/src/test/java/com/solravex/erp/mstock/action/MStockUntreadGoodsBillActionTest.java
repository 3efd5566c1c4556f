/*
 * Checks the untread-goods bill, which sends goods back out of stock with a provider set. The add
 * must total the price, keep the configured auditor and reduce the storage. The bill must then
 * appear in view and list.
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
import com.solravex.erp.mstock.StockFixture;
import com.solravex.test.TestSupport;
import com.solravex.erp.mstock.actionform.MStockUntreadGoodsBillActionForm;
import com.solravex.erp.mstock.po.MStockUntreadGoodsBill;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class MStockUntreadGoodsBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void goodsSentBackLeaveStockAndTotalThePrice() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-ugoods");
		StockFixture.stock(m.getMaterielId(), s.getStorageId(), 10);
		// The auditor is set before the add page opens, so that page's adddata carries an
		// auditMan, which is copied onto the new form.
		StockFixture.auditor("materielUntreadGoodsBill");
		MockHttpServletRequest add = request("act", "add");
		assertEquals("add", execute(new MStockUntreadGoodsBillAction(), new MStockUntreadGoodsBillActionForm(), add));
		MStockUntreadGoodsBillActionForm f = new MStockUntreadGoodsBillActionForm();
		f.setAuditMan(((MStockUntreadGoodsBillActionForm) add.getAttribute("adddata")).getAuditMan());
		f.setStorageId(s.getStorageId());
		f.setProviderId(StockFixture.provider().getProviderId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-06-01 09:00");
		f.setUntreadGoodsTime("2024-06-01");
		// 4 units at 2.50: stock falls from 10 to 6, and the bill's total price is 4 × 2.50 =
		// 10.00.
		f.setDetailList(new String[] { m.getMaterielId() + "#4#2.50" });
		assertEquals("addSuccess", execute(new MStockUntreadGoodsBillAction(), f, request("act", "postadd")));
		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill) one("from MStockUntreadGoodsBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals("10.00", bill.getAllPrice().setScale(2).toString());
		assertEquals(TestSupport.ADMIN_ID, bill.getAuditMan());
		assertEquals(6f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest view = request("act", "view", "primarykey", bill.getBillId());
		assertEquals("view", execute(new MStockUntreadGoodsBillAction(), new MStockUntreadGoodsBillActionForm(), view));
		// The view form carries the total as the string "10.00", with two decimals.
		assertEquals("10.00", ((MStockUntreadGoodsBillActionForm) view.getAttribute("viewdata")).getAllPrice());
		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockUntreadGoodsBillAction(), new MStockUntreadGoodsBillActionForm(), list));
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));
	}
}
