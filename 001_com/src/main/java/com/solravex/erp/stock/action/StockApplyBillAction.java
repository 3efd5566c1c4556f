/*
 * Routes the stock apply bill's extra "act" values to StockApplyBillDelegate, which setDelegate
 * supplies, and returns the forward name for each. "getShowMore" is answered directly: the
 * delegate's XML is written to the response as GBK text, and null is returned. Each detail action
 * calls one delegate method and then forwards; unknown values return "error".
 */
package com.solravex.erp.stock.action;

import com.solravex.erp.stock.delegate.StockApplyBillDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StockApplyBillAction extends PublicMainControl {
	private static final String DETAIL_LIST = "detailList";

	private static final String DETAIL_LIST_VIEW = "detailListView";

	private static final String DETAIL_ADD = "detailAdd";

	private static final String DETAIL_POSTADD = "detailPostAdd";

	private static final String DETAIL_UPDATE = "detailUpdate";

	private static final String DETAIL_DEL = "detailDel";

	private static final String DETAIL_VIEW = "detailView";

	private static final String DETAIL_POSTUPDATE = "detailPostUpdate";

	private static final String DETAIL_ADDSUCCESS = "detailAddSuccess";

	private static final String DETAIL_UPDATESUCCESS = "detailUpdateSuccess";

	protected Object setDelegate() throws Exception {
		return new StockApplyBillDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate)
			throws Exception {

		// 取分页
		if(request.getParameter("act").equals("getShowMore")){
			String xml = ((StockApplyBillDelegate) delegate).getShowMore();
			// The content type is set before getWriter so that the GBK charset applies to the
			// written XML.
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null is returned because the response body has already been written.
			return null;
		}

		if (request.getParameter("act").equals(DETAIL_LIST)) {
			((StockApplyBillDelegate) delegate).doDetailList();
			return DETAIL_LIST;
		} else if (request.getParameter("act").equals(DETAIL_ADD)) {
			((StockApplyBillDelegate) delegate).detailToAdd();
			return DETAIL_ADD;
		} else if (request.getParameter("act").equals(DETAIL_POSTADD)) {
			((StockApplyBillDelegate) delegate).doDetailPostAdd();
			// A posted add forwards to the add-success view rather than back to the list.
			return DETAIL_ADDSUCCESS;
		} else if (request.getParameter("act").equals(DETAIL_DEL)) {
			((StockApplyBillDelegate) delegate).doDetailDel();
			// A delete forwards to the detail list view.
			return DETAIL_LIST;
		} else if (request.getParameter("act").equals(DETAIL_VIEW)) {
			((StockApplyBillDelegate) delegate).doDetailView();
			return DETAIL_VIEW;
		} else if (request.getParameter("act").equals(DETAIL_UPDATE)) {
			((StockApplyBillDelegate) delegate).detailToUpdate();
			return DETAIL_UPDATE;
		} else if (request.getParameter("act").equals(DETAIL_POSTUPDATE)) {
			((StockApplyBillDelegate) delegate).doDetailPostUpdate();
			return DETAIL_UPDATESUCCESS;
		} else if (request.getParameter("act").equals(DETAIL_LIST_VIEW)) {
			// detailListView forwards without any delegate call.
			return DETAIL_LIST_VIEW;
		}

		return "error";
	}
}
