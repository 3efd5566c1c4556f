/*
 * Struts form bean for editing a QcInspTemplate, whose properties Struts fills from request
 * parameters with the same names. Its totalPoints, qualifiedPoint and sortNum are kept as text,
 * while QcInspTemplate holds them as int, so they must be parsed when copied across.
 */
package com.solravex.erp.qc.actionform;

import java.util.Map;
import org.apache.struts.action.ActionForm;

public class QcInspTemplateActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw Map of the template's items. itemSize is set separately, and nothing in this class keeps
	 * it equal to the map's size.
	 */
	private Map itemMap;
	private int itemSize;
	private String templateId;
	private String qualifiedPoint;
	private String remark;
	private String sortNum;
	private String templateName;
	private String totalPoints;

	public Map getItemMap() {
		return itemMap;
	}

	public void setItemMap(Map itemMap) {
		this.itemMap = itemMap;
	}

	public int getItemSize() {
		return itemSize;
	}

	public void setItemSize(int itemSize) {
		this.itemSize = itemSize;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getQualifiedPoint() {
		return qualifiedPoint;
	}

	public void setQualifiedPoint(String qualifiedPoint) {
		this.qualifiedPoint = qualifiedPoint;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSortNum() {
		return sortNum;
	}

	public void setSortNum(String sortNum) {
		this.sortNum = sortNum;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(String totalPoints) {
		this.totalPoints = totalPoints;
	}

}
