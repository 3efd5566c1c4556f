/*
 * Function module controller that gives PublicMainControl a ModuleDelegate; doOther handles
 * act=tree by building the module tree and returning "tree", and returns "error" for any other
 * act.
 */
package com.solravex.system.action;

import com.solravex.framework.PublicMainControl;
import com.solravex.system.delegate.ModuleDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 功能模块管理
 */
public class ModuleAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new ModuleDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("tree")){
			((ModuleDelegate)delegate).createTree();
			return "tree";
		}
		return "error";
	}
}
