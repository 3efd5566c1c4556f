/*
 * Routes the income-tax start screen through SalaryIncomeTaxDelegate: toSetIncomeTaxStart and
 * postSetIncomeTaxStart each call the delegate method of the same name and both return
 * setIncomeTaxStart, so loading and saving end at the same outcome; any other act returns error.
 */
package com.solravex.erp.salary.action.initSetup;

import com.solravex.erp.salary.delegate.initSetup.SalaryIncomeTaxDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SalaryIncomeTaxAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new SalaryIncomeTaxDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request, HttpServletResponse response,	Object delegate) throws Exception {
		if(request.getParameter("act").equals("toSetIncomeTaxStart")){
			((SalaryIncomeTaxDelegate)delegate).toSetIncomeTaxStart();
			return "setIncomeTaxStart";
		}
		
		if(request.getParameter("act").equals("postSetIncomeTaxStart")){
			((SalaryIncomeTaxDelegate)delegate).postSetIncomeTaxStart();
			return "setIncomeTaxStart";
		}
		
		return "error";
	}

}
