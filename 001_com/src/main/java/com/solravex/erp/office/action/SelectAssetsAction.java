/*
 * Supplies a SelectAssetsDelegate for the 固定资产 selection requests and handles no act of its own.
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.SelectAssetsDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *选择固定资产控制类
 */

public class SelectAssetsAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new SelectAssetsDelegate();
    }

    /**
     * Returns "error" for every request that reaches it.
     */
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {

        return "error";
    }
}
