/*
 * Request controller for the base return report. It gives PublicMainControl a
 * ReportReturnBaseDelegate and answers every extra action with "error".
 */
package com.solravex.erp.report.returnWork.action;

import com.solravex.erp.report.returnWork.delegate.ReportReturnBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportReturnBaseAction extends PublicMainControl{

    protected Object setDelegate() throws Exception {

        return new ReportReturnBaseDelegate();
    }

    protected String doOther(HttpServletRequest request,
                             HttpServletResponse response, Object delegate) throws Exception {

        // No act value is handled here, so each one returns "error".
        return "error";
    }

}
