/*
 * Checks that each report group's base action answers act=main with the "main" forward. All groups
 * share one loop, so a new group only needs a new entry in the array.
 */
package com.solravex.erp.report;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.assets.action.ReportAssetsBaseAction;
import com.solravex.erp.report.business.action.ReportBusinessBaseAction;
import com.solravex.erp.report.client.action.ReportClientBaseAction;
import com.solravex.erp.report.due.action.ReportDueBaseAction;
import com.solravex.erp.report.office.action.ReportOfficeBaseAction;
import com.solravex.erp.report.operationer.action.ReportOperationerBaseAction;
import com.solravex.erp.report.returnWork.action.ReportReturnBaseAction;
import com.solravex.erp.report.sell.action.ReportSellBaseAction;
import com.solravex.erp.report.sell.action.ReportSellTotalAction;
import com.solravex.erp.report.stock.action.ReportStockBaseAction;
import com.solravex.erp.report.work.action.ReportWorkBaseAction;
import com.solravex.test.TestSupport;

import org.apache.struts.action.Action;
import org.junit.BeforeClass;
import org.junit.Test;

/** The report groups' entry pages, and the checks every report screen passes first. */
public class ReportBaseActionsTest {

    /**
     * Starts TestSupport once, before any action is executed.
     */
    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void everyGroupPageOpens() throws Exception {
        // Each action is executed with a null form, so act=main may read only request parameters.
        Action[] groups = {new ReportSellBaseAction(), new ReportClientBaseAction(), new ReportDueBaseAction(),
            new ReportStockBaseAction(), new ReportReturnBaseAction(), new ReportWorkBaseAction(),
            new ReportOperationerBaseAction(), new ReportAssetsBaseAction(), new ReportBusinessBaseAction(),
            new ReportOfficeBaseAction()};
        for (Action group : groups) {
            // An exception from any group fails the whole test at that group, and the later groups
            // are left unchecked.
            assertEquals("main", TestSupport.execute(group, null, TestSupport.request("act", "main")));
        }
    }

}
