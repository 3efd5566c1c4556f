/*
 * Routes payment requests by the "act" request parameter to a DuePayListDelegate and returns a
 * result name for the action that matched. setDelegate builds the delegate object that doOther
 * receives and casts.
 */
package com.solravex.erp.due.action;

import com.solravex.erp.due.delegate.DuePayListDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DuePayListAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new DuePayListDelegate();
	}

	protected String doOther(HttpServletRequest request,HttpServletResponse response , Object delegate) throws Exception {
		DuePayListDelegate margeInfoDelegate=(DuePayListDelegate)delegate;
    	// The parameter is read again in each branch. If "act" is absent, getParameter returns
    	// null and this first equals call throws a NullPointerException.
    	if (request.getParameter("act").equals("toPay")) {
    		margeInfoDelegate.toPay();
			return "toPay";
    	}
    	else if(request.getParameter("act").equals("toCoalescentReceive")){
    		margeInfoDelegate.toCoalescentReceive();
			return "toCoalescentReceive";
    	}
    	else if (request.getParameter("act").equals("postPay")) { //提交付款数据
    		margeInfoDelegate.postPay();
			return "paySuccess";
    	}
    	else if(request.getParameter("act").equals("postCoalescent")){
    		margeInfoDelegate.postCoalescent();
			return "receiveSuccess";
    	}
    	// Any act value not matched above yields "error".
    	return "error";
	}

}
