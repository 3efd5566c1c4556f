/*
 * Controller for the base fixed-asset report: it gives the PublicMainControl framework a new
 * ReportAssetsBaseDelegate, and any request routed to doOther gets the "error" result.
 */
package com.solravex.erp.report.assets.action;

import com.solravex.erp.report.assets.delegate.ReportAssetsBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportAssetsBaseAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportAssetsBaseDelegate();
	}

	protected String doOther(HttpServletRequest req,
			HttpServletResponse rsp, Object dgObj) throws Exception {

		return "error";
	}

}
