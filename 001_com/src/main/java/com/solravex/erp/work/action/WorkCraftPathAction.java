/*
 * Adds the setPath, savePath and setEnd acts to the PublicMainControl flow, each run through
 * WorkCraftPathDelegate.
 */
package com.solravex.erp.work.action;

import com.solravex.erp.work.delegate.WorkCraftPathDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WorkCraftPathAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new WorkCraftPathDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// setPath and savePath both return the setPath forward, so saving lands on the same
		// forward as opening.
		if (request.getParameter("act").equals("setPath")) {
			((WorkCraftPathDelegate) delegate).toSetPath();
			return "setPath";
		}else if(request.getParameter("act").equals("savePath")){
			((WorkCraftPathDelegate) delegate).savePath();
			return "setPath";
		}else if(request.getParameter("act").equals("setEnd")){
			// setEnd answers with the delegate's XML text and returns null so no forward follows;
			// any other act gets the error forward.
			response.setContentType("text/xml");
			String temp = ((WorkCraftPathDelegate) delegate).setEnd();
			try {
				response.getWriter().print(temp);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		return "error";
	}

	

}
