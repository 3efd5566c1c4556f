/*
 * Software registration page. Without act=regedit, it puts StaticConfig.machineSerialNo on the
 * request and shows softRegedit. With it, the submitted machine serial, registration number and
 * user count go to LoginDelegate.softRegedit, and the string that call returns is used directly as
 * the forward name.
 */
package com.solravex.system.action;

import com.solravex.system.delegate.LoginDelegate;
import com.solravex.util.StaticConfig;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 软件注册：显示机器码；act=regedit 时交给 LoginDelegate.softRegedit 校验输入的注册码
 */
public class SoftRegeditAction extends Action {

	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Comparing from the constant side sends a request with no act to the display branch
		// instead of throwing.
		if ("regedit".equals(request.getParameter("act"))) {
			String forward = new LoginDelegate().softRegedit(request,
					request.getParameter("machineSerialNo"),
					request.getParameter("regeditNo"),
					request.getParameter("userCount"));
			return actionMapping.findForward(forward);
		}
		request.setAttribute("machineSerialNo", StaticConfig.machineSerialNo);
		return actionMapping.findForward("softRegedit");
	}
}
