/*
 * Conditionally includes its tag body according to one permission flag of a Power object found in
 * the request. doStartTag looks up the request attribute named by name and picks the flag matching
 * act (add, update, del or view). It includes the body when that flag is true. Setting bool to
 * "false" inverts the test, so the body shows only when the permission is missing.
 */
package com.solravex.tag;

import com.solravex.util.Power;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class CheckPower extends TagSupport {

	private static final String ADD = "add";

	private static final String DEL = "del";

	private static final String UPDATE = "update";

	private static final String VIEW = "view";

	private String name;

	private String act;

	/**
	 * @return the act
	 */
	public String getAct() {
		return act;
	}

	/**
	 * @param act
	 *            the act to set
	 */
	public void setAct(String act) {
		this.act = act;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int doStartTag() throws JspException {
		Power power = null;
		// A missing attribute skips the body in both modes, even when bool is "false". An
		// attribute that is not a Power fails the cast below with ClassCastException.
		Object powerObj = pageContext.getRequest().getAttribute(getName());//获取权限对象
		if(powerObj==null){
			return SKIP_BODY;
		}
		
		power = (Power) powerObj;
		
		if (getAct() == null) {
			return SKIP_BODY;
		}
		
		// Only the exact string "false" selects the inverted branch; null, empty or any other text
		// such as "FALSE" gives the normal check.
		if(getBool()!=null&&!getBool().equals("")&&getBool().equals("false")) {
			//为false时，相反的
			if (ADD.equals(getAct())) {
				if (power.isBAdd()) {
					return SKIP_BODY;
				} else {
					return EVAL_BODY_INCLUDE;
				}
			} else if (UPDATE.equals(getAct())) {
				if (power.isBUpdate()) {
					return SKIP_BODY;
				} else {
					return EVAL_BODY_INCLUDE;
				}
			} else if (DEL.equals(getAct())) {
				if (power.isBDel()) {
					return SKIP_BODY;
				} else {
					return EVAL_BODY_INCLUDE;
				}
			} else if (VIEW.equals(getAct())) {
				if (power.isBView()) {
					return SKIP_BODY;
				} else {
					return EVAL_BODY_INCLUDE;
				}
			} else {
				// An unrecognised act skips the body here as in the normal branch, so inversion
				// never reveals content for it.
				return SKIP_BODY;
			}
		}else {
			if (ADD.equals(getAct())) {
				if (power.isBAdd()) {
					return EVAL_BODY_INCLUDE;
				} else {
					return SKIP_BODY;
				}
			} else if (UPDATE.equals(getAct())) {
				if (power.isBUpdate()) {
					return EVAL_BODY_INCLUDE;
				} else {
					return SKIP_BODY;
				}
			} else if (DEL.equals(getAct())) {
				if (power.isBDel()) {
					return EVAL_BODY_INCLUDE;
				} else {
					return SKIP_BODY;
				}
			} else if (VIEW.equals(getAct())) {
				if (power.isBView()) {
					return EVAL_BODY_INCLUDE;
				} else {
					return SKIP_BODY;
				}
			} else {
				return SKIP_BODY;
			}
		}
	}

	private String bool;

	public String getBool() {
		return bool;
	}

	public void setBool(String bool) {
		this.bool = bool;
	}

}
