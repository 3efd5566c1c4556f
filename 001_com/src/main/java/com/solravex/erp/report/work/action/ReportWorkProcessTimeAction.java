/*
 * Links the work process time report to a ReportWorkProcessTimeDelegate and handles one extra act
 * value, changeInterval, whose converted interval is written to the response as text/xml. It also
 * returns false from isCheckPower.
 */
package com.solravex.erp.report.work.action;

import com.solravex.erp.report.work.delegate.ReportWorkProcessTimeDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportWorkProcessTimeAction extends PublicMainControl {

    public ReportWorkProcessTimeAction() {
    }

    @Override
    protected Object setDelegate() throws Exception {
        return new ReportWorkProcessTimeDelegate();
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        // A null result from the delegate prints as the text "null". The method returns null
        // rather than a view name because the body was written here.
        if(request.getParameter("act").equals("changeInterval")){
            String time = ((ReportWorkProcessTimeDelegate) delegate).changeInterval();
            response.setContentType("text/xml");
            try {
                response.getWriter().print(time);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }
        // All other act values fall through to the error view name.
        return "error";
    }

    @Override
    protected boolean isCheckPower() {
        return false;
    }

}
