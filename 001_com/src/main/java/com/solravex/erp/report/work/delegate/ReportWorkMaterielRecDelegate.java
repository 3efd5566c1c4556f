/*
 * Backs the ReportWorkMaterielRec report: setDoLstData gathers a required startTime and endTime
 * plus optional userId and materielId into transBean, doLst sends it to a
 * ReportWorkMaterielRecBusi and exposes the result as "viewdata", and doMain exposes that Busi's
 * main data as "maindata". setDAO creates the Busi that both methods cast DAOLocal to.
 */
package com.solravex.erp.report.work.delegate;

import com.solravex.erp.report.work.busi.ReportWorkMaterielRecBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportWorkMaterielRecDelegate  extends PublicDelegate {
	
	public ReportWorkMaterielRecDelegate() throws Exception{
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDAO()
	 */
	protected void setDAO() throws Exception {
		DAOLocal =  new ReportWorkMaterielRecBusi();
		
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDoLstData()
	 */
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");
		// These two are not checked; when absent they are stored as null alongside the time
		// bounds.
		String userId = request.getParameter("userId");
		String materielId = request.getParameter("materielId"); 
		// A bound such as " " trims to "" and counts as missing, throwing before any value is
		// stored.
		if (startTime== null || startTime.trim().equals("")  
				|| endTime== null || endTime.trim().equals("") ){
			throw new NullPointerException();
		}
	    transBean.setBussObj("startTime", startTime);
	    transBean.setBussObj("endTime", endTime);
	    transBean.setBussObj("userId", userId);
	    transBean.setBussObj("materielId", materielId);
		return transBean;
	}
	
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#doLst(int)
	 */
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object temp=((ReportWorkMaterielRecBusi) DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// transBean is used as super.doMain leaves it, without the parameters setDoLstData would
		// add.
		request.setAttribute("maindata", ((ReportWorkMaterielRecBusi)DAOLocal).getMainData(transBean));
	} 
}
