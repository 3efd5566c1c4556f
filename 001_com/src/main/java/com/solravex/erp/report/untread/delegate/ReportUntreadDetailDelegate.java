/*
 * Collects filter parameters for the untread detail report and hands them to
 * ReportUntreadDetailBusi. setDoLstData copies the dates, client, area, operationer, doctor and
 * sort flag, plus the session's userSessionForm, into the shared transBean. doLst passes that bean
 * to getLstByKey and stores the result as viewdata. Unlike the total reports, no parameter is
 * required here, so any absent value is passed to setBussObj as null. doMain adds maindata from
 * the same bean, and changeInterval forwards an interval string to the busi object.
 */
package com.solravex.erp.report.untread.delegate;

import com.solravex.erp.report.untread.busi.ReportUntreadDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.actionform.UserSessionForm;

public class ReportUntreadDetailDelegate extends PublicDelegate {

    public ReportUntreadDetailDelegate() throws Exception {}

    @Override
    protected void setDAO() throws Exception {
        DAOLocal = new ReportUntreadDetailBusi();
    }

    @Override
    protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception {
        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");
        String clientId = request.getParameter("clientId");
        String areaId = request.getParameter("areaId");
        String operationer = request.getParameter("operationer");
        String doctorId = request.getParameter("doctorId");
        String sortByDoctor = request.getParameter("sortByDoctor");
        
        // These attributes act as flags for the view. Their value is the fixed text "areaId" or
        // "clientId", not the id itself, and each is set only for a non-empty parameter.
        if(areaId!=null&&!areaId.equals(""))
            request.setAttribute("areaId", "areaId");
        
         if(clientId!=null&&!clientId.equals(""))
            request.setAttribute("clientId", "clientId");
        
        // The cast expects the session attribute, when present, to be a UserSessionForm. A missing
        // attribute yields null, which is then stored under the key userSeeionForm.
        UserSessionForm userSeeionForm = (UserSessionForm) (request.getSession().getAttribute("userSessionForm"));
        
        
        
        transBean.setBussObj("clientId",clientId);
        transBean.setBussObj("areaId",areaId);
        transBean.setBussObj("userSeeionForm",userSeeionForm);
        transBean.setBussObj("startTime", startTime);
        transBean.setBussObj("endTime", endTime);
        transBean.setBussObj("operationer",operationer);
        transBean.setBussObj("doctorId",doctorId);
        transBean.setBussObj("sortByDoctor", sortByDoctor);
        
        return transBean;
    }

    @Override
    public void doMain() throws FindDataException, ClueOnException, UpdateDataException, AddDataException, DeleteDataException, Exception {
        super.doMain();
        // Unlike doLst, this does not call setDoLstData, so it sees only what transBean holds
        // after super.doMain.
        request.setAttribute("maindata", ((ReportUntreadDetailBusi)DAOLocal).getMainData(this.transBean));
    }

    @Override
    public void doLst(int pageNum) throws FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception {
        request.setAttribute("viewdata", ((ReportUntreadDetailBusi)DAOLocal).getLstByKey(setDoLstData()));
    }
    
     public String changeInterval() throws FindDataException {
        // Returns null without calling the busi object when no interval parameter is sent; an
        // empty string is still forwarded.
        String interval = request.getParameter("interval");
        if(interval == null)
            return null;
        return ((ReportUntreadDetailBusi)DAOLocal).changeInterval(interval);
    }
}
