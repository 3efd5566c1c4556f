/*
 * Supplies a new FinanceSubjectBalanceDelegate for the subject balance report on each call, with
 * no extra actions of its own.
 */
package com.solravex.erp.finance.action.report;

import com.solravex.erp.finance.delegate.report.FinanceSubjectBalanceDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description: 科目余额表Action
 */
public class FinanceSubjectBalanceAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new FinanceSubjectBalanceDelegate();
	}

	/**
	 * Any act reaching this method returns error, and the delegate stays unused.
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
