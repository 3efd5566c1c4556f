/*
 * Struts form bean for one received text message: number, message text, name, id and time, all as
 * request strings.
 */
package com.solravex.erp.sms.actionform;

import org.apache.struts.action.ActionForm;

public class SmsReceiveActionForm extends ActionForm {

	private String receiveId;
	private String mobilePhone;
	private String msg;
	private String name;
	private String id;

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Its place after the accessors has no effect, because Struts binds by property name. It is
	 * text here but a Date in SmsReceive.
	 */
	private String receiveTime;

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}
}
