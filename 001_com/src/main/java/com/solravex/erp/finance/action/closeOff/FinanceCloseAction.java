/*
 * Handles period-close requests through PublicMainControl with a FinanceCloseDelegate. "toClose"
 * and "postClose" both return the toClose view. "changeInterval" writes the delegate's string
 * straight to the response as text/xml and returns null instead of a view name.
 */
package com.solravex.erp.finance.action.closeOff;

import com.solravex.erp.finance.delegate.closeOff.FinanceCloseDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceCloseAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new FinanceCloseDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate)
			throws Exception {
		if (request.getParameter("act").equals("toClose")) {
			((FinanceCloseDelegate)delegate).toClose();
			return "toClose";
		}
		else if (request.getParameter("act").equals("postClose")) {
			((FinanceCloseDelegate)delegate).postClose();
			return "toClose";
		}
		else if (request.getParameter("act").equals("changeInterval")) {
			String state = ((FinanceCloseDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
	        try {
				response.getWriter().print(state);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null is returned because the answer has already been written to the response body.
			return null;
		}
		return "error";
	}

}
