/*
 * Base for pages that need only a logged-in user. It replaces the page-permission check with a
 * test that the session holds a userSessionForm whose user id and account are both set.
 */
package com.solravex.erp.base.action;

import com.solravex.framework.PublicMainControl;
import com.solravex.system.actionform.UserSessionForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public abstract class ModifMainControl extends PublicMainControl{

	@Override
	protected void getPagePower(HttpServletRequest request) throws Exception {
		// getSession creates a session if none exists, and a new session has no form, so the check
		// then fails.
		HttpSession session = request.getSession();
		if( session.getAttribute("userSessionForm") != null){
			UserSessionForm sessionForm = (UserSessionForm) session.getAttribute("userSessionForm");
			if(	sessionForm.getUserId()!=null	&& 	sessionForm.getAccount()!=null)
				return;
		}
		// When the check fails, the message "no permission to access this module" is stored as the
		// request's error attribute, and an exception with the same text is thrown.
		request.setAttribute("error","无权限访问该模块");
		throw new Exception("无权限访问该模块");
	}

}
