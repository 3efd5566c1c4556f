/*
 * Connects this module's requests to a new AuditerDelegate through the PublicMainControl hooks. It
 * adds no act values of its own.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.AuditerDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuditerAction  extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new AuditerDelegate();
	}

	/**
	 * Every act value that reaches doOther gets the result name "error".
	 */
	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}	
}
