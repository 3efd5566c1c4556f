/*
 * Binds the work base report to a ReportWorkBaseDelegate. It adds no act values of its own, so
 * doOther maps every act that reaches it to the error view name.
 */
package com.solravex.erp.report.work.action;

import com.solravex.erp.report.work.delegate.ReportWorkBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportWorkBaseAction extends PublicMainControl {

    public ReportWorkBaseAction() {
    }

    @Override
    protected Object setDelegate() throws Exception {
         return new ReportWorkBaseDelegate();
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        return "error";
    }
}
