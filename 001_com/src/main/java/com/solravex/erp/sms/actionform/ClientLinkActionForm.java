/*
 * Struts form bean carrying a client and doctor contact pair between request and action. Struts
 * fills each property from the request parameter of the same name through its setter. Every field
 * is a string, so ids and phone numbers reach the action as raw text, and a field stays null when
 * its parameter is absent.
 */
package com.solravex.erp.sms.actionform;

import org.apache.struts.action.ActionForm;

public class ClientLinkActionForm extends ActionForm {

	private String area;
	private String doctorName;
	private String sex;
	private String doctorPhone;
	private String clientName;
	private String doctorId;
	private String clientId;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getDoctorPhone() {
		return doctorPhone;
	}

	public void setDoctorPhone(String doctorPhone) {
		this.doctorPhone = doctorPhone;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

}
