/*
 * Handles a bill's detail lines through PublicMainControl's setDelegate and doOther hooks, not the
 * flow hooks the sibling actions override. setDelegate creates an MStockInBillDelegate, and
 * doOther casts to it in every branch. The getShowMore act writes the delegate's XML straight to
 * the response and returns null. Every other known act runs at most one detail method and returns
 * a view name. An unknown act returns "error".
 */
package com.solravex.erp.mstock.action;

import com.solravex.erp.mstock.delegate.MStockInBillDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @功能说明：进货单
 */

public class MStockInBillAction extends PublicMainControl {
	/**明细列表*/
	private static final String DETAIL_LIST = "detailList"; // 查看明细列表
	/**
	 * detailListView is not the same act as detailList: its branch calls no delegate method.
	 */
	private static final String DETAIL_LIST_VIEW = "detailListView"; // 查看明细列表
	/**跳转到明细添加*/
	private static final String DETAIL_ADD = "detailAdd"; // 跳转到明细添加
	/**执行明细添加*/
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
	protected Object setDelegate() throws Exception {
		return new MStockInBillDelegate();
	}

	/**
	 * 具体功能
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// 提货信息显示或隐藏
				if (request.getParameter("act").equals("getShowMore")) {
					// A null act makes the equals just above throw NullPointerException before
					// this line. The string returned by getShowMore is printed unchanged.
					String xml=((MStockInBillDelegate) delegate).getShowMore();
					// Set before getWriter, because the servlet API fixes the writer's character
					// encoding when getWriter is first called. GBK then encodes the printed XML.
					response.setContentType("text/xml;charset=GBK");
					try {
						response.getWriter().print(xml);
					} catch (IOException e) {
						// A failed write is only printed to standard error; the method still
						// returns null as if it succeeded.
						e.printStackTrace();
					}
					// Returns null instead of a view name, because the response body has already
					// been written here.
					return null;

				}
				// 查看明细列表
				else if (request.getParameter("act").equals(DETAIL_LIST)) {
					((MStockInBillDelegate) delegate).doDetailList();
					return DETAIL_LIST;
				}
				// 跳转到明细添加
				else if (request.getParameter("act").equals(DETAIL_ADD)) {
					((MStockInBillDelegate) delegate).detailToAdd();
					return DETAIL_ADD;
				}
				// 执行明细添加
				else if (request.getParameter("act").equals(DETAIL_POSTADD)) {
					((MStockInBillDelegate) delegate).doDetailPostAdd();
					return DETAIL_ADDSUCCESS;
				}
				// 删除明细
				else if (request.getParameter("act").equals(DETAIL_DEL)) {
					((MStockInBillDelegate) delegate).doDetailDel();
					// Only doDetailDel runs before the list view name is returned; doDetailList is
					// not called in this branch.
					return DETAIL_LIST;
				}
				// 查看明细
				else if (request.getParameter("act").equals(DETAIL_VIEW)) {
					((MStockInBillDelegate) delegate).doDetailView();
					return DETAIL_VIEW;
				}
				// 跳转到修改
				else if (request.getParameter("act").equals(DETAIL_UPDATE)) {
					((MStockInBillDelegate) delegate).detailToUpdate();
					return DETAIL_UPDATE;
				}
				// 执行明细修改
				else if (request.getParameter("act").equals(DETAIL_POSTUPDATE)) {
					((MStockInBillDelegate) delegate).doDetailPostUpdate();
					return DETAIL_UPDATESUCCESS;
				}
				// 跳转到查看明细列表
				else if (request.getParameter("act").equals(DETAIL_LIST_VIEW)) {
					// View only; no delegate call.
					return DETAIL_LIST_VIEW;
				} else {
					// Any other act, including an empty string, ends here.
					return "error";
				}
	}
	
	

}
