/*
 * Fetches the SMS account balance through HttpSMS, parses the returned XML, and exposes the text
 * of its response/sms element as the "balance" request attribute. There is no business object, so
 * setDAO does nothing.
 */
package com.solravex.erp.sms.delegate;

import com.solravex.erp.util.sms.HttpSMS;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.io.IOException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class SmsBalanceDelegate extends PublicDelegate {

	public SmsBalanceDelegate() throws Exception {
		super();
	}
	/* 无业务对象 */
	@Override
	protected void setDAO() throws Exception {
	}
	public void doMain() throws FindDataException, ClueOnException, UpdateDataException, AddDataException, DeleteDataException, Exception {
		String returnXml = HttpSMS.getBalance();
		Document document;
		try {
			document = HttpSMS.createXml(returnXml);
			// Walks from the root to response and then to sms; a parse failure is printed and
			// leaves "balance" unset.
			Element sms = document.getRootElement().getChild("response").getChild("sms");
			request.setAttribute("balance", sms.getText());
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
