/*
 * Runs the password-change flow on top of ModifMainControl, so a logged-in session is required.
 * One act opens the form, one checks the entered login password and writes the answer, and one
 * saves the new password.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.ModifPasswordDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ModifPasswordAction  extends ModifMainControl{
	@Override
	protected Object setDelegate() throws Exception {
		return new ModifPasswordDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("toModifPassword")){
			return "modifPassword";
		}
		if(request.getParameter("act").equals("checkLoginPass")){
			// Writes the check result without setting a content type, and returns an empty result
			// name rather than null.
			String temp = ((ModifPasswordDelegate)delegate).checkLoginPass();
			response.getWriter().write(temp);
			return "";
		}
		if(request.getParameter("act").equals("postModifPassword")){
			((ModifPasswordDelegate)delegate).postModifPassword();
			// Flags success for the "main" view after postModifPassword returns. If that call
			// throws, the flag is never set.
			request.setAttribute("updateLoginPassSuccess", "true");
			return "main";
		}
		
		return "error";
	}

}
