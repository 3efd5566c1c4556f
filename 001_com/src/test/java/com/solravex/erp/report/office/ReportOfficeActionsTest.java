/*
 * Checks the office report. act=main opens on the current month, a list run echoes the chosen type
 * back as a request attribute and finds no rows in an empty range, and changeInterval turns a
 * year-month into a first-to-last-day range.
 */
package com.solravex.erp.report.office;

import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.office.action.ReportOfficeAction;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.test.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ReportOfficeActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void officeReportOpensOnTheCurrentMonthAndKeepsTheChosenType() throws Exception {
        assertEquals(thisMonth(), ((ReportSellTotalMainActionForm) main(new ReportOfficeAction())).getInterval());
        MockHttpServletRequest r = run(new ReportOfficeAction(), "list", "act", "list", "startTime", "2030-01-01", "endTime", "2030-01-31", "type", "2");
        // The type comes back as the same string that was sent.
        assertEquals("2", r.getAttribute("type"));
        assertEquals(0, ((ReportSellTotalMainActionForm) r.getAttribute("viewdata")).getDataList().size());
        // January expands to days 1 to 31, with no zero padding.
        assertEquals("2031-1-1:2031-1-31", interval(new ReportOfficeAction(), "2031-1"));
    }
}
