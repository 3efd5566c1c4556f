/*
 * Role controller on PublicMainControl with a RoleDelegate. doOther maps toSetUser and saveUser to
 * the setUser forward, and toSetPower and savePower to the setPower forward. A save therefore
 * returns to the same page as its matching edit step. Any other act gives "error".
 */
package com.solravex.system.action;

import com.solravex.framework.PublicMainControl;
import com.solravex.system.delegate.RoleDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 角色管理：角色的用户与功能权限
 */
public class RoleAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new RoleDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("toSetUser")){
			((RoleDelegate)delegate).toSetUser();
			return "setUser";
		}
		if(request.getParameter("act").equals("saveUser")){
			((RoleDelegate)delegate).saveUser();
			return "setUser";
		}
		if(request.getParameter("act").equals("toSetPower")){
			((RoleDelegate)delegate).toSetPower();
			return "setPower";
		}
		if(request.getParameter("act").equals("savePower")){
			((RoleDelegate)delegate).savePower();
			return "setPower";
		}
		return "error";
	}
}
