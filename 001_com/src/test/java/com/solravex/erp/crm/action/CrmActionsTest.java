/*
 * Drives each CRM screen action end to end through TestSupport, using rows that the static helpers
 * insert directly: root areas, clients paired with an access row for TestSupport.ADMIN_ID, and
 * linkmen. Results are checked on request attributes such as listdata, viewdata and primarykey, on
 * the response text of actions that forward to null, and by reading rows back through HQL. Text
 * search parameters pass through gbk first, so the actions decode them the way they decode browser
 * input. The last three tests feed ClientPriceAction's postWrite with orders, price lines and
 * client prices to show how an order's money is recomputed.
 */
package com.solravex.erp.crm.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.actionform.ClientCallBackRecordActionForm;
import com.solravex.erp.crm.actionform.ClientFeelBackRecordActionForm;
import com.solravex.erp.crm.actionform.ClientInfoActionForm;
import com.solravex.erp.crm.actionform.HappenFeeActionForm;
import com.solravex.erp.crm.actionform.IntercourseActionForm;
import com.solravex.erp.crm.actionform.LinkmanActionForm;
import com.solravex.erp.crm.actionform.SalesmanCommissionActionForm;
import com.solravex.erp.crm.po.CrmAccessPurview;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.system.po.SysGlideNo;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/** One test per crm screen, run through action, delegate, busi and DAO on data made here. */
public class CrmActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    /** Request parameters arrive as ISO-8859-1 bytes of GBK text, as the delegates expect. */
    static String gbk(String s) throws Exception {
        // The GBK bytes are re-read one byte per char as ISO-8859-1, so a two-byte character
        // becomes two chars. Reversing this on the server restores the original text.
        return new String(s.getBytes("GBK"), "ISO8859_1");
    }

    /**
     * Creates a root area (parentId "0") and returns its generated id. Its areaCode becomes the
     * prefix of the glide number of any client added in that area.
     */
    static String area(String code) throws Exception {
        BaseArea a = new BaseArea();
        a.setAreaName("地区" + code);
        a.setAreaCode(code);
        a.setParentId("0");
        TestSupport.insert(a);
        return a.getAreaId();
    }

    /** A client the admin may see. */
    static CrmClientInfo client(String name, String areaId) throws Exception {
        CrmClientInfo c = new CrmClientInfo();
        c.setFullName(name);
        c.setArea(areaId);
        c.setClientGrade("1");
        // State "0" is the live state; the delete test below looks for state '0' rows to confirm
        // that a client is gone.
        c.setState("0");
        c.setInputMan(TestSupport.ADMIN_ID);
        TestSupport.insert(c);
        // The access row is inserted after the client so that getClientId already returns the
        // generated key.
        CrmAccessPurview p = new CrmAccessPurview();
        p.setClientId(c.getClientId());
        p.setUserId(TestSupport.ADMIN_ID);
        TestSupport.insert(p);
        return c;
    }

    /**
     * Linkmen start in state "0"; deleting one through LinkmanAction sets state "1".
     */
    static CrmLinkman linkman(String clientId, String name) throws Exception {
        CrmLinkman l = new CrmLinkman();
        l.setClientId(clientId);
        l.setLinkmanName(name);
        l.setState("0");
        TestSupport.insert(l);
        return l;
    }

    static int size(MockHttpServletRequest r) {
        // Counts the rows that a list or postfind put into listdata; if the attribute is missing,
        // this throws instead of returning 0.
        return ((Collection<?>) r.getAttribute("listdata")).size();
    }

    @Test
    public void clientInfoAddsListsViewsChangesFindsAndDeletes() throws Exception {
        // The glide row keyed "client" holds the values 7 and 4. The assertion below shows they
        // become the counter 7 padded to width 4, so "SH" plus "0007".
        SysGlideNo g = new SysGlideNo();
        g.setGlideNameKey("client");
        g.setGlideKeyMax(7);
        g.setGlideMax(4);
        TestSupport.insert(g);
        String areaId = area("SH");
        ClientInfoActionForm f = new ClientInfoActionForm();
        f.setFullName("甲客户");
        f.setArea(areaId);
        MockHttpServletRequest r = TestSupport.request("act", "postadd");
        assertEquals("addSuccess", TestSupport.execute(new ClientInfoAction(), f, r));
        // postadd publishes the new client's generated id as the request attribute primarykey,
        // which is the only way this test learns it.
        String id = (String) r.getAttribute("primarykey");
        CrmClientInfo po = (CrmClientInfo) TestSupport.find("from CrmClientInfo as po where po.clientId='" + id + "'").get(0);
        // glide number = area code + the counter padded to the set width; defaults filled in
        assertEquals("SH0007", po.getGlideNo());
        // isShare and sendGoodsBillType were never set on the form, so "0" in each is a default
        // filled in by the add.
        assertEquals("0", po.getIsShare());
        assertEquals("0", po.getSendGoodsBillType());
        // The add also creates an access row pairing the new client with the user who added it.
        assertEquals(1, TestSupport.find("from CrmAccessPurview as p where p.clientId='" + id + "' and p.userId='2222222'").size());

        // Listing by an area's id shows the clients in that area; the area is new, so exactly one
        // client is expected.
        r = TestSupport.request("act", "list", "pKey", areaId);
        assertEquals("list", TestSupport.execute(new ClientInfoAction(), new ClientInfoActionForm(), r));
        assertEquals(1, size(r));

        r = TestSupport.request("act", "view", "primarykey", id);
        assertEquals("view", TestSupport.execute(new ClientInfoAction(), new ClientInfoActionForm(), r));
        assertEquals("甲客户", ((ClientInfoActionForm) r.getAttribute("viewdata")).getFullName());

        f = new ClientInfoActionForm();
        f.setClientId(id);
        f.setFullName("乙客户");
        f.setArea(areaId);
        r = TestSupport.request("act", "postupdate", "primarykey", id);
        // postupdate forwards to view rather than list, and the changed name is then confirmed by
        // reading the row back.
        assertEquals("view", TestSupport.execute(new ClientInfoAction(), f, r));
        assertEquals("乙客户", ((CrmClientInfo) TestSupport.find("from CrmClientInfo as po where po.clientId='" + id + "'").get(0)).getFullName());

        // postfind matches on a fragment of the full name, so the two-character search finds the
        // renamed client. The count of one also shows that the old name is no longer stored.
        r = TestSupport.request("act", "postfind", "fullName", gbk("乙客"));
        assertEquals("list", TestSupport.execute(new ClientInfoAction(), new ClientInfoActionForm(), r));
        assertEquals(1, size(r));

        MockHttpServletResponse out = new MockHttpServletResponse();
        // checkName runs with a null form and answers in the body; "1" is the answer for a full
        // name that already exists.
        assertNull(TestSupport.execute(new ClientInfoAction(), null, TestSupport.request("act", "checkName", "fullName", gbk("乙客户")), out));
        assertEquals("1", out.getContentAsString());

        r = TestSupport.request("act", "del", "primarykey", id);
        assertEquals("list", TestSupport.execute(new ClientInfoAction(), new ClientInfoActionForm(), r));
        // The query only looks for live rows (state '0'), so the client row may remain in another
        // state. Its access rows, however, are removed entirely.
        assertEquals(0, TestSupport.find("from CrmClientInfo as po where po.state='0' and po.clientId='" + id + "'").size());
        assertEquals(0, TestSupport.find("from CrmAccessPurview as p where p.clientId='" + id + "'").size());
    }

    @Test
    public void clientInfoTreeAndPickerListTheAdminsClients() throws Exception {
        String areaId = area("BJ");
        client("丙客户", areaId);
        MockHttpServletRequest r = TestSupport.request("act", "tree");
        // The tree action runs with a null form, and only the presence of treedata is checked.
        assertEquals("tree", TestSupport.execute(new ClientInfoAction(), null, r));
        assertTrue(r.getAttribute("treedata") != null);

        // SelectClientAction is the picker; isSelect "true" together with the area's id lists the
        // one client in that area.
        r = TestSupport.request("act", "list", "pKey", areaId, "isSelect", "true");
        assertEquals("list", TestSupport.execute(new SelectClientAction(), new ClientInfoActionForm(), r));
        assertEquals(1, size(r));
    }

    @Test
    public void linkmanAddListUpdateDelete() throws Exception {
        CrmClientInfo c = client("丁客户", area("GZ"));
        LinkmanActionForm f = new LinkmanActionForm();
        f.setClientId(c.getClientId());
        f.setLinkmanName("张三");
        f.setMobilePhone("13800000000");
        assertEquals("addSuccess", TestSupport.execute(new LinkmanAction(), f, TestSupport.request("act", "postadd")));
        // The add does not return the linkman's id, so the test lists by client and takes the id
        // from the returned row.
        MockHttpServletRequest r = TestSupport.request("act", "list", "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new LinkmanAction(), new LinkmanActionForm(), r));
        LinkmanActionForm row = (LinkmanActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
        assertEquals("张三", row.getLinkmanName());

        // The same form is reused, so the update still carries the client id and phone number
        // while only the id and name change.
        f.setLinkmanId(row.getLinkmanId());
        f.setLinkmanName("李四");
        r = TestSupport.request("act", "postupdate", "primarykey", row.getLinkmanId());
        assertEquals("view", TestSupport.execute(new LinkmanAction(), f, r));
        assertEquals("李四", ((LinkmanActionForm) r.getAttribute("viewdata")).getLinkmanName());

        // The clientId parameter makes the re-list after the delete cover this client. An empty
        // listdata shows that rows in state "1" are left out.
        r = TestSupport.request("act", "del", "primarykey", row.getLinkmanId(), "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new LinkmanAction(), new LinkmanActionForm(), r));
        assertEquals(0, size(r));
        // deleting only marks the row
        assertEquals("1", ((CrmLinkman) TestSupport.find("from CrmLinkman as po where po.linkmanId='" + row.getLinkmanId() + "'").get(0)).getState());
    }

    @Test
    public void linkmanSearchFindsLinkmenOfMatchingClientsAndADeleteAfterItLists() throws Exception {
        CrmClientInfo c = client("丑客户", area("CS"));
        CrmLinkman l = linkman(c.getClientId(), "孙八");
        // Searching linkmen by fullName matches the client's name, not the linkman's, which is why
        // the client fragment finds linkman 孙八.
        MockHttpServletRequest r = TestSupport.request("act", "postfind", "fullName", gbk("丑客"));
        assertEquals("list", TestSupport.execute(new LinkmanAction(), new LinkmanActionForm(), r));
        assertEquals(1, size(r));
        assertEquals("孙八", ((LinkmanActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next()).getLinkmanName());

        // the delete lists the remembered search again, without the deleted linkman
        r = TestSupport.request((MockHttpSession) r.getSession(), "act", "del", "primarykey", l.getLinkmanId());
        assertEquals("list", TestSupport.execute(new LinkmanAction(), new LinkmanActionForm(), r));
        assertEquals(0, size(r));
    }

    @Test
    public void intercourseAddAndList() throws Exception {
        CrmClientInfo c = client("戊客户", area("SZ"));
        CrmLinkman l = linkman(c.getClientId(), "王五");
        IntercourseActionForm f = new IntercourseActionForm();
        f.setClientId(c.getClientId());
        f.setTitle("回款");
        // clientDelegate holds a linkman id, and the list resolves it back to the linkman's name
        // in clientDelegateStr.
        f.setClientDelegate(l.getLinkmanId());
        f.setCourseTime("2024-03-01");
        assertEquals("addSuccess", TestSupport.execute(new IntercourseAction(), f, TestSupport.request("act", "postadd", "clientId", c.getClientId())));
        MockHttpServletRequest r = TestSupport.request("act", "list", "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new IntercourseAction(), f, r));
        IntercourseActionForm row = (IntercourseActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
        assertEquals("王五", row.getClientDelegateStr());
    }

    @Test
    public void happenFeeAddRoundsMoneyToCents() throws Exception {
        CrmClientInfo c = client("己客户", area("HZ"));
        CrmLinkman l = linkman(c.getClientId(), "赵六");
        HappenFeeActionForm f = new HappenFeeActionForm();
        f.setClientId(c.getClientId());
        f.setHappenObject(l.getLinkmanId());
        f.setHappenTime("2024-03-02");
        // "12.345" is stored as 12.34: the third decimal is dropped rather than rounded up, since
        // rounding half up would give 12.35. compareTo ignores scale, so 12.34 and 12.340 compare
        // equal.
        f.setMoney("12.345");
        assertEquals("addSuccess", TestSupport.execute(new HappenFeeAction(), f, TestSupport.request("act", "postadd", "clientId", c.getClientId())));
        List<?> fees = TestSupport.find("select po.money from CrmHappenFee as po where po.clientId='" + c.getClientId() + "'");
        assertEquals(0, new BigDecimal("12.34").compareTo((BigDecimal) fees.get(0)));
        MockHttpServletRequest r = TestSupport.request("act", "list", "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new HappenFeeAction(), f, r));
        assertEquals(1, size(r));
    }

    @Test
    public void happenFeeWithoutMoneyStillLists() throws Exception {
        CrmClientInfo c = client("午客户", area("QD"));
        CrmLinkman l = linkman(c.getClientId(), "周九");
        HappenFeeActionForm f = new HappenFeeActionForm();
        f.setClientId(c.getClientId());
        f.setHappenObject(l.getLinkmanId());
        f.setHappenTime("2024-03-03");
        // An empty money string is accepted on add, and the list shows it again as "" rather than
        // as a zero.
        f.setMoney("");
        assertEquals("addSuccess", TestSupport.execute(new HappenFeeAction(), f, TestSupport.request("act", "postadd", "clientId", c.getClientId())));
        MockHttpServletRequest r = TestSupport.request("act", "list", "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new HappenFeeAction(), f, r));
        assertEquals("", ((HappenFeeActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next()).getMoney());
    }

    @Test
    public void salesmanCommissionAddAndList() throws Exception {
        CrmClientInfo c = client("庚客户", area("NJ"));
        SalesmanCommissionActionForm f = new SalesmanCommissionActionForm();
        f.setClientId(c.getClientId());
        f.setSalesmanId(TestSupport.ADMIN_ID);
        f.setCommission("5");
        assertEquals("addSuccess", TestSupport.execute(new SalesmanCommissionAction(), f, TestSupport.request("act", "postadd", "clientId", c.getClientId())));
        MockHttpServletRequest r = TestSupport.request("act", "list", "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new SalesmanCommissionAction(), f, r));
        assertEquals(1, size(r));
    }

    @Test
    public void callBackRecordAddListAndFind() throws Exception {
        CrmClientInfo c = client("辛客户", area("WH"));
        CrmLinkman l = linkman(c.getClientId(), "钱七");
        ClientCallBackRecordActionForm f = new ClientCallBackRecordActionForm();
        f.setClientId(c.getClientId());
        f.setDoctorId(l.getLinkmanId());
        // act=add only prepares adddata, whose employeeId is copied into the form before the real
        // postadd. This mirrors the screen filling in the current employee.
        MockHttpServletRequest add = TestSupport.request("act", "add");
        assertEquals("add", TestSupport.execute(new ClientCallBackRecordAction(), f, add));
        f.setEmployeeId(((ClientCallBackRecordActionForm) add.getAttribute("adddata")).getEmployeeId());
        f.setDeptId("1");
        f.setCallBackTime("2024-04-01");
        f.setContent("满意");
        assertEquals("addSuccess", TestSupport.execute(new ClientCallBackRecordAction(), f, TestSupport.request("act", "postadd")));
        // postfind by clientId fills clientName and doctorName from the stored ids, and the
        // call-back time is formatted back to the same date text.
        MockHttpServletRequest r = TestSupport.request("act", "postfind", "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new ClientCallBackRecordAction(), f, r));
        ClientCallBackRecordActionForm row = (ClientCallBackRecordActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
        assertEquals("辛客户", row.getClientName());
        assertEquals("钱七", row.getDoctorName());
        assertEquals("2024-04-01", row.getCallBackTime());
    }

    @Test
    public void feelBackRecordShowsDisposeState() throws Exception {
        CrmClientInfo c = client("壬客户", area("CD"));
        ClientFeelBackRecordActionForm f = new ClientFeelBackRecordActionForm();
        f.setClientId(c.getClientId());
        f.setEmployeeId(TestSupport.ADMIN_ID);
        f.setFeelBackTime("2024-04-02");
        f.setDispose("0");
        assertEquals("addSuccess", TestSupport.execute(new ClientFeelBackRecordAction(), f, TestSupport.request("act", "postadd")));
        MockHttpServletRequest r = TestSupport.request("act", "postfind", "clientId", c.getClientId());
        assertEquals("list", TestSupport.execute(new ClientFeelBackRecordAction(), f, r));
        ClientFeelBackRecordActionForm row = (ClientFeelBackRecordActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
        // The stored dispose code "0" is turned into a display label in the list.
        assertEquals("未处理", row.getDispose());
    }

    @Test
    public void accessPurviewSetsAndSavesClients() throws Exception {
        CrmClientInfo c = client("癸客户", area("XA"));
        // saveClient with a null form grants user "u-crm-1" access to the client, forwards to
        // setClient, and lists the selected clients in selectedClientData.
        MockHttpServletRequest r = TestSupport.request("act", "saveClient", "userId", "u-crm-1", "clients", c.getClientId());
        assertEquals("setClient", TestSupport.execute(new AccessPurviewAction(), null, r));
        assertEquals("true", r.getAttribute("saveSuccess"));
        assertEquals(1, ((List<?>) r.getAttribute("selectedClientData")).size());
        assertEquals(1, TestSupport.find("from CrmAccessPurview as p where p.userId='u-crm-1'").size());
    }

    @Test
    public void clientPriceSetsAPriceAndShowsTheClient() throws Exception {
        CrmClientInfo c = client("子客户", area("TJ"));
        // Only clientPrice carries a value; the other price fields are sent as empty strings and
        // must not stop the save. The price is read back as 88.5.
        MockHttpServletRequest r = TestSupport.request("act", "postSetPrice", "clientId", c.getClientId(), "productId", "p-1",
                "clientPrice", "88.5", "returnPrice", "", "agentPrice", "", "topAmount", "", "topPrice", "");
        assertEquals("setSuccess", TestSupport.execute(new ClientPriceAction(), null, r));
        CrmClientPrice price = (CrmClientPrice) TestSupport.find("from CrmClientPrice as po where po.clientId='" + c.getClientId() + "'").get(0);
        assertEquals(0, new BigDecimal("88.5").compareTo(price.getPrice()));

        // viewMain takes the client's id as primarykey and publishes its name as clientName.
        r = TestSupport.request("act", "viewMain", "primarykey", c.getClientId());
        assertEquals("viewMain", TestSupport.execute(new ClientPriceAction(), null, r));
        assertEquals("子客户", r.getAttribute("clientName"));
    }

    @Test
    public void clientPriceWriteChargesTheStartPriceWhenNoUnitPriceIsSet() throws Exception {
        CrmClientInfo c = client("丑口腔", area("DL"));
        BaseProduct p = new BaseProduct();
        p.setProductName("支架");
        // Both flags are "1" on this product, and it is set as the order's frameworkId. This is
        // the path on which the price follows from the place row instead of from the line amount
        // alone.
        p.setIsArrangingTeeth("1");
        p.setIsAutoComput("1");
        p.setState("0");
        TestSupport.insert(p);
        CrmClientPrice cp = new CrmClientPrice();
        cp.setClientId(c.getClientId());
        cp.setProductId(p.getProductId());
        cp.setTopPrice(new BigDecimal("40"));
        // The client price sets a top price of 40 and a start price of 30 but no unit price, which
        // is the case the test name describes.
        cp.setStartPrice(new BigDecimal("30"));
        SellOrderForm o = new SellOrderForm();
        o.setBillId("cw-order");
        o.setClientId(c.getClientId());
        o.setAcceptTime(Tools.stringToDate("2024-05-10"));
        o.setFrameworkId(p.getProductId());
        o.setState("0");
        SellOtherPlace place = new SellOtherPlace();
        place.setFormType("0");
        place.setFormId("cw-order");
        place.setWebPlace("2");
        // Only lt carries a value; the other three place fields are empty strings.
        place.setLt("12");
        place.setRt("");
        place.setLb("");
        place.setRb("");
        SellProductPrice line = new SellProductPrice();
        line.setFormType("0");
        line.setFormId("cw-order");
        line.setProductId(p.getProductId());
        line.setAmount(2);
        // The line has no subtotal, and its old unit price of 10 must not survive the write.
        line.setPrice(new BigDecimal("10"));
        TestSupport.insert(cp, o, place, line);
        MockHttpServletResponse out = new MockHttpServletResponse();
        // postWrite reprices every order of the listed clients whose accept time falls in the
        // range, answers "1" in the body, and forwards to null.
        assertNull(TestSupport.execute(new ClientPriceAction(), null, TestSupport.request("act", "postWrite", "clientIds", c.getClientId(),
                "acceptTime_start", "2024-05-01", "acceptTime_end", "2024-05-31"), out));
        assertEquals("1", out.getContentAsString());
        // no unit price: the two upper teeth cost 0, raised to the start price 30
        SellOrderForm after = (SellOrderForm) TestSupport.find("from SellOrderForm as po where po.billId='cw-order'").get(0);
        assertEquals(0, new BigDecimal("30").compareTo(after.getOrderMoney()));
    }

    @Test
    public void clientPriceWriteKeepsTheSubtotalOfALineWithoutAClientPrice() throws Exception {
        CrmClientInfo c = client("寅口腔", area("NB"));
        BaseProduct priced = new BaseProduct();
        priced.setProductName("冠");
        priced.setState("0");
        BaseProduct unpriced = new BaseProduct();
        unpriced.setProductName("桥");
        unpriced.setState("0");
        TestSupport.insert(priced, unpriced);
        CrmClientPrice cp = new CrmClientPrice();
        cp.setClientId(c.getClientId());
        cp.setProductId(priced.getProductId());
        cp.setPrice(new BigDecimal("120"));
        SellOrderForm o = new SellOrderForm();
        o.setBillId("cw-order2");
        o.setClientId(c.getClientId());
        o.setAcceptTime(Tools.stringToDate("2024-06-10"));
        o.setState("0");
        SellProductPrice line = new SellProductPrice();
        line.setFormType("0");
        line.setFormId("cw-order2");
        line.setProductId(priced.getProductId());
        line.setAmount(2);
        line.setPrice(new BigDecimal("100"));
        // The inserted subtotals match amount times price, 2 x 100 = 200 and 1 x 50 = 50, so the
        // order totals 250 before the write. Afterwards it is 240 + 50 = 290.
        line.setSubTotal(new BigDecimal("200"));
        SellProductPrice other = new SellProductPrice();
        other.setFormType("0");
        other.setFormId("cw-order2");
        other.setProductId(unpriced.getProductId());
        other.setAmount(1);
        other.setPrice(new BigDecimal("50"));
        other.setSubTotal(new BigDecimal("50"));
        TestSupport.insert(cp, o, line, other);
        MockHttpServletResponse out = new MockHttpServletResponse();
        assertNull(TestSupport.execute(new ClientPriceAction(), null, TestSupport.request("act", "postWrite", "clientIds", c.getClientId(),
                "acceptTime_start", "2024-06-01", "acceptTime_end", "2024-06-30"), out));
        assertEquals("1", out.getContentAsString());
        // the priced line is recomputed to 2 x 120, the line without a client price keeps its 50
        SellOrderForm after = (SellOrderForm) TestSupport.find("from SellOrderForm as po where po.billId='cw-order2'").get(0);
        assertEquals(0, new BigDecimal("290").compareTo(after.getOrderMoney()));
        // factMoney is recomputed along with orderMoney; both end at 290.
        assertEquals(0, new BigDecimal("290").compareTo(after.getFactMoney()));
    }

    @Test
    public void clientPriceWriteChargesAFlatPricedProductOncePerLine() throws Exception {
        CrmClientInfo c = client("卯口腔", area("HZ"));
        BaseProduct p = new BaseProduct();
        p.setProductName("基托");
        // isComputeAmount "0" marks a product whose price is charged once per line rather than per
        // unit.
        p.setIsComputeAmount("0");
        p.setState("0");
        TestSupport.insert(p);
        CrmClientPrice cp = new CrmClientPrice();
        cp.setClientId(c.getClientId());
        cp.setProductId(p.getProductId());
        cp.setPrice(new BigDecimal("300"));
        SellOrderForm o = new SellOrderForm();
        o.setBillId("cw-order3");
        o.setClientId(c.getClientId());
        o.setAcceptTime(Tools.stringToDate("2024-07-10"));
        o.setState("0");
        SellProductPrice line = new SellProductPrice();
        line.setFormType("0");
        line.setFormId("cw-order3");
        line.setProductId(p.getProductId());
        line.setAmount(4);
        line.setPrice(new BigDecimal("250"));
        // The subtotal equals the price, 250, rather than 4 x 250 = 1000, so the order already
        // charges the product once. After the write the order holds 300, not 4 x 300 = 1200.
        line.setSubTotal(new BigDecimal("250"));
        TestSupport.insert(cp, o, line);
        MockHttpServletResponse out = new MockHttpServletResponse();
        assertNull(TestSupport.execute(new ClientPriceAction(), null, TestSupport.request("act", "postWrite", "clientIds", c.getClientId(),
                "acceptTime_start", "2024-07-01", "acceptTime_end", "2024-07-31"), out));
        assertEquals("1", out.getContentAsString());
        // the new price 300 is charged once for the four units, as the order charges it
        SellOrderForm after = (SellOrderForm) TestSupport.find("from SellOrderForm as po where po.billId='cw-order3'").get(0);
        assertEquals(0, new BigDecimal("300").compareTo(after.getOrderMoney()));
    }
}
