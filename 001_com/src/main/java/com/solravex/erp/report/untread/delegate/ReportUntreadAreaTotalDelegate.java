/*
 * Bridges web requests to ReportUntreadAreaTotalBusi for the untread area total report. setDAO
 * installs that busi object as DAOLocal, and every later method casts DAOLocal back to it. doLst
 * has setDoLstData check startTime and endTime and store them in the shared transBean, then
 * queries with getLstByKey and publishes the result as viewdata. doMain adds maindata, and
 * changeInterval returns the busi object's conversion of an interval parameter.
 */
package com.solravex.erp.report.untread.delegate;

import com.solravex.erp.report.untread.busi.ReportUntreadAreaTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportUntreadAreaTotalDelegate extends PublicDelegate {

    public ReportUntreadAreaTotalDelegate() throws Exception {}

    @Override
    protected void setDAO() throws Exception {
        DAOLocal = new ReportUntreadAreaTotalBusi();
    }

    @Override
    protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception {
        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");
        if (startTime != null && !startTime.trim().equals("") && endTime != null && !endTime.trim().equals("")) {
            transBean.setBussObj("startTime", startTime);
            transBean.setBussObj("endTime", endTime);
            return transBean;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public void doLst(int pageNum) throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception {
        // setDoLstData runs first, so a missing date aborts the call before the query and viewdata
        // stays unset.
        Object temp = ((ReportUntreadAreaTotalBusi)DAOLocal).getLstByKey(setDoLstData());
        request.setAttribute("viewdata", temp);
    }

    public void doMain() throws FindDataException, ClueOnException, UpdateDataException, AddDataException, DeleteDataException, Exception {
        super.doMain();
        request.setAttribute("maindata", ((ReportUntreadAreaTotalBusi)DAOLocal).getMainData(this.transBean));
    }
     public String changeInterval() throws FindDataException {
        // When no interval parameter is sent, this returns null without calling the busi object.
        String interval = request.getParameter("interval");
        if(interval == null)
            return null;
        return ((ReportUntreadAreaTotalBusi)DAOLocal).changeInterval(interval);
    }
}
