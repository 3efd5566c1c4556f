/*
 * Form bean holding one row of the fixed-asset repair report. ReportAssetsServiceBusi fills one
 * instance per query row, and every value, dates and cost included, is stored as text that is
 * already formatted.
 */
package com.solravex.erp.report.assets.actionform;

import org.apache.struts.action.ActionForm;

public class ReportAssetsServiceActionForm extends ActionForm {
	/**
	 * Fixed serialization id, because ActionForm is Serializable; changing fields without care can
	 * break reading forms serialized earlier.
	 */
	private static final long serialVersionUID = 8392056895551991381L;

	private String farNumber;//固定资产编号
	    
    private String name;//名称
    
    private String norms;//规格
    
    private String model;//型号
    
    private String serFindPerson;//查找人
    
    /**
     * ReportAssetsServiceBusi fills this from a Date column through Tools.changeDateFormatDay, as
     * it does serInSendTime and serFinishTime, so these fields hold text, not Date values.
     */
    private String serTime;//故障发生日期

    private String serCause;//故障原因

    private String serInSendPerson;//内部送修人
    
    private String serInSendTime;//送修日期

    private String serUnit;//送修单位

    /**
     * Holds the toString of the query column as is; nothing here parses or rounds the amount.
     */
    private String serCost;//修理费用
    
    private String serFinishTime;//完成日期
    
    /**
     * Identifier of the repair record, taken from the last column (index 12) of each query row.
     */
    private String serviceId;
    
    
    public String getFarNumber() {
		return farNumber;
	}

	public void setFarNumber(String farNumber) {
		this.farNumber = farNumber;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getSerFindPerson() {
		return serFindPerson;
	}

	public void setSerFindPerson(String serFindPerson) {
		this.serFindPerson = serFindPerson;
	}
	
	public String getSerInSendPerson() {
		return serInSendPerson;
	}

	public void setSerInSendPerson(String serInSendPerson) {
		this.serInSendPerson = serInSendPerson;
	}

	public String getSerInSendTime() {
		return serInSendTime;
	}

	public void setSerInSendTime(String serInSendTime) {
		this.serInSendTime = serInSendTime;
	}

	public String getSerCause() {
		return serCause;
	}

	public void setSerCause(String serCause) {
		this.serCause = serCause;
	}

	public String getSerTime() {
		return serTime;
	}

	public void setSerTime(String serTime) {
		this.serTime = serTime;
	}

	public String getSerUnit() {
		return serUnit;
	}

	public void setSerUnit(String serUnit) {
		this.serUnit = serUnit;
	}

	public String getSerCost() {
		return serCost;
	}

	public void setSerCost(String serCost) {
		this.serCost = serCost;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNorms() {
		return norms;
	}

	public void setNorms(String norms) {
		this.norms = norms;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSerFinishTime() {
		return serFinishTime;
	}

	public void setSerFinishTime(String serFinishTime) {
		this.serFinishTime = serFinishTime;
	}

}
