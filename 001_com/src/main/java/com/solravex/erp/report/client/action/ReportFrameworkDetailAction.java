/*
 * Handles node configuration detail requests with a ReportFrameworkDetailDelegate. Only
 * "changeInterval" is served: the delegate's time string is written straight into a text/xml
 * response, and every other act returns "error".
 */
package com.solravex.erp.report.client.action;

import com.solravex.erp.report.client.delegate.ReportFrameworkDetailDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 类描述：节点配置明细表framework核心类
 * <br>
 */
public class ReportFrameworkDetailAction extends PublicMainControl{
    protected Object setDelegate() throws Exception {
        return new ReportFrameworkDetailDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        
        // With no act parameter, getParameter yields null and this equals call throws
        // NullPointerException.
        if(request.getParameter("act").equals("changeInterval")){
            String time = ((ReportFrameworkDetailDelegate)delegate).changeInterval();
            response.setContentType("text/xml");
            try {
                response.getWriter().print(time);
            }catch (IOException e) {
                e.printStackTrace();
            }
            // Null is returned once the time string is in the response; an IOException while
            // writing is printed, and null is still returned.
            return null;
        }else{
            return "error";
        }
    }
}
