/*
 * Handles materiel requests with a MaterielDelegate. doOther serves unit and amount lookups as
 * UTF-8 XML, builds a tree, or prepares an Excel export, and the base class handles the rest.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.MaterielDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MaterielAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new MaterielDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// The XML branches write the delegate's string and return null. "tree" and "toExcel"
		// instead return the result names "tree" and "excel" after their delegate call. act must
		// be present, because equals is called on it.
		if(request.getParameter("act").equals("getUnitId")){
			String temp = ((MaterielDelegate)delegate).getUnits();
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(temp);
			return null;
		}
		else if(request.getParameter("act").equals("getAmount")){
			String temp = ((MaterielDelegate)delegate).getAmount();
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(temp);
			return null;
		}
		else if(request.getParameter("act").equals("tree")){
			return createTree(request,delegate);
		}
		else if(request.getParameter("act").equals("toExcel")){
			((MaterielDelegate)delegate).toExcel();
			return "excel";
		}
		return "error";
	}

	
	/**
	 * Calls createTree on the delegate for its side effects and then names the "tree" result. The
	 * request argument is not used.
	 */
	private String createTree(HttpServletRequest request,Object delegate) throws Exception{
		((MaterielDelegate)delegate).createTree();
		return "tree";
	}
}
