/*
 * Subject general-ledger report. setDoLstData collects subjectId and the startInterval to
 * endInterval range, which are required, plus an optional showDetail flag into transBean under
 * their parameter names. doMain runs the inherited main handling and then publishes
 * getMainData(transBean) as maindata.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceGeneralLedgerBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 科目总帐
 */
public class FinanceGeneralLedgerDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public FinanceGeneralLedgerDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceGeneralLedgerBusi();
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
		String subjectId = request.getParameter("subjectId");
		String startInterval = request.getParameter("startInterval");
		String endInterval = request.getParameter("endInterval");

		// showDetail is optional and never validated; unlike the other three it may be absent or
		// blank.
		String showDetail = request.getParameter("showDetail");

		// The three range values must be non-blank. For example, a subjectId of "" throws even
		// when both intervals are given.
		if (subjectId == null || subjectId.trim().equals("")
				|| startInterval == null || startInterval.trim().equals("")
				|| endInterval == null || endInterval.trim().equals("")) {
			throw new NullPointerException();
		}

		transBean.setBussObj("subjectId", subjectId);
		transBean.setBussObj("startInterval", startInterval);
		transBean.setBussObj("endInterval", endInterval);

		// showDetail is stored even when null, so whatever reads it must handle null as well as
		// any text the page sends.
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
		// Computed after super.doMain, from the transBean as it stands at that point.
		request.setAttribute("maindata",
				((FinanceGeneralLedgerBusi) DAOLocal).getMainData(transBean));
	}
}
