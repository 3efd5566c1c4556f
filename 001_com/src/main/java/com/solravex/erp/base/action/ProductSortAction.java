/*
 * Handles product sort requests with a ProductSortDelegate. "tree" builds the tree view, and
 * "toDel" writes isChildNode's answer as GBK XML.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.ProductSortDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProductSortAction  extends PublicMainControl{
	@Override
	protected Object setDelegate() throws Exception {
		return new ProductSortDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("tree")){
			return createTree(request,delegate);
		}
		// Returns null after writing, so no result name is used. act must be present, because
		// equals is called on it.
		if(request.getParameter("act").equals("toDel")){
			String temp = ((ProductSortDelegate)delegate).isChildNode();
			response.setContentType("text/xml;charset=GBK");
			response.getWriter().write(temp);
			return null;
		}	
		
		return "error";
	}

	/**
	 * Calls createTree on the delegate and returns "tree". The request argument is ignored.
	 */
	private String createTree(HttpServletRequest request,Object delegate) throws Exception{
		((ProductSortDelegate)delegate).createTree();
		return "tree";
	}
}
