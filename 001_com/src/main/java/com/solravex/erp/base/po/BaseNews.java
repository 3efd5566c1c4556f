/*
 * Serializable bean for one published entry: title, body content, author id, input time, and two
 * string codes, type and state, that the class stores without checking. Each of the seven fields
 * has a plain getter and setter.
 */
package com.solravex.erp.base.po;

import java.io.Serializable;
import java.util.Date;

/**
 * News (type "0") or notice (type "1"); state "0" shown, "1" removed.
 */
public class BaseNews implements Serializable {

	private static final long serialVersionUID = 13233047134847L;
	private String newsId;
	/**
	 * content is an unbounded String here; any length limit comes from storage, not from this
	 * bean.
	 */
	private String content;
	private String inputMan;
	/**
	 * inputTime is a mutable Date kept by reference, so altering the object passed to setInputTime
	 * also alters this entry.
	 */
	private Date inputTime;
	private String newsTitle;
	private String type;
	private String state;

	public BaseNews() {
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
