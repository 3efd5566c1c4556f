/*
 * Routes discard bill report requests to a ReportDiscardBillDelegate built by setDelegate; doOther
 * handles no extra actions and always answers with the error view.
 */
package com.solravex.erp.report.stock.action;

import com.solravex.erp.report.stock.delegate.ReportDiscardBillDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportDiscardBillAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new ReportDiscardBillDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
