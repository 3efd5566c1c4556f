/*
 * Pairs SMS inbox requests with an SmsInboxDelegate; doOther handles no act of its own and always
 * answers with the result name "error".
 */
package com.solravex.erp.sms.action;

import com.solravex.erp.sms.delegate.SmsInboxDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmsInboxAction extends
		PublicMainControl {

	
	protected Object setDelegate() throws Exception {
		return new SmsInboxDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
