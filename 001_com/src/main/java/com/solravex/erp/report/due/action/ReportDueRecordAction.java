/*
 * Supplies a ReportDueRecordDelegate as the delegate for due record report requests, and doOther
 * handles no extra actions, so it always returns the "error" result string.
 */
package com.solravex.erp.report.due.action;

import com.solravex.erp.report.due.delegate.ReportDueRecordDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportDueRecordAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new ReportDueRecordDelegate();
	}

	protected String doOther(HttpServletRequest req, HttpServletResponse resp, Object obj) throws Exception {
		return "error";
	}
}
