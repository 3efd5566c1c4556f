/*
 * Subject detail-ledger report. setDoLstData collects the subjectId and the startInterval to
 * endInterval period range from the request into transBean, each under its parameter name. doMain
 * runs the inherited main handling and then publishes getMainData(transBean) as maindata.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceDetailLedgerBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 科目明细帐
 */
public class FinanceDetailLedgerDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public FinanceDetailLedgerDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceDetailLedgerBusi();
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

		// All three values must be non-blank. For example, with subjectId and startInterval
		// present but endInterval given as "  ", the trimmed value is empty and the method throws,
		// so a half-specified range is never passed on.
		if (subjectId == null || subjectId.trim().equals("")
				|| startInterval == null || startInterval.trim().equals("")
				|| endInterval == null || endInterval.trim().equals("")) {
			throw new NullPointerException();
		}

		// The keys match the parameter names, so renaming one here means renaming it wherever
		// transBean is read back.
		transBean.setBussObj("subjectId", subjectId);
		transBean.setBussObj("startInterval", startInterval);
		transBean.setBussObj("endInterval", endInterval);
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
		// The ledger rows are computed after super.doMain, from the transBean as it stands at that
		// point.
		request
				.setAttribute("maindata", ((FinanceDetailLedgerBusi) DAOLocal)
						.getMainData(transBean));
	}

}
