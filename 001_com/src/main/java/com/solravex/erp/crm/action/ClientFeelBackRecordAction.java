package com.solravex.erp.crm.action;

import com.solravex.erp.crm.delegate.ClientFeelBackRecordDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 客户意见反馈记录action
 *
 */
public class ClientFeelBackRecordAction extends PublicMainControl {

	/**
	 * 获取代理 
	 * @return
	 * @throws Exception
	 */
	protected Object setDelegate() throws Exception {
		// A new delegate is built on every call.
		return new ClientFeelBackRecordDelegate();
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
		// No act value is handled here, so every request that reaches this method gets the error
		// view.
		return "error";
	}
}
