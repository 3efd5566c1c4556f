/*
 * Web entry point for the work amount total report. setDelegate supplies a
 * ReportWorkAmountTotalDelegate, and doOther dispatches extra act values to it. act=workList runs
 * the delegate's workList and returns the view name workList. act=changeInterval writes the
 * converted interval straight to the response as text/xml.
 */
package com.solravex.erp.report.work.action;

import com.solravex.erp.report.work.delegate.ReportWorkAmountTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportWorkAmountTotalAction extends PublicMainControl {

    public ReportWorkAmountTotalAction() {
    }

    @Override
    protected Object setDelegate() throws Exception {
         return new ReportWorkAmountTotalDelegate();
    }

    @Override
    protected boolean isCheckPower() {
        // Returns false from the base class's isCheckPower hook for this action.
        return false;
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        if(request.getParameter("act").equals("workList")){
            ((ReportWorkAmountTotalDelegate) delegate).workList();
            return "workList";
        }
        String time;
        if(request.getParameter("act").equals("changeInterval")){
            // The body is written here, so null is returned instead of a view name. A null time
            // prints as the text "null".
            time = ((ReportWorkAmountTotalDelegate) delegate).changeInterval();
            response.setContentType("text/xml");
            try {
                response.getWriter().print(time);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }
        // Any other act value maps to the error view name.
        return "error";
    }
}
