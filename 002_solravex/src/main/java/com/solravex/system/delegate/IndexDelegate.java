/*
 * Builds the menu tree for the logged-in user, taken from the session's "userSessionForm", and
 * puts it and the current time into the request.
 */
package com.solravex.system.delegate;

import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.busi.IndexBusi;
import com.solravex.util.Tools;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class IndexDelegate
{	
	public void createTree(HttpServletRequest request)throws Exception
	{
		UserSessionForm sessionForm = (UserSessionForm)request.getSession().getAttribute("userSessionForm");
		// A session form without a user id stops here with a NullPointerException before any query
		// runs. A missing session form fails at this same line.
		if(sessionForm.getUserId()==null)
			throw new NullPointerException();
		List list = new IndexBusi().createTree(sessionForm.getUserId(),sessionForm.getAccount());
		request.setAttribute("treedata",list);
		request.setAttribute("nowTime",Tools.getNowTime_CN());
	}
}
