/*
 * Serial-number management controller that plugs a GlideNoDelegate into PublicMainControl; its
 * doOther recognizes no act value, so every call to it returns the "error" forward name.
 */
package com.solravex.system.action;

import com.solravex.framework.PublicMainControl;
import com.solravex.system.delegate.GlideNoDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 流水号管理
 */
public class GlideNoAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new GlideNoDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
