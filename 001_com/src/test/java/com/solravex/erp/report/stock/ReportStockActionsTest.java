/*
 * Tests the stock report actions. They run with TestSupport.start() alone, so apart from the
 * materiel and bill that one test inserts, the stock tables hold no fixture rows. Each action is
 * run through ReportData.run or main, and the test checks the period the entry page opens on, that
 * charts render, that lists for a range with no data come back empty, and that a month-end stock
 * amount is exact.
 */
package com.solravex.erp.report.stock;

import static com.solravex.erp.report.ReportData.assertChart;
import static com.solravex.erp.report.ReportData.date;
import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSet;
import com.solravex.erp.mstock.po.MStockOutBill;
import com.solravex.erp.mstock.po.MStockOutBillList;
import com.solravex.erp.report.stock.action.ReportApplyInDetailAction;
import com.solravex.erp.report.stock.action.ReportDiscardBillAction;
import com.solravex.erp.report.stock.action.ReportMaterielInDetailAction;
import com.solravex.erp.report.stock.action.ReportMoveBillAction;
import com.solravex.erp.report.stock.action.ReportOutMaterielAction;
import com.solravex.erp.report.stock.action.ReportStockChartAction;
import com.solravex.erp.report.stock.action.ReportStockDetailAction;
import com.solravex.erp.report.stock.action.ReportStockTotalAction;
import com.solravex.erp.report.stock.action.ReportUntreadGoodsBillAction;
import com.solravex.erp.report.stock.action.ReportUseMaterielAction;
import com.solravex.erp.report.stock.actionform.ReportMaterielInDetailMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportUseMaterielActionForm;
import com.solravex.erp.report.stock.actionform.ReportStockDetailMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportStockTotalMainActionForm;
import com.solravex.erp.report.stock.actionform.ReportUseMaterielMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecMainActionForm;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;

import org.apache.struts.action.Action;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Unlike the sales-based tests, no ReportData.sell() fixture is loaded here.
 */
public class ReportStockActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void stockChartDrawsBarAndPieCharts() throws Exception {
        // "barChart" and "pieChart" both draw over the same March range.
        assertChart(run(new ReportStockChartAction(), "chart", "act", "barChart", "startTime", "2031-03-01", "endTime", "2031-03-31"));
        assertChart(run(new ReportStockChartAction(), "chart", "act", "pieChart", "startTime", "2031-03-01", "endTime", "2031-03-31"));
        assertEquals(thisMonth(), ((ReportStockTotalMainActionForm) main(new ReportStockChartAction())).getInterval());
        // Same interval rule as the other reports: first and last day of the month, without zero
        // padding.
        assertEquals("2031-3-1:2031-3-31", interval(new ReportStockChartAction(), "2031-3"));
    }

    @Test
    public void stockReportsOpenOnTheCurrentMonth() throws Exception {
        assertEquals(thisMonth(), ((ReportMaterielInDetailMainActionForm) main(new ReportApplyInDetailAction())).getInterval());
        assertEquals(thisMonth(), ((ReportMaterielInDetailMainActionForm) main(new ReportMaterielInDetailAction())).getInterval());
        assertEquals(thisMonth(), ((ReportStockDetailMainActionForm) main(new ReportStockDetailAction())).getInterval());
        assertEquals(thisMonth(), ((ReportStockTotalMainActionForm) main(new ReportStockTotalAction())).getInterval());
        // Depending on the form, the current month sits in interval, startMonth or endMonth, so
        // each assertion reads that report's own field.
        assertEquals(thisMonth(), ((ReportWorkMaterielRecMainActionForm) main(new ReportDiscardBillAction())).getStartMonth());
        assertEquals(thisMonth(), ((ReportWorkMaterielRecMainActionForm) main(new ReportMoveBillAction())).getStartMonth());
        assertEquals(thisMonth(), ((ReportWorkMaterielRecMainActionForm) main(new ReportUntreadGoodsBillAction())).getEndMonth());
        assertEquals(thisMonth(), ((ReportUseMaterielMainActionForm) main(new ReportUseMaterielAction())).getStartMonth());
        // Only checks that a start time is set; its value is not compared.
        assertNotNull(((ReportStockDetailMainActionForm) main(new ReportOutMaterielAction())).getStartTime());
    }

    @Test
    public void stockListsOfAnEmptyRangeHaveNoRows() throws Exception {
        // The forms are of different types, so getDataList is reached through reflection rather
        // than a shared cast.
        Action[] actions = {new ReportApplyInDetailAction(), new ReportMaterielInDetailAction(), new ReportStockDetailAction(), new ReportStockTotalAction()};
        for (Action action : actions) {
            // January 2030 comes before every date these tests insert, so each list must come back
            // empty.
            Object form = run(action, "list", "act", "list", "startTime", "2030-01-01", "endTime", "2030-01-31").getAttribute("viewdata");
            assertEquals(0, ((java.util.List<?>) form.getClass().getMethod("getDataList").invoke(form)).size());
        }
        // Only a bare year "2030" is passed as startTime, and no endTime; the list must still come
        // back empty.
        ReportSellTotalMainActionForm out = (ReportSellTotalMainActionForm) run(new ReportOutMaterielAction(), "list", "act", "list", "startTime", "2030").getAttribute("viewdata");
        assertEquals(0, out.getDataList().size());
    }

    /**
     * An opening stock of 0.1 less 0.05 issued in 2033-08 leaves 0.05. The materiel has no state,
     * so the out-materiel report of the empty-range test does not list it.
     */
    @Test
    public void monthEndStockOfATenthIsExact() throws Exception {
        BaseMateriel m = new BaseMateriel();
        m.setGlideNo("RT-M001");
        m.setMaterielName("RT wax");
        m.setUnit("RTU");
        // A conversion of 1 keeps the stock unit and the issued unit equal, so the amounts
        // subtract directly.
        m.setConversion(1);
        TestSupport.insert(m);
        BaseMaterielSet set = new BaseMaterielSet();
        set.setMaterielId(m.getMaterielId());
        // The opening stock is a float 0.1 with a book total of 1.00.
        set.setAmount(0.1f);
        set.setTotal(new BigDecimal("1.00"));
        MStockOutBill out = new MStockOutBill();
        out.setGlideNo("RT-OUT1");
        out.setOutTime(date("2033-08-10"));
        out.setState("0");
        TestSupport.insert(set, out);
        MStockOutBillList line = new MStockOutBillList();
        // The line is inserted after the bill because it refers to the bill's id.
        line.setOutBillId(out.getBillId());
        line.setMaterielId(m.getMaterielId());
        line.setAmount(0.05f);
        line.setPrice(new BigDecimal("10.00"));
        line.setUnits("RTU");
        TestSupport.insert(line);
        ReportUseMaterielMainActionForm use = (ReportUseMaterielMainActionForm) run(new ReportUseMaterielAction(), "list",
                "act", "list", "startMonth", "2033-08", "materielId", m.getMaterielId()).getAttribute("viewdata");
        // The comparison is on the text, so any trailing float digits from 0.1 and 0.05 showing in
        // stockAmount would fail it.
        assertEquals("0.05", ((ReportUseMaterielActionForm) use.getDataList().get(0)).getStockAmount());
    }
}
