/*
 * Department management controller: PublicMainControl supplies the shared behaviour, DeptDelegate
 * does the work, and doOther answers act=tree by having the delegate build the department tree and
 * returning the "tree" forward name.
 */
package com.solravex.system.action;

import com.solravex.framework.PublicMainControl;
import com.solravex.system.delegate.DeptDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 部门管理
 */
public class DeptAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new DeptDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("tree")){
			((DeptDelegate)delegate).createTree();
			return "tree";
		}
		return "error";
	}
}
