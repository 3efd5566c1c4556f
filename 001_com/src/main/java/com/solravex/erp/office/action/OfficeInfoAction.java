/*
 * Supplies an OfficeInfoDelegate for the 机构信息表 requests and adds one act, "toExcel".
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.OfficeInfoDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *机构信息表
 */

public class OfficeInfoAction extends PublicMainControl {

    protected Object setDelegate() throws Exception {
        return new OfficeInfoDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        // Returns "excel" without calling the delegate, unlike FaRegistryInfoAction; a missing act
        // throws NullPointerException.
        if(request.getParameter( "act" ).equals( "toExcel" )){
            return "excel";
        }
        return "error";
    }
}
