/*
 * Serves the subject summary screen. For the changeInterval act it asks a
 * FinanceSubjectTotalDelegate for a string and writes it straight into the response as text/xml.
 * Every other act returns error.
 */
package com.solravex.erp.finance.action.report;

import com.solravex.erp.finance.delegate.report.FinanceSubjectTotalDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description: 科目汇总表Action
 */
public class FinanceSubjectTotalAction extends PublicMainControl {
	protected Object setDelegate() throws Exception {
		return new FinanceSubjectTotalDelegate();
	}

	protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
		if (request.getParameter("act").equals("changeInterval")) {
			// The delegate's string is printed as it is; if it is null, PrintWriter.print writes
			// the four characters null.
			String time = ((FinanceSubjectTotalDelegate) delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null is returned because the body has already been written; an IOException from the
			// writer is only printed, so the method still returns null.
			return null;
		}
		return "error";
	}

}
