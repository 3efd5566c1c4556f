/*
 * Routes stock total report requests to a ReportStockTotalDelegate. doOther handles only
 * act=changeInterval, writing the delegate's interval answer straight to the response as text/xml,
 * and returns error for any other act.
 */
package com.solravex.erp.report.stock.action;

import com.solravex.erp.report.stock.delegate.ReportStockTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportStockTotalAction extends PublicMainControl {
	
	protected Object setDelegate() throws Exception {
		return new ReportStockTotalDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("changeInterval")){
			String time = ((ReportStockTotalDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returns null rather than a view name, because the answer has already been printed to
			// the response.
			return null;
		}else{
			return "error";
		}
	}
}
