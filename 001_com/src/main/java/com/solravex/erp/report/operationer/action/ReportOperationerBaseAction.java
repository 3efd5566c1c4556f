/*
 * Base controller for the operator reports. It builds a ReportClientBaseDelegate from the client
 * report package, and doOther rejects every extra act.
 */
package com.solravex.erp.report.operationer.action;

import com.solravex.erp.report.client.delegate.ReportClientBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportOperationerBaseAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportClientBaseDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// No additional acts are handled, so each one maps to "error".
		return "error";
	}

}
