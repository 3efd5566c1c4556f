/*
 * Handles the extra requests of the area total report on unreturned sales. doOther receives the
 * ReportUntreadAreaTotalDelegate built in setDelegate and answers an interval change by writing
 * the delegate's text as XML.
 */
package com.solravex.erp.report.untread.action;

import com.solravex.erp.report.untread.delegate.ReportUntreadAreaTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportUntreadAreaTotalAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportUntreadAreaTotalDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// Any act value other than changeInterval leads to the error result.
		if (request.getParameter("act").equals("changeInterval")) {// 改变日期
			String time = ((ReportUntreadAreaTotalDelegate) delegate)
					.changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returns null instead of a view name because the body has already been written.
			return null;
		} else
			return "error";
	}
}
