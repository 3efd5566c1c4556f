/*
 * Supplies an OnlineUserDelegate as the delegate. It recognizes no act values of its own, so every
 * act routed to doOther gets the "error" forward.
 */
package com.solravex.erp.onlinePlatform.action;

import com.solravex.erp.onlinePlatform.delegate.OnlineUserDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OnlineUserAction extends PublicMainControl {
	protected Object setDelegate() throws Exception
	{
		return new OnlineUserDelegate();
	}
	
	protected String doOther(
			HttpServletRequest request,
			HttpServletResponse response,
			Object Delegate
	)throws Exception
	{
		return "error";
	}

}
