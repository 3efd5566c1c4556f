/*
 * Checks the client reports against the rows that ReportData.sell() seeds once in @BeforeClass.
 * The list helper runs act=list over March 2031 for the seeded client, appends any extra
 * parameters, and returns the "listdata" attribute. The debt tests insert their own
 * SellReceiveMoneyMonthInfo row far from the seeded range.
 */
package com.solravex.erp.report.client;

import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.run;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.ReportData;
import com.solravex.erp.report.client.action.ReportClientDebtAction;
import com.solravex.erp.report.client.action.ReportClientTotalAction;
import com.solravex.erp.report.client.action.ReportFrameworkDetailAction;
import com.solravex.erp.report.client.action.ReportPegDetailAction;
import com.solravex.erp.report.client.action.ReportReceiveRecordAction;
import com.solravex.erp.report.client.action.ReportToothDetailAction;
import com.solravex.erp.report.client.actionform.ReportClientDebtActionForm;
import com.solravex.erp.report.client.actionform.ReportClientTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.util.List;

import org.apache.struts.action.Action;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportClientActionsTest {

    @BeforeClass
    public static void data() throws Exception {
        ReportData.sell();
    }

    /**
     * Joins the fixed parameters with the caller's extra pairs, for example "area" and its id,
     * into one name/value array.
     */
    static List<?> list(Action action, String... more) throws Exception {
        String[] p = {"act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31", "clientId", ReportData.client};
        String[] all = new String[p.length + more.length];
        System.arraycopy(p, 0, all, 0, p.length);
        System.arraycopy(more, 0, all, p.length, more.length);
        return (List<?>) run(action, "list", all).getAttribute("listdata");
    }

    @Test
    public void clientTotalCountsOrdersTeethFrameworksAndPegs() throws Exception {
        // The area filter may still list other clients, so the row is found by the client's glide
        // number.
        for (Object o : list(new ReportClientTotalAction(), "area", ReportData.area)) {
            ReportClientTotalDetailActionForm row = (ReportClientTotalDetailActionForm) o;
            if (row.getGlideNo().equals("RT-C001")) {
                assertEquals("2", row.getAmount());
                assertEquals("1", row.getFrameworkCount());
                assertEquals("3", row.getPegCount());
                // Compared as numbers, so "20" and "20.00" both pass.
                assertEquals(0, new java.math.BigDecimal("20").compareTo(new java.math.BigDecimal(row.getReturnPrice())));
                // A year-month expands to its first and last day, with no zero padding.
                assertEquals("2031-3-1:2031-3-31", interval(new ReportClientTotalAction(), "2031-3"));
                return;
            }
        }
        // Reached only if no row carried the seeded client's glide number.
        throw new AssertionError("client not listed");
    }

    @Test
    public void frameworkAndPegDetailSumTheClientsCounts() throws Exception {
        // The first row is the shared frame product, counted once as a framework.
        ReportDetailActionForm frame = (ReportDetailActionForm) list(new ReportFrameworkDetailAction()).get(0);
        assertEquals("RT-P002", frame.getGlideNo());
        assertEquals("1", frame.getAmount());
        // The same product counted as a peg gives the order's peg count of 3.
        ReportDetailActionForm peg = (ReportDetailActionForm) list(new ReportPegDetailAction()).get(0);
        assertEquals("3", peg.getAmount());
    }

    @Test
    public void toothDetailCountsTheClientsTeeth() throws Exception {
        // One tooth row is seeded for the client, so the amount is "1".
        ReportDetailActionForm row = (ReportDetailActionForm) list(new ReportToothDetailAction()).get(0);
        assertEquals("RT crown", row.getProductName());
        assertEquals("1", row.getAmount());
    }

    @Test
    public void debtAndReceiveRecordOpenOnTheCurrentMonth() throws Exception {
        // The year and month of today joined by "-", the same value that ReportData.thisMonth
        // builds.
        String[] now = Tools.getNowDate().split("-");
        String month = now[0] + "-" + now[1];
        ReportClientDebtActionForm debt = (ReportClientDebtActionForm) run(new ReportClientDebtAction(), "main", "act", "main").getAttribute("maindata");
        assertEquals(month, debt.getStartMonth());
        // Area and operationer are sent as empty strings. sell() inserts no month-info rows, so
        // March 2031 yields none.
        ReportSellTotalMainActionForm none = (ReportSellTotalMainActionForm) run(new ReportClientDebtAction(), "list",
                "act", "list", "startMonth", "2031-03", "endMonth", "2031-03", "area", "", "operationer", "").getAttribute("viewdata");
        assertEquals(0, none.getDataList().size());
        // act=tofind forwards to "find" and puts its form under "finddata".
        ReportClientDebtActionForm find = (ReportClientDebtActionForm) run(new ReportReceiveRecordAction(), "find", "act", "tofind").getAttribute("finddata");
        assertEquals(month, find.getEndMonth());
    }

    @Test
    public void debtOverThreeYearsListsTheMonthsOfTheMiddleYear() throws Exception {
        SellReceiveMoneyMonthInfo month = new SellReceiveMoneyMonthInfo();
        month.setClientId(ReportData.client);
        // The only month-info row of these years, in June 2045.
        month.setReceiveYear(2045);
        month.setReceiveMonth(6);
        month.setAllMoney(new BigDecimal("70.00"));
        month.setReceivedMoney(new BigDecimal("0.00"));
        month.setNoReceivedMoney(new BigDecimal("70.00"));
        month.setReceiveState("0");
        month.setState("0");
        TestSupport.insert(month);
        ReportSellTotalMainActionForm debt = (ReportSellTotalMainActionForm) run(new ReportClientDebtAction(), "list",
                "act", "list", "startMonth", "2044-11", "endMonth", "2046-2", "area", "", "operationer", "").getAttribute("viewdata");
        assertEquals(1, debt.getDataList().size());
        assertEquals("2045", ((ReportClientDebtActionForm) debt.getDataList().get(0)).getReceiveYear());
    }
}
