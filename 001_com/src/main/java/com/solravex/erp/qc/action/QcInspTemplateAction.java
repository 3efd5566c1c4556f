/*
 * Supplies a fresh QcInspTemplateDelegate through setDelegate for the inherited PublicMainControl
 * handling, while doOther ignores its request, response and delegate and always returns "error".
 */
package com.solravex.erp.qc.action;

import com.solravex.erp.qc.delegate.QcInspTemplateDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class QcInspTemplateAction extends PublicMainControl {
    protected Object setDelegate() throws Exception {
        return new QcInspTemplateDelegate();
    }

    protected String doOther(HttpServletRequest request,
            HttpServletResponse response, Object delegate) throws Exception {
        return "error";
    }

}
