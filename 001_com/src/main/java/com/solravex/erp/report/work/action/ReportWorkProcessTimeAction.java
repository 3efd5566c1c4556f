package com.solravex.erp.report.work.action;

import com.solravex.erp.report.work.delegate.ReportWorkProcessTimeDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportWorkProcessTimeAction extends PublicMainControl {

    public ReportWorkProcessTimeAction() {
    }

    @Override
    protected Object setDelegate() throws Exception {
        ReportWorkProcessTimeDelegate delegate = new ReportWorkProcessTimeDelegate();
        return delegate;
    }

    @Override
    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        return "error";
    }

    @Override
    protected boolean isCheckPower() {
        return false;
    }

}
