package com.solravex.erp.crm.action;

import com.solravex.erp.crm.delegate.SalesmanCommissionDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 营业员比例设置Action
 *
 */
public class SalesmanCommissionAction extends PublicMainControl {

	/**
	 * 获取代理
	 * @return
	 * @throws Exception
	 */
	protected Object setDelegate() throws Exception {
		// A new delegate is built on every call, so nothing carries over between calls.
		return new SalesmanCommissionDelegate();
	}

	/**
	 * 处理各请求
	 * @param request 环境变量
	 * @param response环境变量
	 * @param delegate代理执行相应方法
	 * @return
	 * @throws Exception
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// act must be present, or getParameter returns null and equals throws. Only "tree" is
		// handled, and any other value gets the error view.
		if (request.getParameter("act").equals("tree")) {
			return createTree(request, delegate);
		} else {
			return "error";
		}
	}

	/**
	 * 创建营业员比例树
	 * @param request 环境变量
	 * @param delegate代理执行相应方法
	 * @return
	 * @throws Exception
	 */
	private String createTree(HttpServletRequest request, Object delegate)
			throws Exception {
		((SalesmanCommissionDelegate) delegate).createTree();
		return "tree";
	}

}
