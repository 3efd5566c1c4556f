/*
 * Supplies a new ReportSellBaseDelegate as its delegate and handles no act values of its own.
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportSellBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportSellBaseAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportSellBaseDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegete) throws Exception {
		// Any request that reaches doOther gets "error", whatever its act parameter is.
		return "error";
	}
    
}
