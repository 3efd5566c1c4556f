package com.solravex.erp.report.returnWork.delegate;

import com.solravex.framework.PublicDelegate;

/**
 * Delegate without a business object: setDAO does not assign DAOLocal.
 */
public class ReportReturnBaseDelegate extends PublicDelegate {

	public ReportReturnBaseDelegate() throws Exception {
	}

	protected void setDAO() throws Exception {
		// no DAO is set for this delegate
	}
}
