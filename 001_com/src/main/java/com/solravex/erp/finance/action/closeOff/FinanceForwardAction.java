/*
 * Serves month-end carry-forward requests through FlowPublicControl, which obtains a
 * FinanceForwardDelegate from setFlowDelegate. doFlowOther dispatches on the act parameter.
 * "toForward" prepares the forward page, and "changeInterval" answers directly in the response
 * body. The detail acts work on the detail lines and return view names from the constants, and an
 * act matching none of these gives "error".
 */
package com.solravex.erp.finance.action.closeOff;

import com.solravex.erp.finance.delegate.closeOff.FinanceForwardDelegate;
import com.solravex.erp.util.FlowPublicControl;
import com.solravex.exception.FindDataException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 本月结转
 * */
public class FinanceForwardAction extends FlowPublicControl{

	// 详细 (可看作 子对象)
	private static final String DETAIL_LIST = "detailList";						// 列出表体
	/**
	 * Each view name equals the act string that selects it, except that submitted adds and updates
	 * return the success names.
	 */
	private static final String DETAIL_LIST_VIEW = "detailListView";			// 列出表体(用于查看)
	private static final String DETAIL_ADD = "detailAdd";						// 添加表体
	private static final String DETAIL_POSTADD = "detailPostAdd";				// 添加后的提交
	private static final String DETAIL_UPDATE = "detailUpdate";					// 修改表体
	private static final String DETAIL_DEL = "detailDel";						// 删除表体
	private static final String DETAIL_VIEW = "detailView";						// 查看表体
	private static final String DETAIL_POSTUPDATE = "detailPostUpdate";			// 修改后的提交
	private static final String DETAIL_ADDSUCCESS = "detailAddSuccess";			// 添加成功
	private static final String DETAIL_UPDATESUCCESS = "detailUpdateSuccess";	// 修改成功

	@Override
	protected Object setFlowDelegate() throws Exception {
		return new FinanceForwardDelegate();
	}

	@Override
	protected String doFlowOther(HttpServletRequest request, HttpServletResponse response,
			Object delegate) throws FindDataException {
		if (request.getParameter("act").equals("toForward")) {
			((FinanceForwardDelegate)delegate).toForward();
			return "toForward";
		}
		else if (request.getParameter("act").equals("changeInterval")) {
			// The delegate's string is printed as text/xml and null is returned, so no view is
			// selected for this reply.
			String state = ((FinanceForwardDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
	        try {
				response.getWriter().print(state);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		// 详细
		else if (request.getParameter("act").equals("detailList")) {
			((FinanceForwardDelegate) delegate).doDetailList();
			// After listing or deleting, the detailList view is shown.
			return DETAIL_LIST;
		}
		else if (request.getParameter("act").equals("detailAdd")) {
			((FinanceForwardDelegate) delegate).detailToAdd();
			return DETAIL_ADD;
		}
		else if(request.getParameter("act").equals("detailPostAdd")) {
			((FinanceForwardDelegate) delegate).doDetailPostAdd();
			// A submitted add goes to detailAddSuccess, not back to the list.
			return DETAIL_ADDSUCCESS;
		}
		else if(request.getParameter("act").equals("detailDel")) {
			((FinanceForwardDelegate) delegate).doDetailDel();
			return DETAIL_LIST;
		}
		else if (request.getParameter("act").equals("detailView")) {
			((FinanceForwardDelegate) delegate).doDetailView();
			return DETAIL_VIEW;
		}
		else if(request.getParameter("act").equals("detailUpdate")) {
			((FinanceForwardDelegate) delegate).detailToUpdate();
			return DETAIL_UPDATE;
		}
		else if(request.getParameter("act").equals("detailPostUpdate")) {
			((FinanceForwardDelegate) delegate).doDetailPostUpdate();
			return DETAIL_UPDATESUCCESS;
		}
		else if (request.getParameter("act").equals("detailListView")) {
			// Only selects the read-only list view; no delegate method runs.
			return DETAIL_LIST_VIEW;
		}
		return "error";
	}

}
