/*
 * PublicDelegate subclass whose constructor and setDAO override add no behavior of their own.
 */
package com.solravex.erp.report.office.delegate;

import com.solravex.framework.PublicDelegate;

public class ReportOfficeBaseDelegate extends PublicDelegate {

	public ReportOfficeBaseDelegate() throws Exception {
		super();
	}

	@Override
	protected void setDAO() throws Exception {
	}

}
