/*
 * Serves the untread total report by forwarding request parameters to ReportUntreadTotalBusi,
 * which setDAO installs as DAOLocal. setDoLstData checks that startTime and endTime are present,
 * then stores them with the optional area filter in the shared transBean. doLst queries with that
 * bean and publishes viewdata. doMain puts maindata into the request, and changeInterval returns
 * the busi object's conversion of an interval parameter.
 */
package com.solravex.erp.report.untread.delegate;

import com.solravex.erp.report.untread.busi.ReportUntreadTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportUntreadTotalDelegate extends PublicDelegate {

    public ReportUntreadTotalDelegate() throws Exception {
    }

    protected void setDAO() throws Exception {
        DAOLocal = new ReportUntreadTotalBusi();
    }

    protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception {
        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");
        String area = request.getParameter("area");
        // area is not checked and is stored even when null or empty. A blank date such as "  "
        // throws NullPointerException before anything is stored.
        if (startTime != null && !startTime.trim().equals("") && endTime != null && !endTime.trim().equals("")) {
            transBean.setBussObj("startTime", startTime);
            transBean.setBussObj("endTime", endTime);
            transBean.setBussObj("area", area);
            return transBean;
        } else {
            throw new NullPointerException();
        }
    }

    public void doLst(int pageNum) throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception {
        // An exception from setDoLstData propagates out of doLst, so viewdata stays unset.
        Object temp = ((ReportUntreadTotalBusi)DAOLocal).getLstByKey(setDoLstData());
        request.setAttribute("viewdata", temp);
    }

    public void doMain() throws FindDataException, ClueOnException, UpdateDataException, AddDataException, DeleteDataException, Exception {
        super.doMain();
        // Reads transBean as left by super.doMain and does not re-read the request parameters.
        request.setAttribute("maindata", ((ReportUntreadTotalBusi)DAOLocal).getMainData(this.transBean));
    }
     public String changeInterval() throws FindDataException {
        String interval = request.getParameter("interval");
        if(interval == null)
            return null;
        return ((ReportUntreadTotalBusi)DAOLocal).changeInterval(interval);
    }
}
