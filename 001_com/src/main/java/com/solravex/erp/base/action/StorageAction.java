/*
 * Hands the inherited PublicMainControl a new StorageDelegate from setDelegate, and answers any
 * doOther call with the string "error" without reading the request, response or delegate.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.StorageDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StorageAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new StorageDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {

		return "error";
	}

}
