/*
 * Bare PublicDelegate subclass whose setDAO hook is empty, so this class never assigns DAOLocal.
 */
package com.solravex.erp.report.operationer.delegate;

import com.solravex.framework.PublicDelegate;

public class ReportOperationerBaseDelegate extends PublicDelegate{

    public ReportOperationerBaseDelegate() throws Exception {
        super();

    }

    protected void setDAO() throws Exception {

    }


}
