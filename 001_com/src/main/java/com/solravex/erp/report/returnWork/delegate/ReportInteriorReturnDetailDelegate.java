/*
 * Serves the interior return detail report by copying a required start and end time and optional
 * employeeId and returnReason filters into the inherited transBean for
 * ReportInteriorReturnDetailBusi. doLst publishes the query result as viewdata, and doMain runs
 * the inherited doMain, then publishes main data as maindata. changeInterval forwards an interval
 * parameter to the same business object.
 */
package com.solravex.erp.report.returnWork.delegate;

import com.solravex.erp.report.returnWork.busi.ReportInteriorReturnDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportInteriorReturnDetailDelegate extends PublicDelegate {
	public ReportInteriorReturnDetailDelegate() throws Exception {
	}


	/**
	 * doLst, doMain and changeInterval cast DAOLocal to this type, so any other object here would
	 * fail those casts.
	 */
	protected void setDAO() throws Exception {
		DAOLocal = new ReportInteriorReturnDetailBusi();
	}


	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception{
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String employeeId = request.getParameter("employeeId");
		String returnReason = request.getParameter("returnReason");
		// Both times are mandatory: a missing or blank one throws NullPointerException before
		// transBean is touched, while the two filters are stored even when null.
		if (startTime == null || startTime.trim().equals("") || endTime==null ||endTime.trim().equals("")){
		    throw new NullPointerException();
		}
		
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
		transBean.setBussObj("employeeId",employeeId);
		transBean.setBussObj("returnReason",returnReason);
		
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
			AddDataException, ClueOnException, DeleteDataException, Exception {
		Object temp = ((ReportInteriorReturnDetailBusi)this.DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportInteriorReturnDetailBusi)DAOLocal).getMainData(transBean));
	}
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// An absent parameter returns null without a business call; an empty string is still
		// forwarded.
		if(interval == null){
			return null;
		}
		return ((ReportInteriorReturnDetailBusi)this.DAOLocal).changeInterval(interval);
	}
}
