/*
 * Handles PG allocation detail requests with a ReportPegDetailDelegate. The "changeInterval" act
 * writes the delegate's time string as a text/xml response, and any other act value yields
 * "error".
 */
package com.solravex.erp.report.client.action;

import com.solravex.erp.report.client.delegate.ReportPegDetailDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 类描述：pg配置分配明细表
 * <br>
 */
public class ReportPegDetailAction extends PublicMainControl{
    protected Object setDelegate() throws Exception {
        return new ReportPegDetailDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        
        // A missing act parameter makes this equals call throw NullPointerException.
        if(request.getParameter("act").equals("changeInterval")){
            String time = ((ReportPegDetailDelegate)delegate).changeInterval();
            response.setContentType("text/xml");
            try {
                response.getWriter().print(time);
            }catch (IOException e) {
                e.printStackTrace();
            }
            // The reply has already been written, so null is returned; if writing fails, the
            // IOException is printed and null is still returned.
            return null;
        }else{
            return "error";
        }
    }
}
