/*
 * Routes the "act" request parameter to the access delegate. Both "setClient" and "saveClient"
 * call the matching delegate method and forward to the "setClient" view. Any other value forwards
 * to "error".
 */
package com.solravex.erp.onlinePlatform.action;

import com.solravex.erp.onlinePlatform.delegate.OnlineAccessPurviewDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OnlineAccessPurviewAction extends PublicMainControl {
	
	/**
	 * doOther casts the Delegate argument to OnlineAccessPurviewDelegate, so the object returned
	 * here must stay of that type.
	 */
	protected Object setDelegate() throws Exception
	{
		return new OnlineAccessPurviewDelegate();
	}
	
	protected String doOther(
			HttpServletRequest request,
			HttpServletResponse response,
			Object Delegate)throws Exception
	{
		// The "act" parameter must be present, because equals is called on it directly.
		if(request.getParameter("act").equals("setClient"))
		{
			((OnlineAccessPurviewDelegate)Delegate).toSetClient();
			return "setClient";
		}
		if(request.getParameter("act").equals("saveClient"))
		{
			((OnlineAccessPurviewDelegate)Delegate).saveClient();
			// After a save the same "setClient" view is shown again.
			return "setClient";
		}
		return "error";
	}

}
