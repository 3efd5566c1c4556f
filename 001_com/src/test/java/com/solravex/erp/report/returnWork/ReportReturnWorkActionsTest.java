/*
 * Tests the return-work report actions by running each one through ReportData.run with request
 * parameters and reading back the form the action stores under "viewdata" or returns from main.
 * ReportData.sell() loads the shared sales fixture once for the class, and each test then checks
 * the rows for ReportData.client. One test adds its own returns through the returned helper. Those
 * returns are dated in April 2031, outside the March range that the other list tests query.
 */
package com.solravex.erp.report.returnWork;

import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.report.ReportData;
import com.solravex.erp.report.returnWork.action.ReportInteriorReturnDetailAction;
import com.solravex.erp.report.returnWork.action.ReportInteriorReturnReasonAction;
import com.solravex.erp.report.returnWork.action.ReportInteriorReturnTotalAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnClientTotalAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnDetailAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnReasonAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnResponsibleAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnTotalAction;
import com.solravex.erp.report.returnWork.actionform.ReportOutReturnDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.test.TestSupport;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportReturnWorkActionsTest {

    @BeforeClass
    public static void data() throws Exception {
        ReportData.sell();
    }

    @Test
    public void outReturnClientTotalCountsTheClientsReturnedTeeth() throws Exception {
        // The March range is passed twice, once as the date span and once with "act" naming the
        // dispatch method "list".
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportOutReturnClientTotalAction(), "list",
                "act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31").getAttribute("viewdata");
        for (Object o : form.getDataList()) {
            ReportSellTotalDetailActionForm row = (ReportSellTotalDetailActionForm) o;
            // The list holds a row per client, so the loop searches for the fixture client rather
            // than trusting row order.
            if (ReportData.client.equals(row.getClientId())) {
                assertEquals("1", row.getAmount());
                // Each dynList entry lines up with productSubjectList, so the position of "RT
                // subject" picks that subject's map, and its "amount" is the teeth returned for
                // it.
                assertEquals("1", ((Map<?, ?>) row.getDynList().get(form.getProductSubjectList().indexOf("RT subject"))).get("amount"));
                // interval answers a "year-month" string with the first and last day joined by a
                // colon, without zero padding: "2031-3" gives "2031-3-1:2031-3-31".
                assertEquals("2031-3-1:2031-3-31", interval(new ReportOutReturnClientTotalAction(), "2031-3"));
                return;
            }
        }
        // Reached only when no row carries the fixture client's id.
        throw new AssertionError("client not listed");
    }

    @Test
    public void outReturnDetailListsTheReturnWithTypeAndReason() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportOutReturnDetailAction(), "list",
                "act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31", "clientId", ReportData.client).getAttribute("viewdata");
        // With clientId set, the first row is taken to be the fixture client's single March
        // return.
        ReportOutReturnDetailActionForm row = (ReportOutReturnDetailActionForm) form.getDataList().get(0);
        assertEquals("RT-R001", row.getGlideNo());
        assertEquals("RT remake", row.getReturnType());
        assertEquals("RT reason", row.getReason());
        assertEquals("1", row.getAmount());
    }

    /**
     * Inserts a return dated 2031-04-15 for the given client with return type "RTR" and reason
     * "RTW", plus one returned product line.
     */
    static void returned(String clientId, String glideNo) throws Exception {
        SellReturnWorkForm back = new SellReturnWorkForm();
        back.setGlideNo(glideNo);
        back.setClientId(clientId);
        back.setAcceptTime(ReportData.date("2031-04-15"));
        back.setReturnType("RTR");
        back.setReasonType("RTW");
        back.setRemark("RT reason");
        back.setState("0");
        TestSupport.insert(back);
        // The price line is inserted after back because it refers to back's return id; formType
        // "1" and isReturn "1" mark it as a line of a return.
        SellProductPrice price = new SellProductPrice();
        price.setFormType("1");
        price.setFormId(back.getReturnId());
        price.setProductId(ReportData.product);
        price.setAmount(1);
        price.setIsReturn("1");
        TestSupport.insert(price);
    }

    @Test
    public void outReturnDetailForAReasonListsOnlyTheChosenClient() throws Exception {
        // A second client in the same area, so that the clientId filter has a row to leave out.
        CrmClientInfo other = new CrmClientInfo();
        other.setGlideNo("RT-C002");
        other.setFullName("RT other client");
        other.setArea(ReportData.area);
        other.setState("0");
        TestSupport.insert(other);
        returned(ReportData.client, "RT-R002");
        returned(other.getClientId(), "RT-R003");
        // Both returns share reason "RTW", so only the clientId parameter separates them; exactly
        // one row means the other client's RT-R003 was dropped.
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportOutReturnDetailAction(), "list",
                "act", "list", "startTime", "2031-04-01", "endTime", "2031-04-30", "clientId", ReportData.client,
                "reason", "RTW").getAttribute("viewdata");
        assertEquals(1, form.getDataList().size());
        assertEquals("RT-R002", ((ReportOutReturnDetailActionForm) form.getDataList().get(0)).getGlideNo());
    }

    @Test
    public void returnReportsOpenOnTheCurrentMonth() throws Exception {
        // main opens each report's entry page; whichever field holds the period, it must equal the
        // current month.
        assertEquals(thisMonth(), ((ReportSellTotalMainActionForm) main(new ReportInteriorReturnDetailAction())).getInterval());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportInteriorReturnReasonAction())).getEndMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportInteriorReturnTotalAction())).getStartMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportOutReturnReasonAction())).getEndMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportOutReturnResponsibleAction())).getEndMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportOutReturnTotalAction())).getEndMonth());
        // Only checks that the chart entry page runs without throwing.
        run(new ReportOutReturnTotalAction(), "chartMain", "act", "chartMain");
        ReportSellMonthTotalMainActionForm reasons = (ReportSellMonthTotalMainActionForm) run(new ReportOutReturnReasonAction(), "list",
                "act", "list", "startMonth", "2031-03", "endMonth", "2031-03").getAttribute("viewdata");
        // A list request echoes its startMonth back into the form it shows.
        assertEquals("2031-03", reasons.getStartMonth());
    }
}
