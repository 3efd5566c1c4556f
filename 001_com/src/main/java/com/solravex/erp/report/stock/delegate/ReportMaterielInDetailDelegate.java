/*
 * Builds a report listing filtered by time range, storage and materiel. doLst validates the
 * request through setDoLstData, which fills transBean with startTime, endTime, storageId and
 * materielId. doLst then hands that bean to the business object's getLstByKey and sets the result
 * as "viewdata". doMain adds getMainData as the "maindata" attribute after the inherited main
 * handling.
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.erp.report.stock.busi.ReportMaterielInDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportMaterielInDetailDelegate extends PublicDelegate {
	public ReportMaterielInDetailDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// The later casts require DAOLocal to be exactly this business class or a subclass of it.
		DAOLocal = new ReportMaterielInDetailBusi();
	}

	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String storageId = request.getParameter("storageId");
		String materielId = request.getParameter("materielId");
		// Both range ends must be non-null and non-blank, otherwise NullPointerException is
		// thrown. For example, endTime="  " trims to "" and fails. storageId and materielId go
		// into the bean unvalidated, null included.
		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		transBean.setBussObj("storageId", storageId);
		transBean.setBussObj("materielId", materielId);
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// The cast result is published whole under "viewdata". The filter checks in setDoLstData
		// run before the query.
		Object temp = ((ReportMaterielInDetailBusi) DAOLocal)
				.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Inherited main processing precedes the call that reads main data with transBean.
		super.doMain();
		request.setAttribute("maindata",
				((ReportMaterielInDetailBusi) DAOLocal).getMainData(transBean));
	}
}
