/*
 * Handles the "empty" act for the online login log. The delegate clears the log, the request
 * attribute "emptyOnlineLoginLog" is set to "true" for the "main" view, and any other act value
 * forwards to "error".
 */
package com.solravex.erp.onlinePlatform.action;

import com.solravex.erp.onlinePlatform.delegate.OnlineLoginLogDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OnlineLoginLogAction extends PublicMainControl{
	
	protected Object setDelegate() throws Exception
	{
		return new OnlineLoginLogDelegate();
	}
	
	protected String doOther(
			HttpServletRequest request ,
			HttpServletResponse response,
			Object Delegate
	)
	throws Exception
	{
		if(request.getParameter("act").equals("empty"))
		{
			((OnlineLoginLogDelegate)Delegate).EmptyOnlineLoginLog();
			request.setAttribute("emptyOnlineLoginLog", "true");
			return "main";
		}
		return "error";
	}

}
