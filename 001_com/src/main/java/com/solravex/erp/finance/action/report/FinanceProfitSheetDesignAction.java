/*
 * Supplies a new FinanceProfitSheetDesignDelegate for the profit statement layout screen on each
 * call and handles no extra actions.
 */
package com.solravex.erp.finance.action.report;

import com.solravex.erp.finance.delegate.report.FinanceProfitSheetDesignDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceProfitSheetDesignAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceProfitSheetDesignDelegate();
	}
	
	/**
	 * Any act reaching this method returns error without using the delegate.
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
