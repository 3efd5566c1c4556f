/*
 * Covers payables: DueRecordAction adds, lists by provider and deletes due records, and
 * DuePayListAction pays them, with amounts checked by reading DueRecord rows back. Two tests
 * create their record through StockCommon.createDueRecord inside a transaction they open and
 * commit themselves on a DAOVisitorImpl, then pay it with forms built by pay. Across the tests
 * payState reads "0" with nothing paid, "1" after a part payment and "2" once the unpaid rest is
 * zero.
 */
package com.solravex.erp.due.action;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.due.actionform.DuePayListActionForm;
import com.solravex.erp.due.actionform.DueRecordActionForm;
import com.solravex.erp.due.po.DueRecord;
import com.solravex.erp.util.StockCommon;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class DueActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    static DueRecord record(String id) throws Exception {
        // Returns the first row with that id; it throws if there is none, so a record that is
        // deleted only by marking is still found.
        return (DueRecord) TestSupport.find("from DueRecord as po where po.recordId='" + id + "'").get(0);
    }

    @Test
    public void dueRecordAddListAndDelete() throws Exception {
        DueRecordActionForm f = new DueRecordActionForm();
        f.setGlideNo("YF-001");
        f.setBillType("0");
        f.setProviderId("pv-1");
        f.setAllPay("150");
        f.setBillTime("2024-05-01");
        assertEquals("addSuccess", TestSupport.execute(new DueRecordAction(), f, TestSupport.request("act", "postadd")));
        DueRecord po = (DueRecord) TestSupport.find("from DueRecord as po where po.glideNo='YF-001'").get(0);
        // A new record starts with the whole allPay of 150 unpaid and payState "0".
        assertEquals(0, new BigDecimal("150").compareTo(po.getNotPayedMoney()));
        assertEquals("0", po.getPayState());

        MockHttpServletRequest r = TestSupport.request("act", "list", "pKey", "pv-1");
        assertEquals("list", TestSupport.execute(new DueRecordAction(), f, r));
        assertEquals(1, ((Collection<?>) r.getAttribute("listdata")).size());

        r = TestSupport.request("act", "del", "primarykey", po.getRecordId());
        assertEquals("list", TestSupport.execute(new DueRecordAction(), f, r));
        // The delete marks the record with state "1" instead of removing it, which is why record()
        // still finds it.
        assertEquals("1", record(po.getRecordId()).getState());
    }

    @Test
    public void payingPartThenAllMovesThePayState() throws Exception {
        IPublicDAO dao = new DAOVisitorImpl();
        // The transaction must be begun before createDueRecord and ended with true, so the row is
        // committed before the actions read it.
        dao.beginTransaction();
        String id = StockCommon.createDueRecord("1", "bill-1", "YF-002", "pv-2", new BigDecimal("100"), "2222222", new Date(), "", "2222222", dao);
        dao.endTransaction(true);

        MockHttpServletRequest r = TestSupport.request("act", "toPay", "primarykey", id);
        assertEquals("toPay", TestSupport.execute(new DuePayListAction(), new DuePayListActionForm(), r));
        // toPay prefills payMoney with the unpaid rest formatted to two decimals: 100 becomes
        // "100.00".
        assertEquals("100.00", ((DuePayListActionForm) r.getAttribute("adddata")).getPayMoney());

        // Paying 40 of 100 leaves 60 unpaid and moves payState to "1".
        assertEquals("paySuccess", TestSupport.execute(new DuePayListAction(), pay(id, "40"), TestSupport.request("act", "postPay")));
        DueRecord po = record(id);
        assertEquals(0, new BigDecimal("60").compareTo(po.getNotPayedMoney()));
        assertEquals("1", po.getPayState());

        // The remaining 60 brings payedMoney to 100 and payState to "2". The forward of this call
        // is not asserted.
        TestSupport.execute(new DuePayListAction(), pay(id, "60"), TestSupport.request("act", "postPay"));
        po = record(id);
        assertEquals(0, new BigDecimal("100").compareTo(po.getPayedMoney()));
        assertEquals("2", po.getPayState());

        r = TestSupport.request("act", "list", "pKey", "pv-2");
        assertEquals("list", TestSupport.execute(new DuePayListAction(), new DuePayListActionForm(), r));
        // The pay list for the provider holds both payments, the 40 and the 60.
        assertEquals(2, ((Collection<?>) r.getAttribute("listdata")).size());
    }

    @Test
    public void changingTheAmountAfterAPaymentKeepsTheUnpaidRest() throws Exception {
        IPublicDAO dao = new DAOVisitorImpl();
        dao.beginTransaction();
        String id = StockCommon.createDueRecord("1", "bill-3", "YF-003", "pv-3", new BigDecimal("100"), "2222222", new Date(), "", "2222222", dao);
        dao.endTransaction(true);
        TestSupport.execute(new DuePayListAction(), pay(id, "40"), TestSupport.request("act", "postPay"));

        DueRecordActionForm f = new DueRecordActionForm();
        f.setRecordId(id);
        f.setGlideNo("YF-003");
        f.setProviderId("pv-3");
        f.setAllPay("150");
        f.setBillTime("2024-05-01");
        // After 40 of the original 100 has been paid, the total is changed to 150. The unpaid rest
        // becomes 150 - 40 = 110, not 150, and payState stays "1".
        assertEquals("view", TestSupport.execute(new DueRecordAction(), f, TestSupport.request("act", "postupdate", "primarykey", id)));
        DueRecord po = record(id);
        assertEquals(0, new BigDecimal("110").compareTo(po.getNotPayedMoney()));
        assertEquals("1", po.getPayState());
    }

    static DuePayListActionForm pay(String id, String money) {
        // Builds a payment form in which payMoney and realPayMoney both carry the same amount,
        // with a fixed pay time and pay man.
        DuePayListActionForm f = new DuePayListActionForm();
        f.setRecordId(id);
        f.setPayMoney(money);
        f.setRealPayMoney(money);
        f.setPayTime("2024-05-02");
        f.setPayMan("2222222");
        return f;
    }
}
