/*
 * Attaches a ReportWorkMaterielTotalDelegate to the work materiel total report. Since doOther
 * handles no extra act values, any act routed to it yields the error view name.
 */
package com.solravex.erp.report.work.action;

import com.solravex.erp.report.work.delegate.ReportWorkMaterielTotalDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportWorkMaterielTotalAction extends PublicMainControl {

    public ReportWorkMaterielTotalAction() {
    }

    @Override
    protected Object setDelegate() throws Exception {
        return new ReportWorkMaterielTotalDelegate();
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        return "error";
    }
}
