/*
 * Holds the values of a quality-check report screen as a Struts form bean: four text fields plus a
 * raw list, each reached only through its getter and setter pair.
 */
package com.solravex.erp.work.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class QcReportActionForm extends ActionForm {

	private String companyName;
	private String glideNo;
	private String barCode;
	private String qcResult;
	/**
	 * Untyped list, so whoever reads it must cast its elements; it stays null until a caller sets
	 * it.
	 */
	private List processList;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getQcResult() {
		return qcResult;
	}

	public void setQcResult(String qcResult) {
		this.qcResult = qcResult;
	}

	public List getProcessList() {
		return processList;
	}

	public void setProcessList(List processList) {
		this.processList = processList;
	}

}
