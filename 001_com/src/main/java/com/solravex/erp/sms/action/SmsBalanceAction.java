/*
 * Pairs SMS balance requests with an SmsBalanceDelegate; doOther handles no act of its own and
 * always answers with the result name "error".
 */
package com.solravex.erp.sms.action;

import com.solravex.erp.sms.delegate.SmsBalanceDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmsBalanceAction extends
		PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new SmsBalanceDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
