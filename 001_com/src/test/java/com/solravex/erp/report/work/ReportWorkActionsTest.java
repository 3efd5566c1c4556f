/*
 * Tests the work report actions. The class setup adds, on top of the ReportData.sell() fixture, a
 * process, a scan of the fixture order at that process, and the workload recorded for the scan;
 * the process id is kept in a static field for the work list query. The amount report is checked
 * per user and process, its work list drills into the scanned order, the entry pages open on the
 * current month, and the materiel total is checked for rounding to the cent.
 */
package com.solravex.erp.report.work;

import static com.solravex.erp.report.ReportData.date;
import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.mstock.po.MStockOutBill;
import com.solravex.erp.mstock.po.MStockOutBillList;
import com.solravex.erp.report.ReportData;
import com.solravex.erp.report.work.action.ReportWorkAmountTotalAction;
import com.solravex.erp.report.work.action.ReportWorkDoneAction;
import com.solravex.erp.report.work.action.ReportWorkMaterielBomAction;
import com.solravex.erp.report.work.action.ReportWorkMaterielRecAction;
import com.solravex.erp.report.work.action.ReportWorkMaterielTotalAction;
import com.solravex.erp.report.work.action.ReportWorkProcessTimeAction;
import com.solravex.erp.report.work.actionform.ReportWorkAmountTotalDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkAmountTotalMainActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkDoneMainActionForm;
import com.solravex.erp.work.actionform.ReportWorkListActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielBomMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecDetailActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkMaterielRecMainActionForm;
import com.solravex.erp.report.work.actionform.ReportWorkProcessTimeMainActionForm;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkUserScan;
import com.solravex.erp.work.po.WorkUserWorkload;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportWorkActionsTest {

    /**
     * Set once in data() and read by the work list test to filter by process.
     */
    static String process;

    /** The admin scanned the first order at process "RT polish" on 2031-03-05, 2 teeth of RT-P001. */
    @BeforeClass
    public static void data() throws Exception {
        ReportData.sell();
        WorkProcess p = new WorkProcess();
        p.setProcessName("RT polish");
        p.setState("0");
        TestSupport.insert(p);
        process = p.getProcessId();
        WorkUserScan scan = new WorkUserScan();
        scan.setUserId(TestSupport.ADMIN_ID);
        scan.setProcessId(process);
        scan.setScanTime(date("2031-03-05 10:00"));
        // Form type "0" with formId ReportData.order ties the scan to the fixture's sales order.
        scan.setFormType("0");
        scan.setFormId(ReportData.order);
        scan.setState("0");
        TestSupport.insert(scan);
        WorkUserWorkload load = new WorkUserWorkload();
        // The workload refers to the scan, so it is inserted after the scan has its id.
        load.setScanId(scan.getScanId());
        load.setUserId(TestSupport.ADMIN_ID);
        load.setProductId(ReportData.product);
        load.setWorkAmount(2);
        TestSupport.insert(load);
    }

    @Test
    public void workAmountSumsEachUsersScansPerProcess() throws Exception {
        ReportWorkAmountTotalMainActionForm form = (ReportWorkAmountTotalMainActionForm) run(new ReportWorkAmountTotalAction(), "list",
                "act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31").getAttribute("viewdata");
        ReportWorkAmountTotalDetailActionForm row = (ReportWorkAmountTotalDetailActionForm) form.getDataList().get(0);
        assertEquals(TestSupport.ADMIN_ID, row.getUserId());
        assertEquals("RT polish", row.getProcessName());
        // copies counts scans: the single scan gives "1".
        assertEquals("1", row.getCopies());
        // fixedAmount sums the workload's teeth: the 2 recorded.
        assertEquals("2", row.getFixedAmount());
        // The same 2 teeth appear under "RT subject" in the per-subject list.
        assertEquals("2", ((Map<?, ?>) row.getDynList().get(form.getProductSubjectList().indexOf("RT subject"))).get("amount"));
        assertEquals("2031-2-1:2031-2-28", interval(new ReportWorkAmountTotalAction(), "2031-2"));
    }

    @Test
    public void processTimeAnswersTheIntervalDates() throws Exception {
        // The process time report shares the interval rule: "2031-2" ends on the 28th.
        assertEquals("2031-2-1:2031-2-28", interval(new ReportWorkProcessTimeAction(), "2031-2"));
    }

    @Test
    public void workListShowsTheScannedOrderAndItsProducts() throws Exception {
        // The work list drill-down stores its form under "maindata", not "viewdata".
        ReportWorkAmountTotalMainActionForm form = (ReportWorkAmountTotalMainActionForm) run(new ReportWorkAmountTotalAction(), "workList",
                "act", "workList", "startTime", "2031-03-01", "endTime", "2031-03-31", "userId", TestSupport.ADMIN_ID,
                "processId", process).getAttribute("maindata");
        ReportWorkListActionForm row = (ReportWorkListActionForm) form.getDataList().get(0);
        assertEquals("RT-O001", row.getGlideNo());
        // Product names carry their tooth count in brackets: 2 of RT crown.
        assertEquals("RT crown(2)", row.getProductName());
        assertEquals("RT polish", row.getProcessName());
    }

    @Test
    public void workAmountOpensOnTheCurrentMonthWithAllDepartmentsLast() throws Exception {
        ReportWorkAmountTotalMainActionForm form = (ReportWorkAmountTotalMainActionForm) main(new ReportWorkAmountTotalAction());
        assertEquals(thisMonth(), form.getInterval());
        // The department dictionary ends with the value "0" entry for all departments.
        LabelValueBean all = (LabelValueBean) form.getDept_datadict().get(form.getDept_datadict().size() - 1);
        assertEquals("0", all.getValue());
    }

    @Test
    public void workReportsOpenOnTheCurrentMonth() throws Exception {
        assertEquals(thisMonth(), ((ReportWorkDoneMainActionForm) main(new ReportWorkDoneAction())).getInterval());
        assertEquals(thisMonth(), ((ReportWorkMaterielRecMainActionForm) main(new ReportWorkMaterielRecAction())).getInterval());
        assertEquals(thisMonth(), ((ReportWorkMaterielRecMainActionForm) main(new ReportWorkMaterielTotalAction())).getStartMonth());
        assertEquals(thisMonth(), ((ReportWorkMaterielBomMainActionForm) main(new ReportWorkMaterielBomAction())).getStartMonth());
        assertEquals(thisMonth(), ((ReportWorkProcessTimeMainActionForm) main(new ReportWorkProcessTimeAction())).getInterval());
        // January 2030 holds no materiel records, so the list must be empty.
        ReportWorkMaterielRecMainActionForm none = (ReportWorkMaterielRecMainActionForm) run(new ReportWorkMaterielRecAction(), "list",
                "act", "list", "startTime", "2030-01-01", "endTime", "2030-01-31").getAttribute("viewdata");
        assertEquals(0, none.getDataList().size());
    }

    /** 3 of a materiel drawn at 12.345 in 2032-06 cost 37.035, shown to the cent half down. */
    @Test
    public void materielTotalGivesTheSubtotalOfTheDrawnMateriel() throws Exception {
        BaseMateriel m = new BaseMateriel();
        m.setMaterielName("RT alloy");
        m.setConversion(1);
        MStockOutBill out = new MStockOutBill();
        out.setOutTime(date("2032-06-10"));
        out.setState("0");
        // The materiel and the bill are inserted first because the line needs both ids.
        TestSupport.insert(m, out);
        MStockOutBillList line = new MStockOutBillList();
        line.setOutBillId(out.getBillId());
        line.setMaterielId(m.getMaterielId());
        // A conversion of 1 keeps the drawn amount of 3 as it is in the subtotal.
        line.setAmount(3f);
        line.setPrice(new BigDecimal("12.345"));
        TestSupport.insert(line);
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportWorkMaterielTotalAction(), "list",
                "act", "list", "startMonth", "2032-06", "endMonth", "2032-06").getAttribute("viewdata");
        ReportWorkMaterielRecDetailActionForm row = (ReportWorkMaterielRecDetailActionForm) form.getDataList().get(0);
        // The unit price is rounded half down too: 12.345 is shown as 12.34.
        assertEquals("12.34", row.getUnitPrice());
        // 3 × 12.345 = 37.035, and half down at the cent gives 37.03.
        assertEquals("37.03", row.getSubTotal());
    }
}
