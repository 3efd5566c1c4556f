/*
 * Feeds a commission report over a date range. PublicDelegate is expected to call setDAO so that
 * DAOLocal holds a ReportCommissionBusi; doLst, doMain and changeInterval all cast DAOLocal to
 * that type. doLst reads startTime, endTime and operationerId from the request into the shared
 * transBean and stores the business result as viewdata. doMain adds maindata from the same bean,
 * and changeInterval answers a single interval lookup.
 */
package com.solravex.erp.report.operationer.delegate;

import com.solravex.erp.report.operationer.busi.ReportCommissionBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportCommissionDelegate extends PublicDelegate{

    public ReportCommissionDelegate() throws Exception {
        super();

    }

    protected void setDAO() throws Exception {
        this.DAOLocal = new ReportCommissionBusi();

    }

    protected Object setDoLstData() throws FindDataException,

            UpdateDataException, AddDataException, ClueOnException,

            DeleteDataException, Exception {

        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");
        String operationerId = request.getParameter("operationerId");
        String isView = request.getParameter("isView");

        // Both dates are required: a missing or blank (e.g. "  ") start or end time throws
        // NullPointerException before transBean is filled, while a null operationerId is passed on
        // unchanged.
        if(startTime == null||startTime.trim().equals("")||endTime == null||endTime.trim().equals("")){
            throw new NullPointerException();
        }

        if(isView != null && !isView.equals("")){

            // Any non-empty isView, such as "1", only sets a request flag with the fixed value
            // "isView" and never reaches transBean.
            request.setAttribute("isView", "isView");
        }


        transBean.setBussObj("startTime", startTime);
        transBean.setBussObj("endTime", endTime);
        transBean.setBussObj("operationerId", operationerId);

        return transBean;
    }

    public void doLst(int pageNum) throws FindDataException,

            UpdateDataException, AddDataException, ClueOnException,

            DeleteDataException, Exception {

        // The list comes from one getLstByKey call on the bean built by setDoLstData.
        Object temp = ((ReportCommissionBusi) DAOLocal).getLstByKey(setDoLstData());
        request.setAttribute("viewdata", temp);
    }

    @Override
    public void doMain() throws FindDataException, ClueOnException,

            UpdateDataException, AddDataException, DeleteDataException,

            Exception {

        super.doMain();
        // Runs after super.doMain(), so getMainData receives transBean as the superclass leaves
        // it.
        request.setAttribute("maindata",((ReportCommissionBusi) DAOLocal).getMainData(transBean));
    }
    public String changeInterval() throws FindDataException{
        String interval = request.getParameter("interval");
        // With no interval parameter the business layer is not called and null is returned.
        if(interval == null){
            return null;
        }
        return ((ReportCommissionBusi) DAOLocal).changeInterval(interval);
    }
}
