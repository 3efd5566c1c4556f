/*
 * Handles sales delivery bills through a SellSendGoodsBillDelegate, chosen by the act parameter:
 * entering and signing shipments, editing traffic and precious-metal details, estimate searches,
 * overdue warnings and bill scanning. Each to... act loads data for its form page, and the
 * matching post... act saves and returns the generic success page. The exception is the estimate
 * search, whose post step lists results. enterSend shows the bill again through doView, while
 * listEnterSend and enterSign share the enterSuccess page. Lookup acts write GBK XML straight to
 * the response and return null.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellSendGoodsBillDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellSendGoodsBillAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SellSendGoodsBillDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// equals is called on the act parameter in every test, so it must be present; unmatched
		// acts return "error".
		if (request.getParameter("act").equals("enterSend")) {
			((SellSendGoodsBillDelegate)delegate).enterSend();
			return doView(delegate);
		} else if (request.getParameter("act").equals("listEnterSend")) {
			((SellSendGoodsBillDelegate)delegate).listEnterSend();
			return "enterSuccess";
		} else if (request.getParameter("act").equals("getShowMore")) {
			// getShowMore and getCardXml return XML strings built by the delegate, which are
			// written unchanged.
			String xml = ((SellSendGoodsBillDelegate)delegate).getShowMore();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;			
		} else if (request.getParameter("act").equals("enterSign")) {
			((SellSendGoodsBillDelegate)delegate).enterSign();
			return "enterSuccess";
		} else if (request.getParameter("act").equals("toUpdateTraffic")) {
			((SellSendGoodsBillDelegate)delegate).toUpdateTraffic();
			return "updateTraffic";
		} else if (request.getParameter("act").equals("postUpdateTraffic")) {
			((SellSendGoodsBillDelegate)delegate).postUpdateTraffic();
			return "success";
		} else if (request.getParameter("act").equals("toUpdatePreciousMetal")) {
			((SellSendGoodsBillDelegate)delegate).toUpdatePreciousMetal();
			return "updatePreciousMetal";
		} else if (request.getParameter("act").equals("postUpdatePreciousMetal")) {
			((SellSendGoodsBillDelegate)delegate).postUpdatePreciousMetal();
			return "success";
		} else if (request.getParameter("act").equals("toEstimatSearch")) {
			((SellSendGoodsBillDelegate)delegate).toEstimatSearch();
			return "estimatMain";
		} else if (request.getParameter("act").equals("postEstimatSearch")) {
			((SellSendGoodsBillDelegate)delegate).postEstimatSearch();
			return "estimatList";
		} else if (request.getParameter("act").equals("warnMain")) {
			// warnMain only names its page; warnList loads the rows through doWarnList.
			return "warnMain";
		} else if (request.getParameter("act").equals("warnList")) {
			((SellSendGoodsBillDelegate)delegate).doWarnList();
			return "warnList";
		} else if (request.getParameter("act").equals("getCardXml")) {
			String xml = ((SellSendGoodsBillDelegate)delegate).getCardXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				// A failed write is only printed, and the branch still returns null.
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		/** 扫描发货单 */
		} else if (request.getParameter("act").equals("toScanGoodsBill")) {
			((SellSendGoodsBillDelegate)delegate).toScanGoodsBill();
			return "scanGoodsBill";
		} else if (request.getParameter("act").equals("postScan")) {
			// postScan is answered by getBillXml, not by a method named after the act, and its XML
			// is written directly.
			String xml = ((SellSendGoodsBillDelegate)delegate).getBillXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("moveTime")) {
			// The string returned by moveTime is the whole reply, so this act leaves the page
			// unchanged.
			String xml = ((SellSendGoodsBillDelegate)delegate).moveTime();			
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}			
			return null;
		} else
			return "error";
	}

}
