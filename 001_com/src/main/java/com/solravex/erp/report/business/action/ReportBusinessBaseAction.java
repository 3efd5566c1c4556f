/*
 * Struts control for the base business report. It builds a ReportBusinessBaseDelegate, and its
 * doOther handles no act value, so every request routed there gets the "error" result.
 */
package com.solravex.erp.report.business.action;

import com.solravex.erp.report.business.delegate.ReportBusinessBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportBusinessBaseAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new ReportBusinessBaseDelegate();
	}

	protected String doOther(HttpServletRequest request,
	    HttpServletResponse response, Object delegate) throws Exception {

		return "error";
	}
}
