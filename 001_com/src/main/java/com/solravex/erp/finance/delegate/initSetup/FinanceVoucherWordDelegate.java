/*
 * Voucher-word settings delegate: it overrides only setDAO to install FinanceVoucherWordBusi, so
 * every request action is the one inherited from PublicDelegate.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.erp.finance.busi.initSetup.FinanceVoucherWordBusi;
import com.solravex.framework.PublicDelegate;

/**
 * 凭证字设置
 */
public class FinanceVoucherWordDelegate extends PublicDelegate {

	public FinanceVoucherWordDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		DAOLocal = new FinanceVoucherWordBusi();
	}
}
