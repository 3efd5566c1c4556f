/*
 * Includes its body for pages without a logged-in session form. For logged-in users it includes
 * the body only when the request URL ends in .jsp, .htm or .html.
 */
package com.solravex.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 非法url过滤标签
 *
 */
public class UrlFilter extends TagSupport {

	public int doStartTag() throws JspException {
		if(pageContext.getSession().getAttribute("userSessionForm")==null) {
			return EVAL_BODY_INCLUDE;
		}
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		// getRequestURL carries no query string, so "/app/list.jsp?id=1" still matches, while
		// "/app/list.do" skips the body.
		String url = request.getRequestURL().toString();
		if(url.endsWith(".jsp")||url.endsWith(".htm")||url.endsWith(".html")) {
			return EVAL_BODY_INCLUDE;
		} else {
			return SKIP_BODY;
		}
	}

}
