/*
 * A report delegate whose setDAO does nothing, so DAOLocal is never assigned here.
 */
package com.solravex.erp.report.work.delegate;

import com.solravex.framework.PublicDelegate;

public class ReportWorkBaseDelegate extends PublicDelegate {

		
	public ReportWorkBaseDelegate() throws Exception {
		
	}
	
	protected void setDAO() throws Exception {
	}
}
