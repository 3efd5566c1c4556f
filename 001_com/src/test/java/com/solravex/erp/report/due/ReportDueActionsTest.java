/*
 * Checks that the due record report's act=main opens on a one-month range: start and end month are
 * both the current year and month taken from Tools.getNowDate.
 */
package com.solravex.erp.report.due;

import static com.solravex.erp.report.ReportData.run;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.client.actionform.ReportClientDebtActionForm;
import com.solravex.erp.report.due.action.ReportDueRecordAction;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportDueActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void dueRecordOpensOnTheCurrentMonth() throws Exception {
        // Split into year, month and day on "-".
        String[] now = Tools.getNowDate().split("-");
        ReportClientDebtActionForm form = (ReportClientDebtActionForm) run(new ReportDueRecordAction(), "main", "act", "main").getAttribute("maindata");
        assertEquals(now[0] + "-" + now[1], form.getStartMonth());
        // The end month equals the start month, so the opening range covers one month.
        assertEquals(form.getStartMonth(), form.getEndMonth());
    }
}
