package com.solravex.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CutPageBean
 *
 */
public class CutPageBean {
	//要做会话存在控制的操作类型常量：增加
	public static final String ADD="add";
	//要做会话存在控制的操作类型常量：更新
	public static final String UPDATE="update";	
	//要做会话存在控制的操作类型常量：删除
	public static final String DEL="del";
	//查询
	public static final String FIND = "find";
	//当前的页码
	private int pageNum;

	//设置的每页中的记录数
	private int perpageSize;

	//总页码
	private int pageCount;

	//数据的总记录数
	private int rowsCount;
	
	//是否有下一页标志
	private boolean isNext;
	
	//是否有上一页标志
	private boolean isPrevious;
	
	//操作类别：增加 ADD、更新 UPDATE、删除 DEL
	private String operateType;
	
	//页面显示的业务数据
	private List bussDataList;
	
	//页面其它数据
	private Map requestMap;
	
	//排序（若不需要排序，则为null）
	private String sort =null;
	
	//排序类型 例：desc asc（若不需要排序，则为null）
	private String sortType =null;
	
	

	/**
	 * requestMap exists from construction, so setRequestAttribute works before any setRequestMap
	 * and CutPage.getPageData has a map to iterate.
	 */
	public CutPageBean() {
		   requestMap = new HashMap();		 
	   }



	/**
	 * 向request放置key-value对，通过request.getAttribute(name)取值，例名字，应用于不将该对
	 * 象加入业务实体列表、无需对此进行数据库操作的情况。相当于一个request中常量存放处。
	 */
	public void setRequestAttribute(String name, Object value) {
		// Putting the same name again replaces the earlier value. CutPage.getPageData copies every
		// entry into the request as an attribute.
		requestMap.put(name, value);
	}

	/**
	 * 获取放置在request的对象
	 */
	public Object getRequestAttribute(String name) {
		return requestMap.get(name);
	}

	/**
	 * 获取所有放置在request的对象键值对
	 */
	public Map getRequestMap() {
		// Returns the live map, not a copy, so later changes still reach the request.
		return requestMap;
	}

	/** 设置在request中的键值对Map */
	public void setRequestMap(Map requestMap) {
		// Replaces the whole map; it must not be null, because CutPage.getPageData iterates it.
		this.requestMap = requestMap;
	}

	/**
	 * @return Returns the bussDataList.
	 */
	public List getBussDataList() {
		// CutPage.getPageData returns this list as it is, as the page data.
		return bussDataList;
	}
	/**
	 * @param bussDataList The bussDataList to set.
	 */
	public void setBussDataList(List bussDataList) {
		this.bussDataList = bussDataList;
	}
	/**
	 * @return Returns the operateType.
	 */
	public String getOperateType() {
		return operateType;
	}
	/**
	 * @param operateType The operateType to set.
	 */
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	
	/**
	 * @return Returns the isNext.
	 */
	public boolean getIsNext() {
		return isNext;
	}
	/**
	 * @param isNext The isNext to set.
	 */
	public void setIsNext(boolean isNext) {
		this.isNext = isNext;
	}
	/**
	 * @return Returns the isPrevious.
	 */
	public boolean getIsPrevious() {
		return isPrevious;
	}
	/**
	 * @param isPrevious The isPrevious to set.
	 */
	public void setIsPrevious(boolean isPrevious) {
		this.isPrevious = isPrevious;
	}
	/**
	 * @return Returns the pageCount.
	 */
	public int getPageCount() {
		return pageCount;
	}
	/**
	 * @param pageCount The pageCount to set.
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	/**
	 * @return Returns the pageNum.
	 */
	public int getPageNum() {
		return pageNum;
	}
	/**
	 * @param pageNum The pageNum to set.
	 */
	public void setPageNum(int pageNum) {
		// None of the setters check values or derive one from another. pageCount, isNext and
		// isPrevious must be kept consistent with pageNum, rowsCount and perpageSize by the
		// caller.
		this.pageNum = pageNum;
	}
	/**
	 * @return Returns the perpageSize.
	 */
	public int getPerpageSize() {
		return perpageSize;
	}
	/**
	 * @param perpageSize The perpageSize to set.
	 */
	public void setPerpageSize(int perpageSize) {
		this.perpageSize = perpageSize;
	}
	/**
	 * @return Returns the rowsCount.
	 */
	public int getRowsCount() {
		return rowsCount;
	}
	/**
	 * @param rowsCount The rowsCount to set.
	 */
	public void setRowsCount(int rowsCount) {
		this.rowsCount = rowsCount;
	}
	/**
	 * @param isNext The isNext to set.
	 */
	public void setNext(boolean isNext) {
		// setNext/getNext and setPrevious/getPrevious read and write the same fields as the
		// getIsNext/getIsPrevious pair, so both property names reach one flag.
		this.isNext = isNext;
	}
	/**
	 * @return Returns the next.
	 */
	public boolean getNext() {
		return isNext;
	}
	/**
	 * @param isPrevious The isPrevious to set.
	 */
	public void setPrevious(boolean isPrevious) {
		this.isPrevious = isPrevious;
	}
	/**
	 * @return Returns the previous.
	 */
	public boolean getPrevious() {
		return isPrevious;
	}



	/**
	 * @return the sort
	 */
	public String getSort() {
		return sort;
	}



	/**
	 * @param sort the sort to set
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}



	/**
	 * @return the sortType
	 */
	public String getSortType() {
		return sortType;
	}



	/**
	 * @param sortType the sortType to set
	 */
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}


}
