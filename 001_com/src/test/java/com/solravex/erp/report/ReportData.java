/*
 * Seeds the sales data the report tests query, and offers helpers that run report actions and
 * check their output. sell() is synchronized and guarded by a static flag, so every test class can
 * call it from @BeforeClass while the rows are inserted only once per JVM. The ids that the
 * database assigns are published in the static fields, which stay null until sell() has run. The
 * helpers run, interval and main execute actions with a null form, so the actions read their input
 * only from request parameters.
 */
package com.solravex.erp.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.system.po.SysDataList;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.struts.action.Action;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Data the report tests share: one area, client and product subject, one order of 2031-03-05
 * (2 teeth RT-P001 of colour A2, order money 100, fact money 80, delivered 2031-03-06, with 1
 * framework and 3 pegs RT-P002) and one order of 2031-03-10 (1 tooth, 50) that the client sent
 * back on 2031-03-12, both taken by the seeded admin, and one return work form of 2031-03-15.
 */
public final class ReportData {

    /** Ids the mappings generate on save. */
    public static String area;
    public static String client;
    public static String product;
    public static String order;
    /**
     * The second order, the one that the untread form points at.
     */
    public static String untreadOrder;

    /**
     * Read and set only inside the synchronized sell().
     */
    private static boolean sell;

    private ReportData() {}

    /** Runs the action as the seeded admin and checks the forward it returns. */
    public static MockHttpServletRequest run(Action action, String forward, String... nameValues) throws Exception {
        // nameValues alternates parameter names and values, as TestSupport.request expects.
        MockHttpServletRequest r = TestSupport.request(nameValues);
        assertEquals(forward, TestSupport.execute(action, null, r));
        return r;
    }

    /** Runs act=changeInterval and returns the text the action writes. */
    public static String interval(Action action, String interval) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // changeInterval writes its answer straight to the response and returns no forward, hence
        // the assertNull. For example, "2031-3" comes back as "2031-3-1:2031-3-31".
        assertNull(TestSupport.execute(action, null, TestSupport.request("act", "changeInterval", "interval", interval), response));
        return response.getContentAsString();
    }

    /** The current month as the month lists write it, e.g. 2026-12. */
    public static String thisMonth() {
        // Keeps only the year and month parts of the yyyy-MM-dd text and joins them again with
        // "-".
        String[] now = Tools.getNowDate().split("-");
        return now[0] + "-" + now[1];
    }

    /** Runs act=main and returns the main data it shows. */
    public static Object main(Action action) throws Exception {
        return run(action, "main", "act", "main").getAttribute("maindata");
    }

    /** Checks that the chart the action drew was written as a file. */
    public static void assertChart(MockHttpServletRequest r) {
        // The attribute holds only a file name, which is resolved against java.io.tmpdir.
        // File.length returns 0 for a missing file, so a missing chart also fails here.
        String name = (String) r.getAttribute("fileName");
        assertTrue(new File(System.getProperty("java.io.tmpdir"), name).length() > 0);
    }

    public static Date date(String s) throws Exception {
        // The pattern is chosen by length. "2031-03-06 10:00" has 16 characters and takes the time
        // pattern, while a plain date has exactly 10.
        return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(s);
    }

    public static synchronized void sell() throws Exception {
        // start runs before the flag check, so every caller gets a running environment even when
        // the data already exists.
        TestSupport.start();
        if (sell) {
            return;
        }
        sell = true;
        // The subject's dataCode RTPS is the value that the crown product refers to through
        // productSubject.
        SysDataList subject = new SysDataList();
        subject.setListId("RT-PS1");
        subject.setDataTypeCode("productSubject");
        subject.setDataCode("RTPS");
        subject.setDataItem("RT subject");
        subject.setState("0");
        BaseArea a = new BaseArea();
        a.setAreaName("RT area");
        a.setParentId("0");
        // The area is saved before the client is built because the client stores the area id,
        // which exists only after the insert.
        TestSupport.insert(subject, a);
        area = a.getAreaId();
        CrmClientInfo c = new CrmClientInfo();
        c.setGlideNo("RT-C001");
        c.setFullName("RT client");
        c.setArea(area);
        c.setState("0");
        BaseProduct p = new BaseProduct();
        p.setGlideNo("RT-P001");
        p.setProductName("RT crown");
        p.setProductSubject("RTPS");
        p.setProductProperty("1");
        p.setState("0");
        // This one product serves as both the framework and the peg of the first order, so the
        // framework and peg detail reports both list RT-P002.
        BaseProduct frame = new BaseProduct();
        frame.setGlideNo("RT-P002");
        frame.setProductName("RT frame");
        frame.setState("0");
        TestSupport.insert(c, p, frame);
        client = c.getClientId();
        product = p.getProductId();
        SellOrderForm o = new SellOrderForm();
        o.setGlideNo("RT-O001");
        o.setClientId(client);
        o.setAcceptTime(date("2031-03-05"));
        o.setRequestDeliverTime(date("2031-03-06"));
        o.setFactDeliverTime(date("2031-03-06 10:00"));
        // The order money of 100 matches the order line's subtotal, 2 × 50.
        o.setOrderMoney(new BigDecimal("100.00"));
        o.setFactMoney(new BigDecimal("80.00"));
        o.setToothColor("A2");
        o.setFrameworkId(frame.getProductId());
        o.setFrameworkCount(1);
        o.setPegId(frame.getProductId());
        o.setPegCount(3);
        o.setOperationer(TestSupport.ADMIN_ID);
        // Flow state "3" here against "5" on the order that is sent back.
        o.setFlowState("3");
        o.setState("0");
        TestSupport.insert(o);
        order = o.getBillId();
        // Form type "0" and isReturn "0" mark an ordinary order line.
        SellProductPrice price = new SellProductPrice();
        price.setFormType("0");
        price.setFormId(order);
        price.setProductId(product);
        price.setAmount(2);
        price.setPrice(new BigDecimal("50.00"));
        price.setSubTotal(new BigDecimal("100.00"));
        price.setIsReturn("0");
        // Only one tooth row is seeded although the line's amount is 2, and the tooth detail
        // report counts 1.
        SellOrderFormToothList tooth = new SellOrderFormToothList();
        tooth.setOrderFormId(order);
        tooth.setProductId(product);
        tooth.setLocation("LT");
        tooth.setNumber("1");
        tooth.setColor("A2");
        tooth.setIsLose("0");
        // A second order of 2031-03-10 (1 tooth, 50), sent back by the client on 2031-03-12.
        SellOrderForm o2 = new SellOrderForm();
        o2.setGlideNo("RT-O002");
        o2.setClientId(client);
        o2.setAcceptTime(date("2031-03-10"));
        o2.setOrderMoney(new BigDecimal("50.00"));
        o2.setFactMoney(new BigDecimal("50.00"));
        o2.setOperationer(TestSupport.ADMIN_ID);
        // Flow state "5" belongs to the order that the untread form refers to.
        o2.setFlowState("5");
        o2.setState("0");
        TestSupport.insert(o2);
        untreadOrder = o2.getBillId();
        SellProductPrice price2 = new SellProductPrice();
        price2.setFormType("0");
        price2.setFormId(untreadOrder);
        price2.setProductId(product);
        price2.setAmount(1);
        price2.setPrice(new BigDecimal("50.00"));
        price2.setSubTotal(new BigDecimal("50.00"));
        price2.setIsReturn("0");
        SellUntreadForm untread = new SellUntreadForm();
        untread.setGlideNo("RT-U001");
        // Linked to the second order through its bill id, which exists only after that order was
        // inserted.
        untread.setOrderFormId(untreadOrder);
        untread.setClientId(client);
        untread.setUntreadTime(date("2031-03-12"));
        untread.setState("0");
        // A return work form of 2031-03-15 (1 tooth, type RTR) for the return reports.
        SysDataList returnType = new SysDataList();
        returnType.setDataTypeCode("returnType");
        // The code RTR is the value that the return work form stores as its returnType.
        returnType.setDataCode("RTR");
        returnType.setDataItem("RT remake");
        returnType.setState("0");
        SellReturnWorkForm back = new SellReturnWorkForm();
        back.setGlideNo("RT-R001");
        back.setClientId(client);
        back.setAcceptTime(date("2031-03-15"));
        back.setReturnType("RTR");
        back.setRemark("RT reason");
        back.setState("0");
        // The return work form has to be saved before its line, because the line needs the form's
        // generated returnId.
        TestSupport.insert(returnType, back);
        SellProductPrice price3 = new SellProductPrice();
        // Form type "1" together with isReturn "1" marks a line of the return work form rather
        // than an order line.
        price3.setFormType("1");
        price3.setFormId(back.getReturnId());
        price3.setProductId(product);
        price3.setAmount(1);
        price3.setPrice(new BigDecimal("30.00"));
        price3.setSubTotal(new BigDecimal("30.00"));
        price3.setIsReturn("1");
        // The lines, the tooth and the untread form go in last, once every parent id they
        // reference has been assigned.
        TestSupport.insert(price, tooth, price2, untread, price3);
    }
}
