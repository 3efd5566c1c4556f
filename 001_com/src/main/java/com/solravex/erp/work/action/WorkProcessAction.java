/*
 * Adds the setUser and setQcUser acts to the PublicMainControl flow; each has the
 * WorkProcessDelegate prepare its data, then returns a forward of the same name, and any other act
 * returns error.
 */
package com.solravex.erp.work.action;

import com.solravex.erp.work.delegate.WorkProcessDelegate;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkProcessAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new WorkProcessDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// The act parameter must be present, or equals throws NullPointerException.
		if (request.getParameter("act").equals("setUser")) {
			return toSetUser(request,delegate);
		}else if(request.getParameter("act").equals("setQcUser")){
			return toSetQcUser(request,delegate);
		}
		return "error";
	}

	private String toSetUser(HttpServletRequest request, Object delegate)
			throws FindDataException {
		((WorkProcessDelegate)delegate).toSetUser();
		return "setUser";
	}
	
	private String toSetQcUser(HttpServletRequest request, Object delegate)
	throws FindDataException {
		((WorkProcessDelegate)delegate).toSetQcUser();
		return "setQcUser";
	}

	

}
