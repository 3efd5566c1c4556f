/*
 * Connects the asset service report to ReportAssetsServiceBusi. setDAO stores that business object
 * in DAOLocal, and setDoLstData copies the request's interval into transBean. doLst and doMain
 * then hand transBean to it and publish the results as the viewdata and maindata request
 * attributes.
 */
package com.solravex.erp.report.assets.delegate;

import com.solravex.erp.report.assets.busi.ReportAssetsServiceBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportAssetsServiceDelegate extends PublicDelegate {
	public ReportAssetsServiceDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new ReportAssetsServiceBusi();
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
	    UpdateDataException, AddDataException, ClueOnException,
	    DeleteDataException, Exception {
		// interval is passed on as given, so a missing parameter is stored as null.
		String interval = request.getParameter("interval");
		transBean.setBussObj("interval", interval);
		return transBean;
	}
	
	@Override
	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
	    AddDataException, ClueOnException, DeleteDataException, Exception {
		// The cast relies on setDAO having stored a ReportAssetsServiceBusi in DAOLocal.
		Object temp = ((ReportAssetsServiceBusi) DAOLocal)
		    .getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
	    UpdateDataException, AddDataException, DeleteDataException,
	    Exception {
		// The parent's doMain runs first; maindata is added after it.
		super.doMain();
		request.setAttribute("maindata",
		    ((ReportAssetsServiceBusi) DAOLocal).getMainData(transBean));
	}
}
