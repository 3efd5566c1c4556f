/*
 * Reuses BaseAreaDelegate for an area picker. Only the "tree" act is handled, which builds the
 * tree and returns "tree". Unlike BaseAreaAction, it has no delete check.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.BaseAreaDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 	选择地点树action
 */
public class SelectAreaAction extends PublicMainControl{

	public SelectAreaAction(){
	}
	
	@Override
	protected Object setDelegate() throws Exception {
		return new BaseAreaDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// Any act other than "tree" returns "error". act must be non-null, because equals is
		// called on it.
		if(request.getParameter("act").equals("tree")){
			return createTree(request,delegate);
		}
		return "error";
	}
	
	private String createTree(HttpServletRequest request,Object delegate) throws Exception{		
		((BaseAreaDelegate)delegate).createTree();
		return "tree";
	}
}
