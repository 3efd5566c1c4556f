/*
 * Pages through BaseOuter rows with state '0' using a caller-supplied IPublicDAO, ordered either
 * by fullName or by a caller-chosen field. Each query method calls reInit, then createSession,
 * then findCutPage. In the sorted variant, the sort inputs pass through safeSortField and
 * safeSortType before they reach the order by clause.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <p>Outer DAO类</p>
 */
public class OuterDAO extends PublicDAO {
	/**
	 * <p>列出所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO baseDao) throws FindDataException{
		String sql = "from BaseOuter as po where po.state='0' order by po.fullName"; //列出状态记录为“使用”的记录
		baseDao.reInit(transBean);
		baseDao.createSession();
	    return baseDao.findCutPage(sql, false);
	}
	
	/**
	 * <p>列出排序后的所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO baseDao) throws FindDataException{
		StringBuilder tempStr = new StringBuilder("from BaseOuter as po where po.state='0' order by po.");
		// String.valueOf turns null values into text, so the helpers never receive null.
		tempStr.append(safeSortField(String.valueOf(transBean.getSort()))).append(" ").append(safeSortType(String.valueOf(transBean.getSortType())));
		String sql = tempStr.toString();
		baseDao.reInit(transBean);
		baseDao.createSession();
	    return baseDao.findCutPage(sql, false);
	}

	private static String safeSortField(String sort) {
		// Identifiers and dotted paths such as contact.name are kept; anything containing spaces
		// or other symbols becomes fullName.
		if (sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			return sort;
		}
		return "fullName";
	}

	private static String safeSortType(String sortType) {
		// The direction is compared and returned trimmed, so " DESC " yields "DESC". Any other
		// value yields an empty string, which leaves the default ascending order.
		if ("asc".equalsIgnoreCase(sortType.trim()) || "desc".equalsIgnoreCase(sortType.trim())) {
			return sortType.trim();
		}
		return "";
	}

}
