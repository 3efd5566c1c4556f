/*
 * Answers a getUnitPrice request by asking SalaryPieceStatDelegate for the price and printing it
 * as a text/xml response body; any other act value yields error.
 */
package com.solravex.erp.salary.action;

import com.solravex.erp.salary.delegate.SalaryPieceStatDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SalaryPieceStatAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new SalaryPieceStatDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("getUnitPrice")){
			String price = ((SalaryPieceStatDelegate)delegate).getUnitPrice();
			response.setContentType("text/xml");
			try {
				// An IOException here is only printed, so the method still returns null even
				// though the body may be missing or partial.
				response.getWriter().print(price);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		return "error";
	}

}
