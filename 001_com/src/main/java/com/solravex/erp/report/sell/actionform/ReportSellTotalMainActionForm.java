/*
 * Struts form bean carrying report filters and results. It holds an interval and its choices, the
 * start and end time, area id, name and list, client id and name, department id and list,
 * dictList, a user name, the product subject and tooth colour lists, size and count as text, and
 * the data rows. Every value is stored and returned unchanged. The lists are wildcard-typed, so
 * readers cast their entries, and each is null until it is set.
 */
package com.solravex.erp.report.sell.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Main form shared by the report screens: the chosen interval, filters and the rows of the report.
 */
public class ReportSellTotalMainActionForm extends ActionForm {

	private static final long serialVersionUID = 2766754591682917970L;
	/**
	 * interval and the startTime and endTime pair are set independently; nothing here derives the
	 * times from the chosen interval.
	 */
	private String interval;
	private List<?> intervalList;
	private String startTime;
	private String endTime;
	/**
	 * areaId and area are set independently; nothing here keeps them naming the same area.
	 */
	private String areaId;
	private String area;
	private List<?> areaList;
	/**
	 * clientId and clientName are likewise set independently of each other.
	 */
	private String clientId;
	private String clientName;
	private String deptId;
	private List<?> deptList;
	private List<?> dictList;
	private String userName;
	private List<?> productSubjectList;
	private List<?> toothColorList;
	/**
	 * size and count are Strings independent of dataList, and neither is derived from it here. A
	 * caller filling dataList must set them itself if they are meant to agree.
	 */
	private String size;
	private String count;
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

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public List<?> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<?> areaList) {
		this.areaList = areaList;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public List<?> getDeptList() {
		return deptList;
	}

	public void setDeptList(List<?> deptList) {
		this.deptList = deptList;
	}

	public List<?> getDictList() {
		return dictList;
	}

	public void setDictList(List<?> dictList) {
		this.dictList = dictList;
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

	public List<?> getToothColorList() {
		return toothColorList;
	}

	public void setToothColorList(List<?> toothColorList) {
		this.toothColorList = toothColorList;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<?> getDataList() {
		return dataList;
	}

	public void setDataList(List<?> dataList) {
		this.dataList = dataList;
	}

}
