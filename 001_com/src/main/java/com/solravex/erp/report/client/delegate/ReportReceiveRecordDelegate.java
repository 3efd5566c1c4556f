/*
 * Delegate for the receive-record report, with a ReportReceiveRecordBusi placed in DAOLocal by
 * setDAO; each action casts DAOLocal to that type. doLst gathers eight optional filters from the
 * request into transBean and puts the business layer's list result in viewdata. doMain puts main
 * data computed from transBean in maindata, and tofinds puts the result of toFind in finddata.
 * None of these methods calls the parent's implementation.
 */
package com.solravex.erp.report.client.delegate;

import com.solravex.erp.report.client.busi.ReportReceiveRecordBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportReceiveRecordDelegate  extends PublicDelegate {

    public ReportReceiveRecordDelegate() throws Exception {
         super();
    }
    public void setDAO()throws Exception {
        DAOLocal = new ReportReceiveRecordBusi(); 
    }
    
    protected Object setDoLstData() throws FindDataException, UpdateDataException,
    AddDataException, ClueOnException, DeleteDataException, Exception 
    {
            // No filter is required, and each missing parameter is stored as null. The
            // receive-time bounds and the month bounds are kept under separate keys.
            String startMonth = request.getParameter("startMonth");
            String area = request.getParameter("area");
            String endMonth = request.getParameter("endMonth");
            String receiveTime_start = request.getParameter("receiveTime_start");
            String receiveTime_end = request.getParameter("receiveTime_end");
            String clientId = request.getParameter("clientId");
            String receiveMan = request.getParameter("receiveMan");
            String operator = request.getParameter("operator");
            transBean.setBussObj("receiveTime_start",receiveTime_start);
            transBean.setBussObj("receiveTime_end",receiveTime_end);
            transBean.setBussObj("clientId",clientId);
            transBean.setBussObj("receiveMan",receiveMan);
            transBean.setBussObj("operator",operator);
            transBean.setBussObj("startMonth",startMonth);
            transBean.setBussObj("endMonth",endMonth);
            transBean.setBussObj("area",area);
            return transBean;
    }
    
    public void doLst(int iPageNumber) throws FindDataException,
    UpdateDataException, AddDataException, ClueOnException,
    DeleteDataException, Exception {
   // setDoLstData fills transBean and returns it, so getLstByKey sees this request's filters.
   Object temp = ((ReportReceiveRecordBusi) DAOLocal)
            .getLstByKey(setDoLstData());
   request.setAttribute("viewdata", temp);
}
    public void doMain() throws FindDataException, ClueOnException,
            UpdateDataException, AddDataException, DeleteDataException,
            Exception {
        Object returnData = ((ReportReceiveRecordBusi) DAOLocal)
                .getMainData(transBean);

        request.setAttribute("maindata", returnData);

    }
    
    /**
     * 查询信息跳转
     * @throws ClueOnException 
     * @throws FindDataException 
     */
    public void tofinds() throws ClueOnException, FindDataException{
        
        // toFind takes no arguments, so the finddata result does not depend on any request
        // parameter.
        request.setAttribute("finddata", ((ReportReceiveRecordBusi) DAOLocal).toFind());
      
        
    }
    
    

}
