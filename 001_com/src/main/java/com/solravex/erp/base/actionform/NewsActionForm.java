/*
 * Carries a news item's id, title, content, type, entry time and entering user as String
 * properties that Struts binds to same-named request parameters. It exposes the same property
 * names as InformActionForm, so the two beans look alike to anything that reads properties by
 * name.
 */
package com.solravex.erp.base.actionform;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the news screens.
 */
public class NewsActionForm extends ActionForm {

	private static final long serialVersionUID = 10850469823864L;
	private String content;
	private String newsId;
	private String newsTitle;
	private String inputMan;
	private String inputManStr;
	/**
	 * Free text here; any submitted value is kept, and null means the parameter was not sent.
	 */
	private String type;
	private String inputTime;

	public NewsActionForm() {
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public String getInputManStr() {
		return inputManStr;
	}

	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

}
