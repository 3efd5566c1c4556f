/*
 * Binds SalaryItemDesignDelegate to PublicMainControl; the one extra act it knows,
 * optionGroupMain, returns that same outcome name without calling the delegate, and every other
 * act returns error.
 */
package com.solravex.erp.salary.action.initSetup;

import com.solravex.erp.salary.delegate.initSetup.SalaryItemDesignDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SalaryItemDesignAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new SalaryItemDesignDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("optionGroupMain"))
			return "optionGroupMain";
		return "error";
	}

}
