package com.solravex.util;

import java.util.HashMap;

/**
 * 应用程序运行期的静态配置
 */
public class StaticConfig {

	//applicationConfig.xml中的配置（name -> value），另有contextRealPath、contextName
	public static HashMap applicationConfig = new HashMap();

	//单据PO与数据库表的映射：poName -> LabelValueBean(tableName, bussKeyName)
	public static HashMap dbMapping = new HashMap();

	//重复数据检测配置：jsp路径 -> List(LabelValueBean(属性名, 字段名))
	public static HashMap checkExistConfig = new HashMap();

	//检测到重复数据时保存的对象：userId -> ObjectRelationBean
	public static HashMap checkExistMap = new HashMap();

	//应用的上下文路径
	public static String contextPath;

	//是否已注册
	public static boolean isRegedit = false;

	//是否正式注册（未到期）
	public static boolean isRegular = false;

	//机器码
	public static String machineSerialNo;

	//注册码
	public static String regeditNo;

	//最大用户数
	public static int userCount;
}
