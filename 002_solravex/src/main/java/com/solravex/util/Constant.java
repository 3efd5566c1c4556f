/*
 * Holds shared constants: session and request attribute keys, workflow status labels shown to
 * users, the administrator role name and user id, configuration item names, a trial registration
 * value with its 300-user limit, edition names, and a shortcut key name, all kept as plain strings
 * or an int so that other classes compare against one definition.
 */
package com.solravex.util;

/**
 * 常量
 *
 */
public class Constant {
	
	/**
	 * 用户SESSION FORM
	 */
	public static final String USER_SESSON_FORM = "userSessionForm";
	/**
	 * 记录当前用户的页码
	 */
	public static final String NOW_PAGE_NUMBER = "nowPageNum";
	/**
	 * 页码
	 */
	public static final String PAGE_NUM = "pageNum";
	
	/**
	 * 流程意见常量（审批中）
	 */
	public static final String FLOW_NORMAL = "审批中";
	
	/**
	 * 流程意见常量（审批完成）
	 */
	public static final String FLOW_END = "审批完成";
	
	/**
	 * 流程意见常量（已取消）
	 */
	public static final String FLOW_CANCLE = "已取消";
	
	/**
	 * 管理员常量
	 */
	public static final String MANAGER = "manager";
	/**
	 * 管理员的用户ID
	 */
	public static final String MANAGER_USERID = "2222222";
	
	public static final String CONFIG_REGEDITNO = "regeditNo";
	
	public static final String CONFIG_USERCOUNT = "userCount";
	
	public static final String TRY_REGEDITNO = "0f3f125990fcf79a8baf9863b21ddec9";
	/**
	 * 试用期授权用户数量
	 */
	public static final int TRY_AMOUNT = 300;
	
	public static final String VERSION_TRADE = "Trade";
	public static final String VERSION_STANDARD = "Standard";
	public static final String VERSION_ENTERPRISE = "Enterprise";
	
	public static final String SHORTCUTKEY = "ShortcutKey";
	

}
