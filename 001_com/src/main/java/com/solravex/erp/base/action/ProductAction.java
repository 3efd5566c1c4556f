/*
 * Sends product requests through a ProductDelegate. doOther can show the main view, build a tree,
 * name the Excel result, or set the "often" flag through an XML reply.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.ProductDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProductAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ProductDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("viewMain")){
			return toViewMain(request,delegate);
		}
		if(request.getParameter("act").equals("tree")){
			return createTree(request,delegate);
		}
		// Unlike the materiel export, this branch makes no delegate call and only returns the
		// "excel" name.
		if(request.getParameter("act").equals("toExcel")){
			return "excel";
		}
		// Writes setOften's result as text/xml with no charset. An IOException is printed and
		// swallowed, and null is still returned.
		if(request.getParameter("act").equals("setOften")){
			String checkedValue=((ProductDelegate)delegate).setOften();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		return "error";
	}

	private String createTree(HttpServletRequest request,Object delegate) throws Exception{
		((ProductDelegate)delegate).createTree();
		return "tree";
	}
	
	/**
	 * Loads the main-view data through the delegate, then names "viewMain".
	 */
	private String toViewMain(HttpServletRequest request,Object delegate) throws Exception{
		((ProductDelegate)delegate).toViewMain();
		return "viewMain";
	}

}
