/*
 * Drives the materiel-total report over a month range: setDoLstData requires startMonth and
 * endMonth and also carries optional userId and materielId in transBean, doLst passes that to a
 * ReportWorkMaterielTotalBusi and sets "viewdata", and doMain sets "maindata" from the same Busi.
 * Each method casts DAOLocal, so setDAO must have assigned the Busi before either runs.
 */
package com.solravex.erp.report.work.delegate;

import com.solravex.erp.report.work.busi.ReportWorkMaterielTotalBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportWorkMaterielTotalDelegate extends PublicDelegate {

	public ReportWorkMaterielTotalDelegate() throws Exception {
		super();
	}
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDAO()
	 */
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new ReportWorkMaterielTotalBusi();
	}

	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#setDoLstData()
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startMonth=request.getParameter("startMonth");
		String endMonth=request.getParameter("endMonth");
		// Optional: only the months are validated, so a missing userId or materielId is stored as
		// null.
		String userId = request.getParameter("userId");
		String materielId = request.getParameter("materielId");
		// Null or whitespace-only months throw NullPointerException before transBean is written.
		if (startMonth== null || startMonth.trim().equals("")  
				|| endMonth== null || endMonth.trim().equals("") ){
			throw new NullPointerException();
		}
	    transBean.setBussObj("startMonth", startMonth);
	    transBean.setBussObj("endMonth", endMonth);
	    transBean.setBussObj("userId", userId);
	    transBean.setBussObj("materielId", materielId);
		return transBean;
	}
	
	/* (non-Javadoc)
	 * @see com.solravex.framework.PublicDelegate#doLst(int)
	 */
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object temp=((ReportWorkMaterielTotalBusi) DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		// transBean reaches the Busi as super.doMain leaves it; this method adds no parameters.
		request.setAttribute("maindata", ((ReportWorkMaterielTotalBusi)DAOLocal).getMainData(transBean));
	} 
	
}
