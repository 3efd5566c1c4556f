/*
 * Tests the returned-order ("untread") report actions against the ReportData.sell() fixture. Most
 * lists are run through the helper list over March 2031, and the per-client, per-area and detail
 * reports are checked for the fixture's one returned order. The last test builds its own area,
 * client, order and return in July 2033. It checks that a return made partway through the final
 * day still counts, and the new dates keep its rows apart from the March data.
 */
package com.solravex.erp.report.untread;

import static com.solravex.erp.report.ReportData.date;
import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.excel.BalanceMainBean;
import com.solravex.erp.excel.BalanceOrderBean;
import com.solravex.erp.report.ReportData;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.untread.action.ReportUntreadAreaTotalAction;
import com.solravex.erp.report.untread.action.ReportUntreadDetailAction;
import com.solravex.erp.report.untread.action.ReportUntreadTotalAction;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportUntreadActionsTest {

    @BeforeClass
    public static void data() throws Exception {
        ReportData.sell();
    }

    /**
     * Prepends "act", "list" and the March 2031 range to the extra pairs, runs the action's "list"
     * forward, and returns the form from "viewdata".
     */
    static ReportSellTotalMainActionForm list(Object action, String... more) throws Exception {
        String[] p = {"act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31"};
        String[] all = new String[p.length + more.length];
        System.arraycopy(p, 0, all, 0, p.length);
        System.arraycopy(more, 0, all, p.length, more.length);
        return (ReportSellTotalMainActionForm) run((org.apache.struts.action.Action) action, "list", all).getAttribute("viewdata");
    }

    @Test
    public void untreadTotalSumsTheClientsReturnedOrders() throws Exception {
        // Filtering by area makes the form carry that area's name and list its clients.
        ReportSellTotalMainActionForm form = list(new ReportUntreadTotalAction(), "area", ReportData.area);
        assertEquals("RT area", form.getArea());
        ReportSellTotalDetailActionForm row = (ReportSellTotalDetailActionForm) form.getDataList().get(0);
        assertEquals(ReportData.client, row.getClientId());
        assertEquals("1", row.getAmount());
        // The returned order's subtotal is 50, compared by value so that scale does not matter.
        assertEquals(0, new java.math.BigDecimal("50").compareTo(new java.math.BigDecimal(row.getSubTotal())));
        // The position of "RT subject" in productSubjectList picks the matching dynList map; one
        // tooth of that subject came back.
        assertEquals("1", ((Map<?, ?>) row.getDynList().get(form.getProductSubjectList().indexOf("RT subject"))).get("amount"));
        // April has 30 days, so "2031-4" ends on the 30th.
        assertEquals("2031-4-1:2031-4-30", interval(new ReportUntreadTotalAction(), "2031-4"));
    }

    @Test
    public void untreadTotalOffersTheAreaDictionary() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) main(new ReportUntreadTotalAction());
        // As in the client total report, the area dictionary starts with value "0".
        assertEquals("0", ((LabelValueBean) form.getAreaList().get(0)).getValue());
    }

    @Test
    public void untreadAreaTotalSumsTheAreasReturnedOrders() throws Exception {
        // Rows are per area, so the fixture area is searched for rather than taken by position.
        for (Object o : list(new ReportUntreadAreaTotalAction()).getDataList()) {
            ReportSellTotalDetailActionForm row = (ReportSellTotalDetailActionForm) o;
            if (ReportData.area.equals(row.getAreaId())) {
                assertEquals("1", row.getAmount());
                assertEquals("1", row.getFixedAmount());
                return;
            }
        }
        throw new AssertionError("area not listed");
    }

    @Test
    public void untreadDetailListsTheReturnedOrder() throws Exception {
        BalanceMainBean bean = (BalanceMainBean) run(new ReportUntreadDetailAction(), "list", "act", "list",
                "startTime", "2031-03-01", "endTime", "2031-03-31", "clientId", ReportData.client).getAttribute("viewdata");
        // amountLows totals the listed returned orders: the single order of 50.
        assertEquals("50", bean.getAmountLows());
        BalanceOrderBean order = (BalanceOrderBean) bean.getOrderList().get(0);
        assertEquals("RT-O002", order.getGlideNo());
        // The return time is shown as a date only.
        assertEquals("2031-03-12", order.getUntreadTime());
        // Only checks that the search page runs.
        run(new ReportUntreadDetailAction(), "find", "act", "tofind");
    }

    /** An order sent back at 15:30 on 2033-07-20 is in the area and client totals up to that day. */
    @Test
    public void untreadTotalsCoverTheWholeLastDay() throws Exception {
        BaseArea a = new BaseArea();
        a.setAreaName("RT late area");
        // Parent "0" makes the new area stand on its own.
        a.setParentId("0");
        TestSupport.insert(a);
        CrmClientInfo c = new CrmClientInfo();
        c.setGlideNo("RT-C002");
        c.setFullName("RT late client");
        c.setArea(a.getAreaId());
        c.setState("0");
        TestSupport.insert(c);
        SellOrderForm o = new SellOrderForm();
        o.setGlideNo("RT-O003");
        o.setClientId(c.getClientId());
        o.setAcceptTime(date("2033-07-18"));
        o.setOrderMoney(new BigDecimal("40.00"));
        o.setFactMoney(new BigDecimal("40.00"));
        // Flow state "5" is the state this returned order is given; with factMoney set, it is the
        // order that gets sent back.
        o.setFlowState("5");
        o.setState("0");
        TestSupport.insert(o);
        SellUntreadForm u = new SellUntreadForm();
        u.setGlideNo("RT-U002");
        u.setOrderFormId(o.getBillId());
        u.setClientId(c.getClientId());
        // The return falls at 15:30 on the range's last day, so an end bound read as midnight at
        // the start of the day would leave it out.
        u.setUntreadTime(date("2033-07-20 15:30"));
        u.setState("0");
        TestSupport.insert(u);
        String[] range = {"act", "list", "startTime", "2033-07-01", "endTime", "2033-07-20"};
        List<?> areas = ((ReportSellTotalMainActionForm) run(new ReportUntreadAreaTotalAction(), "list", range).getAttribute("viewdata")).getDataList();
        // No other return falls in July 2033, so the new area must be the first row.
        assertEquals(a.getAreaId(), ((ReportSellTotalDetailActionForm) areas.get(0)).getAreaId());
        List<?> clients = ((ReportSellTotalMainActionForm) run(new ReportUntreadTotalAction(), "list", range).getAttribute("viewdata")).getDataList();
        // The client report must take in the same late return for the new client.
        assertEquals(c.getClientId(), ((ReportSellTotalDetailActionForm) clients.get(0)).getClientId());
    }
}
