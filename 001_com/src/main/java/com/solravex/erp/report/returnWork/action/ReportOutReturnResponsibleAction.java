/*
 * Request controller for the outside return responsibility report. It supplies a
 * ReportOutReturnResponsibleDelegate and rejects every extra action with "error".
 */
package com.solravex.erp.report.returnWork.action;

import com.solravex.erp.report.returnWork.delegate.ReportOutReturnResponsibleDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportOutReturnResponsibleAction extends PublicMainControl {
	
	protected Object setDelegate() throws Exception {
		
		return new ReportOutReturnResponsibleDelegate();
	}
	
	protected String doOther(HttpServletRequest request,
                             HttpServletResponse response, Object delegate) throws Exception {
		
		// Each act reaching doOther yields "error".
		return "error";
	}

}
