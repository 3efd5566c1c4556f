/*
 * Controller for expense types that hands the inherited framework a new ExpenseTypeDelegate. Any
 * request that reaches doOther gets the "error" result string.
 */
package com.solravex.erp.expense.action;

import com.solravex.erp.expense.delegate.ExpenseTypeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @description 费用类型
 * @function 费用类型
 */
public class ExpenseTypeAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new ExpenseTypeDelegate();
	}

	/**
	 * Ignores its arguments and always answers "error".
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object object) throws Exception {
		return "error";
	}
}
