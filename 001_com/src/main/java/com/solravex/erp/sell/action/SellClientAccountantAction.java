/*
 * Sends client-accounting actions to a SellClientAccountantDelegate, chosen by the act parameter.
 * Three acts run a delegate step and name a page, and cancelReceive goes back to the receiveList
 * page. getMoney instead writes the delegate's string straight to the response as GBK XML.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellClientAccountantDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellClientAccountantAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SellClientAccountantDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		SellClientAccountantDelegate accountantDelegate = (SellClientAccountantDelegate)delegate;
		if (request.getParameter("act").equals("viewReceive")) {
			accountantDelegate.viewReceive();
			return "viewReceive";
		} else if (request.getParameter("act").equals("receiveList")) {
			accountantDelegate.receiveList();
			return "receiveList";
		} else if (request.getParameter("act").equals("cancelReceive")) {
			accountantDelegate.cancelReceive();
			return "receiveList";
		} else if (request.getParameter("act").equals("getMoney")) {
			// The response body is written here, so null is returned instead of a page name;
			// unknown acts fall through to "error".
			String money = accountantDelegate.getMoney();
			response.setContentType("text/xml; charset=GBK");
			response.getWriter().write(money);
			
			return null;
		} else
			return "error";
	}

}
