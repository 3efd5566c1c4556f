/*
 * Base assets-report delegate whose setDAO is empty, so it assigns nothing to DAOLocal.
 */
package com.solravex.erp.report.assets.delegate;

import com.solravex.framework.PublicDelegate;

public class ReportAssetsBaseDelegate extends PublicDelegate {
	public ReportAssetsBaseDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
	}
}
