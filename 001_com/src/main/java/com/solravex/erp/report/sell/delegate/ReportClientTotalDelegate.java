/*
 * Collects the query parameters for a client sales total report, optionally filtered by area, and
 * returns the business layer's results to the view. setDAO puts a ReportClientTotalBusi into
 * DAOLocal, and each other method casts DAOLocal to that type. doLst runs setDoLstData first, so
 * validation always happens before the query. The result goes to "viewdata", and the drop-down
 * data from doMain goes to "maindata".
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportClientTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportClientTotalDelegate extends PublicDelegate{

	public ReportClientTotalDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new ReportClientTotalBusi();
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String area = request.getParameter("area");
		String timeType = request.getParameter("timeType");
		// Only the start and end times are required; blank or whitespace-only values raise a
		// NullPointerException. area and timeType are stored as given, possibly null.
		if(startTime==null || startTime.trim().equals("") || endTime==null || endTime.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
		transBean.setBussObj("area",area);
		transBean.setBussObj("timeType",timeType);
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
		Object temp = ((ReportClientTotalBusi)this.DAOLocal).getLstByKey(this.setDoLstData());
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
		request.setAttribute("maindata", ((ReportClientTotalBusi)this.DAOLocal).getMainData(transBean));
		
	}
	
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// A missing "interval" parameter yields null without touching the business layer. Any
		// other value, including an empty string, is handed to ReportClientTotalBusi.
		if(interval==null){
			return null;
		}
		return ((ReportClientTotalBusi)this.DAOLocal).changeInterval(interval);
	}

	
}
