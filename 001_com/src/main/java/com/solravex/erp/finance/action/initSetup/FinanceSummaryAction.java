/*
 * Supplies a new FinanceSummaryDelegate for the financial summary screen on each setDelegate call
 * and handles no extra actions.
 */
package com.solravex.erp.finance.action.initSetup;

import com.solravex.erp.finance.delegate.initSetup.FinanceSummaryDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Description: 财务摘要Action;
 */

public class FinanceSummaryAction extends PublicMainControl{

	protected Object setDelegate() throws Exception {
		return new FinanceSummaryDelegate() ;
	}

	/**
	 * Every act routed here returns error, and neither the request, the response nor the delegate
	 * is read.
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
