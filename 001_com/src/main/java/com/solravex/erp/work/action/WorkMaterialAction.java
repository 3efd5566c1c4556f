/*
 * Binds WorkMaterialDelegate to the PublicMainControl request flow; it adds no acts of its own, so
 * doOther returns the error forward for every act it receives.
 */
package com.solravex.erp.work.action;

import com.solravex.erp.work.delegate.WorkMaterialDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkMaterialAction extends PublicMainControl{
	protected Object setDelegate() throws Exception {
		return new WorkMaterialDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
