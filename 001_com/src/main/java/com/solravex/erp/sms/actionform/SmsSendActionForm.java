/*
 * Struts form bean for one outgoing text message. It mirrors SmsSend, except that sendTime stays
 * text rather than a Date.
 */
package com.solravex.erp.sms.actionform;

import org.apache.struts.action.ActionForm;

public class SmsSendActionForm extends ActionForm {

	private String sendId;
	private String mobilePhone;
	private String msg;
	/**
	 * Left as entered. Converting it to the Date in SmsSend throws, or needs a fallback, when the
	 * text is blank or malformed.
	 */
	private String sendTime;
	private String id;
	private String name;

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
