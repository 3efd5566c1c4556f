/*
 * Queries BaseProductSort nodes, which are linked to a parent through parentId. The list methods
 * page through one parent's direct children, getSonSort returns them unpaged in priority order,
 * and isChildNode reports whether a node has any children. Ids pass through Common.escapeQuote
 * before they go inside quoted literals.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * <p>ProductSort DAO类</p>
 */
public class ProductSortDAO extends PublicDAO {
	
	/**
	 * <p>列出所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean,String parentId, IPublicDAO baseDao) throws FindDataException{
		StringBuilder tempStr = new StringBuilder("from BaseProductSort as po where po.parentId='");
		// Only the direct children of parentId are listed, in ascending priority.
		tempStr.append(Common.escapeQuote(parentId)).append("' order by po.priority");
		String sql = tempStr.toString();
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, true);
	}
	
	/**
	 * <p>列出排序后的所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean,String parentId, IPublicDAO baseDao) throws FindDataException{
		StringBuilder tempStr = new StringBuilder("from BaseProductSort as po where po.parentId='");
		// Removes every character other than letters, digits, underscore and dot instead of
		// rejecting the value, so "priority desc" becomes "prioritydesc".
		String sortField = String.valueOf(transBean.getSort()).replaceAll("[^A-Za-z0-9_.]", "");
		// Only desc, in any case and after trimming, gives desc; null, empty or any other value
		// gives asc.
		String sortType = "desc".equalsIgnoreCase(String.valueOf(transBean.getSortType()).trim()) ? "desc" : "asc";
		tempStr.append(Common.escapeQuote(parentId)).append("' order by po.").append(sortField).append(" ").append(sortType);
		String sql = tempStr.toString();
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, true);
	}

	/**
	 * <p>获得子节点的列表</p>
	 * 
	 */
	public List<?> getSonSort(String sortId, IPublicDAO publicDAO) throws FindDataException {
		StringBuilder tempStr = new StringBuilder("from BaseProductSort as po where po.parentId='");
		tempStr.append(Common.escapeQuote(sortId)).append("' order by po.priority");
		String hql = tempStr.toString();
		return publicDAO.find(hql, false);
	}
	
	/**
	 * <p>子节点判断方法</p>
	 * 
	 */
	public boolean isChildNode(IPublicDAO dao, String typeId) throws FindDataException {
		StringBuilder tempStr = new StringBuilder("from BaseProductSort as po where po.parentId='");
		tempStr.append(Common.escapeQuote(typeId)).append("'");
		String hql = tempStr.toString();
		// Returns true when at least one row names typeId as its parent.
		List<?> lst = dao.find(hql, false);
		if (lst.size() > 0)
			return true;
		return false;
	}

}
