/*
 * Produces the monthly sales total report between a start and an end month, as a list and as bar
 * and tide charts. setDAO installs a ReportSellMonthTotalBusi in DAOLocal, and every other method
 * casts DAOLocal back to that type. doLst validates the month range through setDoLstData and
 * stores the query result in "viewdata". The chart methods repeat the same check, build a
 * JFreeChart through the business layer, save it as a JPEG and put the file name in "fileName".
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportSellMonthTotalBusi;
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

public class ReportSellMonthTotalDelegate extends PublicDelegate{

	public ReportSellMonthTotalDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new ReportSellMonthTotalBusi();
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		String area = request.getParameter("area");
		String timeType = request.getParameter("timeType");
		// startMonth and endMonth must both be non-blank after trimming or a NullPointerException
		// is thrown. area and timeType are optional and may be stored as null.
		if(startMonth==null || startMonth.trim().equals("") || endMonth==null || endMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startMonth",startMonth);
		transBean.setBussObj("endMonth",endMonth);
		transBean.setBussObj("area",area);
		transBean.setBussObj("timeType",timeType);
		// Only timeType is returned to the view; the month range and area are not.
		request.setAttribute("timeType", timeType);
		return transBean;
	}
	
	/**
	 * 查询报表列表
	 */
	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object temp = ((ReportSellMonthTotalBusi)this.DAOLocal).getLstByKey(this.setDoLstData());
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
		request.setAttribute("maindata", ((ReportSellMonthTotalBusi)this.DAOLocal).getMainData(transBean));
		
	}
	
	/**
	 * Runs the same steps as doMain, so the chart page gets the identical "maindata" drop-down
	 * data.
	 */
	public void doChartMain()
			throws FindDataException, ClueOnException, UpdateDataException,
			AddDataException, DeleteDataException, Exception{
		super.doMain();
		request.setAttribute("maindata", ((ReportSellMonthTotalBusi)this.DAOLocal).getMainData(transBean));

	}
	
	public void createBarChart() throws IOException, FindDataException, ClueOnException {
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");
		// The chart path requires the same month range as the list path. statObject and area are
		// passed through unchecked.
		if(startMonth==null || startMonth.trim().equals("") || endMonth==null || endMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startMonth",startMonth);
		transBean.setBussObj("endMonth",endMonth);
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		JFreeChart freeChart = ((ReportSellMonthTotalBusi)this.DAOLocal).createBarChart(this.transBean);
		// The library collects the chart's entity information here during rendering.
		ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		// Writes a 900 by 550 JPEG to the temporary directory and returns the generated name. The
		// session is passed so the library can delete the file when the session ends.
		String fileName = ServletUtilities.saveChartAsJPEG(freeChart, 900, 550, info, request.getSession());
		request.setAttribute("fileName", fileName);
	}
	
	/**
	 * Identical in parameters, validation and rendering to createBarChart; only the business
	 * method producing the chart differs.
	 */
	public void createTideChart() throws FindDataException, IOException, ClueOnException, ParseException {
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");
		if(startMonth==null || startMonth.trim().equals("") || endMonth==null || endMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startMonth",startMonth);
		transBean.setBussObj("endMonth",endMonth);
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		JFreeChart freeChart = ((ReportSellMonthTotalBusi)this.DAOLocal).createTideChart(this.transBean);
		ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
		String fileName = ServletUtilities.saveChartAsJPEG(freeChart, 900, 550, info, request.getSession());
		request.setAttribute("fileName", fileName);
	}
}
