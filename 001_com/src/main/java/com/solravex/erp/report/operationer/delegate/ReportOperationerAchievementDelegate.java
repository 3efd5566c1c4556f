/*
 * Feeds an operator achievement report over a date range, backed by a
 * ReportOperationerAchievementBusi that setDAO puts in DAOLocal. setDoLstData copies startTime,
 * endTime, subjectId and type from the request into the shared transBean. doMain stores maindata
 * computed from that bean, and changeInterval forwards one interval parameter to the business
 * layer.
 */
package com.solravex.erp.report.operationer.delegate;

import com.solravex.erp.report.operationer.busi.ReportOperationerAchievementBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportOperationerAchievementDelegate extends PublicDelegate{

    public ReportOperationerAchievementDelegate() throws Exception {

        super();
    }

    protected void setDAO() throws Exception {
        this.DAOLocal = new ReportOperationerAchievementBusi();

    }

    protected Object setDoLstData() throws FindDataException,

            UpdateDataException, AddDataException, ClueOnException,

            DeleteDataException, Exception {

        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");
        String subjectId = request.getParameter("subjectId");
        String type = request.getParameter("type");

        // Start and end time must both be non-blank; otherwise NullPointerException is thrown and
        // transBean stays unchanged. subjectId and type may be null.
        if(startTime == null||startTime.trim().equals("")||endTime == null||endTime.trim().equals("")){
            throw new NullPointerException();
        }


        transBean.setBussObj("startTime", startTime);
        transBean.setBussObj("endTime", endTime);
        transBean.setBussObj("subjectId", subjectId);
        transBean.setBussObj("type", type);

        return transBean;
    }

    @Override
    public void doMain() throws FindDataException, ClueOnException,

            UpdateDataException, AddDataException, DeleteDataException,

            Exception {

        super.doMain();
        // The cast depends on setDAO having stored a ReportOperationerAchievementBusi.
        request.setAttribute("maindata",((ReportOperationerAchievementBusi) DAOLocal).getMainData(transBean));
    }
    public String changeInterval() throws FindDataException{
        String interval = request.getParameter("interval");
        // A missing interval yields null without calling the business layer.
        if(interval == null){
            return null;
        }
        return ((ReportOperationerAchievementBusi) DAOLocal).changeInterval(interval);
    }
}
