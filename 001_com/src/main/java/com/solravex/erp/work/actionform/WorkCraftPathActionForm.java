/*
 * Describes one step of a craft route: the process at that position, its department, end flag,
 * linked users and work type, and a JSON text form of the process. Struts can create it through
 * the no-argument constructor and fill it through the setters. Callers can also build it in one
 * call with the eight-argument constructor. A separate list of any element type is kept beside the
 * work-type value and is set on its own.
 */
package com.solravex.erp.work.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class WorkCraftPathActionForm extends ActionForm {
	
	private static final long serialVersionUID = 1223065325626380655L;
	
	private String pathId; //工艺路线
	private String processId; //流程Id
	private String processName; //流程名称
	/**
	 * Kept as raw JSON text; nothing here parses or validates it.
	 */
	private String processObjectStr; //Json 流程对象
	private String deptStr; //所属部门
	private String isEnd; //是否是终点
	private String serialNum; //序号
	private String relatingUsers; //关联用户
	private String workType; //工种类型
	
	private List<?> workType_datadict; //工种类型
	
	/**
	 * Needed because declaring the other constructor removes the implicit one, and Struts creates
	 * form beans reflectively through a no-argument constructor.
	 */
	public WorkCraftPathActionForm() { }
	
	/**
	 * Sets every property except deptStr and workType_datadict, which stay null until their
	 * setters run. All eight parameters are Strings, so the compiler will not catch a swapped
	 * argument order.
	 */
	public WorkCraftPathActionForm(String pathId,String processId, String processName,
			String processObjectStr, String isEnd, String serialNum,
			String relatingUsers,String workType) {
		this.pathId = pathId;
		this.processId = processId;
		this.processName = processName;
		this.processObjectStr = processObjectStr;
		this.isEnd = isEnd;
		this.serialNum = serialNum;
		this.relatingUsers = relatingUsers;
		this.workType = workType;
	}
	public String getPathId() {
		return pathId;
	}
	public void setPathId(String pathId) {
		this.pathId = pathId;
	}
	public String getProcessId() {
		return processId;
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	public String getProcessName() {
		return processName;
	}
	public void setProcessName(String processName) {
		this.processName = processName;
	}
	public String getProcessObjectStr() {
		return processObjectStr;
	}
	public void setProcessObjectStr(String processObjectStr) {
		this.processObjectStr = processObjectStr;
	}
	public String getIsEnd() {
		return isEnd;
	}
	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}
	public String getSerialNum() {
		return serialNum;
	}
	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}
	public String getRelatingUsers() {
		return relatingUsers;
	}
	public void setRelatingUsers(String relatingUsers) {
		this.relatingUsers = relatingUsers;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public List<?> getWorkType_datadict() {
		return workType_datadict;
	}

	public void setWorkType_datadict(List<?> workType_datadict) {
		this.workType_datadict = workType_datadict;
	}

	public String getDeptStr() {
		return deptStr;
	}

	public void setDeptStr(String deptStr) {
		this.deptStr = deptStr;
	}
	
	
}
