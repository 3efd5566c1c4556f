/*
 * Maps the act "toExcel" to an Excel export through a FaRegistryInfoDelegate; any other act gives
 * "error".
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.FaRegistryInfoDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FaRegistryInfoAction extends PublicMainControl {

    public Object setDelegate() throws Exception {
        return new FaRegistryInfoDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        // Runs the delegate's export before returning "excel"; a missing act throws
        // NullPointerException.
        if(request.getParameter( "act" ).equals( "toExcel" )) {
            ((FaRegistryInfoDelegate)delegate).toExcel();
            return "excel";
        }
        return "error";
    }
}
