/*
 * Serves a report filtered by a month range, an optional user and an optional materiel.
 * setDoLstData requires startMonth and endMonth and copies all four request parameters into
 * transBean. doLst passes that bean to the business object's getLstByKey and stores the result as
 * "viewdata". doMain exposes getMainData as "maindata".
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.erp.report.stock.busi.ReportDiscardBillBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportDiscardBillDelegate extends PublicDelegate {

	public ReportDiscardBillDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// doLst and doMain cast DAOLocal to this type, so it must remain a ReportDiscardBillBusi.
		DAOLocal = new ReportDiscardBillBusi();
	}

	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startMonth = request.getParameter("startMonth");
		String endMonth = request.getParameter("endMonth");
		String userId = request.getParameter("userId");
		String materielId = request.getParameter("materielId");
		// Only the month range is mandatory. For example, startMonth present with endMonth=""
		// fails the trim check and throws NullPointerException. userId and materielId pass through
		// unchecked and may be null.
		if (startMonth == null || startMonth.trim().equals("") || endMonth == null
				|| endMonth.trim().equals("")) {
			throw new NullPointerException();
		}
		transBean.setBussObj("startMonth", startMonth);
		transBean.setBussObj("endMonth", endMonth);
		transBean.setBussObj("userId", userId);
		transBean.setBussObj("materielId", materielId);
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// Validation and bean filling happen inside setDoLstData, before the business call.
		Object temp = ((ReportDiscardBillBusi) DAOLocal)
				.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);

	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Calls the inherited main step first, then reads main data using the current transBean.
		super.doMain();
		request.setAttribute("maindata",
				((ReportDiscardBillBusi) DAOLocal).getMainData(transBean));

	}

}
