/*
 * Maps the act parameter to one of three delegate calls for an area sales chart and returns the
 * name of a view. "barChart" and "pieChart" both return "chart", so they differ only in which
 * delegate method runs first.
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportSellAreaChartDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportSellAreaChartAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportSellAreaChartDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate)
			throws Exception {
		if(request.getParameter("act").equals("chartMain")){
			((ReportSellAreaChartDelegate)delegate).doChartMain();
			return "chartMain";
		}else if(request.getParameter("act").equals("barChart")){
			((ReportSellAreaChartDelegate)delegate).createBarChart();
			return "chart";
		}else if(request.getParameter("act").equals("pieChart")){
			((ReportSellAreaChartDelegate)delegate).createPieChart();
			return "chart";
		}
		// Reached when act matches none of chartMain, barChart or pieChart. The comparison is
		// case-sensitive.
		return "error";
	}
    
}
