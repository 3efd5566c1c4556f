/*
 * Struts control for the expense total report. It builds a ReportExpenseTotalDelegate and maps
 * each extra act value to one delegate call and a result name.
 */
package com.solravex.erp.report.business.action;

import com.solravex.erp.report.business.delegate.ReportExpenseTotalDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportExpenseTotalAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new ReportExpenseTotalDelegate();
	}

	protected String doOther(HttpServletRequest request,
	    HttpServletResponse response, Object delegate) throws Exception {
		// chartMain yields "chartMain", barChart and tideChart both yield "chart", and any other
		// value yields "error"; a missing act throws NullPointerException.
		if (request.getParameter("act").equals("chartMain")) {
			((ReportExpenseTotalDelegate) delegate).doChartMain();
			return "chartMain";
		} else if (request.getParameter("act").equals("barChart")) {
			((ReportExpenseTotalDelegate) delegate).createBarChart();
			return "chart";
		} else if (request.getParameter("act").equals("tideChart")) {
			((ReportExpenseTotalDelegate) delegate).createTideChart();
			return "chart";
		}
		return "error";
	}
}
