/*
 * Binds the generic delegate to an AuditerBusi business object and, by returning null from
 * postFind, builds no search query.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.AuditerBusi;
import com.solravex.framework.PublicDelegate;

public class AuditerDelegate extends PublicDelegate {

	public AuditerDelegate() throws Exception{		
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new AuditerBusi();
	}
	
	@Override
	public Object postFind() throws Exception {
		return null;
	}
	
}
