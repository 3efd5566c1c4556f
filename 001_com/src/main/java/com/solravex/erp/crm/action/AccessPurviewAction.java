/*
 * Maps the act request parameter to a call on an AccessPurviewDelegate and a result name. doOther
 * casts the delegate it receives, so that object must be of the kind setDelegate builds; both
 * known acts yield "setClient", and any other act yields "error".
 */
package com.solravex.erp.crm.action;

import com.solravex.erp.crm.delegate.AccessPurviewDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 存取权限设置action
 *
 */
public class AccessPurviewAction extends PublicMainControl {

	/**
	 * 获取代理
	 * @return
	 * @throws Exception
	 */
	protected Object setDelegate() throws Exception {
		return new AccessPurviewDelegate();
	}

	/**
	 * 处理各请求动作
	 * @param request
	 * @param response
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// A request without act makes getParameter return null, so this equals call throws
		// NullPointerException.
		if (request.getParameter("act").equals("setClient")) {
			((AccessPurviewDelegate) delegate).toSetClient();
			return "setClient";
		} else if (request.getParameter("act").equals("saveClient")) {
			((AccessPurviewDelegate) delegate).saveClient();
			return "setClient";
		} else {
			return "error";
		}
	}
}
