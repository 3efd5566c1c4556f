/*
 * Controller for expense bills that hands the inherited framework a new ExpenseBillDelegate. Any
 * request that reaches doOther gets the "error" result string.
 */
package com.solravex.erp.expense.action;

import com.solravex.erp.expense.delegate.ExpenseBillDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @description 费用申报
 * @function 费用申报
 */
public class ExpenseBillAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new ExpenseBillDelegate();
	}

	/**
	 * Ignores its arguments and always answers "error".
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object object) throws Exception {
		return "error";
	}
}
