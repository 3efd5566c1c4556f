/*
 * Checks how StockInceptGoodsAction sets a receipt's state from what has been received: "0" for
 * nothing, "1" for part and "2" for all. Each test builds its own receipt with the incept helper,
 * posts a receiving log through detailPostAdd, then reads the stored receipt back. The first test
 * also deletes the log to show that the state and the received amount are undone.
 */
package com.solravex.erp.stock.action;

import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.erp.mstock.StockFixture.row;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solravex.erp.mstock.StockFixture;
import com.solravex.erp.stock.actionform.StockInceptLogActionForm;
import com.solravex.erp.stock.po.StockInceptGoods;
import com.solravex.erp.stock.po.StockInceptGoodsList;
import com.solravex.erp.stock.po.StockInceptLog;
import com.solravex.test.TestSupport;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class StockInceptRulesTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void receivingEverythingCompletesTheReceiptAndDeletingTheLogReopensIt() throws Exception {
		String materielId = StockFixture.materiel("t-incept").getMaterielId();
		StockInceptGoods incept = incept(materielId);
		String hql = "from StockInceptGoods as i where i.inceptId='" + incept.getInceptId() + "'";

		// Receiving all 3 of the only line completes the receipt, giving state "2".
		execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), request("act", "detailPostAdd", "inceptId", incept.getInceptId(),
				"inceptMan", TestSupport.ADMIN_ID, "inceptTime", "2099-03-02", "incept_" + materielId, "3"));
		assertEquals("2", ((StockInceptGoods) one(hql)).getInceptState());
		// The list with pKey "1" shows the completed receipt, while the default list leaves it
		// out.
		MockHttpServletRequest done = request("act", "list", "pKey", "1");
		execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), done);
		assertNotNull(row(done, "listdata", "inceptId", incept.getInceptId()));
		MockHttpServletRequest open = request("act", "list");
		execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), open);
		assertNull(row(open, "listdata", "inceptId", incept.getInceptId()));

		StockInceptLog log = (StockInceptLog) one("from StockInceptLog as l where l.inceptId='" + incept.getInceptId() + "'");
		// detailDel takes the receipt id as primarykey and the log id as detailPrimarykey, and
		// returns the detail list.
		assertEquals("detailList", execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(),
				request("act", "detailDel", "primarykey", incept.getInceptId(), "detailPrimarykey", log.getLogId())));
		// With its only log gone, the receipt returns to state "0" and its line's received amount
		// to 0.
		assertEquals("0", ((StockInceptGoods) one(hql)).getInceptState());
		assertEquals(0f, ((StockInceptGoodsList) one("from StockInceptGoodsList as g where g.inceptId='" + incept.getInceptId() + "'")).getInceptAmount(), 0.001);
	}

	@Test
	public void receivingOneLineWhollyAndAnotherNotAtAllIsAPartReceipt() throws Exception {
		String full = StockFixture.materiel("t-incept").getMaterielId();
		String none = StockFixture.materiel("t-incept").getMaterielId();
		StockInceptGoods incept = incept(full, none);

		// One line gets all 3 and the other gets 0; since not every line is complete, the state is
		// "1", not "2".
		execute(new StockInceptGoodsAction(), new StockInceptLogActionForm(), request("act", "detailPostAdd", "inceptId", incept.getInceptId(),
				"inceptMan", TestSupport.ADMIN_ID, "inceptTime", "2099-03-03", "incept_" + full, "3", "incept_" + none, "0"));
		assertEquals("1", ((StockInceptGoods) one("from StockInceptGoods as i where i.inceptId='" + incept.getInceptId() + "'")).getInceptState());
	}

	/** An unreceived receipt with a line of 3 for each materiel. */
	private static StockInceptGoods incept(String... materielIds) throws Exception {
		StockInceptGoods incept = new StockInceptGoods();
		// "none" ties the receipt to no real order, which these state rules don't need.
		incept.setApplyBillId("none");
		incept.setProviderId(StockFixture.provider().getProviderId());
		incept.setStockMan(TestSupport.ADMIN_ID);
		incept.setInceptState("0");
		incept.setState("0");
		incept.setInputTime(new Date());
		// The receipt is inserted before its lines so its generated id can be set on each of them.
		TestSupport.insert(incept);
		for (String materielId : materielIds) {
			StockInceptGoodsList goods = new StockInceptGoodsList();
			goods.setInceptId(incept.getInceptId());
			goods.setMaterielId(materielId);
			// Every line asks for 3; with no materiel ids the receipt gets no lines.
			goods.setAmount(3);
			TestSupport.insert(goods);
		}
		return incept;
	}
}
