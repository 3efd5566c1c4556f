/*
 * Request controller for the operator total report. setDelegate supplies a
 * ReportOperationerTotalDelegate. doOther handles act "changeInterval" by writing the delegate's
 * result as a text/xml body and returning null. Any other act returns "error". The same pattern
 * appears in the other operator report actions.
 */
package com.solravex.erp.report.operationer.action;

import com.solravex.erp.report.operationer.delegate.ReportOperationerTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportOperationerTotalAction extends PublicMainControl
{
    protected Object setDelegate() throws Exception
    {
        return new ReportOperationerTotalDelegate();
    }

    protected String doOther(HttpServletRequest request,
            HttpServletResponse response, Object delegate) throws Exception
    {
        String act = request.getParameter("act");
        if (act.equals("changeInterval"))
        {
            String time = ((ReportOperationerTotalDelegate) delegate).changeInterval();
            response.setContentType("text/xml");
            // The writer is declared before the try, but it is used only inside it.
            PrintWriter writer;
            try
            {
                writer = response.getWriter();
                writer.print(time);
            } catch (IOException e)
            {
                // A write failure is only logged; the null return below still happens.
                e.printStackTrace();
            }

            return null;
        }

        return "error";
    }

}
