/*
 * Controller for the fixed-asset repair report: it gives the PublicMainControl framework a new
 * ReportAssetsServiceDelegate, and any request routed to doOther gets the "error" result.
 */
package com.solravex.erp.report.assets.action;

import com.solravex.erp.report.assets.delegate.ReportAssetsServiceDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportAssetsServiceAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportAssetsServiceDelegate();
	}

	protected String doOther(HttpServletRequest req,
			HttpServletResponse rsp, Object dgObj) throws Exception {

		return "error";
	}

}
