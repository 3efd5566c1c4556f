/*
 * Serializable configuration entry made of an id, a name and a value, all Strings. It only stores
 * them; turning value into a number or flag happens elsewhere.
 */
package com.solravex.system.po;

import java.io.Serializable;

/**
 * 系统配置项
 */
public class SysConfig implements Serializable {
	private String configId;
	private String name;
	private String value;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
