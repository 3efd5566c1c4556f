/*
 * Answers one request kind for an area-total report. When act is "changeInterval" it writes the
 * delegate's changeInterval string as a text/xml body and returns null; any other act value
 * returns "error".
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportAreaTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportAreaTotalAction extends PublicMainControl{

	@Override
	protected Object setDelegate()throws Exception {
		return new ReportAreaTotalDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegete)
			throws Exception {
		if(request.getParameter("act").equals("changeInterval")){
			// The cast works only if the delegate argument is the ReportAreaTotalDelegate type
			// that setDelegate creates.
			String time = ((ReportAreaTotalDelegate)delegete).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				// An IOException is only logged, so the method still returns null.
				e.printStackTrace();
			}
			return null;
		}
		return "error";
	}

}
