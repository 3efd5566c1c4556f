/*
 * Serves the process-time report: setDoLstData requires a non-blank startTime and endTime and
 * stores them in transBean, doLst sends that to a ReportWorkProcessTimeBusi and exposes the result
 * as "viewdata", and doMain exposes the Busi's main data as "maindata". changeInterval forwards
 * the "interval" parameter to the same Busi. setDAO installs the Busi that every other method
 * casts DAOLocal to.
 */
package com.solravex.erp.report.work.delegate;

import com.solravex.erp.report.work.busi.ReportWorkProcessTimeBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportWorkProcessTimeDelegate extends PublicDelegate{

	public ReportWorkProcessTimeDelegate() throws Exception {
		super();
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDAO()
	 */
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new ReportWorkProcessTimeBusi();
	}

	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDoLstData()
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");
		// A bound that is null or trims to "" throws NullPointerException, leaving transBean
		// unchanged.
		if (startTime== null || startTime.trim().equals("")  
				|| endTime== null || endTime.trim().equals("") ){
			throw new NullPointerException();
		}
	    transBean.setBussObj("startTime", startTime);
	    transBean.setBussObj("endTime", endTime);
		return transBean;
	}
	
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#doLst(int)
	 */
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object temp=((ReportWorkProcessTimeBusi) DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();

			// transBean is handed over as super.doMain leaves it; no request parameters are read
			// here.
			request.setAttribute("maindata", ((ReportWorkProcessTimeBusi)DAOLocal).getMainData(transBean));
	} 
	
	public String changeInterval(){
		String interval =request.getParameter("interval");
		
		// Only a null interval yields null directly; an empty string still goes to the Busi for
		// conversion.
		if(interval == null){
			return null;
		}
		return ((ReportWorkProcessTimeBusi)DAOLocal).changeInterval(interval);
	}
	
	
}
