/*
 * Maps the act values of the dictionary entry pages to DataDelegate calls and forward names.
 * Listing, posting, deleting and viewing entries each call the delegate, while detailAdd only
 * forwards to the entry form. Any other act gives "error".
 */
package com.solravex.system.action;

import com.solravex.framework.PublicMainControl;
import com.solravex.system.delegate.DataDelegate;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 数据字典：类别及其条目（条目在提交前保存在session中）
 */
public class DataAction extends PublicMainControl {

	private static final String DETAIL_LIST = "detailList";		// 列出条目
	private static final String DETAIL_ADD = "detailAdd";		// 添加条目
	private static final String DETAIL_VIEW = "detailView";		// 查看（修改）条目

	@Override
	protected Object setDelegate() throws Exception {
		return new DataDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// The request must carry act, since equals is called on it; a missing act throws a
		// NullPointerException.
		if(request.getParameter("act").equals("detailList")){
			((DataDelegate)delegate).doDetailList();
			return DETAIL_LIST;
		}
		if(request.getParameter("act").equals("detailAdd")){
			// Showing the add form needs no data, so the delegate is not called.
			return DETAIL_ADD;
		}
		// After an add, a delete or an update is posted, the entry list is shown again, so these
		// branches return DETAIL_LIST.
		if(request.getParameter("act").equals("detailPostAdd")){
			((DataDelegate)delegate).doDetailPostAdd();
			return DETAIL_LIST;
		}
		if(request.getParameter("act").equals("detailDel")){
			((DataDelegate)delegate).doDetailDel();
			return DETAIL_LIST;
		}
		if(request.getParameter("act").equals("detailView")){
			((DataDelegate)delegate).doDetailView();
			return DETAIL_VIEW;
		}
		if(request.getParameter("act").equals("detailPostUpdate")){
			((DataDelegate)delegate).doDetailPostUpdate();
			return DETAIL_LIST;
		}
		return "error";
	}
}
