/*
 * Holds one quality-control record for a workflow path, kept as text properties plus a list of
 * items. Struts fills it from request parameters by matching each name to a setter, and a page
 * reads it back through the getters. Values are stored exactly as given, with no parsing, checks
 * or defaults, so scores and times stay strings and any property never set is null.
 */
package com.solravex.erp.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class QcPathActionForm extends ActionForm {

	/**
	 * 质控表单页面
	 */
	private static final long serialVersionUID = -215400017187964675L;
	private String qcName; //质控表名称
	private String qcResult;//质控结果
	private String qcScore;//质控总分
	/**
	 * Kept as text like the other scores, so no numeric format is enforced when it is set.
	 */
	private String qualifiedPoint;//合格分
	private String resultScore;//质控结果分?得分？
	private String qcMan; //质控人
	private String qcTime; //质控时间
	private String qcRemark; //备注
	private String pathId; //流程id
	/**
	 * Its element type is not declared. getItemList returns the same list object that was set, so
	 * changes made through either reference show in both.
	 */
	private List	itemList; 
	
	
	public String getQcName() {
		return qcName;
	}
	public void setQcName(String qcName) {
		this.qcName = qcName;
	}
	public String getQcResult() {
		return qcResult;
	}
	public void setQcResult(String qcResult) {
		this.qcResult = qcResult;
	}
	public String getQcScore() {
		return qcScore;
	}
	public void setQcScore(String qcScore) {
		this.qcScore = qcScore;
	}
	public String getResultScore() {
		return resultScore;
	}
	public void setResultScore(String resultScore) {
		this.resultScore = resultScore;
	}
	public String getQcMan() {
		return qcMan;
	}
	public void setQcMan(String qcMan) {
		this.qcMan = qcMan;
	}
	public String getQcTime() {
		return qcTime;
	}
	public void setQcTime(String qcTime) {
		this.qcTime = qcTime;
	}
	public String getQcRemark() {
		return qcRemark;
	}
	public void setQcRemark(String qcRemark) {
		this.qcRemark = qcRemark;
	}
	
	public List getItemList() {
		return itemList;
	}
	public void setItemList(List itemList) {
		this.itemList = itemList;
	}
	public String getPathId() {
		return pathId;
	}
	public void setPathId(String pathId) {
		this.pathId = pathId;
	}
	public String getQualifiedPoint() {
		return qualifiedPoint;
	}
	public void setQualifiedPoint(String qualifiedPoint) {
		this.qualifiedPoint = qualifiedPoint;
	}
	
	
	
}
