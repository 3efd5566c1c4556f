/*
 * Supplies a new FinanceProfitSheetDelegate for the profit statement report on each call, with no
 * extra actions of its own.
 */
package com.solravex.erp.finance.action.report;

import com.solravex.erp.finance.delegate.report.FinanceProfitSheetDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceProfitSheetAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceProfitSheetDelegate();
	}
	
	/**
	 * Any act reaching this method returns error, and the delegate stays unused.
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
