/*
 * Statistics of posted amounts over a time range. setDoLstData requires non-blank startTime and
 * endTime parameters and stores them in transBean under those names. doMain runs the inherited
 * main handling and then publishes getMainData(transBean) as maindata. changeInterval is a
 * separate lookup that turns an interval parameter into a String result returned to the caller,
 * not a request attribute.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceSubjectTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 发生额统计
 */
public class FinanceSubjectTotalDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public FinanceSubjectTotalDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceSubjectTotalBusi();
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
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");

		// Both bounds must be non-blank. For example, startTime given but endTime "" throws, so an
		// open-ended range is never passed on.
		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();
		}

		// The keys match the parameter names, so renaming one here means renaming it where
		// transBean is read back.
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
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
		// The totals are computed after super.doMain, from the transBean as it stands then.
		request.setAttribute("maindata",
				((FinanceSubjectTotalBusi) DAOLocal)
						.getMainData(transBean));
	}

	/**
	 * The result is handed back to the caller directly, and this method writes nothing to the
	 * request.
	 */
	public String changeInterval() throws FindDataException {
		String interval = request.getParameter("interval");
		if (interval == null) {
			// With no interval parameter the business call is skipped entirely and the caller
			// receives null.
			return null;
		}
		return ((FinanceSubjectTotalBusi) DAOLocal).changeInterval(interval);
	}

}
