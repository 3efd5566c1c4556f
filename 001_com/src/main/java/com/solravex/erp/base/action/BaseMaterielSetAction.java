/*
 * Wires a BaseMaterielSetDelegate into PublicMainControl and handles one extra act, "openSet",
 * whose string result is written back as GBK XML.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.BaseMaterielSetDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BaseMaterielSetAction extends PublicMainControl {
	@Override
	protected Object setDelegate() throws Exception {
		return new BaseMaterielSetDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// Returns null after writing, so no result name is used. Every other act gives "error".
		if(request.getParameter("act").equals("openSet")){
			String temp = ((BaseMaterielSetDelegate)delegate).openSet();
			response.setContentType("text/xml;charset=GBK");
			response.getWriter().write(temp);
			return null;
		}
		return "error";
	}
}
