/*
 * Routes the act parameter for a monthly sales-total report. "chartMain" runs doChartMain and
 * returns "chartMain". "barChart" and "tideChart" each call their own delegate method and share
 * the "chart" view name.
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportSellMonthTotalDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportSellMonthTotalAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportSellMonthTotalDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("chartMain")){
			((ReportSellMonthTotalDelegate)delegate).doChartMain();
			return "chartMain";
		}else if(request.getParameter("act").equals("barChart")){
			((ReportSellMonthTotalDelegate)delegate).createBarChart();
			return "chart";
		}else if(request.getParameter("act").equals("tideChart")){
			((ReportSellMonthTotalDelegate)delegate).createTideChart();
			return "chart";
		}
		// Any other act value returns "error", including one that differs only in case.
		return "error";
	}
    
}
