/*
 * Binds SalaryExpressionsDelegate to PublicMainControl and handles no act values of its own:
 * doOther returns error for every request that reaches it, whatever act holds.
 */
package com.solravex.erp.salary.action.initSetup;

import com.solravex.erp.salary.delegate.initSetup.SalaryExpressionsDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SalaryExpressionsAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new SalaryExpressionsDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request, HttpServletResponse response,	Object delegate) throws Exception {
		return "error";
	}

}
