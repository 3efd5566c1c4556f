/*
 * Handles entering, cancelling and changing payments for sales receipts through a
 * SellReceiveMoneyDelegate, chosen by the act parameter. enterPay and toChangePay prepare forms,
 * and the post... acts save and name their success pages. cancelPay instead answers with the
 * delegate's string, written directly as XML.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellReceiveMoneyDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellReceiveMoneyAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SellReceiveMoneyDelegate();
	}
	
	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		SellReceiveMoneyDelegate billDelegate = (SellReceiveMoneyDelegate)delegate;
		// The act parameter must be present, since equals is called on it directly; unmatched acts
		// return "error".
		if (request.getParameter("act").equals("enterPay")) {
			billDelegate.enterpay();
			return "enterPay";
		} else if (request.getParameter("act").equals("postEnterPay")) {
			billDelegate.postEnterPay();
			return "enterPaySuccess";
		} else if (request.getParameter("act").equals("cancelPay")) {
			// The reply has no charset, and a failed write is only printed; null is returned
			// because the body is already written.
			String returnValue = ((SellReceiveMoneyDelegate)delegate).cancelPay();
			response.setContentType("text/xml");				
			try {
				response.getWriter().print(returnValue);
			} catch (IOException e) {
				e.printStackTrace();
			}				
			return null;
		} else if (request.getParameter("act").equals("toChangePay")) {
			billDelegate.toChangePay();
			return "toChangePay";
		} else if (request.getParameter("act").equals("postChangePay")) {
			billDelegate.postChangePay();
			return "changePaySuccess";
		} else
			return "error";
	}
}
