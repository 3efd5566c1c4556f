/*
 * Feeds the amount-total work report: request parameters are copied into the shared transBean,
 * handed to a ReportWorkAmountTotalBusi, and the result is published as a request attribute for
 * the view. setDAO installs that Busi as DAOLocal, and every other method casts DAOLocal back to
 * it, so those calls depend on setDAO having run first. doLst and workList both insist on a
 * non-blank startTime and endTime before anything reaches the Busi, while doMain and
 * changeInterval pass on transBean or a single parameter without that check.
 */
package com.solravex.erp.report.work.delegate;

import com.solravex.erp.report.work.busi.ReportWorkAmountTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportWorkAmountTotalDelegate extends PublicDelegate {
	
	public ReportWorkAmountTotalDelegate() throws Exception{
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDAO()
	 */
	protected void setDAO() throws Exception {
		DAOLocal =  new ReportWorkAmountTotalBusi();
		
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDoLstData()
	 */
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// Only the two time bounds are mandatory; a missing deptId or isReturn is stored in
		// transBean as null.
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");
		String deptId = request.getParameter("deptId");
		String isReturn = request.getParameter("isReturn");
		// A value of "   " trims to "" and is rejected just like an absent one, so the exception
		// is thrown before transBean is touched.
		if (startTime== null || startTime.trim().equals("")  
				|| endTime== null || endTime.trim().equals("") ){
			throw new NullPointerException();
		}
	    transBean.setBussObj("startTime", startTime);
	    transBean.setBussObj("endTime", endTime);
	    transBean.setBussObj("deptId", deptId);
	    transBean.setBussObj("isReturn", isReturn);
		return transBean;
	}
	
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#doLst(int)
	 */
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// The list lands under "viewdata", whereas ReportWorkDoneDelegate publishes its list as
		// "listdata", so each page must read its own key.
		Object temp=((ReportWorkAmountTotalBusi) DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// No parameters are read here; the Busi receives transBean as super.doMain leaves it.
		request.setAttribute("maindata", ((ReportWorkAmountTotalBusi)DAOLocal).getMainData(transBean));
	} 
	
	
	@SuppressWarnings("unchecked")
	public void workList() throws FindDataException {
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");  
		String userId = request.getParameter("userId");
		String processId = request.getParameter("processId");
		String isReturn = request.getParameter("isReturn");
		// Same blank check as setDoLstData, repeated because workList fills transBean itself with
		// userId and processId instead of deptId.
		if (startTime== null || startTime.trim().equals("")  
				|| endTime== null || endTime.trim().equals("") ){
			throw new NullPointerException();
		}
	    transBean.setBussObj("startTime", startTime);
	    transBean.setBussObj("endTime", endTime);
	    transBean.setBussObj("userId", userId);
	    transBean.setBussObj("processId", processId);
	    transBean.setBussObj("isReturn", isReturn);
		
		// Uses the "maindata" key that doMain also writes, so whichever of the two ran last
		// supplies the page.
		request.setAttribute("maindata", ((ReportWorkAmountTotalBusi)DAOLocal).workList(transBean));
		
	}
	
	
	public String changeInterval(){
		String interval =request.getParameter("interval");
		
		// Only null short-circuits to a null result; an empty interval string is still passed to
		// the Busi.
		if(interval == null){
			return null;
		}
		return ((ReportWorkAmountTotalBusi)DAOLocal).changeInterval(interval);
	}


}
