/*
 * Routes stock chart requests to a ReportStockChartDelegate, with doOther choosing by the act
 * parameter. pieChart and barChart have the delegate build an image and return the chart view.
 * changeInterval writes the delegate's answer as text/xml, and any other act gives error.
 */
package com.solravex.erp.report.stock.action;

import com.solravex.erp.report.stock.delegate.ReportStockChartDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportStockChartAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new ReportStockChartDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("pieChart")){
			((ReportStockChartDelegate)delegate).createPieChart();
			return "chart";
		}else if(request.getParameter("act").equals("barChart")) {
			((ReportStockChartDelegate)delegate).createBarChart();
			return "chart";
		}else if(request.getParameter("act").equals("changeInterval")){
			String time = ((ReportStockChartDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returns null rather than a view name, because the reply body has already been
			// written to the response.
			return null;
		}else{
			return "error";
		}
	}
}
