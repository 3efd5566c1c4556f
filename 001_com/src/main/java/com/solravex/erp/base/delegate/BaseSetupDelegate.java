package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.BaseSetupBusi;
import com.solravex.framework.PublicDelegate;

/**
 * Binds the generic delegate to a BaseSetupBusi business object; postFind returns null, so no
 * search query is built.
 */
public class BaseSetupDelegate extends PublicDelegate {
	
	public BaseSetupDelegate() throws Exception{		
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new BaseSetupBusi();
	}
	
	@Override
	public Object postFind() throws Exception {
		return null;
	}
	
}
