/*
 * Binds the inherited PublicDelegate operations to SmsOutboxBusi by placing a new instance in
 * DAOLocal; nothing else is overridden.
 */
package com.solravex.erp.sms.delegate;

import com.solravex.erp.sms.busi.SmsOutboxBusi;
import com.solravex.framework.PublicDelegate;

public class SmsOutboxDelegate extends PublicDelegate {

	public SmsOutboxDelegate() throws Exception {
		super();
	}
	/* 设置业务对象 */
	protected void setDAO() throws Exception {
		DAOLocal=new SmsOutboxBusi();
	}
}
