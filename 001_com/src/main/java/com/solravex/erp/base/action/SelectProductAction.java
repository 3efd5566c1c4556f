/*
 * Gives PublicMainControl a ProductDelegate for a product picker and handles no act values of its
 * own.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.ProductDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SelectProductAction  extends PublicMainControl{
	@Override
	protected Object setDelegate() throws Exception {
		return new ProductDelegate();
	}
	
	/**
	 * Any act forwarded to doOther returns "error".
	 */
	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
