/*
 * Supplies a FinanceProviderDebtDelegate to the PublicMainControl base for provider debt requests.
 * doOther handles no extra act and answers each one with the "error" view name.
 */
package com.solravex.erp.finance.action;

import com.solravex.erp.finance.delegate.FinanceProviderDebtDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceProviderDebtAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new FinanceProviderDebtDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request, HttpServletResponse reponse ,
			Object delegate) throws Exception{

		return "error";
	}
}
