/*
 * Reuses AssetsTypeDelegate for choosing a 固定资产类型 and supports only the act "tree"; "toDel" is not
 * handled here.
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.AssetsTypeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *选择固定资产类型action
 */

public class SelectAssetsTypeAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new AssetsTypeDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {

            // A missing act throws NullPointerException; any act other than "tree" gives "error".
            if(request.getParameter("act").equals("tree")) {
                return createTree(request, delegate);
            }
            return "error";
    }
    /**
     * Has the delegate build the type tree before returning "tree".
     */
    private String createTree(HttpServletRequest request, Object delegate) throws Exception {
        ((AssetsTypeDelegate)delegate).createTree();
        return "tree";
    }
}
