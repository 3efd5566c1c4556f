/*
 * Routes returned-goods bill report requests to a ReportUntreadGoodsBillDelegate built by
 * setDelegate; doOther handles no extra actions and always answers with the error view.
 */
package com.solravex.erp.report.stock.action;

import com.solravex.erp.report.stock.delegate.ReportUntreadGoodsBillDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportUntreadGoodsBillAction extends PublicMainControl {
	
	protected Object setDelegate() throws Exception {
		return new ReportUntreadGoodsBillDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
