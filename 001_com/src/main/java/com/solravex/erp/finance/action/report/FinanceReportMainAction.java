/*
 * Supplies a new FinanceReportMainDelegate for the report main screen and maps the designMain act
 * straight to the designMain string.
 */
package com.solravex.erp.finance.action.report;

import com.solravex.erp.finance.delegate.report.FinanceReportMainDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceReportMainAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceReportMainDelegate();
	}
	
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
	    // designMain returns without calling the delegate; other acts give error, and a missing
	    // act throws NullPointerException at this equals call.
	    if(request.getParameter("act").equals("designMain")){
	    	return "designMain";
	    }
		return "error";
	}
}
