/*
 * Handles the stock payment's detail "act" values by calling StockPaymentDelegate and returning
 * the forward name; unmatched values return "error". After a detail delete, it returns whatever
 * the inherited doView gives for the same delegate.
 */
package com.solravex.erp.stock.action;

import com.solravex.erp.stock.delegate.StockPaymentDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StockPaymentAction extends PublicMainControl {

	private static final String DETAIL_ADD = "detailAdd";

	private static final String DETAIL_POSTADD = "detailPostAdd";

	private static final String DETAIL_UPDATE = "detailUpdate";

	private static final String DETAIL_DEL = "detailDel";

	private static final String DETAIL_VIEW = "detailView";

	private static final String DETAIL_POSTUPDATE = "detailPostUpdate";

	private static final String DETAIL_ADDSUCCESS = "detailAddSuccess";

	private static final String DETAIL_UPDATESUCCESS = "detailUpdateSuccess";

	protected Object setDelegate() throws Exception {
		return new StockPaymentDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate)
			throws Exception {
		// The delegate is cast once and reused by every branch.
		StockPaymentDelegate billDelegate = ((StockPaymentDelegate) delegate);
		if (request.getParameter("act").equals(DETAIL_ADD)) {
			billDelegate.detailToAdd();
			return DETAIL_ADD;
		} else if (request.getParameter("act").equals(DETAIL_POSTADD)) {
			billDelegate.doDetailPostAdd();
			return DETAIL_ADDSUCCESS;
		} else if (request.getParameter("act").equals(DETAIL_DEL)) {
			billDelegate.doDetailDel();
			// The forward name comes from doView, so the delete ends on that view's page rather
			// than on a detail list.
			return doView(delegate);
		} else if (request.getParameter("act").equals(DETAIL_VIEW)) {
			billDelegate.doDetailView();
			return DETAIL_VIEW;
		} else if (request.getParameter("act").equals(DETAIL_UPDATE)) {
			billDelegate.detailToUpdate();
			return DETAIL_UPDATE;
		} else if (request.getParameter("act").equals(DETAIL_POSTUPDATE)) {
			billDelegate.doDetailPostUpdate();
			// Posted updates forward to the update-success view.
			return DETAIL_UPDATESUCCESS;
		}
		return "error";
	}
}
