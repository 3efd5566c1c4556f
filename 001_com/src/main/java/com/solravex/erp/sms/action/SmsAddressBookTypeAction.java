/*
 * Handles SMS address book category requests: only act "tree" is served, by having the delegate
 * build the category tree and returning "tree", and any other act yields "error".
 */
package com.solravex.erp.sms.action;

import com.solravex.erp.sms.delegate.SmsAddressBookTypeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmsAddressBookTypeAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new SmsAddressBookTypeDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("tree")){
			return createTree(request,delegate);
		}else
		return "error";
	}

	private String createTree(HttpServletRequest request, Object delegate) throws Exception{
		((SmsAddressBookTypeDelegate) delegate).createTree();
		return "tree";
	}
	
}
