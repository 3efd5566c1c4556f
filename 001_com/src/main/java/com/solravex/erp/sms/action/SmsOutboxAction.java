/*
 * Pairs SMS outbox requests with an SmsOutboxDelegate; doOther handles no act of its own and
 * always answers with the result name "error".
 */
package com.solravex.erp.sms.action;

import com.solravex.erp.sms.delegate.SmsOutboxDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmsOutboxAction extends
		PublicMainControl {

	
	protected Object setDelegate() throws Exception {
		return new SmsOutboxDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
