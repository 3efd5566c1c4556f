/*
 * Serves the done-work report: setDoLstData puts a required startTime and endTime into transBean,
 * doLst hands it to a ReportWorkDoneBusi and stores the result as "listdata", and doMain stores
 * that Busi's summary as "maindata". Each lookup casts DAOLocal to the Busi that setDAO creates,
 * so it must already be installed. changeInterval forwards the "interval" parameter to the same
 * Busi and returns its answer.
 */
package com.solravex.erp.report.work.delegate;

import com.solravex.erp.report.work.busi.ReportWorkDoneBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportWorkDoneDelegate extends PublicDelegate {

	public ReportWorkDoneDelegate() throws Exception {
	}

	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new ReportWorkDoneBusi();
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime=request.getParameter("startTime");//启动开始日期
		String endTime=request.getParameter("endTime");//启动结束日期
		// Missing bounds, or ones like "  " that trim to empty, throw NullPointerException before
		// transBean changes.
		if (startTime== null || startTime.trim().equals("")  
				|| endTime== null || endTime.trim().equals("") ){
			throw new NullPointerException();
		}
	    transBean.setBussObj("startTime", startTime);
	    transBean.setBussObj("endTime", endTime);
		return transBean;
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// transBean is passed as super.doMain leaves it; nothing is read from the request here.
		request.setAttribute("maindata", ((ReportWorkDoneBusi)DAOLocal).getMainData(transBean));
	}
	
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object temp=((ReportWorkDoneBusi) DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("listdata", temp);
	}
	
	@SuppressWarnings("unchecked")
	public String changeInterval() throws FindDataException{
		String interval =request.getParameter("interval");
		
		// A null interval returns null without reaching the Busi; any other string, even an empty
		// one, is passed on.
		if(interval == null){
			return null;
		}	
		return ((ReportWorkDoneBusi)DAOLocal).changeInterval(interval);
	}
}
