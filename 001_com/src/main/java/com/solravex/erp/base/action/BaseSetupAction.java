/*
 * Binds a BaseSetupDelegate to the PublicMainControl hooks. No act value is handled beyond what
 * the base class does.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.BaseSetupDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BaseSetupAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new BaseSetupDelegate();
	}

	/**
	 * Any act passed on to doOther returns "error".
	 */
	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
