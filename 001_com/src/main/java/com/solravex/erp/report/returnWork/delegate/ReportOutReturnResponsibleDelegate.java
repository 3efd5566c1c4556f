/*
 * Serves the outside return responsible report over a month range: setDoLstData puts the required
 * startMonth and endMonth into the inherited transBean, doLst passes it to
 * ReportOutReturnResponsibleBusi and publishes the result as viewdata, and doMain runs the
 * inherited doMain before publishing that business object's main data as maindata.
 */
package com.solravex.erp.report.returnWork.delegate;

import com.solravex.erp.report.returnWork.busi.ReportOutReturnResponsibleBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportOutReturnResponsibleDelegate extends PublicDelegate {
	public ReportOutReturnResponsibleDelegate() throws Exception {
	}


	/**
	 * doLst and doMain cast DAOLocal to this type, so it must be set here.
	 */
	protected void setDAO() throws Exception {
		DAOLocal = new ReportOutReturnResponsibleBusi();
	}


	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception{
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		// Either month absent or blank throws NullPointerException before transBean receives any
		// value.
		if (startMonth == null || startMonth.trim().equals("") || endMonth==null ||endMonth.trim().equals("")){
		    throw new NullPointerException();
			}
		
		transBean.setBussObj("startMonth",startMonth);
		transBean.setBussObj("endMonth",endMonth);
		
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
			AddDataException, ClueOnException, DeleteDataException, Exception {
		Object temp = ((ReportOutReturnResponsibleBusi)this.DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportOutReturnResponsibleBusi)DAOLocal).getMainData(transBean));
	}
	
}
