/*
 * Feeds an operator totals report over a date range, using the ReportOperationerTotalBusi that
 * setDAO stores in DAOLocal. doLst calls setDoLstData, which puts startTime and endTime into
 * transBean, passes the bean to getLstByKey and exposes the result as viewdata. doMain stores
 * maindata from the same bean after the superclass has run, and changeInterval relays one interval
 * value.
 */
package com.solravex.erp.report.operationer.delegate;

import com.solravex.erp.report.operationer.busi.ReportOperationerTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportOperationerTotalDelegate extends PublicDelegate{

    public ReportOperationerTotalDelegate() throws Exception {

        super();
    }

    protected void setDAO() throws Exception {
        this.DAOLocal = new ReportOperationerTotalBusi();

    }

    protected Object setDoLstData() throws FindDataException,

            UpdateDataException, AddDataException, ClueOnException,

            DeleteDataException, Exception {

        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");


        // Both dates are required; a null or whitespace-only value throws NullPointerException,
        // and no other filter is read.
        if(startTime == null||startTime.trim().equals("")||endTime == null||endTime.trim().equals("")){
            throw new NullPointerException();
        }


        transBean.setBussObj("startTime", startTime);
        transBean.setBussObj("endTime", endTime);

        return transBean;
    }

    public void doLst(int pageNum) throws FindDataException,

            UpdateDataException, AddDataException, ClueOnException,

            DeleteDataException, Exception {

        // The list is fetched in a single call, and the result is placed under the viewdata key.
        Object temp = ((ReportOperationerTotalBusi) DAOLocal).getLstByKey(setDoLstData());
        request.setAttribute("viewdata", temp);
    }

    @Override
    public void doMain() throws FindDataException, ClueOnException,

            UpdateDataException, AddDataException, DeleteDataException,

            Exception {

        super.doMain();
        // getMainData reads transBean after super.doMain(), so values set there are visible here.
        request.setAttribute("maindata",((ReportOperationerTotalBusi) DAOLocal).getMainData(transBean));
    }
    public String changeInterval() throws FindDataException{
        String interval = request.getParameter("interval");
        // A request without interval returns null directly.
        if(interval == null){
            return null;
        }
        return ((ReportOperationerTotalBusi) DAOLocal).changeInterval(interval);
    }
}
