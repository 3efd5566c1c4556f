/*
 * Produces a stock total report for a required time range. setDoLstData puts only startTime and
 * endTime into transBean after checking that neither is null or blank. doLst sends that bean to
 * the business object's getLstByKey and exposes the result as "viewdata". doMain exposes
 * getMainData as "maindata", and changeInterval forwards the interval parameter.
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.erp.report.stock.busi.ReportStockTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportStockTotalDelegate extends PublicDelegate {
	public ReportStockTotalDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// The overridden methods below cast DAOLocal to this type.
		DAOLocal = new ReportStockTotalBusi();
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		// A null or blank bound, for example endTime="", throws NullPointerException. This report
		// stores no other filters.
		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		return transBean;
	}

	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// The range is checked in setDoLstData before getLstByKey runs.
		Object temp = ((ReportStockTotalBusi) DAOLocal)
				.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// The base main step runs before main data is added.
		super.doMain();
		request.setAttribute("maindata",
				((ReportStockTotalBusi) DAOLocal).getMainData(transBean));
	}

	public String changeInterval() throws FindDataException {
		String interval = request.getParameter("interval");
		// Returns null when the request has no interval parameter, otherwise the business object's
		// answer for the raw value.
		if (interval == null) {
			return null;
		} else {
			return ((ReportStockTotalBusi) DAOLocal).changeInterval(interval);
		}
	}
}
