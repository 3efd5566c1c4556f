/*
 * Produces the profit statement for one accounting period. setDoLstData requires a non-blank
 * interval parameter and stores it in transBean under the key "interval". doMain runs the
 * inherited main handling and then publishes getMainData(transBean) as maindata.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceProfitSheetBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 利润表
 */
public class FinanceProfitSheetDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public FinanceProfitSheetDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceProfitSheetBusi();
	}

	/**
	 * @return java.lang.Object
	 * @throws DeleteDataException
	 * @throws Exception
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws ClueOnException
	 * @throws FindDataException
	 */
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String interval = request.getParameter("interval");

		// Blank counts as missing: "   " trims to "" and throws like null, so no statement is
		// built without a period.
		if (interval == null || interval.trim().equals("")) {
			throw new NullPointerException();
		}

		// The business side reads the period back by the key "interval", so the key must stay in
		// step with it.
		transBean.setBussObj("interval", interval);
		return transBean;
	}

	/**
	 * @throws DeleteDataException
	 * @throws Exception
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws ClueOnException
	 * @throws FindDataException
	 */
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// maindata is computed after super.doMain, so anything the base call put into transBean
		// reaches getMainData.
		request.setAttribute("maindata",
				((FinanceProfitSheetBusi) DAOLocal)
						.getMainData(transBean));
	}
}
