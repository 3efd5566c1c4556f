/*
 * Backs the materiel BOM report, keyed by a month range rather than a time range. setDoLstData
 * copies startMonth and endMonth into transBean, doLst passes it to a ReportWorkMaterielBomBusi
 * and publishes the result as "viewdata", and doMain publishes that Busi's main data as
 * "maindata". Both lookups cast DAOLocal to the Busi, so setDAO must have installed it first.
 */
package com.solravex.erp.report.work.delegate;

import com.solravex.erp.report.work.busi.ReportWorkMaterielBomBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportWorkMaterielBomDelegate extends PublicDelegate {
	public ReportWorkMaterielBomDelegate() throws Exception{
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDAO()
	 */
	protected void setDAO() throws Exception {
		DAOLocal =  new ReportWorkMaterielBomBusi();
		
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDoLstData()
	 */
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startMonth=request.getParameter("startMonth");
		String endMonth=request.getParameter("endMonth");//启动结束日期
		// Both months are required; a null or whitespace-only value throws NullPointerException,
		// so a half-given range never reaches transBean.
		if (startMonth== null || startMonth.trim().equals("")  
				|| endMonth== null || endMonth.trim().equals("") ){
			throw new NullPointerException();
		}
	    transBean.setBussObj("startMonth", startMonth);
	    transBean.setBussObj("endMonth", endMonth);
		return transBean;
	}
	
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#doLst(int)
	 */
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object temp=((ReportWorkMaterielBomBusi) DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// No parameters are read here; transBean goes to the Busi as super.doMain leaves it.
		request.setAttribute("maindata", ((ReportWorkMaterielBomBusi)DAOLocal).getMainData(transBean));
	} 
	
}
