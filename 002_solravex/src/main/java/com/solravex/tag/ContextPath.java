/*
 * Prints the application's context path prefix, built from the "contextName" configuration entry,
 * and never evaluates its body.
 */
package com.solravex.tag;

import com.solravex.util.StaticConfig;

import java.io.IOException;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 应用程序的上下文标签，当未登陆的过滤器到/错误处理页好后或其他页好以文字的形式输出统一的context路径
 *
 */
public class ContextPath extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		String rootPath = null;
		JspWriter out = pageContext.getOut();
		Map map = StaticConfig.applicationConfig;
		if(map.get("contextName")!=null) {
			// "ROOT" maps to an empty prefix so links resolve from the server root; a name such as
			// "shop" becomes "/shop". Without the entry only a console message is printed and the
			// page receives nothing.
			if(map.get("contextName").equals("ROOT")) {
				rootPath = "";
			} else {
				rootPath = "/"+map.get("contextName").toString();
			}
			try {
				out.print(rootPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return SKIP_BODY;
		} else {
			System.out.println("错误：正确登陆后，才能使用<cfar:root></cfar:root>标签！");
			return SKIP_BODY;
		}
		
	}

}
