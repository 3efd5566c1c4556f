/*
 * Ties the salary payoff screens to a SalaryPayoffDelegate by overriding PublicMainControl hooks.
 * Each hook casts the delegate, calls one method on it and returns an outcome name. Post-update
 * yields updateSuccess, post-find and the viewList and enterPay acts yield viewList, and any other
 * act yields error.
 */
package com.solravex.erp.salary.action;

import com.solravex.erp.salary.delegate.SalaryPayoffDelegate;
import com.solravex.exception.ClueOnException;
import com.solravex.framework.IPublicOperate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SalaryPayoffAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SalaryPayoffDelegate();
	}

	@Override
	protected String doPostUpdate(Object delegate, HttpServletRequest request)
			throws ClueOnException, Exception {
		((IPublicOperate)delegate).doPostUpdate();
		return "updateSuccess";
	}

	@Override
	protected String doPostFind(Object delegate) throws ClueOnException, Exception {
		((IPublicOperate)delegate).doPostFind();
		return "viewList";
	}

	@Override
	protected String doOther(HttpServletRequest request,HttpServletResponse response, Object delegate) throws Exception {
		// The act parameter must be present: getParameter returns null when it is absent, and
		// calling equals on null throws before either branch is tried.
		if(request.getParameter("act").equals("viewList")){
			((SalaryPayoffDelegate)delegate).doViewList();
			return "viewList";
		}
		if(request.getParameter("act").equals("enterPay")){
			((SalaryPayoffDelegate)delegate).enterPay();
			return "viewList";
		}
		return "error";
	}
}
