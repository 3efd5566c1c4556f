/*
 * Exercises the two business reports. Expense total gives one row per month of the range even when
 * nothing was spent, and draws its bar chart to a file. Business stat opens on the current month
 * and draws bar and line charts of a chosen figure. The last test inserts one expense bill, runs
 * the chart actions, and then calls ReportBusinessStatBusi directly with a TransBean to read the
 * values the charts carry.
 */
package com.solravex.erp.report.business;

import static com.solravex.erp.report.ReportData.assertChart;
import static com.solravex.erp.report.ReportData.date;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.expense.po.ExpenseBills;
import com.solravex.erp.report.business.action.ReportBusinessStatAction;
import com.solravex.erp.report.business.action.ReportExpenseTotalAction;
import com.solravex.erp.report.business.actionform.ReportBusinessStatMainActionForm;
import com.solravex.erp.report.business.actionform.ReportExpenseTotalDetailActionForm;
import com.solravex.erp.report.business.actionform.ReportExpenseTotalMainActionForm;
import com.solravex.erp.report.business.busi.ReportBusinessStatBusi;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.test.TestSupport;
import com.solravex.util.TransBean;

import java.math.BigDecimal;

import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportBusinessActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void expenseTotalGivesOneRowPerMonthAndDrawsCharts() throws Exception {
        // A range of one month yields a single row, read at index 0.
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportExpenseTotalAction(), "list",
                "act", "list", "startMonth", "2030-01", "endMonth", "2030-01").getAttribute("viewdata");
        ReportExpenseTotalDetailActionForm month = (ReportExpenseTotalDetailActionForm) form.getDataList().get(0);
        assertEquals("2030-01", month.getYearMonth());
        // A month without expenses still gets a row, whose subtotal is the string "0".
        assertEquals("0", month.getSubTotal());
        // act=barChart forwards to "chart" and names the file it wrote.
        assertChart(run(new ReportExpenseTotalAction(), "chart", "act", "barChart", "startMonth", "2030-01", "endMonth", "2030-01"));
        assertEquals(thisMonth(), ((ReportExpenseTotalMainActionForm) main(new ReportExpenseTotalAction())).getEndMonth());
    }

    @Test
    public void businessStatOpensOnTheCurrentMonth() throws Exception {
        assertEquals(thisMonth(), ((ReportBusinessStatMainActionForm) main(new ReportBusinessStatAction())).getEndMonth());
        // chartMain also puts its form under "maindata".
        ReportBusinessStatMainActionForm chart = (ReportBusinessStatMainActionForm) run(new ReportBusinessStatAction(), "chartMain",
                "act", "chartMain").getAttribute("maindata");
        assertEquals(thisMonth(), chart.getEndMonth());
    }

    /** An expense of 123.45 on 2032-05-10 is the May bar and point of the expense charts. */
    @Test
    public void businessStatChartsDrawTheChosenFigurePerMonth() throws Exception {
        ExpenseBills bill = new ExpenseBills();
        bill.setExpenseMoney(new BigDecimal("123.45"));
        bill.setHappenTime(date("2032-05-10"));
        bill.setState("0");
        TestSupport.insert(bill);
        assertChart(run(new ReportBusinessStatAction(), "chart", "act", "barChart", "startMonth", "2032-4", "endMonth", "2032-5", "statObject", "expenseMoney"));
        assertChart(run(new ReportBusinessStatAction(), "chart", "act", "tideChart", "startMonth", "2032-4", "endMonth", "2032-5", "statObject", "expenseMoney"));
        TransBean transBean = new TransBean();
        // The TransBean carries the same three values that the request parameters passed to the
        // action.
        transBean.setBussObj("startMonth", "2032-4");
        transBean.setBussObj("endMonth", "2032-5");
        transBean.setBussObj("statObject", "expenseMoney");
        JFreeChart bar = new ReportBusinessStatBusi().createBarChart(transBean);
        assertEquals(" 费用总计柱状统计图 ", bar.getTitle().getText());
        // compareTo ignores scale, so the stored BigDecimal may be 123.45 or 123.450. The value
        // sits at row key "" and column "2032-5".
        assertEquals(0, new BigDecimal("123.45").compareTo((BigDecimal) bar.getCategoryPlot().getDataset().getValue("", "2032-5")));
        // April has no bill but still gets a column, holding zero.
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) bar.getCategoryPlot().getDataset().getValue("", "2032-4")));
        JFreeChart tide = new ReportBusinessStatBusi().createTideChart(transBean);
        assertEquals(" 费用总计折线统计图 ", tide.getTitle().getText());
        // The line chart keeps one series, indexed by JFreeChart Month periods, here May 2032.
        // This holds only while no other expense falls in that month.
        assertEquals(0, new BigDecimal("123.45").compareTo((BigDecimal) ((TimeSeriesCollection) tide.getXYPlot().getDataset()).getSeries(0).getValue(new Month(5, 2032))));
    }
}
