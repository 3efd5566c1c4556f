/*
 * Delegate for finance summaries that only installs FinanceSummaryBusi as DAOLocal, leaving every
 * request action to inherited PublicDelegate behaviour.
 */
package com.solravex.erp.finance.delegate.initSetup;

import com.solravex.erp.finance.busi.initSetup.FinanceSummaryBusi;
import com.solravex.framework.PublicDelegate;

public class FinanceSummaryDelegate extends PublicDelegate  {

    public FinanceSummaryDelegate() throws Exception {
		super();
	}

    protected void setDAO() throws Exception {
    	DAOLocal = new FinanceSummaryBusi();
    }

}
