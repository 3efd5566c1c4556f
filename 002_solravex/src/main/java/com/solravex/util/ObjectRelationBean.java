/*
 * Carries one save request between layers as mutable state with no logic of its own. The child and
 * init lists are handed out as the live field lists, so callers fill them through the getters.
 * Relations enter only through addRelation and are read back by index, with getRelationListSize as
 * the loop bound.
 */
package com.solravex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装一组数据对象（主对象、子对象、需先分配主键的对象）以及对象间的引用关系，
 * 关系写作 "子Po.属性=主Po.属性"、"子Po.属性=主Po" 或 "子Po.属性=Po1.属性+Po2.属性"
 */
public class ObjectRelationBean {

	//主对象
	private Object mainObject;

	//子对象列表
	private List childObjectList = new ArrayList();

	//需赋初值（先分配主键）的对象列表
	private List initList = new ArrayList();

	//对象间的引用关系
	private List relationList = new ArrayList();

	//操作用户
	private String userId;

	//操作类型：add、update
	private String act;

	//检测到重复数据时的提示信息
	private String alertInfo;

	public Object getMainObject() {
		return mainObject;
	}

	public void setMainObject(Object mainObject) {
		this.mainObject = mainObject;
	}

	public List getChildObjectList() {
		return childObjectList;
	}

	public List getInitList() {
		return initList;
	}

	public Object getInitObj(int i) {
		// Indexes the list directly, so an index outside 0..size-1 throws
		// IndexOutOfBoundsException.
		return initList.get(i);
	}

	public Object getRelation(int i) {
		// Returns Object although addRelation stores only strings, so callers cast the result.
		return relationList.get(i);
	}

	public int getRelationListSize() {
		return relationList.size();
	}

	public void addRelation(String relation) {
		relationList.add(relation);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public String getAlertInfo() {
		return alertInfo;
	}

	public void setAlertInfo(String alertInfo) {
		this.alertInfo = alertInfo;
	}
}
