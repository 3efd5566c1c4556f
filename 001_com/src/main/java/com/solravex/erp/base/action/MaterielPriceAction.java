/*
 * Gives PublicMainControl a MaterielPriceDelegate and adds a single "tree" act, which builds the
 * tree through the delegate and returns "tree". Other act values return "error".
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.MaterielPriceDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MaterielPriceAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new MaterielPriceDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("tree")){
			return createTree(request,delegate);
		}	
		return "error";
	}

	/**
	 * If createTree throws, the exception propagates and no result name is returned.
	 */
	private String createTree(HttpServletRequest request,Object delegate) throws Exception{
		((MaterielPriceDelegate)delegate).createTree();
		return "tree";
	}
}
