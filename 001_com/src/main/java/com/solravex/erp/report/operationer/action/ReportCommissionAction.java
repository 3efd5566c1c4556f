/*
 * Request controller for the commission report. setDelegate supplies a ReportCommissionDelegate.
 * doOther handles act "changeInterval" by writing the delegate's changeInterval result as a
 * text/xml body and returning null. Every other act returns "error".
 */
package com.solravex.erp.report.operationer.action;

import com.solravex.erp.report.operationer.delegate.ReportCommissionDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 提成报表Action
 *
 */
public class ReportCommissionAction extends PublicMainControl {
    @Override
    protected Object setDelegate() throws Exception {
        return new ReportCommissionDelegate();
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        String act = request.getParameter("act");
        // The act parameter is read without a null check before being compared.
        if (act.equals("changeInterval")) {
            String time = ((ReportCommissionDelegate) delegate).changeInterval();
            response.setContentType("text/xml");
            try {
                PrintWriter writer = response.getWriter();
                writer.print(time);
            } catch (IOException e) {
                // An IOException is only logged, and the method still returns null.
                e.printStackTrace();
            }
            return null;
        }
        return "error";
    }

}
