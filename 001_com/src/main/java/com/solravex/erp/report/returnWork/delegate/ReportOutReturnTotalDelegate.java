/*
 * Serves the outside return total report as a table and as JPEG charts. setDoLstData and both
 * chart methods read a required startMonth and endMonth plus an optional area into the inherited
 * transBean, the chart methods also adding statObject. doLst and doMain hand the bean to
 * ReportOutReturnTotalBusi and publish viewdata or maindata. createBarChart and createTideChart
 * get a JFreeChart from the business object, save it as a 900 by 550 JPEG through ServletUtilities
 * and publish its file name as fileName.
 */
package com.solravex.erp.report.returnWork.delegate;

import com.solravex.erp.report.returnWork.busi.ReportOutReturnTotalBusi;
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

public class ReportOutReturnTotalDelegate extends PublicDelegate {
	public ReportOutReturnTotalDelegate() throws Exception {
	}


	protected void setDAO() throws Exception {
		DAOLocal = new ReportOutReturnTotalBusi();
	}


	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception{
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		String area = request.getParameter("area");
		// Blank or absent months throw NullPointerException; area may be null and is stored as is.
		if (startMonth == null || startMonth.trim().equals("") || endMonth==null ||endMonth.trim().equals("")){
			throw new NullPointerException();
		}
		
		transBean.setBussObj("startMonth",startMonth);
		transBean.setBussObj("endMonth",endMonth);
		transBean.setBussObj("area",area);
		
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
			AddDataException, ClueOnException, DeleteDataException, Exception {
		Object temp = ((ReportOutReturnTotalBusi)this.DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportOutReturnTotalBusi)DAOLocal).getMainData(transBean));
	}
	/**
	 * Runs the same steps as doMain: the inherited doMain, then the business object's main data as
	 * maindata.
	 */
	public void doChartMain() throws FindDataException, ClueOnException,
	UpdateDataException, AddDataException, DeleteDataException,
	Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportOutReturnTotalBusi)DAOLocal).getMainData(transBean));
	}
	public void createBarChart() throws IOException, FindDataException, ClueOnException{
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");
		// The chart paths apply the same month check as the list path, throwing
		// NullPointerException before any chart is built.
		if(startMonth == null || startMonth.trim().equals("") || endMonth == null || endMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startMonth", startMonth);
		transBean.setBussObj("endMonth", endMonth);
		// statObject is read only by the chart methods and stored unchecked, so a null value is
		// passed on to the business object.
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		JFreeChart chart = ((ReportOutReturnTotalBusi)DAOLocal).createBarChart(transBean);

        ChartRenderingInfo info = new ChartRenderingInfo(
    			new StandardEntityCollection());
        // ServletUtilities writes the chart to a temporary JPEG file tied to the session and
        // returns the generated file name, which is stored as fileName for the view.
        String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info, request.getSession());
        request.setAttribute("fileName", fileName);
	}
	public void createTideChart() throws FindDataException, IOException, ClueOnException, ParseException{
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		String statObject = request.getParameter("statObject");
		String area = request.getParameter("area");
		if(startMonth == null || startMonth.trim().equals("") || endMonth == null || endMonth.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startMonth", startMonth);
		transBean.setBussObj("endMonth", endMonth);
		transBean.setBussObj("statObject", statObject);
		transBean.setBussObj("area", area);
		// Differs from createBarChart only in asking the business object for createTideChart;
		// image size, format and attribute name are the same.
		JFreeChart chart = ((ReportOutReturnTotalBusi)DAOLocal).createTideChart(transBean);

        ChartRenderingInfo info = new ChartRenderingInfo(
    			new StandardEntityCollection());
        String fileName = ServletUtilities.saveChartAsJPEG(chart, 900, 550, info, request.getSession());
        request.setAttribute("fileName", fileName);
	}
	
}
