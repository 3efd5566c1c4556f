/*
 * Main page entry: a request with no session, or with no userSessionForm in it, goes to the
 * safeAlert forward; otherwise IndexDelegate builds the current user's menu tree from the request
 * and the main forward is shown.
 */
package com.solravex.system.action;

import com.solravex.system.delegate.IndexDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 主页面：当前用户的功能菜单
 */
public class IndexAction extends Action {

	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// getSession(false) never creates a session, so checking an anonymous visitor does not
		// open one for them.
		if (request.getSession(false) == null
				|| request.getSession(false).getAttribute("userSessionForm") == null) {
			return actionMapping.findForward("safeAlert");
		}
		new IndexDelegate().createTree(request);
		return actionMapping.findForward("main");
	}
}
