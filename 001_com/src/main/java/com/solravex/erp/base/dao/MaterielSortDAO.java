/*
 * Walks the materiel sort tree through parentId. It gives paged lists of a parent's children, a
 * plain unpaged list of them, and a test of whether a node has any children.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class MaterielSortDAO extends PublicDAO {
	// 共用部分开始-------------------------------------------------------------------
	/**
	 * 模板加载所用列表（全部）"
	 */
	public CutPageBean getAllLst(TransBean tb, String parentId,IPublicDAO publicDAO)
			throws FindDataException {
		// Children are sorted by sortName. This paged query passes true to findCutPage, while the
		// other paged queries in these DAOs pass false.
		String sql = "from BaseMaterielSort as po where po.parentId='"
				+ Common.escapeQuote(parentId) + "' order by po.sortName";
		publicDAO.reInit(tb);
		return publicDAO.findCutPage(sql, true);
	}

	/*
	 * 模板加载所用列表（排序）
	 */
	public CutPageBean getSortLst(TransBean tb, String parentId,IPublicDAO publicDAO)
			throws FindDataException {
		// Same parent filter, but the order by clause takes tb.getSort() and tb.getSortType() as
		// they are.
		String sql = "from BaseMaterielSort as po where po.parentId='"
				+ Common.escapeQuote(parentId) + "' order by po." + tb.getSort() + " "
				+ tb.getSortType();
		publicDAO.reInit(tb);
		return publicDAO.findCutPage(sql, true);
	}

	/*
	 * 获取子结点
	 */
	public List<?> getSonSort(String sortId, IPublicDAO publicDAO)
			throws FindDataException {
		// Same child query as getAllLst, returned as a plain list without paging.
		String sql = "from BaseMaterielSort as po where po.parentId='" + sortId
				+ "' order by po.sortName";
		return publicDAO.find(sql, false);
	}

	/**
	 * 查找该结点是否为目录
	 * 
	 * @return
	 * @throws FindDataException
	 */
	public boolean isChildNode(IPublicDAO publicDAO, String typeId)
			throws FindDataException {
		// Returns true when at least one sort names typeId as its parent, that is, when the node
		// has children.
		String sql = "from BaseMaterielSort as po where po.parentId='" + Common.escapeQuote(typeId)
				+ "'";
		List<?> list = publicDAO.find(sql, false);
		if (list.size() > 0)
			return true;
		return false;
	}

}
