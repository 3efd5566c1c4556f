/*
 * Handles the detail screens of the 机构信息导入负责表 with an OfficeImportDelegate. doOther compares the
 * act parameter with each constant in turn, calls the matching delegate method, and returns a
 * result name. For example, act "detailPostUpdate" saves through doDetailPostUpdate and returns
 * "detailUpdateSuccess". An unknown act returns "error", and a missing act throws
 * NullPointerException.
 */
package com.solravex.erp.office.action;

import com.solravex.erp.office.delegate.OfficeImportDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 机构信息导入负责表
 */

public class OfficeImportAction extends PublicMainControl {

    /**
     * These constants serve both as the act values that are accepted and as the result names that
     * are returned.
     */
    private static final String DETAIL_LIST = "detailList";

    private static final String DETAIL_LIST_VIEW = "detailListView";

    private static final String DETAIL_ADD = "detailAdd";

    private static final String DETAIL_POSTADD = "detailPostAdd";

    private static final String DETAIL_UPDATE = "detailUpdate";

    private static final String DETAIL_DEL = "detailDel";

    private static final String DETAIL_VIEW = "detailView";

    private static final String DETAIL_POSTUPDATE = "detailPostUpdate";

    private static final String DETAIL_ADDSUCCESS = "detailAddSuccess";

    private static final String DETAIL_UPDATESUCCESS = "detailUpdateSuccess";

    protected Object setDelegate() throws Exception {
        return new OfficeImportDelegate();
    }

    protected String doOther(HttpServletRequest request, HttpServletResponse response, Object delegate) throws Exception {
        if(request.getParameter("act").equals(DETAIL_LIST)) {
            ((OfficeImportDelegate)delegate).doDetailList();
            return DETAIL_LIST;
        }
        else if(request.getParameter("act").equals(DETAIL_ADD)) {
            ((OfficeImportDelegate)delegate).detailToAdd();
            return DETAIL_ADD;
        }
        else if(request.getParameter("act").equals(DETAIL_POSTADD)) {
            ((OfficeImportDelegate)delegate).doDetailPostAdd();
            return DETAIL_ADDSUCCESS;
        }
        else if(request.getParameter("act").equals(DETAIL_DEL)) {
            ((OfficeImportDelegate)delegate).doDetailDel();
            // Returns the list name after deleting, without calling doDetailList in this branch.
            return DETAIL_LIST;
        }
        else if(request.getParameter("act").equals(DETAIL_VIEW)) {
            ((OfficeImportDelegate)delegate).doDetailView();
            return DETAIL_VIEW;
        }
        else if(request.getParameter("act").equals(DETAIL_UPDATE)) {
            ((OfficeImportDelegate)delegate).detailToUpdate();
            return DETAIL_UPDATE;
        }
        else if(request.getParameter("act").equals(DETAIL_POSTUPDATE)) {
            ((OfficeImportDelegate)delegate).doDetailPostUpdate();
            return DETAIL_UPDATESUCCESS;
        }
        else if(request.getParameter("act").equals(DETAIL_LIST_VIEW)) {
            // Calls no delegate method and returns only the view name.
            return DETAIL_LIST_VIEW;
        }
        return "error";
    }
}
