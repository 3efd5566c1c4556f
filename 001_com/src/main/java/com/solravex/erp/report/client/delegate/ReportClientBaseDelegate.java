/*
 * A PublicDelegate subclass whose setDAO override has an empty body, so it assigns no DAOLocal.
 */
package com.solravex.erp.report.client.delegate;

import com.solravex.framework.PublicDelegate;

public class ReportClientBaseDelegate extends PublicDelegate {
	public ReportClientBaseDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {

	}
}
