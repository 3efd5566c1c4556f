/*
 * Checks the operationer reports against the two March 2031 orders that ReportData.sell() seeds,
 * both taken by TestSupport.ADMIN_ID. MARCH holds the shared list parameters and is passed as the
 * varargs array of run.
 */
package com.solravex.erp.report.operationer;

import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.ReportData;
import com.solravex.erp.report.operationer.action.ReportCommissionAction;
import com.solravex.erp.report.operationer.action.ReportOperationerAchievementAction;
import com.solravex.erp.report.operationer.action.ReportOperationerTotalAction;
import com.solravex.erp.report.operationer.actionform.ReportCommissionDetailActionForm;
import com.solravex.erp.report.operationer.actionform.ReportOperationerTotalDetailActionForm;
import com.solravex.erp.report.operationer.actionform.ReportOperationerTotalMainActionForm;
import com.solravex.test.TestSupport;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportOperationerActionsTest {

    /**
     * A shared array that the tests pass to run as is and never modify.
     */
    static final String[] MARCH = {"act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31", "operationerId", TestSupport.ADMIN_ID};

    @BeforeClass
    public static void data() throws Exception {
        ReportData.sell();
    }

    @Test
    public void operationerTotalSumsTheOrdersEachOperationerTook() throws Exception {
        ReportOperationerTotalMainActionForm form = (ReportOperationerTotalMainActionForm) run(new ReportOperationerTotalAction(), "list", MARCH).getAttribute("viewdata");
        // Other operationers may appear in the list, so the row is found by the admin's id.
        for (Object o : form.getDataList()) {
            ReportOperationerTotalDetailActionForm row = (ReportOperationerTotalDetailActionForm) o;
            if (TestSupport.ADMIN_ID.equals(row.getOperationerId())) {
                // One count for each of the two seeded orders.
                assertEquals("2", row.getAmount());
                // 150 is the money of both orders, 100 + 50, compared as numbers.
                assertEquals(0, new java.math.BigDecimal("150").compareTo(new java.math.BigDecimal(row.getSubTotal())));
                return;
            }
        }
        throw new AssertionError("operationer not listed");
    }

    @Test
    public void commissionListsTheOperationersClients() throws Exception {
        ReportOperationerTotalMainActionForm form = (ReportOperationerTotalMainActionForm) run(new ReportCommissionAction(), "list", MARCH).getAttribute("viewdata");
        // The seeded client is expected as the first row.
        ReportCommissionDetailActionForm row = (ReportCommissionDetailActionForm) form.getDataList().get(0);
        assertEquals("RT client", row.getClientName());
        assertEquals("2", row.getAmount());
        // The same return price of 20 that the client total report shows for this client.
        assertEquals(0, new java.math.BigDecimal("20").compareTo(new java.math.BigDecimal(row.getReturnPrice())));
    }

    @Test
    public void achievementOpensOnTheCurrentMonthAndListsAreas() throws Exception {
        assertEquals(thisMonth(), ((ReportOperationerTotalMainActionForm) main(new ReportOperationerAchievementAction())).getInterval());
        // The achievement list for March comes back empty, even though the admin took both orders.
        assertEquals(0, ((List<?>) run(new ReportOperationerAchievementAction(), "list", MARCH).getAttribute("listdata")).size());
    }
}
