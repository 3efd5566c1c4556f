/*
 * Delegate for the finance initial-setup screen; its empty setDAO leaves DAOLocal as the inherited
 * constructor sets it.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.framework.PublicDelegate;

/**
 * 财务初始设置
 */
public class FinanceInitSetupDelegate extends PublicDelegate {
	public FinanceInitSetupDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {

	}

}
