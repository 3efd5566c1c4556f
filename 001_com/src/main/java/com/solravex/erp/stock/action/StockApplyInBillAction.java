/*
 * Maps the apply-in bill's extra "act" values onto StockApplyInBillDelegate, created by
 * setDelegate, and returns a forward name. The paging request "getShowMore" bypasses forwarding:
 * the delegate's XML goes straight into the response as GBK text. Each other known act runs one
 * delegate method, except detailListView, which only forwards; anything else yields "error".
 */
package com.solravex.erp.stock.action;

import com.solravex.erp.stock.delegate.StockApplyInBillDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StockApplyInBillAction extends PublicMainControl {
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
		return new StockApplyInBillDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate)
			throws Exception {
		// 取分页
				if(request.getParameter("act").equals("getShowMore")){
					String xml = ((StockApplyInBillDelegate) delegate).getShowMore();
					// The charset must be set before getWriter is obtained for it to take effect
					// on the XML.
					response.setContentType("text/xml;charset=GBK");
					try {
						response.getWriter().print(xml);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// A null forward name is returned, since the body has already been written.
					return null;
				}

		if (request.getParameter("act").equals(DETAIL_LIST)) {
			((StockApplyInBillDelegate) delegate).doDetailList();
			return DETAIL_LIST;
		} else if (request.getParameter("act").equals(DETAIL_ADD)) {
			((StockApplyInBillDelegate) delegate).detailToAdd();
			return DETAIL_ADD;
		} else if (request.getParameter("act").equals(DETAIL_POSTADD)) {
			((StockApplyInBillDelegate) delegate).doDetailPostAdd();
			// Posted adds forward to the add-success view.
			return DETAIL_ADDSUCCESS;
		} else if (request.getParameter("act").equals(DETAIL_DEL)) {
			((StockApplyInBillDelegate) delegate).doDetailDel();
			// Deleting returns the detail list forward, the same name that detailList uses.
			return DETAIL_LIST;
		} else if (request.getParameter("act").equals(DETAIL_VIEW)) {
			((StockApplyInBillDelegate) delegate).doDetailView();
			return DETAIL_VIEW;
		} else if (request.getParameter("act").equals(DETAIL_UPDATE)) {
			((StockApplyInBillDelegate) delegate).detailToUpdate();
			return DETAIL_UPDATE;
		} else if (request.getParameter("act").equals(DETAIL_POSTUPDATE)) {
			((StockApplyInBillDelegate) delegate).doDetailPostUpdate();
			// Posted updates forward to the update-success view.
			return DETAIL_UPDATESUCCESS;
		} else if (request.getParameter("act").equals(DETAIL_LIST_VIEW)) {
			return DETAIL_LIST_VIEW;
		}

		return "error";
	}

}
