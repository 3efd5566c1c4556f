/*
 * Binds shipment requests to a new SellShipmentsDelegate and adds no custom actions: every act
 * routed to doOther returns "error" without calling the delegate.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellShipmentsDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellShipmentsAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SellShipmentsDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		return "error";
	}

}
