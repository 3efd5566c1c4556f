/*
 * Binds the finance initial setup screen to a FinanceInitSetupDelegate, which setDelegate creates
 * anew on each call, and answers every extra action with the string error.
 */
package com.solravex.erp.finance.action.initSetup;

import com.solravex.erp.finance.delegate.initSetup.FinanceInitSetupDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Description:财务初始化设置;
 */
public class FinanceInitSetupAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new FinanceInitSetupDelegate();
    }

    /**
     * No act value is handled here, so whatever the request holds, error is returned without
     * touching the delegate or the response.
     */
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
    	return "error";
    }

}
