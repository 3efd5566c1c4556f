/*
 * Persistent record of one received text message: sender number, text, time, name and id. It keeps
 * reference equality, since it defines no equals or hashCode of its own.
 */
package com.solravex.erp.sms.po;

import java.util.Date;
import java.io.Serializable;

public class SmsReceive implements Serializable {

	private String mobilePhone;
	private String msg;
	private String receiveId;
	/**
	 * The getter and setter share this Date object with callers instead of copying it.
	 */
	private Date receiveTime;
	private String name;
	private String id;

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

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public Date getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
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

}
