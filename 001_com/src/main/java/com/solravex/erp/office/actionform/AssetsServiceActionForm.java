package com.solravex.erp.office.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for a service record. Request parameters are copied in by matching property
 * names to these getters and setters, so renaming a get/set pair changes which parameter binds to
 * it. Every value is a String, so times and cost arrive unparsed.
 */
public class AssetsServiceActionForm extends ActionForm {

	/**
	 * ActionForm is Serializable. Changing this value makes previously serialized instances of
	 * this form unreadable.
	 */
	private static final long serialVersionUID = 4866154214178965273L;
	
	private String serviceId;			
	private String serFindPerson;
	private String serCause;	
	private String serPhemonena;
	private String serIdea;
	private String serTime;
	private String serTime2;
	private String serInSendTime;
	private String serInSendPerson;
	private String serPmTime;
	private String farId;
	//fileNumber
	private String farNumber;
	//fileName
	private String name;
	//fileNorms
	private String norms;	
	//fileModel
	private String model;
	private String serUnit;
	private String serPerson;
	private String serFinishTime;
	private String serCost;
	/**
	 * serStatus holds the stored status value, and serStatusStr holds its Chinese display form.
	 * They are set separately, and neither setter updates the other.
	 */
	private String serStatus;
	//serStatus中文格式
	private String serStatusStr;
	private String state;
	//维修状态list
	private List<?> serStatus_datadict ;
	

	
	
	
	
	/**
	 * @return the serStatus_datadict
	 */
	public List<?> getSerStatus_datadict() {
		// The element type is a wildcard, so callers can read entries only as Object and cannot
		// add to the list through this type.
		return serStatus_datadict;
	}
	/**
	 * @param serStatusDatadict the serStatus_datadict to set
	 */
	public void setSerStatus_datadict(List<?> serStatusDatadict) {
		// The list reference is stored as given, so later changes to that list show through this
		// form.
		serStatus_datadict = serStatusDatadict;
	}
	public String getFarNumber() {
		return farNumber;
	}
	public void setFarNumber(String farNumber) {
		this.farNumber = farNumber;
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
	/**
	 * @return the serStatusStr
	 */
	public String getSerStatusStr() {
		return serStatusStr;
	}
	/**
	 * @param serStatusStr the serStatusStr to set
	 */
	public void setSerStatusStr(String serStatusStr) {
		this.serStatusStr = serStatusStr;
	}
	/**
	 * @return the serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}
	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	/**
	 * @return the serFindPerson
	 */
	public String getSerFindPerson() {
		return serFindPerson;
	}
	/**
	 * @param serFindPerson the serFindPerson to set
	 */
	public void setSerFindPerson(String serFindPerson) {
		this.serFindPerson = serFindPerson;
	}
	/**
	 * @return the serCause
	 */
	public String getSerCause() {
		return serCause;
	}
	/**
	 * @param serCause the serCause to set
	 */
	public void setSerCause(String serCause) {
		this.serCause = serCause;
	}
	/**
	 * @return the serPhemonena
	 */
	public String getSerPhemonena() {
		return serPhemonena;
	}
	/**
	 * @param serPhemonena the serPhemonena to set
	 */
	public void setSerPhemonena(String serPhemonena) {
		this.serPhemonena = serPhemonena;
	}
	/**
	 * @return the serIdea
	 */
	public String getSerIdea() {
		return serIdea;
	}
	/**
	 * @param serIdea the serIdea to set
	 */
	public void setSerIdea(String serIdea) {
		this.serIdea = serIdea;
	}

	/**
	 * @return the serTime
	 */
	public String getSerTime() {
		return serTime;
	}
	/**
	 * @param serTime the serTime to set
	 */
	public void setSerTime(String serTime) {
		this.serTime = serTime;
	}
	/**
	 * @return the serTime2
	 */
	public String getSerTime2() {
		return serTime2;
	}
	/**
	 * @param serTime2 the serTime2 to set
	 */
	public void setSerTime2(String serTime2) {
		this.serTime2 = serTime2;
	}
	/**
	 * @return the serInSendTime
	 */
	public String getSerInSendTime() {
		return serInSendTime;
	}
	/**
	 * @param serInSendTime the serInSendTime to set
	 */
	public void setSerInSendTime(String serInSendTime) {
		this.serInSendTime = serInSendTime;
	}
	/**
	 * @return the serInSendPerson
	 */
	public String getSerInSendPerson() {
		return serInSendPerson;
	}
	/**
	 * @param serInSendPerson the serInSendPerson to set
	 */
	public void setSerInSendPerson(String serInSendPerson) {
		this.serInSendPerson = serInSendPerson;
	}
	/**
	 * @return the serPmTime
	 */
	public String getSerPmTime() {
		return serPmTime;
	}
	/**
	 * @param serPmTime the serPmTime to set
	 */
	public void setSerPmTime(String serPmTime) {
		this.serPmTime = serPmTime;
	}
	/**
	 * @return the farId
	 */
	public String getFarId() {
		return farId;
	}
	/**
	 * @param farId the farId to set
	 */
	public void setFarId(String farId) {
		this.farId = farId;
	}
	/**
	 * @return the serUnit
	 */
	public String getSerUnit() {
		return serUnit;
	}
	/**
	 * @param serUnit the serUnit to set
	 */
	public void setSerUnit(String serUnit) {
		this.serUnit = serUnit;
	}
	/**
	 * @return the serPerson
	 */
	public String getSerPerson() {
		return serPerson;
	}
	/**
	 * @param serPerson the serPerson to set
	 */
	public void setSerPerson(String serPerson) {
		this.serPerson = serPerson;
	}
	/**
	 * @return the serFinishTime
	 */
	public String getSerFinishTime() {
		return serFinishTime;
	}
	/**
	 * @param serFinishTime the serFinishTime to set
	 */
	public void setSerFinishTime(String serFinishTime) {
		this.serFinishTime = serFinishTime;
	}
	/**
	 * @return the serCost
	 */
	public String getSerCost() {
		return serCost;
	}
	/**
	 * @param serCost the serCost to set
	 */
	public void setSerCost(String serCost) {
		this.serCost = serCost;
	}
	/**
	 * @return the serStatus
	 */
	public String getSerStatus() {
		return serStatus;
	}
	/**
	 * @param serStatus the serStatus to set
	 */
	public void setSerStatus(String serStatus) {
		this.serStatus = serStatus;
	}
	
	
	
	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * Struts creates form beans through this no-argument constructor. It must stay, because
	 * declaring the constructor below removes the implicit one.
	 */
	public AssetsServiceActionForm() {
		super();
	}
	/**
	 * Fills sixteen fields by position. serTime2, farNumber, name, norms, model, serStatusStr and
	 * serStatus_datadict are not parameters and stay null. All parameters are Strings, so swapped
	 * arguments still compile.
	 */
	public AssetsServiceActionForm(String serviceId, String serFindPerson,
			String serCause, String serPhemonena, String serIdea,
			String serTime, String serInSendTime, String serInSendPerson,
			String serPmTime, String farId, String serUnit, String serPerson,
			String serFinishTime, String serCost, String serStatus,
			String state) {
		super();
		this.serviceId = serviceId;
		this.serFindPerson = serFindPerson;
		this.serCause = serCause;
		this.serPhemonena = serPhemonena;
		this.serIdea = serIdea;
		this.serTime = serTime;
		this.serInSendTime = serInSendTime;
		this.serInSendPerson = serInSendPerson;
		this.serPmTime = serPmTime;
		this.farId = farId;
		this.serUnit = serUnit;
		this.serPerson = serPerson;
		this.serFinishTime = serFinishTime;
		this.serCost = serCost;
		this.serStatus = serStatus;
		this.state = state;
	}
	
	

}
