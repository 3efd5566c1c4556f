/*
 * Tests each sell screen through its action with data inserted here, one test per screen or flow.
 * Helper methods make a client the admin may see, orders, receivable months and GBK-wrapped text
 * for name searches. Each test runs actions through TestSupport.execute with an "act" parameter
 * and checks the forward name, the request attributes or the rows read back by HQL. Money is
 * mostly compared with compareTo or after stripping trailing zeros, so stored scale does not
 * matter.
 */
package com.solravex.erp.sell.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmAccessPurview;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.actionform.PhotoViewerActionForm;
import com.solravex.erp.sell.actionform.SellClientAccountantActionForm;
import com.solravex.erp.sell.actionform.SellClientAdvancePaymentActionForm;
import com.solravex.erp.sell.actionform.SellOrderMonitActionForm;
import com.solravex.erp.sell.actionform.SellPreciousMetalActionForm;
import com.solravex.erp.sell.actionform.SellReceiveMoneyListActionForm;
import com.solravex.erp.sell.actionform.SellShipmentsActionForm;
import com.solravex.erp.sell.actionform.SellUntreadFormActionForm;
import com.solravex.erp.sell.po.SellClientAccountant;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderMonit;
import com.solravex.erp.sell.po.SellPreciousMetal;
import com.solravex.erp.sell.po.SellReceiveMoneyList;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.sell.po.SellShipments;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.erp.sell.actionform.SellChangePayActionForm;
import com.solravex.erp.sell.actionform.SellClientDebtActionForm;
import com.solravex.erp.sell.actionform.SellOrderFormActionForm;
import com.solravex.erp.sell.actionform.SellReceiveMoneyActionForm;
import com.solravex.erp.sell.actionform.SellReturnWorkActionForm;
import com.solravex.erp.sell.actionform.SellSendGoodsActionForm;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellStoreRoom;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** One test per sell screen, run through action, delegate, busi and DAO on data made here. */
public class SellActionsTest {

    @BeforeClass
    public static void start() {
        // Starts the shared test support once for the class.
        TestSupport.start();
    }

    /** Request parameters arrive as ISO-8859-1 bytes of GBK text, as the delegates expect. */
    static String gbk(String s) throws Exception {
        // Each GBK byte becomes one character, so a Chinese character turns into two characters,
        // while ASCII text comes back unchanged.
        return new String(s.getBytes("GBK"), "ISO8859_1");
    }

    /** A client the admin may see. */
    static CrmClientInfo client(String name) throws Exception {
        // Grade "1" and state "0" give an active client that can be listed.
        CrmClientInfo c = new CrmClientInfo();
        c.setFullName(name);
        c.setClientGrade("1");
        c.setState("0");
        TestSupport.insert(c);
        // Links the new client to the admin user. Without this row, screens limited to the admin's
        // clients would not show it.
        CrmAccessPurview p = new CrmAccessPurview();
        p.setClientId(c.getClientId());
        p.setUserId(TestSupport.ADMIN_ID);
        TestSupport.insert(p);
        return c;
    }

    /**
     * The sufferer name is built from the glide number, and the monitor search looks for exactly
     * that text. Each order starts in flow state "0" with 100 in order money.
     */
    static SellOrderForm order(String clientId, String glideNo) throws Exception {
        SellOrderForm o = new SellOrderForm();
        o.setClientId(clientId);
        o.setGlideNo(glideNo);
        o.setSuffererName("患者" + glideNo);
        o.setState("0");
        o.setFlowState("0");
        o.setOrderMoney(new BigDecimal("100"));
        o.setAcceptTime(new Date());
        TestSupport.insert(o);
        return o;
    }

    /**
     * A receivable month for a fixed year and month 3, fully unreceived: noReceived equals all,
     * and every received or paid amount is 0.
     */
    static SellReceiveMoneyMonthInfo monthInfo(String clientId, String money) throws Exception {
        SellReceiveMoneyMonthInfo m = new SellReceiveMoneyMonthInfo();
        m.setClientId(clientId);
        m.setReceiveYear(2024);
        m.setReceiveMonth(3);
        m.setAllMoney(new BigDecimal(money));
        m.setReceivedMoney(new BigDecimal("0"));
        m.setNoReceivedMoney(new BigDecimal(money));
        m.setRealReceivedMoney(new BigDecimal("0"));
        m.setPayMoney(new BigDecimal("0"));
        m.setReceiveState("0");
        m.setState("0");
        TestSupport.insert(m);
        return m;
    }

    /**
     * List screens place their rows under the "listdata" request attribute.
     */
    static Collection<?> list(MockHttpServletRequest r) {
        return (Collection<?>) r.getAttribute("listdata");
    }

    @Test
    public void preciousMetalAddsListsChangesFindsAndDeletes() throws Exception {
        SellPreciousMetalActionForm f = new SellPreciousMetalActionForm();
        f.setMetalName("金合金");
        // A price with three decimals; after the update, the view shows the price with two
        // decimals.
        f.setPrice("12.345");
        f.setWastage("0.5");
        assertEquals("addSuccess", TestSupport.execute(new SellPreciousMetalAction(), f, TestSupport.request("act", "postadd")));
        SellPreciousMetal po = (SellPreciousMetal) TestSupport.find("from SellPreciousMetal as po where po.metalName='金合金'").get(0);
        assertEquals("0", po.getState());

        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellPreciousMetalAction(), new SellPreciousMetalActionForm(), r));
        assertTrue(list(r).size() >= 1);

        f.setMetalId(po.getMetalId());
        f.setPrice("20");
        r = TestSupport.request("act", "postupdate", "primarykey", po.getMetalId());
        // A successful postupdate forwards to "view" with the saved record under "viewdata".
        assertEquals("view", TestSupport.execute(new SellPreciousMetalAction(), f, r));
        // the price is shown with two decimals
        assertEquals("20.00", ((SellPreciousMetalActionForm) r.getAttribute("viewdata")).getPrice());

        // A partial name, sent GBK-wrapped, is expected to find exactly this metal.
        r = TestSupport.request("act", "postfind", "metalName", gbk("金合"));
        assertEquals("list", TestSupport.execute(new SellPreciousMetalAction(), new SellPreciousMetalActionForm(), r));
        assertEquals(1, list(r).size());

        // Deleting only sets the state, and the row is read back afterwards.
        r = TestSupport.request("act", "del", "primarykey", po.getMetalId());
        TestSupport.execute(new SellPreciousMetalAction(), new SellPreciousMetalActionForm(), r);
        // deleting only marks the metal
        assertEquals("1", ((SellPreciousMetal) TestSupport.find("from SellPreciousMetal as po where po.metalId='" + po.getMetalId() + "'").get(0)).getState());
    }

    /** The search form leaves an empty name out; every metal is listed then. */
    @Test
    public void preciousMetalSearchWithoutANameListsTheMetals() throws Exception {
        SellPreciousMetalActionForm f = new SellPreciousMetalActionForm();
        f.setMetalName("钯合金");
        f.setPrice("1");
        f.setWastage("0");
        assertEquals("addSuccess", TestSupport.execute(new SellPreciousMetalAction(), f, TestSupport.request("act", "postadd")));
        // postfind without a metalName parameter must not filter by name, so the metal just added
        // is among the results.
        MockHttpServletRequest r = TestSupport.request("act", "postfind");
        assertEquals("list", TestSupport.execute(new SellPreciousMetalAction(), new SellPreciousMetalActionForm(), r));
        assertTrue(list(r).stream().anyMatch(x -> "钯合金".equals(((SellPreciousMetalActionForm) x).getMetalName())));
    }

    /**
     * Reads the advance balance from the first accountant row of the client.
     */
    static BigDecimal advance(String clientId) throws Exception {
        return ((SellClientAccountant) TestSupport.find("from SellClientAccountant as po where po.clientId='" + clientId + "'").get(0)).getAdvanceMoney();
    }

    @Test
    public void advancePaymentRaisesTheClientsAdvanceAndDeleteLowersIt() throws Exception {
        CrmClientInfo c = client("预付客户");
        SellClientAdvancePaymentActionForm f = new SellClientAdvancePaymentActionForm();
        f.setClientId(c.getClientId());
        f.setAdvanceMoney("300");
        f.setAdvanceTime("2024-03-05");
        f.setTransactor(TestSupport.ADMIN_ID);
        // 300 and then 200 posted for the same client add up to an advance of 500 on its
        // accountant row.
        assertEquals("addSuccess", TestSupport.execute(new SellAdvancePaymeneAction(), f, TestSupport.request("act", "postadd")));
        assertEquals(0, new BigDecimal("300").compareTo(advance(c.getClientId())));
        f.setAdvanceMoney("200");
        TestSupport.execute(new SellAdvancePaymeneAction(), f, TestSupport.request("act", "postadd"));
        assertEquals(0, new BigDecimal("500").compareTo(advance(c.getClientId())));

        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellAdvancePaymeneAction(), new SellClientAdvancePaymentActionForm(), r));
        String listId = null;
        for (Object o : list(r)) {
            SellClientAdvancePaymentActionForm row = (SellClientAdvancePaymentActionForm) o;
            // The listed amount may carry decimals such as "200.00". The regex strips a dot
            // followed only by zeros, so it compares as "200" and picks the 200 payment.
            if (c.getClientId().equals(row.getClientId()) && "200".equals(row.getAdvanceMoney().replaceAll("\\.0+$", ""))) {
                listId = row.getListId();
                assertEquals("预付客户", row.getClientName());
            }
        }
        r = TestSupport.request("act", "del", "primarykey", listId);
        // Deleting the 200 payment takes it back off the advance, 500 - 200 = 300.
        TestSupport.execute(new SellAdvancePaymeneAction(), new SellClientAdvancePaymentActionForm(), r);
        assertEquals(0, new BigDecimal("300").compareTo(advance(c.getClientId())));
    }

    @Test
    public void clientAccountantListsBalancesAndReceipts() throws Exception {
        CrmClientInfo c = client("账户客户");
        SellClientAccountant a = new SellClientAccountant();
        a.setClientId(c.getClientId());
        // The balance shown later comes from clientMoney (70) and advanceMoney (5), not from the
        // 80 owed in the month.
        a.setClientMoney(new BigDecimal("70"));
        a.setAdvanceMoney(new BigDecimal("5"));
        TestSupport.insert(a);
        SellReceiveMoneyMonthInfo mi = monthInfo(c.getClientId(), "80");
        SellReceiveMoneyList rl = new SellReceiveMoneyList();
        // The receipt refers to its month by the month id followed by "#". receiveList resolves
        // that to the month's year and month.
        rl.setMonthInfoId(mi.getMonthInfoId() + "#");
        rl.setClientId(c.getClientId());
        rl.setReceiveMoney(new BigDecimal("40"));
        rl.setRealReceivedMoney(new BigDecimal("40"));
        rl.setReceiveTime(new Date());
        TestSupport.insert(rl);

        // Searched by full name, GBK-wrapped like a real request.
        MockHttpServletRequest r = TestSupport.request("act", "postfind", "fullName", gbk("账户客户"));
        assertEquals("list", TestSupport.execute(new SellClientAccountantAction(), new SellClientAccountantActionForm(), r));
        SellClientAccountantActionForm row = (SellClientAccountantActionForm) list(r).iterator().next();
        assertEquals(0, new BigDecimal("70").compareTo(new BigDecimal(row.getMoney())));
        assertEquals(0, new BigDecimal("5").compareTo(new BigDecimal(row.getAdvancePayment())));

        r = TestSupport.request("act", "receiveList", "clientId", c.getClientId());
        assertEquals("receiveList", TestSupport.execute(new SellClientAccountantAction(), new SellClientAccountantActionForm(), r));
        // the months a receipt paid are named year-month
        assertEquals("2024-3", ((SellReceiveMoneyListActionForm) list(r).iterator().next()).getYearMonth());
    }

    @Test
    public void shipmentsGroupTheSelectedSendBills() throws Exception {
        CrmClientInfo c = client("发货客户");
        String orderId = order(c.getClientId(), "YD-O").getBillId();
        // Two send bills for the same order, both selected by their send ids for one shipment.
        SellSendGoodsBill b1 = new SellSendGoodsBill();
        b1.setClientId(c.getClientId());
        b1.setFormType("0");
        b1.setFormId(orderId);
        b1.setState("0");
        SellSendGoodsBill b2 = new SellSendGoodsBill();
        b2.setClientId(c.getClientId());
        b2.setFormType("0");
        b2.setFormId(orderId);
        b2.setState("0");
        TestSupport.insert(b1, b2);
        SellShipmentsActionForm f = new SellShipmentsActionForm();
        f.setSelectedBarCodes(new String[] { b1.getSendId(), b2.getSendId() });
        f.setBillNumber("YD-77");
        f.setTrafficTime("2024-04-01");
        f.setOperationer(TestSupport.ADMIN_ID);
        // The shipment counts the selected bills (amount 2). Its id and bill number are written
        // onto each bill.
        assertEquals("addSuccess", TestSupport.execute(new SellShipmentsAction(), f, TestSupport.request("act", "postadd")));
        SellShipments s = (SellShipments) TestSupport.find("from SellShipments as po where po.billNumber='YD-77'").get(0);
        assertEquals(2, s.getAmount());
        List<?> bills = TestSupport.find("from SellSendGoodsBill as po where po.shipmentsId='" + s.getSid() + "'");
        assertEquals(2, bills.size());
        assertEquals("YD-77", ((SellSendGoodsBill) bills.get(0)).getBillNumber());

        // The partial number "YD-7" is expected to match only this shipment.
        MockHttpServletRequest r = TestSupport.request("act", "postfind", "billNumber", "YD-7");
        assertEquals("list", TestSupport.execute(new SellShipmentsAction(), new SellShipmentsActionForm(), r));
        assertEquals(1, list(r).size());

        // the update page is filled from the shipment, and its post changes the shipment and its bills
        r = TestSupport.request("act", "update", "primarykey", s.getSid());
        assertEquals("update", TestSupport.execute(new SellShipmentsAction(), new SellShipmentsActionForm(), r));
        f = (SellShipmentsActionForm) r.getAttribute("updatedata");
        assertEquals("YD-77", f.getBillNumber());
        f.setBillNumber("YD-88");
        r = TestSupport.request("act", "postupdate", "primarykey", s.getSid());
        assertEquals("view", TestSupport.execute(new SellShipmentsAction(), f, r));
        assertEquals("YD-88", ((SellShipmentsActionForm) r.getAttribute("viewdata")).getBillNumber());
        // Changing the shipment's number also renews it on both linked bills.
        assertEquals(2, TestSupport.find("from SellSendGoodsBill as po where po.billNumber='YD-88'").size());

        // Unlike the soft deletes above, deleting a shipment removes its row.
        r = TestSupport.request("act", "del", "primarykey", s.getSid());
        TestSupport.execute(new SellShipmentsAction(), new SellShipmentsActionForm(), r);
        assertEquals(0, TestSupport.find("from SellShipments as po where po.sid='" + s.getSid() + "'").size());
    }

    @Test
    public void untreadFormListsViewsAndChanges() throws Exception {
        CrmClientInfo c = client("退单客户");
        SellOrderForm o = order(c.getClientId(), "T-1");
        SellUntreadForm u = new SellUntreadForm();
        u.setOrderFormId(o.getBillId());
        u.setClientId(c.getClientId());
        u.setGlideNo("T-1");
        u.setReason("颜色不对");
        u.setUntreadTime(new Date());
        u.setState("0");
        TestSupport.insert(u);

        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellUntreadFormAction(), new SellUntreadFormActionForm(), r));
        assertTrue(list(r).size() >= 1);

        r = TestSupport.request("act", "view", "primarykey", u.getUntreadId());
        assertEquals("view", TestSupport.execute(new SellUntreadFormAction(), new SellUntreadFormActionForm(), r));
        SellUntreadFormActionForm v = (SellUntreadFormActionForm) r.getAttribute("viewdata");
        assertEquals("退单客户", v.getClientName());
        // The view takes the order's 100 as the total; the stored decimals are stripped before the
        // compare.
        assertEquals("100", v.getAllMoney().replaceAll("\\.0+$", ""));

        // The post sends only the id, time and reason, and the test checks that the reason is
        // saved.
        SellUntreadFormActionForm f = new SellUntreadFormActionForm();
        f.setUntreadId(u.getUntreadId());
        f.setUntreadTime("2024-05-06");
        f.setReason("改期");
        r = TestSupport.request("act", "postupdate", "primarykey", u.getUntreadId());
        assertEquals("view", TestSupport.execute(new SellUntreadFormAction(), f, r));
        assertEquals("改期", ((SellUntreadForm) TestSupport.find("from SellUntreadForm as po where po.untreadId='" + u.getUntreadId() + "'").get(0)).getReason());
    }

    @Test
    public void orderMonitListsEachMonitorWithItsOrder() throws Exception {
        CrmClientInfo c = client("监控客户");
        SellOrderForm o = order(c.getClientId(), "M-1");
        // Only this monitor record names the admin as monitor man; the other one, on order M-2,
        // has none. The list must still show M-1 with its client name.
        SellOrderMonit m = new SellOrderMonit();
        m.setOrderFormId(o.getBillId());
        m.setMonitMan(TestSupport.ADMIN_ID);
        m.setMonitType("1");
        m.setMonitTime(new Date());
        SellOrderMonit other = new SellOrderMonit();
        other.setOrderFormId(order(c.getClientId(), "M-2").getBillId());
        other.setMonitType("1");
        other.setMonitTime(new Date());
        TestSupport.insert(m, other);
        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellOrderMonitAction(), new SellOrderMonitActionForm(), r));
        boolean found = false;
        for (Object x : list(r)) {
            SellOrderMonitActionForm row = (SellOrderMonitActionForm) x;
            if ("M-1".equals(row.getGlideNo())) {
                found = true;
                assertEquals("监控客户", row.getClientName());
            }
        }
        assertTrue(found);

        // the search by patient name keeps only that patient's rows
        r = TestSupport.request("act", "postfind", "suffererName", gbk("患者M-1"));
        assertEquals("list", TestSupport.execute(new SellOrderMonitAction(), new SellOrderMonitActionForm(), r));
        assertEquals(1, list(r).size());
        assertEquals("M-1", ((SellOrderMonitActionForm) list(r).iterator().next()).getGlideNo());
    }

    @Test
    public void photoViewerShowsTheOrdersPhotos() throws Exception {
        CrmClientInfo c = client("照片客户");
        SellOrderForm o = order(c.getClientId(), "P-1");
        // A new order has no photos, so the view list is empty while the bill id is still passed
        // back to the page.
        MockHttpServletRequest r = TestSupport.request("act", "view", "formType", "0", "billId", o.getBillId());
        assertEquals("view", TestSupport.execute(new PhotoViewerAction(), new PhotoViewerActionForm(), r));
        assertEquals(0, ((Collection<?>) r.getAttribute("viewdata")).size());
        assertEquals(o.getBillId(), r.getAttribute("billId"));
        r = TestSupport.request("act", "toReceive", "formType", "0", "billId", o.getBillId());
        assertEquals("toReceive", TestSupport.execute(new PhotoViewerAction(), new PhotoViewerActionForm(), r));
    }

    @Test
    public void receiveMoneyListsAndMovesABillToAnotherMonth() throws Exception {
        CrmClientInfo c = client("收款客户");
        SellOrderForm o = order(c.getClientId(), "R-1");
        SellReceiveMoneyMonthInfo march = monthInfo(c.getClientId(), "100");
        // Ties a receivable of 100 for the order to the March month made above.
        SellReceiveMoney rm = new SellReceiveMoney();
        rm.setClientId(c.getClientId());
        rm.setFormType("0");
        rm.setFormId(o.getBillId());
        rm.setGlideNo("R-1");
        rm.setAllPay(new BigDecimal("100"));
        rm.setFactMoney(new BigDecimal("100"));
        rm.setMonthInfoId(march.getMonthInfoId());
        rm.setAcceptTime(new Date());
        rm.setState("0");
        rm.setIsPayed("0");
        TestSupport.insert(rm);

        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellReceiveMoneyAction(), new SellReceiveMoneyActionForm(), r));
        assertTrue(list(r).size() >= 1);

        r = TestSupport.request("act", "toChangePay", "primarykey", rm.getReceiveId());
        assertEquals("toChangePay", TestSupport.execute(new SellReceiveMoneyAction(), new SellReceiveMoneyActionForm(), r));
        // The change page starts at the bill's current month, 3.
        assertEquals("3", ((SellChangePayActionForm) r.getAttribute("adddata")).getPayMonth());

        // Moving the bill to month 5 is expected to take 100 off March (100 - 100 = 0), create a
        // May month holding 100 and set the order's pay month to 5.
        r = TestSupport.request("act", "postChangePay", "receiveId", rm.getReceiveId(), "payYear", "2024", "payMonth", "5");
        assertEquals("changePaySuccess", TestSupport.execute(new SellReceiveMoneyAction(), new SellReceiveMoneyActionForm(), r));
        // the amount leaves March and a new May month takes it; the order moves with it
        SellReceiveMoneyMonthInfo m = (SellReceiveMoneyMonthInfo) TestSupport.find("from SellReceiveMoneyMonthInfo as po where po.monthInfoId='" + march.getMonthInfoId() + "'").get(0);
        assertEquals(0, BigDecimal.ZERO.compareTo(m.getAllMoney()));
        List<?> may = TestSupport.find("from SellReceiveMoneyMonthInfo as po where po.clientId='" + c.getClientId() + "' and po.receiveMonth=5");
        assertEquals(0, new BigDecimal("100").compareTo(((SellReceiveMoneyMonthInfo) may.get(0)).getAllMoney()));
        assertEquals(5, ((SellOrderForm) TestSupport.find("from SellOrderForm as po where po.billId='" + o.getBillId() + "'").get(0)).getPayMonth());
    }

    @Test
    public void aPaidBillMovedToAnotherMonthTakesItsReceiptAlong() throws Exception {
        CrmClientInfo c = client("已收客户");
        SellOrderForm o = order(c.getClientId(), "R-2");
        SellReceiveMoneyMonthInfo march = monthInfo(c.getClientId(), "100");
        SellReceiveMoney rm = new SellReceiveMoney();
        rm.setClientId(c.getClientId());
        rm.setFormType("0");
        rm.setFormId(o.getBillId());
        rm.setAllPay(new BigDecimal("100"));
        rm.setMonthInfoId(march.getMonthInfoId());
        rm.setState("0");
        rm.setIsPayed("0");
        TestSupport.insert(rm);
        // Records a real receipt of the full 100 before the move, so the bill is moved as already
        // paid.
        SellReceiveMoneyActionForm pay = new SellReceiveMoneyActionForm();
        pay.setReceiveId(rm.getReceiveId());
        pay.setAllPay("100");
        pay.setRealReceivedMoney("100");
        pay.setReceiveTime("2024-03-20");
        assertEquals("enterPaySuccess", TestSupport.execute(new SellReceiveMoneyAction(), pay, TestSupport.request("act", "postEnterPay")));

        // After moving to month 6, March keeps nothing received or owed. June shows 100 received
        // and 0 owed, and the receipt row now points at June.
        MockHttpServletRequest r = TestSupport.request("act", "postChangePay", "receiveId", rm.getReceiveId(), "payYear", "2024", "payMonth", "6");
        assertEquals("changePaySuccess", TestSupport.execute(new SellReceiveMoneyAction(), new SellReceiveMoneyActionForm(), r));
        SellReceiveMoneyMonthInfo m = (SellReceiveMoneyMonthInfo) TestSupport.find("from SellReceiveMoneyMonthInfo as po where po.monthInfoId='" + march.getMonthInfoId() + "'").get(0);
        assertEquals(0, BigDecimal.ZERO.compareTo(m.getNoReceivedMoney()));
        assertEquals(0, BigDecimal.ZERO.compareTo(m.getReceivedMoney()));
        SellReceiveMoneyMonthInfo june = (SellReceiveMoneyMonthInfo) TestSupport.find("from SellReceiveMoneyMonthInfo as po where po.clientId='" + c.getClientId() + "' and po.receiveMonth=6").get(0);
        assertEquals(0, BigDecimal.ZERO.compareTo(june.getNoReceivedMoney()));
        assertEquals(0, new BigDecimal("100").compareTo(june.getReceivedMoney()));
        assertEquals(june.getMonthInfoId(), ((SellReceiveMoneyList) TestSupport.find("from SellReceiveMoneyList as po where po.receiveId='" + rm.getReceiveId() + "'").get(0)).getMonthInfoId());
    }

    @Test
    public void aSentBillWithANegativeAmountLowersItsExistingMonthAsItLowersTheClient() throws Exception {
        CrmClientInfo c = client("负额客户");
        SellReceiveMoneyMonthInfo march = monthInfo(c.getClientId(), "100");
        SellClientAccountant a = new SellClientAccountant();
        a.setClientId(c.getClientId());
        a.setClientMoney(new BigDecimal("100"));
        a.setAdvanceMoney(new BigDecimal("0"));
        SellOrderForm o = new SellOrderForm();
        o.setClientId(c.getClientId());
        o.setGlideNo("N-1");
        o.setState("0");
        // A sent order of -30 in flow state "2" whose accept time lies in the same month as the
        // March month above.
        o.setFlowState("2");
        o.setOrderMoney(new BigDecimal("-30"));
        o.setFactMoney(new BigDecimal("-30"));
        o.setAcceptTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2024-03-10"));
        TestSupport.insert(a, o);
        SellSendGoodsBill b = new SellSendGoodsBill();
        b.setClientId(c.getClientId());
        b.setFormType("0");
        b.setFormId(o.getBillId());
        b.setGlideNo("N-1");
        b.setIsEnter("0");
        b.setState("0");
        TestSupport.insert(b);

        // Entering the send with a date in that month applies -30 to the existing month (all and
        // unreceived 100 - 30 = 70) and to the client's receivable (100 - 30 = 70).
        MockHttpServletRequest r = TestSupport.request("act", "listEnterSend", "primarykey", b.getSendId(), "sendTime", "2024-03-15");
        assertEquals("enterSuccess", TestSupport.execute(new SellSendGoodsBillAction(), new SellSendGoodsActionForm(), r));
        // the month that already existed takes the -30 as the client receivable does
        SellReceiveMoneyMonthInfo m = (SellReceiveMoneyMonthInfo) TestSupport.find("from SellReceiveMoneyMonthInfo as po where po.monthInfoId='" + march.getMonthInfoId() + "'").get(0);
        assertEquals(0, new BigDecimal("70").compareTo(m.getAllMoney()));
        assertEquals(0, new BigDecimal("70").compareTo(m.getNoReceivedMoney()));
        assertEquals(0, new BigDecimal("70").compareTo(((SellClientAccountant) TestSupport.find("from SellClientAccountant as po where po.clientId='" + c.getClientId() + "'").get(0)).getClientMoney()));
    }

    @Test
    public void clientDebtListsTheMonthsOwed() throws Exception {
        CrmClientInfo c = client("欠款客户");
        // A month owing 60 for the new client.
        monthInfo(c.getClientId(), "60");
        MockHttpServletRequest r = TestSupport.request("act", "list");
        // The debt screen is given a receive-list form, but its rows come back as client-debt
        // forms with the unreceived total.
        assertEquals("list", TestSupport.execute(new SellClientDebtAction(), new SellReceiveMoneyListActionForm(), r));
        boolean found = false;
        for (Object x : list(r)) {
            SellClientDebtActionForm row = (SellClientDebtActionForm) x;
            if (c.getClientId().equals(row.getClientId())) {
                found = true;
                assertEquals(0, new BigDecimal("60").compareTo(new BigDecimal(row.getNoReceivedMoney())));
            }
        }
        assertTrue(found);
    }

    @Test
    public void sendGoodsBillListsTheBillsOfTheAdmin() throws Exception {
        CrmClientInfo c = client("送货客户");
        SellOrderForm o = order(c.getClientId(), "S-1");
        SellSendGoodsBill b = new SellSendGoodsBill();
        b.setClientId(c.getClientId());
        b.setFormType("0");
        b.setFormId(o.getBillId());
        b.setGlideNo("S-1");
        b.setIsEnter("0");
        b.setIsPrinted("0");
        b.setIsSigned("0");
        b.setState("0");
        TestSupport.insert(b);
        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellSendGoodsBillAction(), new SellSendGoodsActionForm(), r));
        boolean found = false;
        for (Object x : list(r)) {
            // The bill must appear among the admin's send bills, matched by send id.
            found |= b.getSendId().equals(((SellSendGoodsActionForm) x).getSendId());
        }
        assertTrue(found);
    }

    @Test
    public void orderFormListsTheOrders() throws Exception {
        CrmClientInfo c = client("订单客户");
        SellOrderForm o = order(c.getClientId(), "O-1");
        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellOrderFormAction(), new SellOrderFormActionForm(), r));
        boolean found = false;
        for (Object x : list(r)) {
            found |= o.getBillId().equals(((SellOrderFormActionForm) x).getBillId());
        }
        assertTrue(found);
    }

    @Test
    public void enteredOrderLeavesTheNewState() throws Exception {
        SellOrderForm o = order(client("投产客户").getClientId(), "O-2");
        // enterWork is expected to move the order from flow state "0" to "2" and show its view.
        MockHttpServletRequest r = TestSupport.request("act", "enterWork", "primarykey", o.getBillId());
        assertEquals("view", TestSupport.execute(new SellOrderFormAction(), new SellOrderFormActionForm(), r));
        SellOrderForm entered = (SellOrderForm) TestSupport.find("from SellOrderForm as po where po.billId='" + o.getBillId() + "'").get(0);
        assertEquals("2", entered.getFlowState());
    }

    @Test
    public void storeRoomListsTheStoredOrders() throws Exception {
        CrmClientInfo c = client("库房客户");
        SellStoreRoom s = new SellStoreRoom();
        s.setClientId(c.getClientId());
        s.setGlideNo("K-1");
        s.setState("0");
        s.setFlowState("0");
        s.setOrderMoney(new BigDecimal("10"));
        s.setAcceptTime(new Date());
        TestSupport.insert(s);
        MockHttpServletRequest r = TestSupport.request("act", "list");
        // The store room screen reuses the order form, so its rows are read as order forms.
        assertEquals("list", TestSupport.execute(new SellStoreRoomAction(), new SellOrderFormActionForm(), r));
        boolean found = false;
        for (Object x : list(r)) {
            found |= s.getBillId().equals(((SellOrderFormActionForm) x).getBillId());
        }
        assertTrue(found);
    }

    /** next on a store-room order moves to the next store-room order, not to a sell order in between. */
    @Test
    public void storeRoomNextStaysInTheStoreRoom() throws Exception {
        CrmClientInfo c = client("库房翻页客户");
        SellStoreRoom[] s = new SellStoreRoom[2];
        for (int i = 0; i < 2; i++) {
            s[i] = new SellStoreRoom();
            s[i].setClientId(c.getClientId());
            s[i].setGlideNo("KN-" + i);
            s[i].setState("0");
            s[i].setFlowState("0");
            s[i].setOrderMoney(new BigDecimal("10"));
            s[i].setAcceptTime(new Date());
            // Input times of 0 and 120 seconds past a fixed instant. The sell order below gets 60
            // seconds, so it falls between them.
            s[i].setInputTime(new Date(1700000000000L + i * 120000L));
            TestSupport.insert(s[i]);
        }
        SellOrderForm o = new SellOrderForm();
        o.setClientId(c.getClientId());
        o.setState("0");
        o.setInputTime(new Date(1700000060000L));
        TestSupport.insert(o);
        // next from the first store-room record must skip the sell order in between and land on
        // the second record.
        MockHttpServletRequest r = TestSupport.request("act", "next", "billId", s[0].getBillId());
        assertEquals("view", TestSupport.execute(new SellStoreRoomAction(), new SellOrderFormActionForm(), r));
        assertEquals(s[1].getBillId(), ((SellOrderFormActionForm) r.getAttribute("viewdata")).getBillId());
    }

    @Test
    public void returnWorkListsTheReturnForms() throws Exception {
        CrmClientInfo c = client("返工客户");
        SellOrderForm o = order(c.getClientId(), "W-1");
        SellReturnWorkForm w = new SellReturnWorkForm();
        w.setOrderFormId(o.getBillId());
        w.setClientId(c.getClientId());
        w.setGlideNo("W-1");
        w.setReasonType("颜色不符");
        // A return bar code containing an apostrophe, looked up again by checkNumber below.
        w.setReturnBarCode("O'BC-1");
        w.setState("0");
        w.setFlowState("0");
        w.setReturnMoney(new BigDecimal("0"));
        w.setFactMoney(new BigDecimal("0"));
        w.setAcceptTime(new Date());
        w.setInputTime(new Date());
        TestSupport.insert(w);
        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new SellReturnWorkAction(), new SellReturnWorkActionForm(), r));
        boolean found = false;
        for (Object x : list(r)) {
            found |= w.getReturnId().equals(((SellReturnWorkActionForm) x).getReturnId());
        }
        assertTrue(found);

        // the reason stored from hotRemark is shown again where the form is filled from the record
        r = TestSupport.request("act", "view", "primarykey", w.getReturnId());
        assertEquals("view", TestSupport.execute(new SellReturnWorkAction(), new SellReturnWorkActionForm(), r));
        // The reason type is shown in the view's hotRemark field.
        assertEquals("颜色不符", ((SellReturnWorkActionForm) r.getAttribute("viewdata")).getHotRemark());

        // checkNumber answers "1" for a return bar code in use, also one holding an apostrophe, and "0" for a free one
        MockHttpServletResponse used = new MockHttpServletResponse();
        // checkNumber writes its answer straight to the response and returns a null forward.
        assertNull(TestSupport.execute(new SellReturnWorkAction(), new SellReturnWorkActionForm(),
                TestSupport.request("act", "checkNumber", "barCode", "O'BC-1"), used));
        assertEquals("1", used.getContentAsString());
        MockHttpServletResponse free = new MockHttpServletResponse();
        assertNull(TestSupport.execute(new SellReturnWorkAction(), new SellReturnWorkActionForm(),
                TestSupport.request("act", "checkNumber", "barCode", "O'BC-2"), free));
        assertEquals("0", free.getContentAsString());
    }

    /** print shows the bill on the order, store-room, send-goods and return screens. */
    @Test
    public void printShowsTheBill() throws Exception {
        CrmClientInfo c = client("打印客户");
        SellOrderForm o = order(c.getClientId(), "PR-1");
        // Each print screen puts the bill under "printdata", checked here by glide number.
        MockHttpServletRequest r = TestSupport.request("act", "print", "primarykey", o.getBillId());
        assertEquals("print", TestSupport.execute(new SellOrderFormAction(), new SellOrderFormActionForm(), r));
        assertEquals("PR-1", ((SellOrderFormActionForm) r.getAttribute("printdata")).getGlideNo());

        SellStoreRoom s = new SellStoreRoom();
        s.setClientId(c.getClientId());
        s.setGlideNo("PR-2");
        s.setState("0");
        s.setFlowState("0");
        s.setOrderMoney(new BigDecimal("10"));
        s.setAcceptTime(new Date());
        SellSendGoodsBill b = new SellSendGoodsBill();
        b.setClientId(c.getClientId());
        b.setFormType("0");
        b.setFormId(o.getBillId());
        b.setGlideNo("PR-1");
        b.setIsEnter("0");
        b.setIsPrinted("0");
        b.setIsSigned("0");
        b.setState("0");
        SellReturnWorkForm w = new SellReturnWorkForm();
        w.setOrderFormId(o.getBillId());
        w.setClientId(c.getClientId());
        w.setGlideNo("PR-3");
        w.setState("0");
        w.setFlowState("0");
        w.setReturnMoney(new BigDecimal("0"));
        w.setFactMoney(new BigDecimal("0"));
        w.setAcceptTime(new Date());
        // The store-room record, send bill and return form are inserted together, each with a
        // distinct glide number so the prints can be told apart.
        TestSupport.insert(s, b, w);
        r = TestSupport.request("act", "print", "primarykey", s.getBillId());
        assertEquals("print", TestSupport.execute(new SellStoreRoomAction(), new SellOrderFormActionForm(), r));
        assertEquals("PR-2", ((SellOrderFormActionForm) r.getAttribute("printdata")).getGlideNo());
        r = TestSupport.request("act", "print", "primarykey", b.getSendId());
        assertEquals("print", TestSupport.execute(new SellSendGoodsBillAction(), new SellSendGoodsActionForm(), r));
        assertEquals("PR-1", ((SellSendGoodsActionForm) r.getAttribute("printdata")).getGlideNo());
        r = TestSupport.request("act", "print", "primarykey", w.getReturnId());
        assertEquals("print", TestSupport.execute(new SellReturnWorkAction(), new SellReturnWorkActionForm(), r));
        assertEquals("PR-3", ((SellReturnWorkActionForm) r.getAttribute("printdata")).getGlideNo());
    }

    @Test
    public void uploadQualityCardSavesItsConfigurationAndAnswersIt() throws Exception {
        // Saving the configuration returns to the list with configuration "true".
        MockHttpServletRequest r = TestSupport.request("act", "postConfiguration", "url", "card.example", "glideNo", "1", "barCode", "1");
        assertEquals("list", TestSupport.execute(new UploadQualityCardAction(), new SellOrderFormActionForm(), r));
        assertEquals("true", r.getAttribute("configuration"));
        MockHttpServletResponse resp = new MockHttpServletResponse();
        // toConfiguration writes the saved settings into the response and returns a null forward,
        // so the url sent above must appear in the body.
        assertNull(TestSupport.execute(new UploadQualityCardAction(), new SellOrderFormActionForm(), TestSupport.request("act", "toConfiguration"), resp));
        assertTrue(resp.getContentAsString().contains("card.example"));
    }

    /** A returned tooth without a rebate price has five fields (split drops the empty sixth); the rework is made. */
    @Test
    public void storeRoomReturnWorkTakesAToothWithoutRebatePrice() throws Exception {
        CrmClientInfo c = client("库房返工客户");
        BaseProduct p = new BaseProduct();
        p.setProductName("返工冠");
        p.setProductProperty("1");
        p.setState("0");
        TestSupport.insert(p);
        SellOrderForm o = order(c.getClientId(), "KR-1");
        SellStoreRoom s = new SellStoreRoom();
        // The store-room record shares its bill id with the sell order, so the return can be
        // matched back to the order by that id.
        s.setBillId(o.getBillId());
        s.setClientId(c.getClientId());
        s.setGlideNo("KR-1");
        s.setState("0");
        s.setFlowState("2");
        s.setOrderMoney(new BigDecimal("10"));
        s.setAcceptTime(new Date());
        TestSupport.insert(s);
        SellOrderFormActionForm f = new SellOrderFormActionForm();
        f.setAcceptTime("2024-05-06");
        // Fields are product id, "11", "1", "A1" and the amount "100", with a trailing "#". The
        // return form's returnMoney is expected to come to 100.
        MockHttpServletRequest r = TestSupport.request("act", "returnWork", "primarykey", s.getBillId(),
                "tooths", p.getProductId() + "#11#1#A1#100#");
        assertEquals("returnView", TestSupport.execute(new SellStoreRoomAction(), f, r));
        SellReturnWorkForm w = (SellReturnWorkForm) TestSupport.find("from SellReturnWorkForm as po where po.orderFormId='" + s.getBillId() + "'").get(0);
        assertEquals(0, new BigDecimal("100").compareTo(w.getReturnMoney()));
    }
}
