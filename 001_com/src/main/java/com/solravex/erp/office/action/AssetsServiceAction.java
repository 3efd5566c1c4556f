/*
 * Supplies an AssetsServiceDelegate for the 固定资产维修服务 requests and handles no act of its own.
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.AssetsServiceDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *固定资产维修服务
 */

public class AssetsServiceAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new AssetsServiceDelegate();
    }

    /**
     * Returns "error" for every request that reaches it, whatever the act is.
     */
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {

        return "error";
    }
}
