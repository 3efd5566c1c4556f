package com.solravex.erp.report.returnWork;

import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static com.solravex.erp.report.ReportData.thisMonth;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.report.ReportData;
import com.solravex.erp.report.returnWork.action.ReportInteriorReturnDetailAction;
import com.solravex.erp.report.returnWork.action.ReportInteriorReturnReasonAction;
import com.solravex.erp.report.returnWork.action.ReportInteriorReturnTotalAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnClientTotalAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnDetailAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnReasonAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnResponsibleAction;
import com.solravex.erp.report.returnWork.action.ReportOutReturnTotalAction;
import com.solravex.erp.report.returnWork.actionform.ReportOutReturnDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportReturnWorkActionsTest {

    @BeforeClass
    public static void data() throws Exception {
        ReportData.sell();
    }

    @Test
    public void outReturnClientTotalCountsTheClientsReturnedTeeth() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportOutReturnClientTotalAction(), "list",
                "act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31").getAttribute("viewdata");
        for (Object o : form.getDataList()) {
            ReportSellTotalDetailActionForm row = (ReportSellTotalDetailActionForm) o;
            if (ReportData.client.equals(row.getClientId())) {
                assertEquals("1", row.getAmount());
                assertEquals("1", ((Map<?, ?>) row.getDynList().get(form.getProductSubjectList().indexOf("RT subject"))).get("amount"));
                assertEquals("2031-3-1:2031-3-31", interval(new ReportOutReturnClientTotalAction(), "2031-3"));
                return;
            }
        }
        throw new AssertionError("client not listed");
    }

    @Test
    public void outReturnDetailListsTheReturnWithTypeAndReason() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportOutReturnDetailAction(), "list",
                "act", "list", "startTime", "2031-03-01", "endTime", "2031-03-31", "clientId", ReportData.client).getAttribute("viewdata");
        ReportOutReturnDetailActionForm row = (ReportOutReturnDetailActionForm) form.getDataList().get(0);
        assertEquals("RT-R001", row.getGlideNo());
        assertEquals("RT remake", row.getReturnType());
        assertEquals("RT reason", row.getReason());
        assertEquals("1", row.getAmount());
    }

    @Test
    public void returnReportsOpenOnTheCurrentMonth() throws Exception {
        assertEquals(thisMonth(), ((ReportSellTotalMainActionForm) main(new ReportInteriorReturnDetailAction())).getInterval());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportInteriorReturnReasonAction())).getEndMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportInteriorReturnTotalAction())).getStartMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportOutReturnReasonAction())).getEndMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportOutReturnResponsibleAction())).getEndMonth());
        assertEquals(thisMonth(), ((ReportSellMonthTotalMainActionForm) main(new ReportOutReturnTotalAction())).getEndMonth());
        run(new ReportOutReturnTotalAction(), "chartMain", "act", "chartMain");
        ReportSellMonthTotalMainActionForm reasons = (ReportSellMonthTotalMainActionForm) run(new ReportOutReturnReasonAction(), "list",
                "act", "list", "startMonth", "2031-03", "endMonth", "2031-03").getAttribute("viewdata");
        assertEquals("2031-03", reasons.getStartMonth());
    }
}
