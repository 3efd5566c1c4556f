/*
 * Pairs SMS configuration requests with an SmsConfigDelegate; doOther handles no act of its own
 * and always answers with the result name "error".
 */
package com.solravex.erp.sms.action;

import com.solravex.erp.sms.delegate.SmsConfigDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmsConfigAction extends
		PublicMainControl {

	
	protected Object setDelegate() throws Exception {
		return new SmsConfigDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
