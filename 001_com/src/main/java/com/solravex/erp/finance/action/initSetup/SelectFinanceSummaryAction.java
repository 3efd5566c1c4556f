/*
 * Supplies a new SelectFinanceSummaryDelegate for the summary selection screen on each call and
 * adds no actions of its own.
 */
package com.solravex.erp.finance.action.initSetup;

import com.solravex.erp.finance.delegate.initSetup.SelectFinanceSummaryDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SelectFinanceSummaryAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new SelectFinanceSummaryDelegate();
	}
	
	/**
	 * Whatever act arrives here, error is returned without reading the request or calling the
	 * delegate.
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
