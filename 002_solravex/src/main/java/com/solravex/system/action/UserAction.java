/*
 * User management controller on PublicMainControl with a UserDelegate. doOther handles act=tree by
 * building a tree and returning "tree". It sends toSetPower and savePower to the same setPower
 * forward, and returns "error" for anything else.
 */
package com.solravex.system.action;

import com.solravex.framework.PublicMainControl;
import com.solravex.system.delegate.UserDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 用户管理
 */
public class UserAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new UserDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("tree")){
			((UserDelegate)delegate).createTree();
			return "tree";
		}
		if(request.getParameter("act").equals("toSetPower")){
			((UserDelegate)delegate).toSetPower();
			return "setPower";
		}
		if(request.getParameter("act").equals("savePower")){
			((UserDelegate)delegate).savePower();
			return "setPower";
		}
		return "error";
	}
}
