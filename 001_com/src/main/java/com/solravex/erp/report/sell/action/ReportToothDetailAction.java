/*
 * Handles act "changeInterval" for a tooth-detail report. It prints the delegate's changeInterval
 * string as a text/xml body and returns null; every other act returns "error".
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportToothDetailDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportToothDetailAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportToothDetailDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("changeInterval")){
			// The cast needs the delegate argument to be the ReportToothDetailDelegate that
			// setDelegate creates.
			String time = ((ReportToothDetailDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				// The IOException is only logged, and null is still returned.
				e.printStackTrace();
			}
			return null;
		}
		return "error";
	}

}
