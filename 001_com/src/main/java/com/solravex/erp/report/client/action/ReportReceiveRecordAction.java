/*
 * Handles client receipt record requests through a ReportReceiveRecordDelegate. The "tofind" act
 * runs the delegate's tofinds step and then returns "find"; any other act returns "error".
 */
package com.solravex.erp.report.client.action;

import com.solravex.erp.report.client.delegate.ReportReceiveRecordDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 类描述：客户收款核心类
 * <br>
 */
public class ReportReceiveRecordAction extends PublicMainControl{
    protected Object setDelegate() throws Exception {
        return new ReportReceiveRecordDelegate();
    };

    protected String doOther(HttpServletRequest request,
            HttpServletResponse response,
            Object delegate) throws Exception {
    	String action = request.getParameter("act");
    	// If act is absent, action is null and this call throws NullPointerException.
    	if(action.equals("tofind")){
    		((ReportReceiveRecordDelegate)delegate).tofinds();
    		// "find" is returned only after tofinds has completed; an exception from it propagates
    		// instead.
    		return "find";
    	}
    	return "error";
    }
}
