/*
 * Holds an ordered, initially empty list of entries, read back by index through get or changed
 * through the live list from getHandleList.
 */
package com.solravex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装一组待处理的对象，每项为 Object[]{对象, 处理类型(add/update/del), 是否写入工作流实例号("true"/"false")}
 */
public class ObjectHandleBean {

	private List handleList = new ArrayList();

	public List getHandleList() {
		return handleList;
	}

	/**
	 * 取第i项：Object[]{对象, 处理类型, 是否写入工作流实例号}
	 */
	public Object get(int i) {
		return handleList.get(i);
	}
}
