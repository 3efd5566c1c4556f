/*
 * Connects the work materiel BOM report to a ReportWorkMaterielBomDelegate. There are no extra
 * actions: doOther answers every act passed to it with the error view name.
 */
package com.solravex.erp.report.work.action;

import com.solravex.erp.report.work.delegate.ReportWorkMaterielBomDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportWorkMaterielBomAction extends PublicMainControl {

    public ReportWorkMaterielBomAction() {
    }

    @Override
    protected Object setDelegate() throws Exception {
         return new ReportWorkMaterielBomDelegate();
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        return "error";
    }
}
