/*
 * Handles due-record requests: act "tree" makes a DueRecordDelegate build its tree and returns
 * "tree", and any other value returns "error".
 */
package com.solravex.erp.due.action;

import com.solravex.erp.due.delegate.DueRecordDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DueRecordAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new DueRecordDelegate();
	}

	protected String doOther(HttpServletRequest request,HttpServletResponse response , Object delegate) throws Exception {
		DueRecordDelegate margeInfoDelegate=(DueRecordDelegate)delegate;
    	// A missing "act" parameter makes getParameter return null, so this equals call throws.
    	if (request.getParameter("act").equals("tree")) {
    		margeInfoDelegate.createTree();
			return "tree";
    	}
    	return "error";
	}

}
