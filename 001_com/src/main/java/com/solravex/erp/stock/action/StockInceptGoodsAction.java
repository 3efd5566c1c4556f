/*
 * Dispatches the incept-goods bill's extra "act" values to StockInceptGoodsDelegate and returns
 * the forward name for the page to show. The delegate from setDelegate is cast once and reused
 * across the branches. Besides the detail add, update, view and list actions, it handles a log
 * detail list and an in-storage page with its posting; unmatched values return "error".
 */
package com.solravex.erp.stock.action;

import com.solravex.erp.stock.delegate.StockInceptGoodsDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StockInceptGoodsAction extends PublicMainControl {

	private static final String DETAIL_ADD = "detailAdd";

	private static final String DETAIL_POSTADD = "detailPostAdd";

	private static final String DETAIL_UPDATE = "detailUpdate";

	private static final String DETAIL_DEL = "detailDel";

	private static final String DETAIL_LIST = "detailList";

	private static final String DETAIL_VIEW = "detailView";

	private static final String DETAIL_POSTUPDATE = "detailPostUpdate";

	private static final String DETAIL_ADDSUCCESS = "detailAddSuccess";

	private static final String DETAIL_UPDATESUCCESS = "detailUpdateSuccess";

	protected Object setDelegate() throws Exception {
		return new StockInceptGoodsDelegate();
	}

	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate)
			throws Exception {
		// The cast happens once here, so a delegate of another type fails with ClassCastException
		// before any act is checked.
		StockInceptGoodsDelegate billDelegate = ((StockInceptGoodsDelegate) delegate);
		if (request.getParameter("act").equals(DETAIL_ADD)) {
			billDelegate.detailToAdd();
			return DETAIL_ADD;
		} else if (request.getParameter("act").equals(DETAIL_POSTADD)) {
			billDelegate.doDetailPostAdd();
			// A posted add forwards to the add-success view.
			return DETAIL_ADDSUCCESS;
		} else if (request.getParameter("act").equals(DETAIL_DEL)) {
			billDelegate.doDetailDel();
			// The list is reloaded after the delete so that the detailList view shows the
			// remaining rows.
			billDelegate.doDetailList();
			return DETAIL_LIST;
		} else if (request.getParameter("act").equals(DETAIL_VIEW)) {
			billDelegate.doDetailView();
			return DETAIL_VIEW;
		} else if (request.getParameter("act").equals(DETAIL_UPDATE)) {
			billDelegate.detailToUpdate();
			return DETAIL_UPDATE;
		} else if (request.getParameter("act").equals(DETAIL_POSTUPDATE)) {
			billDelegate.doDetailPostUpdate();
			return DETAIL_UPDATESUCCESS;
		}else if (request.getParameter("act").equals(DETAIL_LIST)) {
			billDelegate.doDetailList();
			return DETAIL_LIST;
		}else if (request.getParameter("act").equals("logDetailList")) {
			billDelegate.doLogDetailList();
			return "logDetailList";
		}else if (request.getParameter("act").equals("inStorage")) {
			// inStorage forwards to its own view; postInStorage forwards to inStorageSuccess
			// instead.
			billDelegate.inStorage();
			return "inStorage";
		}else if (request.getParameter("act").equals("postInStorage")) {
			billDelegate.postInStorage();
			return "inStorageSuccess";
		}
		return "error";
	}

}
