/*
 * Runs the return-work flow for sales orders through a SellReturnWorkDelegate, chosen by the act
 * parameter. enterWork and toTest run their delegate step and then reuse doView to show the record
 * again. The test and delete steps name fixed pages. checkNumber, setChecked and searchProcess
 * send the delegate's string as an XML reply and return null.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellReturnWorkDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellReturnWorkAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SellReturnWorkDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// Each test calls equals on the act parameter, so it must be present; unmatched acts
		// return "error".
		if (request.getParameter("act").equals("enterWork")) {
			((SellReturnWorkDelegate)delegate).enterWork();
			return doView(delegate);
		} else if (request.getParameter("act").equals("toTest")) {
			((SellReturnWorkDelegate)delegate).toTest();
			return doView(delegate);
		} else if (request.getParameter("act").equals("toSuccessTest")) {
			((SellReturnWorkDelegate)delegate).toSuccessTest();
			return "toSuccessTest";
		} else if (request.getParameter("act").equals("successTest")) {
			((SellReturnWorkDelegate)delegate).successTest();
			return "success";
		} else if (request.getParameter("act").equals("postSuperDel")) {
			((SellReturnWorkDelegate)delegate).postSuperDel();
			// postSuperDel ends on the view page, the same name the order form action uses for its
			// own super delete.
			return "view";
		} else if (request.getParameter("act").equals("checkNumber")) {
			String checkedValue = ((SellReturnWorkDelegate)delegate).checkedValue();
			response.setContentType("text/xml");				
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}				
			return null;
		} else if (request.getParameter("act").equals("setChecked")) {
			String checkedValue = ((SellReturnWorkDelegate)delegate).setChecked();
			response.setContentType("text/xml");				
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}				
			return null;
		} else if (request.getParameter("act").equals("searchProcess")) {
			String checkedValue = ((SellReturnWorkDelegate)delegate).searchProcess();
			// Only searchProcess declares GBK; the two check replies send plain text/xml.
			response.setContentType("text/xml;charset=GBK");				
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}				
			return null;
			
		} else
			return "error";
	}

}
