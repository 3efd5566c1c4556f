/*
 * Routes the act request parameter to ClientInfoDelegate work for the client screens. Page acts
 * call a delegate method through a private helper and return a result name. The checkName, toDel
 * and postMerge acts instead write the delegate's string straight into the response as XML and
 * return null. toExcel calls no delegate, and unknown acts give "error".
 */
package com.solravex.erp.crm.action;

import com.solravex.erp.crm.delegate.ClientInfoDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 客户信息Action
 *
 */
public class ClientInfoAction extends PublicMainControl {

	/**
	 * 获取代理
	 * @return
	 * @throws Exception
	 */
	protected Object setDelegate() throws Exception {
		return new ClientInfoDelegate();
	}

	/**
	 * 处理各请求
	 * @param request
	 * @param response
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// As in every branch below, a missing act parameter makes this equals call throw
		// NullPointerException.
		if (request.getParameter("act").equals("tree")) { // 树
			return createTree(request, delegate);
		} else if (request.getParameter("act").equals("viewMain")) { // 主窗口
			return toViewMain(request, delegate);
		} else if (request.getParameter("act").equals("toMove")) { // 跳转到移动客户
			return toMove(request, delegate);
		} else if (request.getParameter("act").equals("saveMove")) { // 保存移动客户
			return saveMove(request, delegate);
		} else if (request.getParameter("act").equals("checkName")) { // 检测客户名称是否唯一
			String checkedValue = ((ClientInfoDelegate) delegate).checkName();
			// The content type is set before getWriter so the writer picks it up; no charset is
			// named here, unlike the GBK used by the toDel and postMerge replies.
			response.setContentType("text/xml");
			// A write failure is only printed here, whereas the toDel and postMerge writes let an
			// IOException reach the caller.
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null stands in for a result name because the reply body was already written above.
			return null;
		} else if (request.getParameter("act").equals("toDel")) {// 删除客户前检测是否有客户款项
			String temp = ((ClientInfoDelegate) delegate)
					.getClientMoneyByClientId();
			response.setContentType("text/xml;charset=GBK");
			response.getWriter().write(temp);
			return null;
		} else if (request.getParameter("act").equals("postMerge")) { // 提交客户合并
			String temp = ((ClientInfoDelegate) delegate).postMerge();
			response.setContentType("text/xml;charset=GBK");
			response.getWriter().write(temp);
			return null;
		} else if (request.getParameter("act").equals("toExcel")) {// 导出到excel
			return "excel";
		} else {
			return "error";
		}
	}

	/**
	 * 创建客户树
	 * @param request
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	private String createTree(HttpServletRequest request, Object delegate)
			throws Exception {
		((ClientInfoDelegate) delegate).createTree();
		return "tree";
	}

	/**
	 * 跳转到客户主界面
	 * @param request
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	private String toViewMain(HttpServletRequest request, Object delegate)
			throws Exception {
		((ClientInfoDelegate) delegate).toViewMain();
		return "viewMain";
	}

	/**
	 * 移动客户页面
	 * @param request
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	private String toMove(HttpServletRequest request, Object delegate)
			throws Exception {
		((ClientInfoDelegate) delegate).toMove();
		return "move";
	}

	/**
	 * 执行移动客户
	 * @param request
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	private String saveMove(HttpServletRequest request, Object delegate)
			throws Exception {
		((ClientInfoDelegate) delegate).saveMove();
		// saveMove returns the same "move" result as toMove, so both the form and its save lead to
		// one result.
		return "move";
	}

}
