/*
 * Polls an SMS service over HTTP and stores each <sms> entry of the returned XML as a SmsReceive
 * record. executeWork does one poll: a reply that cannot be parsed ends it before any transaction
 * opens, otherwise every message is saved in one DAO transaction. getNextTime sets the next run
 * from the configured interval in seconds.
 */
package com.solravex.erp.util.sms;

import com.solravex.erp.sms.po.SmsReceive;
import com.solravex.exception.AddDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.SchedThread;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class SmsSchedThread extends SchedThread {
	/**
	 * Read once when the class loads; a missing or non-numeric value makes Long.parseLong in
	 * getNextTime throw NumberFormatException.
	 */
	private static String smsReceiveInterval = (String) StaticConfig.applicationConfig
	.get("smsReceiveInterval");
	
	protected void executeWork(){
		String returnXml = HttpSMS.getSms();
		Document document;
		try {
			document = HttpSMS.createXml(returnXml);
		} catch (JDOMException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Element rootElement = document.getRootElement();
		List smsList = rootElement.getChildren("sms");

		IPublicDAO dao = createPublicDAO();
		// All messages from one poll share one transaction, which is closed with
		// endTransaction(true) after the loop, also when a message stops it.
		dao.beginTransaction();
		try {
		for (int i = 0; i < smsList.size(); i++) {
			Element smsElement = (Element) smsList.get(i);
			// Each sms element needs phone, content and sendTime children; JDOM getChild returns
			// null for a missing one, and the getText call on it then throws.
			Element phoneElement = smsElement.getChild("phone");
			Element contentElement = smsElement.getChild("content");
			Element sendTimeElement = smsElement.getChild("sendTime");

			String content = contentElement.getText();
			String mobilePhone = phoneElement.getText();
			SmsReceive sms = new SmsReceive();
			sms.setMobilePhone(mobilePhone);
			sms.setMsg(content);
			try {
				// On a date that cannot be parsed the receive time stays unset and the message is
				// still saved.
				sms.setReceiveTime(Tools.stringToDateTime(sendTimeElement.getText()));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			try {
				dao.save(sms,false);
			} catch (AddDataException e) {
				e.printStackTrace();
			}
		}	
		} finally {
			dao.endTransaction(true);
		}
	}

	protected long getNextTime() {
		// An interval of "60" gives now plus 60000 ms.
		return System.currentTimeMillis() + 1000
				* Long.parseLong(smsReceiveInterval);
	}
	
	public static void main(String[] argv) {
		String temp = "您已经成功报名。活动编号：#活动编号#，请留意活动通知。示例公益联合会";
		temp = temp.replaceAll("#活动编号#", "2011001");
		System.out.println(temp);
	}	
}
