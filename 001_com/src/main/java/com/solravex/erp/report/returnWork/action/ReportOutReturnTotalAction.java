/*
 * Request controller for the outside return totals report. Besides the inherited actions, it
 * routes chartMain, barChart and tideChart to the matching delegate methods and returns the result
 * name for each page.
 */
package com.solravex.erp.report.returnWork.action;

import com.solravex.erp.report.returnWork.delegate.ReportOutReturnTotalDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportOutReturnTotalAction extends PublicMainControl{

    protected Object setDelegate() throws Exception {

        return new ReportOutReturnTotalDelegate();
    }

    protected String doOther(HttpServletRequest request,
                             HttpServletResponse response, Object delegate) throws Exception {
        // The act values are compared in turn: chartMain gives "chartMain", and both chart types
        // share the "chart" result. A null act throws NullPointerException, and any other value
        // gives "error".
        if(request.getParameter("act").equals("chartMain")){
            ((ReportOutReturnTotalDelegate)delegate).doChartMain();
            return "chartMain";
        }
        if(request.getParameter("act").equals("barChart")){
            ((ReportOutReturnTotalDelegate)delegate).createBarChart();
            return "chart";
        }
        if(request.getParameter("act").equals("tideChart")){
            ((ReportOutReturnTotalDelegate)delegate).createTideChart();
            return "chart";
        }
        return "error";
    }

}
