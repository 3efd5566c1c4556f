/*
 * Serves voucher detail-line requests through the FlowPublicControl base, which gets a
 * FinanceVoucherDelegate from setFlowDelegate. doFlowOther matches the act parameter against the
 * detail actions, calls the matching delegate method and returns a view name held in one of the
 * constants. Unmatched acts give "error".
 */
package com.solravex.erp.finance.action;

import com.solravex.erp.finance.delegate.FinanceVoucherDelegate;
import com.solravex.erp.util.FlowPublicControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 查看凭证明细
 * */
public class FinanceVoucherAction extends FlowPublicControl{

	// 凭证详细
	private static final String DETAIL_LIST = "detailList";						// 列出表体
	/**
	 * The view names equal the act strings, so each displaying act returns the view of the same
	 * name.
	 */
	private static final String DETAIL_LIST_VIEW = "detailListView";			// 列出表体(用于查看)
	private static final String DETAIL_ADD = "detailAdd";						// 添加表体
	private static final String DETAIL_POSTADD = "detailPostAdd";				// 添加后的提交
	private static final String DETAIL_UPDATE = "detailUpdate";					// 更新表体
	private static final String DETAIL_DEL = "detailDel";						// 删除表体
	private static final String DETAIL_VIEW = "detailView";						// 查看表体
	private static final String DETAIL_POSTUPDATE = "detailPostUpdate";			// 更新后的提交
	private static final String DETAIL_ADDSUCCESS = "detailAddSuccess";			// 添加成功
	private static final String DETAIL_UPDATESUCCESS = "detailUpdateSuccess";	// 修改成功

	@Override
	protected Object setFlowDelegate() throws Exception {
		return new FinanceVoucherDelegate();
	}

	@Override
	protected String doFlowOther(HttpServletRequest request, HttpServletResponse reponse,
			Object delegate) {
		// 详细信息的处理
		if (request.getParameter("act").equals("detailList")) {
			((FinanceVoucherDelegate) delegate).doDetailList();
			// Listing and deleting both return the detailList view, so the list is shown again
			// after a delete.
			return DETAIL_LIST;
		}
		else if(request.getParameter("act").equals("detailAdd")) {
			((FinanceVoucherDelegate) delegate).detailToAdd();
			return DETAIL_ADD;
		}
		else if(request.getParameter("act").equals("detailPostAdd")) {
			((FinanceVoucherDelegate) delegate).doDetailPostAdd();
			// A submitted add or update returns the matching success view rather than the list.
			return DETAIL_ADDSUCCESS;
		}
		else if(request.getParameter("act").equals("detailDel")) {
			((FinanceVoucherDelegate) delegate).doDetailDel();
			return DETAIL_LIST;
		}
		else if (request.getParameter("act").equals("detailView")) {
			((FinanceVoucherDelegate) delegate).doDetailView();
			return DETAIL_VIEW;
		}
		else if(request.getParameter("act").equals("detailUpdate")) {
			((FinanceVoucherDelegate) delegate).detailToUpdate();
			return DETAIL_UPDATE;
		}
		else if(request.getParameter("act").equals("detailPostUpdate")) {
			((FinanceVoucherDelegate) delegate).doDetailPostUpdate();
			return DETAIL_UPDATESUCCESS;
		}
		else if (request.getParameter("act").equals("detailListView")) {
			// detailListView calls no delegate method and only selects the read-only list view.
			return DETAIL_LIST_VIEW;
		}
		return "error";

	}

}
