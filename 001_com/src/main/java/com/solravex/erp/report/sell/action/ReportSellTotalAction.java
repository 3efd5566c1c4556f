/*
 * Combines both patterns for the sales-total report. "changeInterval" writes the delegate's string
 * as a text/xml body and returns null. "chartMain", "barChart" and "tideChart" call the matching
 * delegate method and return a view name.
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportSellTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportSellTotalAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportSellTotalDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// The act parameter is read again for each branch, and the first match wins.
		if(request.getParameter("act").equals("changeInterval")){
			String time = ((ReportSellTotalDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Only this branch writes to the response itself; the chart branches return view names
			// instead.
			return null;
		}else if(request.getParameter("act").equals("chartMain")){
			((ReportSellTotalDelegate)delegate).doChartMain();
			return "chartMain";
		}else if(request.getParameter("act").equals("barChart")){
			((ReportSellTotalDelegate)delegate).createBarChart();
			return "chart";
		}else if(request.getParameter("act").equals("tideChart")){
			((ReportSellTotalDelegate)delegate).createTideChart();
			return "chart";
		}
		// Reached when act matches none of the four handled values.
		return "error";
	}
    
}
