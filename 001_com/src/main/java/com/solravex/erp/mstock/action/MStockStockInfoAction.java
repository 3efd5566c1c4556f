/*
 * Maps the act request parameter to stock-warning operations on an MStockStockInfoDelegate created
 * by setDelegate. doOther runs at most one delegate method and returns a view name. The name is
 * the act itself, except for "excel". Unknown acts return "error".
 */
package com.solravex.erp.mstock.action;

import com.solravex.erp.mstock.delegate.MStockStockInfoDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @功能说明：库存状态信息(主要是指安全库存预警信息，以及预警列表数据同步)
 */

public class MStockStockInfoAction extends PublicMainControl {

	/**
	 * 初始化相应的delegate
	 */
	protected Object setDelegate() throws Exception {
		return new MStockStockInfoDelegate();
	}

	/**
	 * 具体功能
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// 跳转到预警首页
		if (request.getParameter("act").equals("warnMain")) {
			// View only, with no delegate call.
			return "warnMain";
		}
		// 预警列表
		else if (request.getParameter("act").equals("warnList")) {
			((MStockStockInfoDelegate) delegate).doWarnList();
			return "warnList";
		}
		// 同步预警列表
		else if (request.getParameter("act").equals("startSyn")) {
			((MStockStockInfoDelegate) delegate).startSyn();
			// Set after startSyn returns; if startSyn throws, the attribute is never set.
			request.setAttribute("startSyn", "true");
			return "startSyn";
		}
		// 导出Excel
		else if (request.getParameter("act").equals("toExcel")) {
			((MStockStockInfoDelegate) delegate).toExcel();
			// The view name is "excel", not the act value "toExcel".
			return "excel";
		}
		else {
			return "error";
		}
	}

}
