/*
 * Backs a summary picker. setDAO installs FinanceSummaryBusi, and doMain, after the inherited main
 * handling, copies the nameInput parameter into a request attribute of the same name.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.erp.finance.busi.initSetup.FinanceSummaryBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 选择摘要的
 */
public class SelectFinanceSummaryDelegate extends PublicDelegate {

	public SelectFinanceSummaryDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceSummaryBusi();
	}

	/**
	 * 主页面
	 */
	public void doMain() throws FindDataException, UpdateDataException,
	AddDataException, DeleteDataException, Exception {
		super.doMain();
		// The parameter is copied unchecked, so an absent nameInput gives a null attribute.
		request.setAttribute("nameInput", request.getParameter("nameInput"));
	}
}
