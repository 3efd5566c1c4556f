/*
 * Walks one purchase order through receiving and storing. The order, its receipt and the receipt
 * line are inserted directly; StockInceptGoodsAction then records a partial receipt, shows its
 * log, offers an in-bill and posts it, and MStockInBillAction must then find that in-bill. The
 * order line's unit price flows into the offered and stored in-bill price. The received amount
 * flows into the in-bill amount, the receipt line's stored amount and the storage's stock. The
 * steps must run in this order, since storing offers only what has been received.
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
import com.solravex.util.Tools;
import com.solravex.erp.mstock.action.MStockInBillAction;
import com.solravex.erp.mstock.actionform.MStockInBillActionForm;
import com.solravex.erp.mstock.actionform.MStockInBillListActionForm;
import com.solravex.erp.mstock.po.MStockInBill;
import com.solravex.erp.mstock.po.MStockInBillList;
import com.solravex.erp.stock.actionform.StockInceptLogActionForm;
import com.solravex.erp.stock.actionform.StockInceptLogListActionForm;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.stock.po.StockApplyBillList;
import com.solravex.erp.stock.po.StockInceptGoods;
import com.solravex.erp.stock.po.StockInceptGoodsList;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class StockInceptGoodsActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void receivingPartOfAnOrderThenStoringItMakesAnInBill() throws Exception {
		StockFixture.auditor("materielInBill");
		BaseMateriel m = StockFixture.materiel("t-incept");
		BaseStorage s = StockFixture.storage();
		String providerId = StockFixture.provider().getProviderId();
		// An order in state "0" with one line of 10 at 2.50; that unit price is what later prices
		// the in-bill.
		StockApplyBill order = new StockApplyBill();
		order.setState("0");
		StockApplyBillList orderLine = new StockApplyBillList();
		orderLine.setMaterielId(m.getMaterielId());
		orderLine.setAmount(10);
		orderLine.setUnitPrice(new BigDecimal("2.50"));
		// The order goes in first so its generated bill id can be set on the line and on the
		// receipt.
		TestSupport.insert(order);
		orderLine.setApplyBillId(order.getBillId());
		StockInceptGoods incept = new StockInceptGoods();
		incept.setApplyBillId(order.getBillId());
		incept.setProviderId(providerId);
		incept.setStockMan(TestSupport.ADMIN_ID);
		// Receipt state "0" marks nothing received yet; its goods line below asks for all 10.
		incept.setInceptState("0");
		incept.setState("0");
		incept.setInputTime(new Date());
		TestSupport.insert(orderLine, incept);
		StockInceptGoodsList goods = new StockInceptGoodsList();
		goods.setInceptId(incept.getInceptId());
		goods.setMaterielId(m.getMaterielId());
		goods.setAmount(10);
		// The goods line needs the receipt's id, so it is inserted after the receipt.
		TestSupport.insert(goods);
		String goodsHql = "from StockInceptGoodsList as g where g.inceptId='" + incept.getInceptId() + "'";
		String inceptHql = "from StockInceptGoods as i where i.inceptId='" + incept.getInceptId() + "'";

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), list));
		assertNotNull(row(list, "listdata", "inceptId", incept.getInceptId()));

		// Each field named incept_ plus a materiel id carries the amount received of that
		// materiel, here 4 of the 10.
		assertEquals("detailAddSuccess", execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), request("act", "detailPostAdd",
				"inceptId", incept.getInceptId(), "inceptMan", TestSupport.ADMIN_ID, "inceptTime", "2099-03-01", "incept_" + m.getMaterielId(), "4")));
		assertEquals(4f, ((StockInceptGoodsList) one(goodsHql)).getInceptAmount(), 0.001);
		// Receiving 4 of 10 sets the receipt state to "1".
		assertEquals("1", ((StockInceptGoods) one(inceptHql)).getInceptState());
		MockHttpServletRequest logs = request("act", "detailList", "primarykey", incept.getInceptId());
		assertEquals("detailList", execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), logs));
		// The receipt now has one log entry, and that log's lines record the 4 received.
		assertEquals(1, ((List<?>) logs.getAttribute("listdata")).size());
		String logId = ((StockInceptLogActionForm) ((List<?>) logs.getAttribute("listdata")).get(0)).getLogId();
		MockHttpServletRequest logLines = request("act", "logDetailList", "logId", logId);
		assertEquals("logDetailList", execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), logLines));
		assertEquals("4.0", ((StockInceptLogListActionForm) ((List<?>) logLines.getAttribute("listdata")).get(0)).getAmount());

		MockHttpServletRequest in = request("act", "inStorage", "inceptId", incept.getInceptId());
		assertEquals("inStorage", execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), in));
		MStockInBillListActionForm offered = (MStockInBillListActionForm) ((List<?>) ((MStockInBillActionForm) in.getAttribute("inbillForm")).getFormList()).get(0);
		// The offered in-bill covers the 4 received, priced 4 × 2.50 = 10.00 from the order line.
		assertEquals("4.0", offered.getAmount());
		assertEquals("10.00", offered.getSumPrice());

		// Posting stores the in-bill in storage s and links it to the order through
		// stockApplyBillId.
		assertEquals("inStorageSuccess", execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), request("act", "postInStorage",
				"inceptId", incept.getInceptId(), "applyBillId", order.getBillId(), "storageId", s.getStorageId(), "providerId", providerId,
				"storageMan", TestSupport.ADMIN_ID)));
		MStockInBill inBill = (MStockInBill) one("from MStockInBill as b where b.stockApplyBillId='" + order.getBillId() + "'");
		assertEquals(s.getStorageId(), inBill.getStorageId());
		// The find filters on today's date rather than the 2099 receiving date, so the in-bill
		// carries the date it was posted.
		String today = Tools.getNowDate();
		MockHttpServletRequest found = request("act", "postfind", "startTime", today, "endTime", today);
		assertEquals("list", execute(new MStockInBillAction(), new MStockInBillActionForm(), found));
		assertNotNull(row(found, "listdata", "billId", inBill.getBillId()));
		MStockInBillList inLine = (MStockInBillList) one("from MStockInBillList as l where l.inBillId='" + inBill.getBillId() + "'");
		assertEquals(4f, inLine.getAmount(), 0.001);
		assertEquals("10.00", inLine.getSumPrice().setScale(2).toString());
		// Storing 4 records 4 as put into storage on the receipt line and adds 4 to the storage's
		// stock.
		assertEquals(4f, ((StockInceptGoodsList) one(goodsHql)).getInStorageAmount(), 0.001);
		assertEquals(4f, amount(m.getMaterielId(), s.getStorageId()), 0.001);
	}
}
