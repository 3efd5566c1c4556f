/*
 * Supplies a BaseCleanHistoryDelegate to PublicMainControl and fixes the result names used after
 * an update or an add. It handles no custom act values.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.BaseCleanHistoryDelegate;
import com.solravex.exception.ClueOnException;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 	历史库存清理action
 */
public class BaseCleanHistoryAction extends PublicMainControl{

	public BaseCleanHistoryAction(){
	}
	
	@Override
	protected Object setDelegate() throws Exception {
		return new BaseCleanHistoryDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}
	/**
	 * Runs the inherited update handling first, then discards its return value and always answers
	 * "update".
	 */
	@Override
	protected String doPostUpdate(Object delegate, HttpServletRequest request)
			throws ClueOnException, Exception {
		super.doPostUpdate(delegate, request);
		return "update";
	}

	/**
	 * Follows the same pattern for add: the inherited result is ignored and "add" is returned.
	 */
	@Override
	protected String doPostAdd(Object delegate, HttpServletRequest request)
			throws ClueOnException, Exception {
		super.doPostAdd(delegate, request);
		return "add";
	}
}
