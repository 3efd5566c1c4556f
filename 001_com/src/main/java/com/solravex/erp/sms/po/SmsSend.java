/*
 * Persistent record of one sent text message, pairing the number and text with a send time, a name
 * and an id. Equality stays by reference, as no equals or hashCode is defined.
 */
package com.solravex.erp.sms.po;

import java.io.Serializable;
import java.util.Date;

public class SmsSend implements Serializable {

	private String mobilePhone;
	private String msg;
	private String sendId;
	/**
	 * The getter and setter share this Date object with callers instead of copying it.
	 */
	private Date sendTime;
	private String id;
	private String name;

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

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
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
