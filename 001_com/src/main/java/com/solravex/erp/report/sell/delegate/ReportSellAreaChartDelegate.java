/*
 * Builds area sales charts for one year-month and renders them as JPEG images for the view. Each
 * chart method reads yearMonth and statObject into transBean. It then asks the
 * ReportSellAreaChartBusi held in DAOLocal for a JFreeChart and saves that chart through
 * JFreeChart's servlet utilities. Finally it publishes the generated file name as the "fileName"
 * request attribute. doMain and doChartMain run identical steps and fill "maindata" with the
 * form's drop-down data.
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportSellAreaChartBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.io.IOException;
import java.text.ParseException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.servlet.ServletUtilities;

public class ReportSellAreaChartDelegate extends PublicDelegate{

	public ReportSellAreaChartDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new ReportSellAreaChartBusi();
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String yearMonth = request.getParameter("yearMonth");
		// yearMonth is the only required input. Null, empty or whitespace-only values raise a
		// NullPointerException.
		if(yearMonth==null || yearMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("yearMonth",yearMonth);
		return transBean;
	}

	/**
	 * 初始化查询条件下拉列表
	 */
	@Override
	public void doMain()
			throws FindDataException, ClueOnException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportSellAreaChartBusi)this.DAOLocal).getMainData(transBean));
		
	}
	
	/**
	 * Performs exactly the same steps as doMain and sets the same "maindata" attribute. The only
	 * difference is that it is reachable under a separate method name.
	 */
	public void doChartMain()
			throws FindDataException, ClueOnException, UpdateDataException,
			AddDataException, DeleteDataException, Exception{
		super.doMain();
		request.setAttribute("maindata", ((ReportSellAreaChartBusi)this.DAOLocal).getMainData(transBean));

	}

	public void createBarChart() throws IOException, FindDataException, ClueOnException {
		String yearMonth = request.getParameter("yearMonth");
		String statObject = request.getParameter("statObject");
		// yearMonth must be non-blank, while statObject is optional and may reach the business
		// layer as null.
		if(yearMonth==null || yearMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("yearMonth", yearMonth);
		transBean.setBussObj("statObject", statObject);
		JFreeChart freeChart = ((ReportSellAreaChartBusi)this.DAOLocal).createBarChart(this.transBean);
		// During rendering, the library fills this object with the chart's entity information.
		ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		// Writes the chart as a 900 by 550 JPEG into the temporary directory and returns the
		// generated file name. The session is passed so the library can tie the file's deletion to
		// the session's end.
		String fileName = ServletUtilities.saveChartAsJPEG(freeChart, 900, 550, info, request.getSession());
		request.setAttribute("fileName", fileName);
	}
	
	public void createPieChart() throws FindDataException, IOException, ClueOnException, ParseException {
		String yearMonth = request.getParameter("yearMonth");
		String statObject = request.getParameter("statObject");
		// Uses the same parameter handling and rendering as createBarChart; only the business
		// method that builds the chart differs.
		if(yearMonth==null || yearMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("yearMonth", yearMonth);
		transBean.setBussObj("statObject", statObject);
		JFreeChart freeChart = ((ReportSellAreaChartBusi)this.DAOLocal).createPieChart(this.transBean);
		ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		String fileName = ServletUtilities.saveChartAsJPEG(freeChart, 900, 550, info, request.getSession());
		request.setAttribute("fileName", fileName);
	}
}
