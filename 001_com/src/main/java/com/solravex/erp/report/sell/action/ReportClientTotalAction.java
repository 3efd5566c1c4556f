/*
 * Answers one request kind for a client-total report. For act "changeInterval" it prints the
 * delegate's changeInterval result as text/xml and returns null; every other act returns "error".
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportClientTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportClientTotalAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportClientTotalDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("changeInterval")){
			// The cast needs the delegate argument to be the ReportClientTotalDelegate that
			// setDelegate builds.
			String time = ((ReportClientTotalDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				// A failed write is only printed to the stack trace, and the branch still returns
				// null.
				e.printStackTrace();
			}
			return null;
		}
		return "error";
	}

}
