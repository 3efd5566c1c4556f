/*
 * Writes a page attribute and decides whether the tag body renders, keyed on the session user's
 * price-viewing right. The body appears and the attribute becomes true only when a userSessionForm
 * exists and getIsShowPrice is true; every other case skips the body and sets false.
 */
package com.solravex.erp.tag;

import com.solravex.system.actionform.UserSessionForm;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 控制价格显示
 * 如果用户允许看价格，则显示标签体的内容，否则跳过
 */
public class ShowMoneyTag extends TagSupport {

	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 3234811088698075132L;
	
	/**
	 * Same key as NotShowMoneyTag, which writes the opposite value, so whichever of the two ran
	 * last sets what later readers see.
	 */
	private static final String PAGE_ATTRIBUTE = "IsShowMoney_Page";
	
	//标签属性
	private String name;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Process the start tag.
	 *
	 * @return EVAL_BODY_INCLUDE or SKIP_BODY
	 * @throws JspException
	 *             if a JSP exception has occurred
	 */
	public int doStartTag() throws JspException {

		HttpSession session = pageContext.getSession();
		UserSessionForm usf = null;
		if (session.getAttribute("userSessionForm") != null) {
			usf = (UserSessionForm) session.getAttribute("userSessionForm");
		}
		// A missing session form counts as no right to see prices, so anonymous pages never show
		// the body.
		if(usf != null){
			if(usf.getIsShowPrice()){
				pageContext.setAttribute(PAGE_ATTRIBUTE, true);
				return EVAL_BODY_INCLUDE;
			}else{
				pageContext.setAttribute(PAGE_ATTRIBUTE, false);
				return SKIP_BODY;
			}
		}else{
			pageContext.setAttribute(PAGE_ATTRIBUTE, false);
			return SKIP_BODY;
		}
	}

}
