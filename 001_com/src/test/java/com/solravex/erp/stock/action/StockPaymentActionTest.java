/*
 * Drives StockPaymentAction through the life of one payable against the test database. A 100.00
 * payable is inserted and listed, then paid in part by adding a payment line, then paid in full by
 * raising that line, then restored by deleting it. After each step the StockPayment row is reread
 * through the same HQL, so the assertions see what the action stored, not the object held here.
 * The steps must run in this order, because each one uses the line or state left by the one
 * before.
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
import com.solravex.erp.stock.actionform.StockPaymentActionForm;
import com.solravex.erp.stock.actionform.StockPaymentListActionForm;
import com.solravex.erp.stock.po.StockPayment;
import com.solravex.erp.stock.po.StockPaymentList;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class StockPaymentActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void paymentsMoveWhatIsPaidAndWhatIsOwedAndTheState() throws Exception {
		// The payable starts with everything owed, nothing paid and payState "0", so any later
		// state can only have come from the action.
		StockPayment pay = new StockPayment();
		pay.setProviderId(StockFixture.provider().getProviderId());
		pay.setAllPay(new BigDecimal("100.00"));
		pay.setAlreadyPay(new BigDecimal("0.00"));
		pay.setNeedPay(new BigDecimal("100.00"));
		pay.setPayState("0");
		pay.setState("0");
		pay.setInputTime(new Date());
		TestSupport.insert(pay);
		String hql = "from StockPayment as p where p.payId='" + pay.getPayId() + "'";

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new StockPaymentAction(), new StockPaymentListActionForm(), list));
		assertNotNull(row(list, "listdata", "payId", pay.getPayId()));

		// Paying 30 of the 100 must leave 30.00 paid, 70.00 owed and payState "1". setScale(2)
		// pads the stored values, so "30.00" matches whatever scale the database returns.
		assertEquals("detailAddSuccess", execute(new StockPaymentAction(), new StockPaymentListActionForm(), request("act", "detailPostAdd",
				"payId", pay.getPayId(), "payMoney", "30", "payMan", TestSupport.ADMIN_ID, "payTime", "2099-04-01")));
		StockPayment paid = (StockPayment) one(hql);
		assertEquals("30.00", paid.getAlreadyPay().setScale(2).toString());
		assertEquals("70.00", paid.getNeedPay().setScale(2).toString());
		assertEquals("1", paid.getPayState());

		MockHttpServletRequest view = request("act", "view", "primarykey", pay.getPayId());
		assertEquals("view", execute(new StockPaymentAction(), new StockPaymentListActionForm(), view));
		// The view carries the payment's lines, and the single line added above is taken to get
		// its listId for the update and the delete.
		List<?> lines = ((StockPaymentActionForm) view.getAttribute("viewdata")).getListForm();
		String listId = ((StockPaymentListActionForm) lines.get(0)).getListId();
		// Raising that line to 100 covers the whole 100.00 owed, which the test expects as
		// payState "2" and a stored line amount of 100.00.
		assertEquals("detailUpdateSuccess", execute(new StockPaymentAction(), new StockPaymentListActionForm(), request("act", "detailPostUpdate",
				"listId", listId, "payId", pay.getPayId(), "payMoney", "100", "payMan", TestSupport.ADMIN_ID, "payTime", "2099-04-02")));
		assertEquals("2", ((StockPayment) one(hql)).getPayState());
		assertEquals("100.00", ((StockPaymentList) one("from StockPaymentList as l where l.listId='" + listId + "'")).getPayMoney().setScale(2).toString());

		// Deleting the only line must undo the payment: payState goes back to "0" and the full
		// 100.00 is owed again.
		execute(new StockPaymentAction(), new StockPaymentListActionForm(), request("act", "detailDel", "detailPrimarykey", listId, "primarykey", pay.getPayId()));
		StockPayment back = (StockPayment) one(hql);
		assertEquals("0", back.getPayState());
		assertEquals("100.00", back.getNeedPay().setScale(2).toString());
	}
}
