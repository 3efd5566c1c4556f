/*
 * Mutable carrier for one request. It holds one unnamed business object plus any number of named
 * values in bussMap, reached through the overloaded getBussObj and setBussObj. Paging, sorting and
 * operation fields start as page 1, operation find, and no sort. reFind starts false.
 */
package com.solravex.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * 传输对象：在代理层、业务层和持久层之间传递一次请求的数据
 */
public class TransBean {

	//业务对象（主键、主键数组、查询语句等）
	private Object bussObj;

	//按名称存放的业务数据
	private Map bussMap = new HashMap();

	//请求所带的表单
	private ActionForm actionForm;

	//当前用户ID
	private String userId;

	//当前用户工号
	private String employeeId;

	//当前用户拥有的角色
	private Map roleMap;

	//当前页码
	private int nowPageNum = 1;

	//每页显示行数，为0时按系统设定显示行数
	private int pageRowCount;

	/**
	 * 当前的操作类型：find、add、update、del
	 */
	private String operateType = "find";

	//排序字段
	private String sort;

	//排序方式：asc、desc
	private String sortType;

	//是否重新使用上次的查询
	private boolean reFind;

	public Object getBussObj() {
		// This unnamed value is separate from the named values: this getter never reads bussMap,
		// and the named setter never changes this field.
		return bussObj;
	}

	public void setBussObj(Object bussObj) {
		this.bussObj = bussObj;
	}

	/**
	 * 取按名称存放的业务数据，没有时返回null
	 */
	public Object getBussObj(String name) {
		// A name never stored and a name stored with null both return null.
		return bussMap.get(name);
	}

	/**
	 * 按名称存放业务数据，同名的值被替换
	 */
	public void setBussObj(String name, Object value) {
		bussMap.put(name, value);
	}

	public ActionForm getActionForm() {
		return actionForm;
	}

	public void setActionForm(ActionForm actionForm) {
		this.actionForm = actionForm;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public void setRoleMap(Map roleMap) {
		this.roleMap = roleMap;
	}

	public int getNowPageNum() {
		return nowPageNum;
	}

	public void setNowPageNum(int nowPageNum) {
		this.nowPageNum = nowPageNum;
	}

	public int getPageRowCount() {
		return pageRowCount;
	}

	public void setPageRowCount(int pageRowCount) {
		this.pageRowCount = pageRowCount;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	/**
	 * 是否点击标题排序：有非空的排序字段时为true
	 */
	public boolean isSort() {
		// A sort field of only spaces counts as no sort, and sortType is not consulted.
		return sort != null && !sort.trim().equals("");
	}

	public boolean isReFind() {
		return reFind;
	}

	public void setReFind(boolean reFind) {
		this.reFind = reFind;
	}
}
