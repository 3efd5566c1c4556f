package com.solravex.erp.report.business;

import static com.solravex.erp.report.ReportData.assertChart;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.business.action.ReportBusinessStatAction;
import com.solravex.erp.report.business.action.ReportExpenseTotalAction;
import com.solravex.erp.report.business.actionform.ReportBusinessStatMainActionForm;
import com.solravex.erp.report.business.actionform.ReportExpenseTotalDetailActionForm;
import com.solravex.erp.report.business.actionform.ReportExpenseTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.test.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportBusinessActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void expenseTotalGivesOneRowPerMonthAndDrawsCharts() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportExpenseTotalAction(), "list",
                "act", "list", "startMonth", "2030-01", "endMonth", "2030-01").getAttribute("viewdata");
        ReportExpenseTotalDetailActionForm month = (ReportExpenseTotalDetailActionForm) form.getDataList().get(0);
        assertEquals("2030-01", month.getYearMonth());
        assertEquals("0", month.getSubTotal());
        assertChart(run(new ReportExpenseTotalAction(), "chart", "act", "barChart", "startMonth", "2030-01", "endMonth", "2030-01"));
        assertEquals(thisMonth(), ((ReportExpenseTotalMainActionForm) main(new ReportExpenseTotalAction())).getEndMonth());
    }

    @Test
    public void businessStatOpensOnTheCurrentMonth() throws Exception {
        assertEquals(thisMonth(), ((ReportBusinessStatMainActionForm) main(new ReportBusinessStatAction())).getEndMonth());
        ReportBusinessStatMainActionForm chart = (ReportBusinessStatMainActionForm) run(new ReportBusinessStatAction(), "chartMain",
                "act", "chartMain").getAttribute("maindata");
        assertEquals(thisMonth(), chart.getEndMonth());
    }
}
