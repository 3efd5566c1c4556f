/*
 * Handles the 机构信息分类 requests with an OfficeTypeDelegate. The act "tree" builds the type tree, and
 * "toDel" returns the delegate's child-node check as XML.
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.OfficeTypeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *机构信息分类表
 */

public class OfficeTypeAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new OfficeTypeDelegate();
    }

    protected String doOther ( HttpServletRequest request, HttpServletResponse response, Object delegate ) throws Exception {
        // If act is missing, getParameter returns null and equals throws NullPointerException.
        if(request.getParameter ( "act" ).equals ( "tree" )){
        return createTree ( request, delegate );
        }else  if(request.getParameter( "act" ).equals( "toDel" )) {
            // Writes the check result as a GBK XML body and returns null, since the response is
            // already written.
            String temp = ((OfficeTypeDelegate)delegate).isChildNode ();
            response.setContentType ( "text/xml;charset=GBK" );
            response.getWriter ().write ( temp );
            return null;
        }
        return "error";
    }
    /**
     * Has the delegate build the tree before returning "tree".
     */
    private String createTree ( HttpServletRequest request, Object delegate ) throws Exception {
        ((OfficeTypeDelegate)delegate).createTree ();
        return "tree";
    }
}
