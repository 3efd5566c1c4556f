/*
 * Sends the finance interval screen's extra actions to a FinanceIntervalDelegate, chosen by the
 * act request parameter. Each known act returns its own string, and any other act returns error.
 */
package com.solravex.erp.finance.action.initSetup;

import com.solravex.erp.finance.delegate.initSetup.FinanceIntervalDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Description: 财务区间Action;
 */
public class FinanceIntervalAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceIntervalDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
    	 // The act parameter must be present: getParameter returns null when it is absent, and
    	 // calling equals on null throws NullPointerException before any branch runs.
    	 if (request.getParameter("act").equals("delInterval")) {
			((FinanceIntervalDelegate) delegate).delInterval();
			return "delSuccess";
		} else if (request.getParameter("act").equals("toSetStart")) {
			((FinanceIntervalDelegate) delegate).toSetStart();
			return "toSetStart";
		} else if (request.getParameter("act").equals("postSetStart")) {
			((FinanceIntervalDelegate) delegate).postSetStart();
			// Saving the start setting returns toSetStart, the same string as opening it, so after
			// postSetStart the caller gets the entry step's value again.
			return "toSetStart";	
		}
		return "error";
    }

}
