/*
 * Subject balance report for one accounting period. setDoLstData requires a non-blank interval and
 * also stores the optional showDetail flag, both under their parameter names in transBean. doMain
 * runs the inherited main handling and then publishes getMainData(transBean) as maindata.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceSubjectBalanceBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 余额表
 */
public class FinanceSubjectBalanceDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public FinanceSubjectBalanceDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceSubjectBalanceBusi();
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
		String showDetail = request.getParameter("showDetail");

		// Only interval is checked. A value of only spaces throws like null, while showDetail may
		// be missing.
		if (interval == null || interval.trim().equals("")) {
			throw new NullPointerException();
		}

		transBean.setBussObj("interval", interval);
		// showDetail is stored even when null, so whatever reads it must handle null.
		transBean.setBussObj("showDetail", showDetail);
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

		// Computed after super.doMain, so the base call's effects on transBean are visible to
		// getMainData.
		request.setAttribute("maindata",
				((FinanceSubjectBalanceBusi) DAOLocal).getMainData(transBean));
	}
}
