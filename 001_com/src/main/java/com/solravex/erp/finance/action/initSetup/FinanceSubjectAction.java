/*
 * Hands the finance subject screen to a FinanceSubjectDelegate and handles one extra act,
 * delSubject, which deletes through the delegate and returns delSuccess.
 */
package com.solravex.erp.finance.action.initSetup;

import com.solravex.erp.finance.delegate.initSetup.FinanceSubjectDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceSubjectAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceSubjectDelegate();
	}
	
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		
		// Only delSubject is matched, compared case-sensitively; every other act yields error, and
		// a missing act throws NullPointerException here.
		if (request.getParameter("act").equals("delSubject")) {
	          ((FinanceSubjectDelegate) delegate).delSubject();
			 return "delSuccess";
		}
		return "error";
	}
}
