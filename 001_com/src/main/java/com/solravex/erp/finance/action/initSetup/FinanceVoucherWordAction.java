/*
 * Supplies a new FinanceVoucherWordDelegate for the voucher word screen on each call, with no
 * extra actions of its own.
 */
package com.solravex.erp.finance.action.initSetup;

import com.solravex.erp.finance.delegate.initSetup.FinanceVoucherWordDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceVoucherWordAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new FinanceVoucherWordDelegate() ;
	}

	/**
	 * Returns error for any act that reaches it and leaves the delegate unused.
	 */
	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
}
