/*
 * Inherits all behaviour from PublicDelegate; its setDAO hook assigns no business object.
 */
package com.solravex.erp.report.stock.delegate;

import com.solravex.framework.PublicDelegate;

public class ReportStockBaseDelegate extends PublicDelegate {

	public ReportStockBaseDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
	}

}
