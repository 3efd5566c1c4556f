package com.solravex.erp.crm.action;

import com.solravex.erp.crm.delegate.ClientInfoDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 选择客户
 *
 */
public class SelectClientAction extends PublicMainControl {

	/**
	 * 获取代理
	 * @return
	 * @throws Exception
	 */
	protected Object setDelegate() throws Exception {
		// This uses the same ClientInfoDelegate type as ClientInfoAction, each call building its
		// own instance.
		return new ClientInfoDelegate();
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

		// No act value is handled here, so every request reaching this method gets the error view.
		return "error";

	}

}
