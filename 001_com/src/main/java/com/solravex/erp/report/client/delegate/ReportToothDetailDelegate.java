/*
 * Delegate for the tooth detail report, with a ReportToothDetailBusi placed in DAOLocal by setDAO
 * and cast back in each action. setDoLstData validates the requested time range and stores it,
 * with an optional clientId, in transBean. doMain runs the parent's doMain, then puts the business
 * layer's main data for transBean into the maindata attribute. changeInterval forwards the
 * interval request parameter to the business object and returns its string.
 */
package com.solravex.erp.report.client.delegate;

import com.solravex.erp.report.client.busi.ReportToothDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportToothDetailDelegate extends PublicDelegate {

    public ReportToothDetailDelegate() throws Exception {
        super();
    }

    protected void setDAO() throws Exception {
        DAOLocal = new ReportToothDetailBusi();
    }

    protected Object setDoLstData() throws FindDataException, UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");
        String clientId = request.getParameter("clientId");
        // Both bounds must be present and non-blank after trimming, otherwise a
        // NullPointerException stops the call before transBean changes. clientId may be null.
        if (startTime == null || startTime.trim().equals("") || endTime == null
                || endTime.trim().equals("")) {
            throw new NullPointerException();
        }
        transBean.setBussObj("startTime", startTime);
        transBean.setBussObj("endTime", endTime);
        transBean.setBussObj("clientId", clientId);
        return transBean;
    }

    public void doMain() throws FindDataException, ClueOnException,
            UpdateDataException, AddDataException, DeleteDataException,
            Exception {
        super.doMain();
        Object returnData = ((ReportToothDetailBusi) DAOLocal)
                .getMainData(transBean);
        request.setAttribute("maindata", returnData);
    }

    /**
     * 按日 月 年 改变显示的内容
     * 
     * @return 数据; interval 参数缺失时为 null
     * @throws FindDataException
     */
    public String changeInterval() throws FindDataException {
        // 从request中直接获得
        String interval = request.getParameter("interval");
        // With no interval parameter the method returns null without reaching the business layer.
        if (interval == null) {
            return null;
        }
        return ((ReportToothDetailBusi) DAOLocal).changeInterval(interval);
    }
}
