/*
 * Gives the PublicMainControl base a FinanceCloseOffMainDelegate for close-off main requests.
 * doOther handles no extra act and returns the "error" view name for each one.
 */
package com.solravex.erp.finance.action.closeOff;

import com.solravex.erp.finance.delegate.closeOff.FinanceCloseOffMainDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceCloseOffMainAction extends PublicMainControl {
	
	@Override
	protected Object setDelegate() throws Exception {
		return new FinanceCloseOffMainDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request, HttpServletResponse response,
			Object delegate) throws Exception {
		return "error";
	}

}
