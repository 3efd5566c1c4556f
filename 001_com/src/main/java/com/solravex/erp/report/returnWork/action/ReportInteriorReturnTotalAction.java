/*
 * Request controller for the interior return totals report. It gives PublicMainControl a
 * ReportInteriorReturnTotalDelegate and treats every extra action as "error".
 */
package com.solravex.erp.report.returnWork.action;

import com.solravex.erp.report.returnWork.delegate.ReportInteriorReturnTotalDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportInteriorReturnTotalAction extends PublicMainControl{

    protected Object setDelegate() throws Exception {

        return new ReportInteriorReturnTotalDelegate();
    }

    protected String doOther(HttpServletRequest request,
                             HttpServletResponse response, Object delegate) throws Exception {

        // Each act that reaches doOther falls through to "error".
        return "error";
    }

}
