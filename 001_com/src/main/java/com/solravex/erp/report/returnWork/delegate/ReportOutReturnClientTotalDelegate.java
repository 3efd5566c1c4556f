/*
 * Serves the outside return per-client total report: setDoLstData gathers a required start and end
 * time and an optional area into the inherited transBean, doLst sends it to
 * ReportOutReturnClientTotalBusi and stores the result as viewdata, and doMain publishes that
 * business object's main data as maindata after the inherited doMain. changeInterval forwards an
 * interval parameter and returns the business object's string unchanged.
 */
package com.solravex.erp.report.returnWork.delegate;

import com.solravex.erp.report.returnWork.busi.ReportOutReturnClientTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportOutReturnClientTotalDelegate extends PublicDelegate {
	public ReportOutReturnClientTotalDelegate() throws Exception {
	}


	protected void setDAO() throws Exception {
		DAOLocal = new ReportOutReturnClientTotalBusi();
	}


	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception{
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String area = request.getParameter("area");
		// Both times must be non-blank or NullPointerException is thrown; area is optional and
		// stored even when null.
		if (startTime == null || startTime.trim().equals("") || endTime==null ||endTime.trim().equals("")){
			throw new NullPointerException();
		}
		
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
		transBean.setBussObj("area",area);
		
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
			AddDataException, ClueOnException, DeleteDataException, Exception {
		Object temp = ((ReportOutReturnClientTotalBusi)this.DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportOutReturnClientTotalBusi)DAOLocal).getMainData(transBean));
	}
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// No interval parameter yields null and skips the business call.
		if(interval == null){
			return null;
		}
		return ((ReportOutReturnClientTotalBusi)this.DAOLocal).changeInterval(interval);
	}
}
