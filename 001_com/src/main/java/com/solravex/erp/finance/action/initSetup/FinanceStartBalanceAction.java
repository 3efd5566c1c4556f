/*
 * Connects the opening balance screen to a FinanceStartBalanceDelegate. The act parameter picks
 * toSetStart or postSetStart, and both return startFinance. The update hook calls the delegate's
 * doPostUpdate and returns view.
 */
package com.solravex.erp.finance.action.initSetup;

import com.solravex.erp.finance.delegate.initSetup.FinanceStartBalanceDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Description: 期初初值; 
 */

public class FinanceStartBalanceAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceStartBalanceDelegate();
	}

	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {

		// Any act other than the two checked falls through to error, and a missing act throws
		// NullPointerException at this equals call.
		if (request.getParameter("act").equals("toSetStart")) {
			((FinanceStartBalanceDelegate) delegate).toSetStart();
			return "startFinance"; 
		}else if(request.getParameter("act").equals("postSetStart")){
			((FinanceStartBalanceDelegate) delegate).postSetStart();
			return "startFinance";
		}
		return "error";
	}
	/**
	 * Overrides the inherited update step; exceptions from the delegate propagate, so view is
	 * returned only when doPostUpdate completes.
	 */
	@Override
	protected String doPostUpdate(Object delegate, HttpServletRequest arg1) throws Exception {
		((FinanceStartBalanceDelegate) delegate).doPostUpdate();
		return "view" ;
	}
}
