/*
 * Sends client debt and receipt requests to a SellClientDebtDelegate, chosen by the act parameter.
 * Each to... act prepares data and returns a page of the same name. Every post... act (single,
 * coalescent, advance-pay and pay-return receipts) ends on the shared receiveSuccess page. The
 * remaining acts handle overdue warnings and bill checking, and two of them write an XML reply
 * directly to the response.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellClientDebtDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellClientDebtAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SellClientDebtDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		SellClientDebtDelegate billDelegate = (SellClientDebtDelegate)delegate;
		// Each branch reads the act parameter again, so it must be present because equals is
		// called on it.
		if (request.getParameter("act").equals("toReceive")) {
			billDelegate.toReceive();
			return "toReceive";			
		} else if (request.getParameter("act").equals("toCoalescentReceive")){
			billDelegate.toCoalescentReceive();
			return "toCoalescentReceive";
		} else if (request.getParameter("act").equals("postReceive")) {
			billDelegate.postReceive();
			return "receiveSuccess";
		} else if (request.getParameter("act").equals("postCoalescent")) {
			billDelegate.postCoalescent();
			return "receiveSuccess";
		} else if (request.getParameter("act").equals("toAdvancePayReceive")) {
			billDelegate.toAdvancePayReceive();
			return "toAdvancePayReceive";
		} else if (request.getParameter("act").equals("postAdvancePayReceive")) {
			billDelegate.postAdvancePayReceive();
			return "receiveSuccess";
		} else if (request.getParameter("act").equals("toPayReturn")) {
			billDelegate.toPayReturn();
			return "toPayReturn";
		} else if (request.getParameter("act").equals("postPayReturn")) {
			billDelegate.postPayReturn();
			return "receiveSuccess";
		} else if (request.getParameter("act").equals("warnMain")) {
			// warnMain only names its page; the list rows are loaded separately by warnList
			// through doWarnList.
			return "warnMain";
		} else if (request.getParameter("act").equals("warnList")) {
			billDelegate.doWarnList();
			return "warnList";
		/**
		 * 票据生成
		 * */	
		} else if (request.getParameter("act").equals("checkBill")) {			
			billDelegate.checkBill();
			return "checkBill";
		} else if (request.getParameter("act").equals("getReceiptXml")) {
			// Receipt XML is sent as GBK, and an IOException while writing is printed, not
			// rethrown, so the method still returns null.
			String xml = billDelegate.getReceiptXml();
			response.setContentType("text/xml; charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("setPrinted")) {
			String checkedValue = billDelegate.setPrinted();
			// Unlike the receipt XML, this reply sets no charset on its content type.
			response.setContentType("text/xml");				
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
