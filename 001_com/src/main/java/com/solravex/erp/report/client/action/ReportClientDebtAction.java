/*
 * Binds client debt requests to a ReportClientDebtDelegate and returns the result string "error"
 * for every request that reaches doOther.
 */
package com.solravex.erp.report.client.action;

import com.solravex.erp.report.client.delegate.ReportClientDebtDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 类描述：客户欠款framework核心类
 * <br>
 */
public class ReportClientDebtAction extends PublicMainControl{
    protected Object setDelegate() throws Exception {
        return new  ReportClientDebtDelegate();
    };

    protected String doOther(HttpServletRequest request,
                           HttpServletResponse response,
                           Object delegate) throws Exception {
        // Neither the request nor the delegate is read, so any act value ends in "error".
        return "error";
    }
}
