/*
 * Serves the sell-total report pages. Each handler reads a date range and filter parameters from
 * the request, stores them in the shared transBean, and passes that bean to the
 * ReportSellTotalBusi object built in setDAO. List results go to the request as viewdata and main
 * results as maindata. The two chart handlers have the busi object build a JFreeChart, save it as
 * a 900 by 550 JPEG tied to the session, and hand the saved file name to the page as fileName.
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportSellTotalBusi;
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

public class ReportSellTotalDelegate extends PublicDelegate {

	public ReportSellTotalDelegate() throws Exception {
		super();
	}

	/**
	 * ReportSellTotalDelegate对象的业务逻辑处理类
	 */
	protected void setDAO() throws Exception {
		// Every handler below casts DAOLocal to ReportSellTotalBusi, so this must stay that type
		// or the casts fail at run time.
		DAOLocal = new ReportSellTotalBusi();
	}

	/**
	 * 保存输出页面参数的实体类,TransBusiData是一个通用对象<br>
	 * 该类在生成对象时已经将所有页面的表单应用完毕<br>
	 * 因此,该类只需上该业务对象在具体业务逻辑中的所需对象填充完毕<br>
	 * 
	 * @throws Exception
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// startTime and endTime are required; area, clientId and timeType may be null and are
		// still stored in the bean exactly as received.
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String area = request.getParameter("area");
		String clientId = request.getParameter("clientId");
		String timeType = request.getParameter("timeType");

		// A missing or blank bound, for example startTime given as "  ", stops the list by
		// throwing NullPointerException before any query runs.
		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();// "寻找区间超出界限"
		}
		if (clientId != null && !clientId.equals("")) {
			request.setAttribute("clientId", "clientId");
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		transBean.setBussObj("area", area);
		transBean.setBussObj("clientId", clientId);
		transBean.setBussObj("timeType", timeType);
		// timeType is also echoed as a request attribute so the list page can show the chosen
		// option again.
		request.setAttribute("timeType", timeType);

		return transBean;
	}

	/**
	 * 用来响应doLst方法的显示页面
	 * 
	 * @throws Exception
	 */
	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// setDoLstData runs first and fills transBean, so getLstByKey sees this request's filters;
		// its result becomes viewdata.
		Object temp = ((ReportSellTotalBusi) DAOLocal)
				.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	/**
	 * 用来响应main方法的View页面
	 * 
	 * @throws Exception
	 */
	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// The inherited main step runs before getMainData, which then reads the same transBean.
		super.doMain();
		request.setAttribute("maindata",
				((ReportSellTotalBusi) DAOLocal).getMainData(transBean));
	}
	
	/**
	 * Does the same work as doMain, giving chart pages the maindata attribute through a separately
	 * named handler.
	 */
	public void doChartMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata",
				((ReportSellTotalBusi) DAOLocal).getMainData(transBean));
	}
	
	public String changeInterval() throws FindDataException{
		// With no interval parameter the busi object is not called and null is returned to the
		// caller.
		String interval = request.getParameter("interval");
		if(interval == null){
			return null;
		}else{
			return ((ReportSellTotalBusi) DAOLocal).changeInterval(interval);
		}
	}
	
	public void createBarChart() throws IOException, FindDataException, ClueOnException{
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");

		// Same required-bound check as the list; statObject and area are optional and passed on as
		// received.
		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();// "寻找区间超出界限"
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		JFreeChart chart = ((ReportSellTotalBusi) DAOLocal).createBarChart(transBean);
		// The entity collection records chart-area information while the image is rendered.
		ChartRenderingInfo info = new ChartRenderingInfo(
				new StandardEntityCollection());
		
		// JFreeChart writes the image to a temporary file bound to this session; only the returned
		// name goes to the page, which fetches the image by that name.
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info,request.getSession());
		
		request.setAttribute("fileName", fileName);
	}

	/**
	 * Mirrors createBarChart but asks the busi object for the tide chart, whose call can also
	 * throw ParseException.
	 */
	public void createTideChart() throws FindDataException, IOException, ClueOnException, ParseException{
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");

		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();// "寻找区间超出界限"
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		JFreeChart chart = ((ReportSellTotalBusi) DAOLocal).createTideChart(transBean);
		ChartRenderingInfo info = new ChartRenderingInfo(
				new StandardEntityCollection());
		
		String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info,request.getSession());
		
		request.setAttribute("fileName", fileName);
	}
}
