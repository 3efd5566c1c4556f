/*
 * Checks the two asset reports. For each, act=main opens on the current month, and act=list over a
 * period with no seeded assets or services returns an empty data list. Both actions hand back a
 * ReportSellTotalMainActionForm, under "maindata" or "viewdata".
 */
package com.solravex.erp.report.assets;

import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.assets.action.ReportAssetsInfoAction;
import com.solravex.erp.report.assets.action.ReportAssetsServiceAction;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.test.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportAssetsActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void assetsInfoOpensOnTheCurrentMonthAndListsNoAssetsOfAnEmptyRange() throws Exception {
        assertEquals(thisMonth(), ((ReportSellTotalMainActionForm) main(new ReportAssetsInfoAction())).getInterval());
        // The info report takes a day range and a deptId of "0".
        ReportSellTotalMainActionForm none = (ReportSellTotalMainActionForm) run(new ReportAssetsInfoAction(), "list",
                "act", "list", "startTime", "2030-01-01", "endTime", "2030-01-31", "deptId", "0").getAttribute("viewdata");
        // This passes only while the test database holds no assets in that range.
        assertEquals(0, none.getDataList().size());
    }

    @Test
    public void assetsServiceOpensOnTheCurrentMonthAndListsNoServiceOfAnEmptyYear() throws Exception {
        assertEquals(thisMonth(), ((ReportSellTotalMainActionForm) main(new ReportAssetsServiceAction())).getInterval());
        // The service report takes a whole year as its interval.
        ReportSellTotalMainActionForm none = (ReportSellTotalMainActionForm) run(new ReportAssetsServiceAction(), "list",
                "act", "list", "interval", "2030").getAttribute("viewdata");
        assertEquals(0, none.getDataList().size());
    }
}
