/*
 * Manages operator subjects with an OperationerSubjectDelegate. doOther builds a tree, loads data
 * for assigning users, or saves that assignment. The act names for the user screens are kept in
 * two constants that also serve as result names.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.OperationerSubjectDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OperationerSubjectAction extends PublicMainControl{

	/**
	 * Used both as an act value and as the result name for the user assignment screen.
	 */
	private static final String SET_USER="setUser";
	private static final String SAVE_USER="saveUser";
	
	@Override
	protected Object setDelegate() throws Exception {
		return new OperationerSubjectDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		
		if(request.getParameter("act").equals("tree")){
			return createTree(request,delegate);
		}
		
		else if(request.getParameter("act").equals(SET_USER)){
			((OperationerSubjectDelegate)delegate).toSetUser();
			return SET_USER;
		}
		
		else if(request.getParameter("act").equals(SAVE_USER)){
			((OperationerSubjectDelegate)delegate).saveUser();
			// Returns the "setUser" result after saveUser, so saving leads back to the assignment
			// screen rather than to a result named after saveUser.
			return SET_USER;
		}
		
		return "error";
	}
	
	/**
	 * Builds the tree through the delegate and answers "tree". The request argument is not used.
	 */
	private String createTree(HttpServletRequest request,Object delegate) throws Exception{
		((OperationerSubjectDelegate)delegate).createTree();
		return "tree";
	}

}
