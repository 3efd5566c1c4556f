package com.solravex.erp.crm.action;

import com.solravex.erp.crm.delegate.LinkmanDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 客户联系人Action
 *
 */
public class LinkmanAction extends PublicMainControl {

	/**
	 * 获取代理
	 * @return
	 * @throws Exception
	 */
	protected Object setDelegate() throws Exception {
		// A new delegate is built on every call, so nothing carries over between calls.
		return new LinkmanDelegate();
	}

	/**
	 * 处理各请求
	 * @param request
	 * @param response
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// act must be present, or getParameter returns null and equals throws. Only "tree" is
		// handled, and anything else gets the error view.
		if (request.getParameter("act").equals("tree")) {
			return createTree(request, delegate);
		} else {
			return "error";
		}
	}

	/**
	 * 创建联系人树
	 * @param request
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	private String createTree(HttpServletRequest request, Object delegate)
			throws Exception {
		((LinkmanDelegate) delegate).createTree();
		return "tree";
	}
}
