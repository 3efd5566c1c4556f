/*
 * Struts form bean for editing a craft: its id and name, the chosen processes as a string array,
 * and two raw lists for paths and all processes.
 */
package com.solravex.erp.work.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

public class WorkCraftActionForm extends ActionForm {

	private String craftId;
	private String craftName;
	private List paths;
	/**
	 * An array, so one request parameter sent with several values, such as several checked boxes
	 * of one name, can fill it; it stays null until set.
	 */
	private String[] selectedProcess;
	private List allProcess;

	public String getCraftId() {
		return craftId;
	}

	public void setCraftId(String craftId) {
		this.craftId = craftId;
	}

	public String getCraftName() {
		return craftName;
	}

	public void setCraftName(String craftName) {
		this.craftName = craftName;
	}

	public List getPaths() {
		return paths;
	}

	public void setPaths(List paths) {
		this.paths = paths;
	}

	public String[] getSelectedProcess() {
		return selectedProcess;
	}

	public void setSelectedProcess(String[] selectedProcess) {
		this.selectedProcess = selectedProcess;
	}

	public List getAllProcess() {
		return allProcess;
	}

	public void setAllProcess(List allProcess) {
		this.allProcess = allProcess;
	}

}
