/*
 * Serves a report that needs only a start time, with an optional materiel filter. setDoLstData
 * checks startTime and stores it with materielId in transBean. doLst passes the bean to the
 * business object's getLstByKey and exposes the result as "viewdata". doMain exposes getMainData
 * as "maindata".
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.erp.report.stock.busi.ReportOutMaterielBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportOutMaterielDelegate extends PublicDelegate {
	public ReportOutMaterielDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// doLst and doMain cast DAOLocal to this type.
		DAOLocal = new ReportOutMaterielBusi();
	}

	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String materielId = request.getParameter("materielId");

		// Unlike range reports, only startTime is checked. A null or blank value such as "" throws
		// NullPointerException, while a missing materielId is stored as null.
		if (startTime == null || startTime.trim().equals("")) {
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("materielId", materielId);
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// setDoLstData runs first as the argument, so an invalid start time never reaches the
		// query.
		Object temp = ((ReportOutMaterielBusi) DAOLocal)
				.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Inherited main handling runs before the business main data is added.
		super.doMain();
		request.setAttribute("maindata",
				((ReportOutMaterielBusi) DAOLocal).getMainData(transBean));
	}
}
