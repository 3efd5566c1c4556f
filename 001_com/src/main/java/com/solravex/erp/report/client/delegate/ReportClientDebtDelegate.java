/*
 * Web delegate for the client debt report. setDAO puts a ReportClientDebtBusi in DAOLocal, and
 * both actions cast DAOLocal back to that type, so setDAO must have run before doLst or doMain.
 * doLst copies four request filters into the shared transBean and stores the business layer's list
 * result as the viewdata request attribute. doMain passes transBean to getMainData and stores the
 * result as maindata.
 */
package com.solravex.erp.report.client.delegate;

import com.solravex.erp.report.client.busi.ReportClientDebtBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportClientDebtDelegate  extends PublicDelegate {
	
	public ReportClientDebtDelegate()throws Exception {
         super();
	}
	
    public void setDAO()throws Exception {
        DAOLocal = new ReportClientDebtBusi(); 
	}
	
	protected Object setDoLstData() throws FindDataException, UpdateDataException,
    AddDataException, ClueOnException, DeleteDataException, Exception {
		// No filter is required here: a missing parameter is stored in transBean as null.
		String startMonth = request.getParameter("startMonth");
		String area = request.getParameter("area");
		String endMonth = request.getParameter("endMonth");
		String operationer = request.getParameter("operationer");
				
		transBean.setBussObj("startMonth",startMonth);
		transBean.setBussObj("endMonth",endMonth);
		transBean.setBussObj("area",area);
		transBean.setBussObj("operationer",operationer);
		return transBean;
	}
	
	 public void doLst(int iPageNumber) throws FindDataException,
     UpdateDataException, AddDataException, ClueOnException,
     DeleteDataException, Exception {
		 Object temp = ((ReportClientDebtBusi) DAOLocal)
         .getLstByKey(setDoLstData());
         request.setAttribute("viewdata", temp);
	 }
	 
	 /**
	     * 主页显示方法
	     * 
	     */
	    public void doMain() throws FindDataException, ClueOnException,
	            UpdateDataException, AddDataException, DeleteDataException,
	            Exception {
	        // Nothing from the request is added to transBean in this method; it is passed to the
	        // business layer as it stands.
	        Object returnData = ((ReportClientDebtBusi) DAOLocal)
	                .getMainData(transBean);
	        request.setAttribute("maindata", returnData);
	    }
	    

	
}
