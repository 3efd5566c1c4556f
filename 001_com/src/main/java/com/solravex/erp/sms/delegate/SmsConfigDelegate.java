/*
 * Binds the inherited PublicDelegate operations to SmsConfigBusi by placing a new instance in
 * DAOLocal; nothing else is overridden.
 */
package com.solravex.erp.sms.delegate;

import com.solravex.erp.sms.busi.SmsConfigBusi;
import com.solravex.framework.PublicDelegate;

public class SmsConfigDelegate extends PublicDelegate {

	public SmsConfigDelegate() throws Exception {
		super();
	}
	/* 设置业务对象 */
	protected void setDAO() throws Exception {
		DAOLocal=new SmsConfigBusi();
	}
}
