/*
 * Binds office report base requests to a ReportOfficeBaseDelegate, and doOther handles no extra
 * actions, so it returns the "error" result string for every request.
 */
package com.solravex.erp.report.office.action;

import com.solravex.erp.report.office.delegate.ReportOfficeBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportOfficeBaseAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new ReportOfficeBaseDelegate();
	}

	protected String doOther(HttpServletRequest req, HttpServletResponse resp, Object obj) throws Exception {
		return "error";
	}
}
