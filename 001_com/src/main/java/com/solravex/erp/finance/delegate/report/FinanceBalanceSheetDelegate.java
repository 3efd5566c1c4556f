/*
 * Produces the balance sheet for a chosen accounting period, laid out to the designed format.
 * setDoLstData requires a non-blank interval parameter and stores it in transBean under the key
 * "interval". doMain runs the inherited main handling and then publishes getMainData(transBean) as
 * maindata.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceBalanceSheetBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 资产负债表[根据自定义的样式，用户输入起始期间显示资产负债表]
 */
public class FinanceBalanceSheetDelegate extends PublicDelegate {

	/**
	 * @throws Exception
	 */
	public FinanceBalanceSheetDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceBalanceSheetBusi();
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

		// Blank counts as missing: a value of only spaces trims to "" and throws just like null,
		// so no sheet is built without a period.
		if (interval == null || interval.trim().equals("")) {
			throw new NullPointerException();
		}

		// The value is stored under a named key, so the business side reads it back by the string
		// "interval"; renaming it here means renaming it there.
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
		// maindata is computed after super.doMain, so whatever the base call left in transBean is
		// what getMainData receives.
		request.setAttribute("maindata",
				((FinanceBalanceSheetBusi) DAOLocal)
						.getMainData(transBean));
	}
}
