/*
 * A report delegate with no data-access object: setDAO leaves DAOLocal unassigned.
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.framework.PublicDelegate;

public class ReportSellBaseDelegate extends PublicDelegate{

	public ReportSellBaseDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		
	}
	
}
