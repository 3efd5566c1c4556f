/*
 * Serves a materiel usage report from a required start month, with optional materiel and storage
 * filters. setDoLstData checks startMonth and stores it and both filters in transBean. doLst
 * passes the bean to the business object's getLstByKey and exposes the result as "viewdata".
 * doMain and doChartMain both expose getMainData as "maindata".
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.erp.report.stock.busi.ReportUseMaterielBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportUseMaterielDelegate extends PublicDelegate {
	public ReportUseMaterielDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// Each business call below casts DAOLocal to this class.
		DAOLocal = new ReportUseMaterielBusi();
	}

	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startMonth = request.getParameter("startMonth");
		String materielId = request.getParameter("materielId");
		String storageId = request.getParameter("storageId");
		// Only startMonth is mandatory, and a null or blank value throws NullPointerException.
		// materielId and storageId may be null when stored.
		if (startMonth == null || startMonth.trim().equals("")) {
			throw new NullPointerException();
		}
		transBean.setBussObj("startMonth", startMonth);
		transBean.setBussObj("materielId", materielId);
		transBean.setBussObj("storageId", storageId);
		return transBean;
	}

	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// setDoLstData runs as the argument, so the check precedes the query.
		Object temp = ((ReportUseMaterielBusi) DAOLocal)
				.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata",
				((ReportUseMaterielBusi) DAOLocal).getMainData(transBean));
	}

	/**
	 * Prepares the chart page exactly as doMain prepares the main page. It calls super.doMain()
	 * directly, so an override of doMain in a subclass would not change it.
	 */
	public void doChartMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata",
				((ReportUseMaterielBusi) DAOLocal).getMainData(transBean));
	}
}
