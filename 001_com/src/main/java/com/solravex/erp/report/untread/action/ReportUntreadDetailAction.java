/*
 * Handles the extra requests of the detail report on unreturned sales. doOther receives the
 * ReportUntreadDetailDelegate built in setDelegate and either writes an interval text as XML or
 * returns a view name.
 */
package com.solravex.erp.report.untread.action;

import com.solravex.erp.report.untread.delegate.ReportUntreadDetailDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportUntreadDetailAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportUntreadDetailDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// Three outcomes: changeInterval writes text and returns null, tofind returns find, and
		// any other act returns error.
		if (request.getParameter("act").equals("changeInterval")) {// 改变日期
			String time = ((ReportUntreadDetailDelegate) delegate)
					.changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("tofind"))
			return "find";
		else
			return "error";
	}
}
