/*
 * Serves the sales delivery rate report as a list and as bar and tide charts. setDAO installs a
 * ReportSellDeliveryRateBusi, and every other method casts DAOLocal to it. The list path (doLst
 * via setDoLstData) needs a start and end time and passes the optional isReturn and isBefore
 * flags. The chart paths need the same time range and pass statObject and area instead. Each chart
 * method asks the business layer for a JFreeChart, saves it as a JPEG and exposes the file name as
 * "fileName".
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportSellDeliveryRateBusi;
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

public class ReportSellDeliveryRateDelegate extends PublicDelegate{

	public ReportSellDeliveryRateDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new ReportSellDeliveryRateBusi();
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String isReturn = request.getParameter("isReturn");
		String isBefore = request.getParameter("isBefore");
		// A blank or missing time bound stops the request with a NullPointerException. isReturn
		// and isBefore are stored unchecked, so either may be null. Unlike the other list reports
		// here, no parameter is echoed back into the request.
		if(startTime==null || startTime.trim().equals("") || endTime==null || endTime.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
		transBean.setBussObj("isReturn",isReturn);
		transBean.setBussObj("isBefore",isBefore);
		return transBean;
	}
	
	/**
	 * 查询报表列表
	 */
	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// The result of the business query, built from the validated transBean, becomes the
		// "viewdata" attribute for the list page.
		Object temp = ((ReportSellDeliveryRateBusi)this.DAOLocal).getLstByKey(this.setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	

	/**
	 * 初始化查询条件下拉列表
	 */
	@Override
	public void doMain()
			throws FindDataException, ClueOnException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportSellDeliveryRateBusi)this.DAOLocal).getMainData(transBean));
		
	}
	
	/**
	 * Same steps as doMain, so the chart page receives the same "maindata" drop-down data as the
	 * list page.
	 */
	public void doChartMain()
			throws FindDataException, ClueOnException, UpdateDataException,
			AddDataException, DeleteDataException, Exception{
		super.doMain();
		request.setAttribute("maindata", ((ReportSellDeliveryRateBusi)this.DAOLocal).getMainData(transBean));

	}

	
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// Returns null when no "interval" parameter was sent. Otherwise the raw value, even an
		// empty one, goes to the business layer.
		if(interval==null){
			return null;
		}
		return ((ReportSellDeliveryRateBusi)this.DAOLocal).changeInterval(interval);
	}
	
	public void createBarChart() throws IOException, FindDataException, ClueOnException {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");
		// Both time bounds are mandatory and are checked after trimming. statObject and area are
		// optional and are stored even when null.
		if(startTime==null || startTime.trim().equals("") || endTime==null || endTime.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		JFreeChart freeChart = ((ReportSellDeliveryRateBusi)this.DAOLocal).createBarChart(this.transBean);
		// The library records the chart's entity information here while rendering.
		ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		// Saves a 900 by 550 JPEG in the temporary directory and returns its generated name. The
		// session lets the library remove the file when the session ends.
		String fileName = ServletUtilities.saveChartAsJPEG(freeChart, 900, 550, info, request.getSession());
		request.setAttribute("fileName", fileName);
	}
	
	/**
	 * Takes the same four parameters and performs the same validation as createBarChart. Only the
	 * business call that builds the chart differs.
	 */
	public void createTideChart() throws FindDataException, IOException, ClueOnException, ParseException {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");
		if(startTime==null || startTime.trim().equals("") || endTime==null || endTime.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		JFreeChart freeChart = ((ReportSellDeliveryRateBusi)this.DAOLocal).createTideChart(this.transBean);
		ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		String fileName = ServletUtilities.saveChartAsJPEG(freeChart, 900, 550, info, request.getSession());
		request.setAttribute("fileName", fileName);
	}
	
}
