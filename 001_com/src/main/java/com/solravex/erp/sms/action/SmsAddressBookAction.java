/*
 * Handles SMS address book search requests: setDelegate supplies an SmsAddressBookDelegate, and
 * doOther picks a delegate call and a result name from the "act" parameter, with "error" for any
 * other act.
 */
package com.solravex.erp.sms.action;

import com.solravex.erp.sms.delegate.SmsAddressBookDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmsAddressBookAction extends
		PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new SmsAddressBookDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// The "act" parameter must be present, because each branch calls equals on it and a
		// missing value throws NullPointerException.
		if (request.getParameter("act").equals("tofind")) {
			((SmsAddressBookDelegate) delegate).toFind();
			request.setAttribute("sms", "true");
			return "find";
		}else if(request.getParameter("act").equals("postfindSms")){
			((SmsAddressBookDelegate) delegate).smsPostFind();
			return "addressBookList";
		}else
		return "error";
	}

}
