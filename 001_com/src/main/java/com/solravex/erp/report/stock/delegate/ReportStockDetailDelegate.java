/*
 * Lists stock detail for a required time range and an optional materiel. setDoLstData validates
 * the range and turns a blank materielId into null, then fills transBean. doLst passes that bean
 * to the business object's getLstByKey and sets "viewdata". doMain sets "maindata", and
 * changeInterval forwards the request's interval parameter to the business object.
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.erp.report.stock.busi.ReportStockDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportStockDetailDelegate extends PublicDelegate {

	public ReportStockDetailDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// doLst, doMain and changeInterval all cast DAOLocal to this class.
		DAOLocal = new ReportStockDetailBusi();
	}

	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// setDoLstData is evaluated first, so range validation precedes the business query.
		Object temp = ((ReportStockDetailBusi) DAOLocal)
				.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String materielId = request.getParameter("materielId");
		// Missing or whitespace-only bounds throw NullPointerException.
		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();
		}
		// A blank materielId such as "  " is turned into null, so a blank field and an absent one
		// both reach the bean as null. A non-blank value is kept untrimmed.
		if (materielId != null && materielId.trim().equals("")) {
			materielId = null;
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		transBean.setBussObj("materielId", materielId);
		return transBean;
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Inherited main handling precedes fetching main data with transBean.
		super.doMain();
		request.setAttribute("maindata",
				((ReportStockDetailBusi) DAOLocal).getMainData(transBean));
	}

	public String changeInterval() throws FindDataException {
		String interval = request.getParameter("interval");
		// A missing interval gives null without calling the business object; any other value, even
		// "", is forwarded.
		if (interval == null) {
			return null;
		} else {
			return ((ReportStockDetailBusi) DAOLocal).changeInterval(interval);
		}
	}

}
