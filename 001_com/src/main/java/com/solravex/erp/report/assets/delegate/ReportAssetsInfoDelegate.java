/*
 * Connects the assets information report to ReportAssetsInfoBusi. setDAO stores that business
 * object in DAOLocal, and setDoLstData copies the request's deptId into transBean. doLst and
 * doMain then pass transBean to it and expose the results as the viewdata and maindata request
 * attributes.
 */
package com.solravex.erp.report.assets.delegate;

import com.solravex.erp.report.assets.busi.ReportAssetsInfoBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportAssetsInfoDelegate extends PublicDelegate {
	public ReportAssetsInfoDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new ReportAssetsInfoBusi();
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
	    UpdateDataException, AddDataException, ClueOnException,
	    DeleteDataException, Exception {
		// deptId is passed on unchanged, so a missing parameter is stored as null.
		String deptId = request.getParameter("deptId");
		transBean.setBussObj("deptId", deptId);
		return transBean;
	}

	@Override
	public void doLst(int pageNum) throws FindDataException, UpdateDataException,
	    AddDataException, ClueOnException, DeleteDataException, Exception {
		// The cast relies on setDAO having stored a ReportAssetsInfoBusi in DAOLocal.
		Object temp = ((ReportAssetsInfoBusi) DAOLocal)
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
		    ((ReportAssetsInfoBusi) DAOLocal).getMainData(transBean));
	}
}
