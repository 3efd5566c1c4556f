/*
 * Handles two act values for a sales-detail report. "changeInterval" writes the delegate's string
 * straight into a text/xml response and returns null. "tofind" returns the "find" view name
 * without calling the delegate.
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportSellDetailDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportSellDetailAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportSellDetailDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("changeInterval")){
			String time = ((ReportSellDetailDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null follows the write even when an IOException was caught and only printed.
			return null;
		}else if (request.getParameter("act").equals("tofind")) {
			return "find";
		}
		// Reached for any act value other than changeInterval or tofind.
		return "error";
	}

}
