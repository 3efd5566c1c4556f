/*
 * Binds the inherited PublicDelegate operations to SmsInboxBusi by placing a new instance in
 * DAOLocal; nothing else is overridden.
 */
package com.solravex.erp.sms.delegate;

import com.solravex.erp.sms.busi.SmsInboxBusi;
import com.solravex.framework.PublicDelegate;

public class SmsInboxDelegate extends PublicDelegate {

	public SmsInboxDelegate() throws Exception {
		super();
	}
	/* 设置业务对象 */
	protected void setDAO() throws Exception {
		DAOLocal=new SmsInboxBusi();
	}
}
