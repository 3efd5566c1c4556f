/*
 * Supplies a SellUntreadFormDelegate to the base controller and adds no extra actions.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellUntreadFormDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellUntreadFormAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new SellUntreadFormDelegate();
	}
	
	protected String doOther(HttpServletRequest request, HttpServletResponse response,
			Object delegate) throws Exception {
		
		// Every act value reaching doOther gets the result "error".
		return "error";
	}
}
