/*
 * Routes materiel usage report requests to a ReportUseMaterielDelegate built by setDelegate;
 * doOther handles no extra actions and always answers with the error view.
 */
package com.solravex.erp.report.stock.action;

import com.solravex.erp.report.stock.delegate.ReportUseMaterielDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportUseMaterielAction extends PublicMainControl {
	
	protected Object setDelegate() throws Exception {
		return new ReportUseMaterielDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
