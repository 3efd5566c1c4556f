/*
 * Drives StockApplyInBillAction, a purchase in-bill that books materiel straight into a storage,
 * and checks stock levels through StockFixture.amount after add, delete and update. Each test
 * calls StockFixture.storage and finds its bill by that storage id. Detail strings pack materiel,
 * unit price, amount and subtotal separated by '#', and may carry a unit and a batch number after
 * them. The update test opens the bill, edits the lines held in the session, then posts the update
 * with that same session.
 */
package com.solravex.erp.stock.action;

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
import com.solravex.erp.stock.actionform.StockApplyBillActionForm;
import com.solravex.erp.stock.po.StockApplyInBill;
import com.solravex.erp.stock.po.StockApplyInBillList;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class StockApplyInBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void purchaseInBillBooksStockAndDeleteTakesItBack() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-applyin");
		StockApplyBillActionForm f = new StockApplyBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setProviderId(StockFixture.provider().getProviderId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2099-01-02 09:00");
		f.setOrderTime("2099-01-02");
		f.setPayTime("2099-02-02");
		f.setIsAlready("0");
		// Six fields: materiel, price 2.00, amount 3, subtotal 6.00, unit, and batch B1, which is
		// stored on the line.
		f.setDetailList(new String[] { m.getMaterielId() + "#2.00#3#6.00#unit#B1" });
		assertEquals("addSuccess", execute(new StockApplyInBillAction(), f, request("act", "postadd")));
		// one expects this to be the only bill in the storage.
		StockApplyInBill bill = (StockApplyInBill) one("from StockApplyInBill as b where b.storageId='" + s.getStorageId() + "'");
		assertEquals("6.00", bill.getAllPay().setScale(2).toString());
		assertEquals("B1", ((StockApplyInBillList) one("from StockApplyInBillList as l where l.applyBillId='" + bill.getBillId() + "'")).getBatchNumber());
		// Adding the bill books its 3 units into the storage at once.
		assertEquals(3f, amount(m.getMaterielId(), s.getStorageId()), 0.001);

		MockHttpServletRequest view = request("act", "view", "primarykey", bill.getBillId());
		assertEquals("view", execute(new StockApplyInBillAction(), new StockApplyBillActionForm(), view));
		// The view act leaves the bill's single line in the session under
		// stock_applyInBill_formList.
		assertEquals(1, ((List<?>) view.getSession().getAttribute("stock_applyInBill_formList")).size());
		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new StockApplyInBillAction(), new StockApplyBillActionForm(), list));
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));
		// Deleting the bill takes the 3 units back out, leaving 0.
		execute(new StockApplyInBillAction(), new StockApplyBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		assertEquals(0f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}

	@Test
	public void anUpdateWithABlankAmountOrPriceRestocksWhatTheLinesSay() throws Exception {
		BaseStorage s = StockFixture.storage();
		BaseMateriel a = StockFixture.materiel("t-applyin");
		BaseMateriel b = StockFixture.materiel("t-applyin");
		StockApplyBillActionForm f = new StockApplyBillActionForm();
		f.setStorageId(s.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setInputTime("2099-01-02 09:00");
		f.setOrderTime("2099-01-02");
		f.setIsAlready("0");
		// Two lines of 3 × 2.00 = 6.00, one per materiel, both booked into the storage when the
		// bill is added.
		f.setDetailList(new String[] { a.getMaterielId() + "#2.00#3#6.00", b.getMaterielId() + "#2.00#3#6.00" });
		assertEquals("addSuccess", execute(new StockApplyInBillAction(), f, request("act", "postadd")));
		StockApplyInBill bill = (StockApplyInBill) one("from StockApplyInBill as b where b.storageId='" + s.getStorageId() + "'");

		MockHttpServletRequest open = request("act", "update", "primarykey", bill.getBillId());
		// Opening the update puts the lines into the session, where the detail edits below change
		// them.
		assertEquals("update", execute(new StockApplyInBillAction(), new StockApplyBillActionForm(), open));
		MockHttpSession session = (MockHttpSession) open.getSession();
		// line 0 loses its amount, line 1 its price
		execute(new StockApplyInBillAction(), new StockApplyBillActionForm(), request(session, "act", "detailPostUpdate",
				"primarykey", "0", "materielId", a.getMaterielId(), "unitPrice", "2.00", "amount", "", "subtotal", ""));
		execute(new StockApplyInBillAction(), new StockApplyBillActionForm(), request(session, "act", "detailPostUpdate",
				"primarykey", "1", "materielId", b.getMaterielId(), "unitPrice", "", "amount", "3", "subtotal", ""));
		// The original form is resent with the bill id, and detailList is cleared so the posted
		// lines come from the session edits.
		f.setBillId(bill.getBillId());
		f.setDetailList(null);
		assertEquals("view", execute(new StockApplyInBillAction(), f, request(session, "act", "postupdate", "primarykey", bill.getBillId())));
		// Line a, with its blank amount, leaves no stock; line b, with its blank price, still
		// books its 3 units; neither line is dropped.
		assertEquals(0f, amount(a.getMaterielId(), s.getStorageId()), 0.001);
		assertEquals(3f, amount(b.getMaterielId(), s.getStorageId()), 0.001);
		assertEquals(2, TestSupport.find("from StockApplyInBillList as l where l.applyBillId='" + bill.getBillId() + "'").size());
	}
}
