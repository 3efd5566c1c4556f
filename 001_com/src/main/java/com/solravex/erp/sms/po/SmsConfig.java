/*
 * Persistent SMS setting holding a flag, a key name, a name, a message template and a state, as
 * plain properties without checks or custom equality.
 */
package com.solravex.erp.sms.po;

import java.io.Serializable;

public class SmsConfig implements Serializable {

	private String configId;
	/**
	 * Held as a string, so callers compare text, and a missing value arrives as null rather than
	 * false.
	 */
	private String isOpen;
	private String keyName;
	private String name;
	private String template;
	private String state;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
