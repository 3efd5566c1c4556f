/*
 * Request controller for the interior return reason report. It gives PublicMainControl a
 * ReportInteriorReturnReasonDelegate and answers every extra action with "error".
 */
package com.solravex.erp.report.returnWork.action;

import com.solravex.erp.report.returnWork.delegate.ReportInteriorReturnReasonDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportInteriorReturnReasonAction extends PublicMainControl{

    protected Object setDelegate() throws Exception {

        return new ReportInteriorReturnReasonDelegate();
    }

    protected String doOther(HttpServletRequest request,
                             HttpServletResponse response, Object delegate) throws Exception {

        // No act value is handled here, so each one maps to "error".
        return "error";
    }

}
