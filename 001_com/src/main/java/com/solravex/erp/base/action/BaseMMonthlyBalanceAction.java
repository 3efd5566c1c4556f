/*
 * Exposes the monthly close operations as XML replies. doOther maps four act values to
 * BaseMMonthlyBalanceDelegate calls: close the month, undo it, check whether it is closed, and
 * lock adding. It writes each string result straight to the response.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.BaseMMonthlyBalanceDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  <p>标题: 月结Action类</p>
 *  <p>描述: 月结主要实现以下功能
 *  	<li> 进行月结操作；
 *  	<li> 反月结；
 *  	<li> 检查是否已月结；
 *  	<li> 锁定新增功能
 *  </p>
 */
public class BaseMMonthlyBalanceAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new BaseMMonthlyBalanceDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// Each matched branch sets UTF-8 XML, writes the delegate's string and returns null, so
		// the response is finished here. The act parameter must be present, because equals is
		// called on it.
		if(request.getParameter("act").equals("balance")){
			String temp = ((BaseMMonthlyBalanceDelegate)delegate).monthlyBalance();
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(temp);
			return null;
		}
		else if(request.getParameter("act").equals("delAndUpdate")){
			String temp = ((BaseMMonthlyBalanceDelegate)delegate).delMonthlyBalance();
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(temp);
			return null;
		}
		else if(request.getParameter("act").equals("isBalance")){
			String temp = ((BaseMMonthlyBalanceDelegate)delegate).isBalance();
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(temp);
			return null;
		}
		else if(request.getParameter("act").equals("isLock")){
			String temp = ((BaseMMonthlyBalanceDelegate)delegate).lockAdd();
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(temp);
			return null;
		}
		// An unknown act returns "error" without writing anything to the response.
		return "error";		
	}
	
}
