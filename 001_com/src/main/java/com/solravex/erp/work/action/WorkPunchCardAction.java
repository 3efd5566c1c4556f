/*
 * Punch-card action within the PublicMainControl flow: listing only returns the list forward, and
 * the punchCard act writes the delegate's result as XML.
 */
package com.solravex.erp.work.action;

import com.solravex.erp.work.delegate.WorkPunchCardDelegate;
import com.solravex.exception.ClueOnException;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkPunchCardAction extends PublicMainControl {
	@Override
	protected String doList(int currentPage,Object delegate) throws ClueOnException, Exception{
		return "list";
	}
	
	protected Object setDelegate() throws Exception{
		return new WorkPunchCardDelegate();
	}

	
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		WorkPunchCardDelegate punchCardDelegate = (WorkPunchCardDelegate)delegate;
		if (request.getParameter("act").equals("punchCard")) {
			String checkedValue = punchCardDelegate.punchCard();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// null means the response is already written, so no forward follows; other acts get
			// error.
			return null;
		}
		return "error";
	}
}
