/*
 * Serves the interior return total report for a single month: only startMonth is read, checked and
 * stored in the inherited transBean, which doLst hands to ReportInteriorReturnTotalBusi before
 * exposing the result as viewdata. doMain calls the inherited doMain and then publishes the
 * business object's main data as maindata.
 */
package com.solravex.erp.report.returnWork.delegate;

import com.solravex.erp.report.returnWork.busi.ReportInteriorReturnTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportInteriorReturnTotalDelegate extends PublicDelegate {
	public ReportInteriorReturnTotalDelegate() throws Exception {
	}


	protected void setDAO() throws Exception {
		DAOLocal = new ReportInteriorReturnTotalBusi();
	}


	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception{
		String startMonth = request.getParameter("startMonth");
		// A missing or whitespace-only startMonth throws NullPointerException; unlike the range
		// reports there is no end month to check.
		if (startMonth == null || startMonth.trim().equals("")){
			throw new NullPointerException();
		}
		
		transBean.setBussObj("startMonth",startMonth);
		
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
			AddDataException, ClueOnException, DeleteDataException, Exception {
		Object temp = ((ReportInteriorReturnTotalBusi)this.DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata", ((ReportInteriorReturnTotalBusi)DAOLocal).getMainData(transBean));
	}
}
