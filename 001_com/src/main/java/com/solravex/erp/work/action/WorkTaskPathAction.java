package com.solravex.erp.work.action;

import com.solravex.erp.work.delegate.WorkTaskPathDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkTaskPathAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new WorkTaskPathDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// The act parameter must be present. updateName is posted by the update page's script,
		// which reads no answer, so nothing is written; any other act returns the error forward.
		if(request.getParameter("act").equals("updateName")){
			((WorkTaskPathDelegate) delegate).updateName();
			return null;
		}
		return "error";
	}

}
