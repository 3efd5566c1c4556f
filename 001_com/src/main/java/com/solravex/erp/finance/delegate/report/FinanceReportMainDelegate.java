/*
 * Landing page for finance reports. setDAO installs FinanceReportMainBusi, and doMain calls its
 * getMainData with transBean.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceReportMainBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 财务报表主页
 */
public class FinanceReportMainDelegate extends PublicDelegate {
	public FinanceReportMainDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// doMain below casts DAOLocal to this type, so it must stay a FinanceReportMainBusi.
		DAOLocal = new FinanceReportMainBusi();
	}

	/**
	 * 主页
	 * 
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
		((FinanceReportMainBusi) DAOLocal).getMainData(transBean);
	}

}
