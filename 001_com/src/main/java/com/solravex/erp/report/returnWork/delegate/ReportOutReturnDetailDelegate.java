/*
 * Serves the outside return detail report, the widest filter set here: a required start and end
 * time plus optional area, clientId, productProperty and reason are copied into the inherited
 * transBean for ReportOutReturnDetailBusi. doLst publishes the query result as viewdata, doMain
 * publishes main data as maindata after the inherited doMain, and changeInterval forwards an
 * interval parameter to the business object.
 */
package com.solravex.erp.report.returnWork.delegate;

import com.solravex.erp.report.returnWork.busi.ReportOutReturnDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportOutReturnDetailDelegate extends PublicDelegate {
	public ReportOutReturnDetailDelegate() throws Exception {
	}


	protected void setDAO() throws Exception {
		DAOLocal = new ReportOutReturnDetailBusi();
	}


	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception{
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String area = request.getParameter("area");
		String clientId = request.getParameter("clientId");
		String productProperty = request.getParameter("productProperty");
		String reason = request.getParameter("reason");
		// Only the two times are checked; a missing or blank one throws NullPointerException
		// before anything is stored, while the four filters pass through even when null.
		if (startTime == null || startTime.trim().equals("") || endTime==null ||endTime.trim().equals("")){
			throw new NullPointerException();
		}
		// The attribute's value is the literal string clientId, so it only marks that a client was
		// given; the id itself reaches the query through transBean. A whitespace-only id counts as
		// given, since it is not trimmed.
		if(clientId!=null&&!clientId.equals("")){
			request.setAttribute("clientId", "clientId");
		}
		transBean.setBussObj("startTime",startTime);
		transBean.setBussObj("endTime",endTime);
		transBean.setBussObj("area",area);
		transBean.setBussObj("clientId",clientId);
		transBean.setBussObj("reason",reason);
		transBean.setBussObj("productProperty",productProperty);
		
		return transBean;
	}
	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
			AddDataException, ClueOnException, DeleteDataException, Exception {
		Object temp = ((ReportOutReturnDetailBusi)this.DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportOutReturnDetailBusi)DAOLocal).getMainData(transBean));
	}
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// Absent interval returns null without calling the business object.
		if(interval == null){
			return null;
		}
		return ((ReportOutReturnDetailBusi)this.DAOLocal).changeInterval(interval);
	}
}
