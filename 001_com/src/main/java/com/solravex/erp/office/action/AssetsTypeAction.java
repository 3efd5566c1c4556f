/*
 * Handles the 固定资产类型 requests with an AssetsTypeDelegate. The act "tree" builds the type tree, and
 * "toDel" writes the child-node check straight back as XML.
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.AssetsTypeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *固定资产类型表
 */

public class AssetsTypeAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new AssetsTypeDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        // If act is missing, getParameter returns null and calling equals on it throws
        // NullPointerException.
        if(request.getParameter( "act" ).equals( "tree" )) {
            return createTree(request, delegate);
        }else
        if(request.getParameter( "act" ).equals( "toDel" )) {
            // Writes the delegate's string as the body, encoded as GBK XML, then returns null
            // because the response has already been produced.
            String temp = ((AssetsTypeDelegate)delegate).isChildNode ();
            response.setContentType ( "text/xml;charset=GBK" );
            response.getWriter ().write ( temp );
            return null;
        }
        return "error";
    }
    /**
     * Has the delegate build the tree first, then returns "tree" for the caller.
     */
    private String createTree  (HttpServletRequest request ,Object delegate) throws Exception {
        ((AssetsTypeDelegate)delegate).createTree ();
        return "tree";
    }
}
