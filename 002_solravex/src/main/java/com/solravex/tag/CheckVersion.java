/*
 * Includes its tag body by comparing the value attribute with the "version" entry of the
 * application-wide configuration map. Act "equal" shows the body on a match, "noequal" shows it on
 * a mismatch, and any other act skips it.
 */
package com.solravex.tag;

import com.solravex.util.StaticConfig;

import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class CheckVersion extends TagSupport {

	private static final long serialVersionUID = -1538417580041905911L;

	private static final String EQUAL = "equal";
	private static final String NOEQUAL = "noequal";
	
	private String act;

	private String value;

	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int doStartTag() throws JspException {
		Map <?, ?> appConfigMap = StaticConfig.applicationConfig;
		String version = (String)appConfigMap.get("version");
		// act must be set, and so must value for the two known acts, since both are dereferenced
		// directly. Without a "version" entry, "equal" always skips and "noequal" always includes.
		if(getAct().equals(EQUAL)) {
			if(getValue().equals(version)) {
				return EVAL_BODY_INCLUDE;
			} else {
				return SKIP_BODY;
			}
		} else if(getAct().equals(NOEQUAL)) {
			if(!getValue().equals(version)) {
				return EVAL_BODY_INCLUDE;
			} else {
				return SKIP_BODY;
			}
		} else {
			return SKIP_BODY;
		}
		
		
		
	}

}
