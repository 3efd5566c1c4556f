/*
 * Supplies a ReportOfficeDelegate as the delegate for office report requests. For the act value
 * "changeInterval" it writes the delegate's changeInterval result straight to the response as
 * text/xml for an AJAX caller, and any other act gets "error".
 */
package com.solravex.erp.report.office.action;

import com.solravex.erp.report.office.delegate.ReportOfficeDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportOfficeAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new ReportOfficeDelegate();
	}

	protected String doOther(HttpServletRequest req, HttpServletResponse resp, Object obj) throws Exception {
		if (req.getParameter("act").equals("changeInterval")) {
			// 使用ajax根据数据库时间区间动态选择时间
			String time = ((ReportOfficeDelegate) obj).changeInterval();
			resp.setContentType("text/xml");
			try {
				resp.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returns null because the response body has already been written here.
			return null;
		} else {
			return "error";
		}
	}
}
