/*
 * Holds the settings of one work process: its department, state, order, standard, assigned and QC
 * users, allowed exceptions, scan, work-amount, split and QC-template options. Users, QC users and
 * exceptions each appear in up to three shapes: a String[] that Struts fills from every value of a
 * repeated request parameter, a joined string, and a List. The class keeps these shapes apart and
 * never derives one from another. Flags and modes are plain strings, so their meaning rests
 * entirely on what callers write.
 */
package com.solravex.erp.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class WorkProcessActionForm extends ActionForm {
	
	/**
	 * Fixes the serialized version of this Serializable ActionForm; changing it stops previously
	 * serialized instances from loading.
	 */
	private static final long serialVersionUID = 1327840936914347951L;
	
	private String processId;
	/**
	 * Stored separately from processId; neither is derived from the other.
	 */
	private String tableId;
	private String processName;
	private String deptId;
	private String deptStr;
	/**
	 * Declared as List<?>, so any list can be set, but elements read from it come back only as
	 * Object.
	 */
	private List<?> dept_datadict;
	private String state;
	/**
	 * Held as text, so if it is compared as a string, "10" sorts before "9".
	 */
	private String orderNum;
	private String standard;
	private String usersStr;
	/**
	 * Filled from every value of a repeated users parameter. This form does not override reset, so
	 * when no users parameter arrives the array keeps its previous value, which is null on a new
	 * instance.
	 */
	private String[] users;
	private List<?> userList;

	private String qcUsersStr;
	/**
	 * Follows the same rule as users, and is kept apart from qcUsersStr and qcUserList.
	 */
	private String[] qcUsers;
	private List<?> qcUserList;
	
	/**
	 * Follows the same rule as users; exceptionList is a separate list and is never rebuilt from
	 * this array here.
	 */
	private String[] exceptions;
	private List<?> exceptionList;
	private String scanType;
	private String isWorkAmount;
	/**
	 * Free text; no allowed values are checked here, and the same holds for isSplit and
	 * isQcProcess.
	 */
	private String computeMode;
	private String isSplit;
	
	/**
	 * The template id and name are stored separately, so setting one leaves the other unchanged.
	 */
	private String qcTemplateId;
	private String qcTemplateName;
	private List<?> qcTemplateList;
	
	private String isQcProcess;
	
	public String getProcessId() {
		return processId;
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getProcessName() {
		return processName;
	}
	public void setProcessName(String processName) {
		this.processName = processName;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public String[] getUsers() {
		return users;
	}
	public void setUsers(String[] users) {
		this.users = users;
	}
	public List<?> getUserList() {
		return userList;
	}
	public void setUserList(List<?> userList) {
		this.userList = userList;
	}
	public String getUsersStr() {
		return usersStr;
	}
	public void setUsersStr(String usersStr) {
		this.usersStr = usersStr;
	}
	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getDeptStr() {
		return deptStr;
	}
	public void setDeptStr(String deptStr) {
		this.deptStr = deptStr;
	}
	public List<?> getDept_datadict() {
		return dept_datadict;
	}
	public void setDept_datadict(List<?> dept_datadict) {
		this.dept_datadict = dept_datadict;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public String getScanType() {
		return scanType;
	}
	public void setScanType(String scanType) {
		this.scanType = scanType;
	}
	public String getIsWorkAmount() {
		return isWorkAmount;
	}
	public void setIsWorkAmount(String isWorkAmount) {
		this.isWorkAmount = isWorkAmount;
	}
	public String[] getExceptions() {
		return exceptions;
	}
	public void setExceptions(String[] exceptions) {
		this.exceptions = exceptions;
	}
	public List<?> getExceptionList() {
		return exceptionList;
	}
	public void setExceptionList(List<?> exceptionList) {
		this.exceptionList = exceptionList;
	}
	public String getComputeMode() {
		return computeMode;
	}
	public void setComputeMode(String computeMode) {
		this.computeMode = computeMode;
	}
	public String getIsSplit() {
		return isSplit;
	}
	public void setIsSplit(String isSplit) {
		this.isSplit = isSplit;
	}
	public String getQcTemplateId() {
		return qcTemplateId;
	}
	public void setQcTemplateId(String qcTemplateId) {
		this.qcTemplateId = qcTemplateId;
	}
	public List<?> getQcTemplateList() {
		return qcTemplateList;
	}
	public void setQcTemplateList(List<?> qcTemplateList) {
		this.qcTemplateList = qcTemplateList;
	}
	public String getQcTemplateName() {
		return qcTemplateName;
	}
	public void setQcTemplateName(String qcTemplateName) {
		this.qcTemplateName = qcTemplateName;
	}
	public String getQcUsersStr() {
		return qcUsersStr;
	}
	public void setQcUsersStr(String qcUsersStr) {
		this.qcUsersStr = qcUsersStr;
	}
	public String[] getQcUsers() {
		return qcUsers;
	}
	public void setQcUsers(String[] qcUsers) {
		this.qcUsers = qcUsers;
	}
	public List<?> getQcUserList() {
		return qcUserList;
	}
	public void setQcUserList(List<?> qcUserList) {
		this.qcUserList = qcUserList;
	}
	public String getIsQcProcess() {
		return isQcProcess;
	}
	public void setIsQcProcess(String isQcProcess) {
		this.isQcProcess = isQcProcess;
	}
}
