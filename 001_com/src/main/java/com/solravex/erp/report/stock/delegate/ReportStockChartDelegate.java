/*
 * Renders stock data as JFreeChart bar or pie images for a report page. Both chart methods require
 * startTime and endTime, put them into transBean, and ask the business object to build the chart.
 * Each then writes the chart as an 800×450 JPEG through ServletUtilities, tied to the user's
 * session. The returned file name is set as the "fileName" request attribute for the page to load.
 * doMain and changeInterval pass straight through to the same business object.
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.erp.report.stock.busi.ReportStockChartBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.io.IOException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.servlet.ServletUtilities;

public class ReportStockChartDelegate extends PublicDelegate {
	public ReportStockChartDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// Every method here casts DAOLocal to this type.
		DAOLocal = new ReportStockChartBusi();
	}

	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata",
				((ReportStockChartBusi) DAOLocal).getMainData(transBean));
	}

	public String changeInterval() throws FindDataException {
		String interval = request.getParameter("interval");
		// Only an absent parameter returns null without a call. An empty string still goes to the
		// business object's changeInterval.
		if (interval == null) {
			return null;
		} else {
			return ((ReportStockChartBusi) DAOLocal).changeInterval(interval);
		}
	}

	public void createBarChart() throws IOException, FindDataException {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		// A null or blank bound throws NullPointerException before transBean or the chart is
		// touched. For example, startTime=" " fails after trimming.
		if (startTime == null || startTime.trim().equals("")
				|| endTime == null || endTime.trim().equals("")) {
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		JFreeChart chart = ((ReportStockChartBusi) DAOLocal)
				.createBarChart(transBean);
		// JFreeChart fills this rendering info with chart entity data while the image is drawn.
		ChartRenderingInfo info = new ChartRenderingInfo(
				new StandardEntityCollection());
		// ServletUtilities writes the image to a temporary file registered with the session, so
		// removal is tied to that session. Only the file name, not the image, goes on the request.
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 800, 450,
				info, request.getSession());
		request.setAttribute("fileName", fileName);
	}

	public void createPieChart() throws IOException, FindDataException {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		// Same range check as the bar chart, so both chart types refuse a missing or blank bound
		// identically.
		if (startTime == null || startTime.trim().equals("")
				|| endTime == null || endTime.trim().equals("")) {
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		JFreeChart chart = ((ReportStockChartBusi) DAOLocal)
				.createPieChart(transBean);
		ChartRenderingInfo info = new ChartRenderingInfo(
				new StandardEntityCollection());
		// Uses the same size and session-bound temporary file as the bar chart, and the page reads
		// the name from "fileName".
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 800, 450,
				info, request.getSession());
		request.setAttribute("fileName", fileName);
	}
}
