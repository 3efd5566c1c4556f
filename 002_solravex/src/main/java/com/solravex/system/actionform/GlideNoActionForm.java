/*
 * Struts form bean for a document-numbering rule that holds every value as a String so it can
 * travel to and from pages, while GlideNoBusi copies it to and from SysGlideNo. Numeric fields are
 * converted in GlideNoBusi, and the format field is a display-only summary built by
 * GlideNoBusi.po2form that form2po never writes back.
 */
package com.solravex.system.actionform;

import org.apache.struts.action.ActionForm;

public class GlideNoActionForm extends ActionForm{
	
	private String glideNoId;
	
	private String glideName;
	
	private String glideDate;
	
	private String glideNameKey;
	
	private String tableId;
	
	/**
	 * Text form of the key counter; GlideNoBusi.postAdd overrides it with 1, while form2po parses
	 * it on update only when it is not blank.
	 */
	private String glideKeyMax;
	
	private String glidePrefix;
	
	private String remark;
	
	/**
	 * Number of serial-number digits as text; a blank value leaves the stored number unchanged on
	 * update.
	 */
	private String glideMax;
	
	/**
	 * Derived description, e.g. 前缀(AB)+X+4位序列号 for prefix AB, date part X and glideMax 4.
	 */
	private String format;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getGlideDate() {
		return glideDate;
	}

	public void setGlideDate(String glideDate) {
		this.glideDate = glideDate;
	}

	public String getGlideKeyMax() {
		return glideKeyMax;
	}

	public void setGlideKeyMax(String glideKeyMax) {
		this.glideKeyMax = glideKeyMax;
	}

	public String getGlideMax() {
		return glideMax;
	}

	public void setGlideMax(String glideMax) {
		this.glideMax = glideMax;
	}

	public String getGlideName() {
		return glideName;
	}

	public void setGlideName(String glideName) {
		this.glideName = glideName;
	}

	public String getGlideNameKey() {
		return glideNameKey;
	}

	public void setGlideNameKey(String glideNameKey) {
		this.glideNameKey = glideNameKey;
	}

	public String getGlideNoId() {
		return glideNoId;
	}

	public void setGlideNoId(String glideNoId) {
		this.glideNoId = glideNoId;
	}

	public String getGlidePrefix() {
		return glidePrefix;
	}

	public void setGlidePrefix(String glidePrefix) {
		this.glidePrefix = glidePrefix;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	

}
