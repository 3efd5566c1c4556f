/*
 * Reuses OfficeTypeDelegate for choosing a 机构 type and supports only the act "tree".
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.OfficeTypeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *机构刷选类
 */

public class SelectOfficeTypeAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new OfficeTypeDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        // A missing act throws NullPointerException; any other act gives "error".
        if(request.getParameter ( "act" ).equals ( "tree" )) {
        return createTree(request, delegate);
        }
        return "error";
    }
    /**
     * Has the delegate build the tree first, then returns "tree".
     */
    private String createTree(HttpServletRequest request, Object delegate) throws Exception {
        ((OfficeTypeDelegate)delegate).createTree();
        return "tree";
    }
}
