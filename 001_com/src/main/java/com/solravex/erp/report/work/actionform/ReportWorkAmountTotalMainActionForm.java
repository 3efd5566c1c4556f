/*
 * Carries interval and time range text, department and user text, and four lists of unchecked
 * element type as plain bean properties. No method filters, sorts or counts, and each setter
 * stores exactly what it is given.
 */
package com.solravex.erp.report.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Main form of the work amount report.
 */
public class ReportWorkAmountTotalMainActionForm extends ActionForm {

	private static final long serialVersionUID = 4812520828591584687L;
	private String interval;
	private List<?> intervalList;
	private String startTime;
	private String endTime;
	/**
	 * The underscore stays in the bean property name, so pages refer to it as dept_datadict
	 * through getDept_datadict and setDept_datadict.
	 */
	private List<?> dept_datadict;
	/**
	 * deptId and deptName are set independently; nothing ensures that the name belongs to the id.
	 */
	private String deptId;
	private String deptName;
	private String userName;
	private List<?> productSubjectList;
	/**
	 * A String rather than an int, and not derived from dataList, so it can disagree with
	 * dataList.size() unless the filling code sets both.
	 */
	private String size;
	private List<?> dataList;

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public List<?> getIntervalList() {
		return intervalList;
	}

	public void setIntervalList(List<?> intervalList) {
		this.intervalList = intervalList;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<?> getDept_datadict() {
		return dept_datadict;
	}

	public void setDept_datadict(List<?> dept_datadict) {
		this.dept_datadict = dept_datadict;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public List<?> getProductSubjectList() {
		return productSubjectList;
	}

	public void setProductSubjectList(List<?> productSubjectList) {
		this.productSubjectList = productSubjectList;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public List<?> getDataList() {
		return dataList;
	}

	public void setDataList(List<?> dataList) {
		this.dataList = dataList;
	}

}
