/*
 * Login and logout controller. act=login runs login and forwards to the name it returns,
 * act=logout invalidates any existing session, and every other act, including none, ends at the
 * login forward. login asks LoginDelegate in a fixed order whether the account is locked, then
 * whether account and password match, and only then loads the session form, swaps in a fresh
 * session holding it and writes the login log.
 */
package com.solravex.system.action;

import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.delegate.LoginDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 登录与退出。LoginDelegate不是PublicDelegate，所以是普通的Action。
 */
public class LoginAction extends Action {

	private static final String LOGIN = "login";
	private static final String SUCCESS = "success";

	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String act = request.getParameter("act");
		// Comparing from the constant side keeps a missing act parameter from throwing.
		if ("login".equals(act)) {
			return actionMapping.findForward(login(request));
		}
		if ("logout".equals(act)) {
			HttpSession session = request.getSession(false);
			if (session != null) {
				session.invalidate();
			}
		}
		return actionMapping.findForward(LOGIN);
	}

	/**
	 * 锁定的帐户、错误的帐号或密码退回登录页；登录成功后将userSessionForm放入session并写登录日志
	 */
	private String login(HttpServletRequest request) throws Exception {
		String account = request.getParameter("account");
		String password = request.getParameter("password");
		LoginDelegate delegate = new LoginDelegate();
		// Account goes back on the request before any check, so both failure paths can refill it
		// on the login page.
		request.setAttribute("account", account);
		if (delegate.checkAccount(account)) {
			request.setAttribute("loginError", "该帐户已被锁定");
			return LOGIN;
		}
		if (!delegate.checkLogin(account, password)) {
			request.setAttribute("loginError", "帐号或密码错误");
			return LOGIN;
		}
		UserSessionForm sessionForm = delegate.loadingSessionForm(account);
		// The old session is invalidated before the new one is created, so no attribute from
		// before login carries over into the logged-in session.
		HttpSession oldSession = request.getSession(false);
		if (oldSession != null) {
			oldSession.invalidate();
		}
		request.getSession(true).setAttribute("userSessionForm", sessionForm);
		delegate.insertLoginLog(sessionForm.getUserId());
		return SUCCESS;
	}
}
