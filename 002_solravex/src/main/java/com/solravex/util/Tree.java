/*
 * A node of a display tree holding three strings and two child lists: sonNodes for nodes of the
 * same kind and otherNodes for attached nodes of another kind. Both lists start empty and are
 * returned live, so adding through the getters changes the node itself.
 */
package com.solravex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：name为显示名，data为节点值，other为节点类型等附加值
 */
public class Tree {

	private String name;

	private String data;

	private String other;

	//下级节点
	private List<Tree> sonNodes = new ArrayList<Tree>();

	//挂在本节点下的其它类型节点（如部门下的用户）
	private List<Tree> otherNodes = new ArrayList<Tree>();

	/**
	 * The three strings stay null, but both child lists are still created by their initializers.
	 */
	public Tree() {
	}

	public Tree(String name, String data, String other) {
		this.name = name;
		this.data = data;
		this.other = other;
	}

	/**
	 * 增加下级节点
	 */
	public void addNode(Tree node) {
		sonNodes.add(node);
	}

	/**
	 * 增加其它类型节点
	 */
	public void addOtherNode(Tree node) {
		otherNodes.add(node);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public List<Tree> getSonNodes() {
		return sonNodes;
	}

	public void setSonNodes(List<Tree> sonNodes) {
		// Stores the caller's list itself, so later addNode calls add to that list.
		this.sonNodes = sonNodes;
	}

	public List<Tree> getOtherNodes() {
		return otherNodes;
	}
}
