/*
 * Routes materiel in-detail report requests to a ReportMaterielInDetailDelegate built by
 * setDelegate; doOther handles no extra actions and always answers with the error view.
 */
package com.solravex.erp.report.stock.action;

import com.solravex.erp.report.stock.delegate.ReportMaterielInDetailDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportMaterielInDetailAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new ReportMaterielInDetailDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
