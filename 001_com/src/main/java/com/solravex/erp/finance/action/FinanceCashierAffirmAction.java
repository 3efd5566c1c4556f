/*
 * Routes cashier-affirm requests through the PublicMainControl base with a
 * FinanceCashierAffirmDelegate. The only extra act it handles is "affirm", which calls the
 * delegate's affirm and returns the "affirmSuccess" view name.
 */
package com.solravex.erp.finance.action;

import com.solravex.erp.finance.delegate.FinanceCashierAffirmDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FinanceCashierAffirmAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new FinanceCashierAffirmDelegate();
	}
	@Override
	protected String doOther(HttpServletRequest request, HttpServletResponse reponse ,
			Object delegate) throws Exception{
		if(request.getParameter("act").equals("affirm")){
			((FinanceCashierAffirmDelegate)delegate).affirm();
			return "affirmSuccess";
		}
		// Any other act yields "error".
		return "error";
	}

}
