/*
 * Supplies a new FinanceBalanceSheetDesignDelegate for the balance sheet layout screen on each
 * call and handles no extra actions.
 */
package com.solravex.erp.finance.action.report;

import com.solravex.erp.finance.delegate.report.FinanceBalanceSheetDesignDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceBalanceSheetDesignAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceBalanceSheetDesignDelegate();
	}
	
	/**
	 * Any act reaching this method returns error without using the delegate.
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
