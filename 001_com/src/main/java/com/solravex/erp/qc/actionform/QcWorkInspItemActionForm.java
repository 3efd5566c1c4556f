/*
 * Struts form bean for one QcWorkInspItem row, filled by Struts from request parameters with
 * matching names. Every property is a String, including score, resultScore and sortNum, which
 * QcWorkInspItem holds as float and int. They arrive here unparsed and unchecked, so they must be
 * converted when copied into it. The bean has no counterpart for templateItemId or state.
 */
package com.solravex.erp.qc.actionform;

import org.apache.struts.action.ActionForm;

public class QcWorkInspItemActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String itemId;
	private String itemName;
	private String qcResult;
	private String remark;
	private String resultScore;
	private String score;
	private String sortNum;
	private String taskId;
	private String taskPathId;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getQcResult() {
		return qcResult;
	}

	public void setQcResult(String qcResult) {
		this.qcResult = qcResult;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getResultScore() {
		return resultScore;
	}

	public void setResultScore(String resultScore) {
		this.resultScore = resultScore;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getSortNum() {
		return sortNum;
	}

	public void setSortNum(String sortNum) {
		this.sortNum = sortNum;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskPathId() {
		return taskPathId;
	}

	public void setTaskPathId(String taskPathId) {
		this.taskPathId = taskPathId;
	}

}
