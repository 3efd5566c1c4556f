/*
 * Records one barcode scan: the barcode, when it was scanned, and the process and template id it
 * was made against. The constructor leaves scanId and scanType unset. Because equals, hashCode and
 * toString key on scanId only, scans built this way compare equal to each other until scanId is
 * assigned.
 */
package com.solravex.erp.work.po;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class WorkUserScanTemp implements Serializable  {
	private String scanId; //编号
	private String tempId; //templeid，流程ID
	private String processId;
	private Date scanTime; //扫描时间
	private String barCode; //扫描条码
	private String scanType;

	/**
	 * Example: two scans of different barcodes made with this constructor are equal and share a
	 * hash, since both have a null scanId.
	 */
	public WorkUserScanTemp(String tempId,String processId, Date scanTime,
			String barCode) {
		super();
		this.tempId = tempId;
		this.processId = processId;
		this.scanTime = scanTime;
		this.barCode = barCode;
	}

	public WorkUserScanTemp() {
	}

	public String getScanId() {
		return scanId;
	}

	public void setScanId(String scanId) {
		this.scanId = scanId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public Date getScanTime() {
		return scanTime;
	}

	public void setScanTime(Date scanTime) {
		this.scanTime = scanTime;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String toString() {
		return new ToStringBuilder(this).append("scanId", getScanId())
				.toString();
	}

	/**
	 * Compares scanId only; barcode, time and process play no part.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof WorkUserScanTemp)) {
			return false;
		}
		WorkUserScanTemp castOther = (WorkUserScanTemp) other;
		return new EqualsBuilder().append(this.getScanId(),
				castOther.getScanId()).isEquals();
	}

	/**
	 * Uses scanId alone to agree with equals, so scanId must not change while the object is held
	 * in a hash-based collection.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getScanId()).toHashCode();
	}

	public String getTempId() {
		return tempId;
	}

	public void setTempId(String tempId) {
		this.tempId = tempId;
	}

	public String getScanType() {
		return scanType;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}
	
}
