/*
 * Handles act "changeInterval" for a delivery-rate report by writing the delegate's changeInterval
 * string as a text/xml response and returning null. Any other act value returns "error".
 */
package com.solravex.erp.report.sell.action;

import com.solravex.erp.report.sell.delegate.ReportSellDeliveryRateDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportSellDeliveryRateAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new ReportSellDeliveryRateDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("changeInterval")){
			// The cast requires the delegate argument to be the ReportSellDeliveryRateDelegate
			// that setDelegate returns.
			String time = ((ReportSellDeliveryRateDelegate)delegate).changeInterval();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(time);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null is returned after the body is written, even if printing threw an IOException
			// that was only logged.
			return null;
		}
		return "error";
	}
    
}
