/*
 * Turns request parameters for an area sales total report into query arguments, and returns the
 * business layer's results to the view as request attributes. setDAO puts a ReportAreaTotalBusi
 * into DAOLocal, and every other method casts DAOLocal to that type, so the two must stay in step.
 * doLst calls setDoLstData to check the time range and fill transBean, then stores the query
 * result under "viewdata". doMain stores the drop-down data under "maindata".
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportAreaTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportAreaTotalDelegate extends PublicDelegate{

	public ReportAreaTotalDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new ReportAreaTotalBusi();
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String timeType = request.getParameter("timeType");
		// A missing or whitespace-only start or end time aborts with a NullPointerException before
		// transBean is written. timeType is not checked and may be stored as null.
		if(startTime==null || startTime.trim().equals("") || endTime==null || endTime.trim().equals("")){
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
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
		Object temp = ((ReportAreaTotalBusi)this.DAOLocal).getLstByKey(this.setDoLstData());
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
		request.setAttribute("maindata", ((ReportAreaTotalBusi)this.DAOLocal).getMainData(transBean));
		
	}
	
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// When "interval" is absent, this returns null without calling the business layer. An
		// empty string is still passed on.
		if(interval==null){
			return null;
		}
		return ((ReportAreaTotalBusi)this.DAOLocal).changeInterval(interval);
	}

	
}
