/*
 * Routes client report requests to a new ReportClientBaseDelegate and answers every request that
 * reaches doOther with the result string "error", whatever its act parameter.
 */
package com.solravex.erp.report.client.action;

import com.solravex.erp.report.client.delegate.ReportClientBaseDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 类描述：客户报表framework核心类
 * <br>
 */
public class ReportClientBaseAction
    extends
        PublicMainControl {
    protected Object setDelegate() throws Exception {
        return new ReportClientBaseDelegate();
    }

    protected String doOther(
        HttpServletRequest request,
        HttpServletResponse response,
        Object delegate)
        throws Exception {
    	// No act value gets special handling, so the request and delegate are not read.
    	return "error";
    }
}
