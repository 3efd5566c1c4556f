/*
 * Plugs a CompanyDelegate into PublicMainControl. It defines no extra act values, so only the
 * inherited handling applies.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.CompanyDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CompanyAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		
		return new CompanyDelegate();
	}

	/**
	 * Any act left for doOther returns "error".
	 */
	@Override
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate)
			throws Exception {
		
		return "error";
	}
	
	

}
