/*
 * Supplies a ReportWorkMaterielRecDelegate for the work materiel receipt report. doOther defines
 * no extra act values and returns the error view name for any act handed to it.
 */
package com.solravex.erp.report.work.action;

import com.solravex.erp.report.work.delegate.ReportWorkMaterielRecDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportWorkMaterielRecAction extends PublicMainControl {

    public ReportWorkMaterielRecAction() {
    }

    @Override
    protected Object setDelegate() throws Exception {
         return new ReportWorkMaterielRecDelegate();
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        return "error";
    }
}
