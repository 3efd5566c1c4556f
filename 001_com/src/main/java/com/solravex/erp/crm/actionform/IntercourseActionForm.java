/*
 * Carries one customer dealing record as a Struts form bean whose String properties are filled and
 * read through matching setters and getters. The clientDelegate and result codes each sit beside a
 * Str text field and a _datadict list of choices. The form never derives one from another, so the
 * caller must fill all three to keep them consistent. courseTime is plain text, with no date
 * parsing here.
 */
package com.solravex.erp.crm.actionform;

import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * 客户往来Form
 */

public class IntercourseActionForm   extends ActionForm{
	/**
	 * Fixes the serialized form of this Serializable bean. Changing it makes previously stored
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 9020069593437747187L;
	/*
	 * 往来编号
	 */
	private String intercourseId;
	/*
	 * 概要 
	 */
	private String summarize;
	/*
	 * 联系人
	 */
	private String clientDelegate;
	/*
	 * 联系人[string]
	 */
	private String clientDelegateStr;
	/**
	 * 联系人[数据字典数据]
	 */
	private List<?> clientDelegate_datadict;
	
	/*
	 * 所谈论事情
	 */
	private String thing;
	/*
	 * 标题
	 */
	private String title;
	/*
	 * 预期结果
	 */
	private String result;
	/*
	 * 预期结果[String]
	 */
	private String resultStr;
	/**
	 * 预期结果[数据字典数据]
	 */
	private List<?> result_datadict;
	/*
	 * 来源表ID
	 */
	private String tableId;
	/*
	 * 客户编号
	 */
	private String clientId;
	/*
	 * 往来时间
	 */
	private String courseTime;
	public String getClientDelegate() {
		return clientDelegate;
	}
	public void setClientDelegate(String clientDelegate) {
		this.clientDelegate = clientDelegate;
	}
	/**
	 * The underscore belongs to the property name clientDelegate_datadict, which pages must use
	 * exactly. The list is stored by reference, and null is allowed.
	 */
	public List<?> getClientDelegate_datadict() {
		return clientDelegate_datadict;
	}
	public void setClientDelegate_datadict(List<?> clientDelegate_datadict) {
		this.clientDelegate_datadict = clientDelegate_datadict;
	}
	public String getClientDelegateStr() {
		return clientDelegateStr;
	}
	public void setClientDelegateStr(String clientDelegateStr) {
		this.clientDelegateStr = clientDelegateStr;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	/**
	 * Returned exactly as set, so its date format depends entirely on the caller or request.
	 */
	public String getCourseTime() {
		return courseTime;
	}
	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}
	public String getIntercourseId() {
		return intercourseId;
	}
	public void setIntercourseId(String intercourseId) {
		this.intercourseId = intercourseId;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	/**
	 * The list is held by reference with a wildcard element type, so readers cast its elements
	 * themselves.
	 */
	public List<?> getResult_datadict() {
		return result_datadict;
	}
	public void setResult_datadict(List<?> result_datadict) {
		this.result_datadict = result_datadict;
	}
	public String getResultStr() {
		return resultStr;
	}
	public void setResultStr(String resultStr) {
		this.resultStr = resultStr;
	}
	public String getSummarize() {
		return summarize;
	}
	public void setSummarize(String summarize) {
		this.summarize = summarize;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getThing() {
		return thing;
	}
	public void setThing(String thing) {
		this.thing = thing;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
