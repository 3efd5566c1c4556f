/*
 * Holds four operation flags and a module-visibility flag. The four operation flags are also
 * public fields, so code may set them without the setters. All five start false, and the class is
 * Serializable.
 */
package com.solravex.util;

import java.io.Serializable;

/**
 * 用户对一个功能模块的操作权限
 */
public class Power implements Serializable {

	//增加
	public boolean bAdd;

	//删除
	public boolean bDel;

	//修改
	public boolean bUpdate;

	//查看
	public boolean bView;

	//模块可见
	private boolean funcView;

	public boolean isBAdd() {
		return bAdd;
	}

	public void setBAdd(boolean add) {
		bAdd = add;
	}

	public boolean isBDel() {
		return bDel;
	}

	public void setBDel(boolean del) {
		bDel = del;
	}

	public boolean isBUpdate() {
		return bUpdate;
	}

	public void setBUpdate(boolean update) {
		bUpdate = update;
	}

	public boolean isBView() {
		return bView;
	}

	public void setBView(boolean view) {
		bView = view;
	}

	public boolean isFuncView() {
		return funcView;
	}

	public void setFuncView(boolean funcView) {
		this.funcView = funcView;
	}
}
