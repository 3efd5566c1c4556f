/*
 * Request controller for the outside return reason report. It gives PublicMainControl a
 * ReportOutReturnReasonDelegate and maps every extra action to "error".
 */
package com.solravex.erp.report.returnWork.action;

import com.solravex.erp.report.returnWork.delegate.ReportOutReturnReasonDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportOutReturnReasonAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {

        return new ReportOutReturnReasonDelegate();
    }

    protected String doOther(HttpServletRequest request,
                             HttpServletResponse response, Object delegate) throws Exception {
        // No extra action is recognised, so each act returns "error".
        return "error";
    }

}
