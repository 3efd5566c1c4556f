/*
 * Routes detail-line actions by the act request parameter. setFlowDelegate creates an
 * MStockDiscardBillDelegate, and doFlowOther uses it as the single delegate for the request. Each
 * known act runs at most one delegate method, then names the next view. List and edit pages reuse
 * the act string as the view name, while the two post actions return separate success names. Any
 * other act yields "error".
 */
package com.solravex.erp.mstock.action;

import com.solravex.erp.mstock.delegate.MStockDiscardBillDelegate;
import com.solravex.erp.util.FlowPublicControl;
import com.solravex.exception.FindDataException;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @功能说明：报废单
 */

public class MStockDiscardBillAction extends FlowPublicControl {
	
	/**
	 * These strings are matched against act and mostly returned unchanged as view names. Changing
	 * one value changes both the accepted act and the view it leads to.
	 */
	private static final String DETAIL_LIST = "detailList"; // 查看明细列表
	private static final String DETAIL_LIST_VIEW = "detailListView"; // 查看明细列表
	private static final String DETAIL_ADD = "detailAdd"; // 跳转到明细添加
	private static final String DETAIL_POSTADD = "detailPostAdd"; // 执行明细添加
	private static final String DETAIL_UPDATE = "detailUpdate"; // 跳转到修改
	private static final String DETAIL_DEL = "detailDel"; // 删除明细
	private static final String DETAIL_VIEW = "detailView"; // 查看明细
	private static final String DETAIL_POSTUPDATE = "detailPostUpdate"; // 提交修改
	private static final String DETAIL_ADDSUCCESS = "detailAddSuccess"; // 明细添加成功
	private static final String DETAIL_UPDATESUCCESS = "detailUpdateSuccess"; // 明细修改成功

	/**
	 * 初始化相应的delegate
	 */
	protected Object setFlowDelegate() throws Exception {
		return new MStockDiscardBillDelegate();
	}

	/**
	 * 具体功能
	 * @throws UnsupportedEncodingException 
	 */
	protected String doFlowOther(HttpServletRequest request,HttpServletResponse response, Object delegate) throws FindDataException, UnsupportedEncodingException {
		// Assumes the delegate passed in is the MStockDiscardBillDelegate type from
		// setFlowDelegate; any other type throws ClassCastException. If act is absent,
		// getParameter gives null and the equals below throws NullPointerException.
		MStockDiscardBillDelegate thisDelegate = (MStockDiscardBillDelegate) delegate;
		// 查看明细列表
		if (request.getParameter("act").equals(DETAIL_LIST)) {
			thisDelegate.doDetailList();
			return DETAIL_LIST;
		}
		// 跳转到明细添加
		else if (request.getParameter("act").equals(DETAIL_ADD)) {
			thisDelegate.detailToAdd();
			return DETAIL_ADD;
		}
		// 执行明细添加
		else if (request.getParameter("act").equals(DETAIL_POSTADD)) {
			thisDelegate.doDetailPostAdd();
			// A successful add leads to detailAddSuccess, not back to detailAdd, so the caller
			// sees a distinct success view.
			return DETAIL_ADDSUCCESS;
		}
		// 删除明细
		else if (request.getParameter("act").equals(DETAIL_DEL)) {
			// The delete branch returns the list view name after doDetailDel alone; doDetailList
			// is not invoked in this branch.
			thisDelegate.doDetailDel();
			return DETAIL_LIST;
		}
		// 查看明细
		else if (request.getParameter("act").equals(DETAIL_VIEW)) {
			thisDelegate.doDetailView();
			return DETAIL_VIEW;
		}
		// 跳转到修改
		else if (request.getParameter("act").equals(DETAIL_UPDATE)) {
			thisDelegate.detailToUpdate();
			return DETAIL_UPDATE;
		}
		// 执行明细修改
		else if (request.getParameter("act").equals(DETAIL_POSTUPDATE)) {
			thisDelegate.doDetailPostUpdate();
			return DETAIL_UPDATESUCCESS;
		}
		// 跳转到查看明细列表
		else if (request.getParameter("act").equals(DETAIL_LIST_VIEW)) {
			// This branch calls no delegate method, unlike detailList.
			return DETAIL_LIST_VIEW;
		}
		else {
			// Reached for any act matching none of the ten constants, including ones such as
			// getShowMore that other bill actions handle.
			return "error";
		}	
	}

}
