/*
 * Request controller for the interior return detail report that supplies its delegate to
 * PublicMainControl and handles one extra action, changeInterval, by writing the delegate's
 * interval text to the response as XML.
 */
package com.solravex.erp.report.returnWork.action;

import com.solravex.erp.report.returnWork.delegate.ReportInteriorReturnDetailDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportInteriorReturnDetailAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {

        return new ReportInteriorReturnDetailDelegate();
    }

    protected String doOther(HttpServletRequest request,
                             HttpServletResponse response, Object delegate) throws Exception {

        // The act parameter must be present, because a null act throws NullPointerException here.
        // A null interval is printed by PrintWriter as the text "null". The method returns null
        // instead of a result name such as "error".
        if(request.getParameter("act").equals("changeInterval")){
            String time = ((ReportInteriorReturnDetailDelegate)delegate).changeInterval();
            response.setContentType("text/xml");
            try {
                response.getWriter().print(time);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        return "error";
    }

}
