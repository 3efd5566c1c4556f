/*
 * Builds HQL queries over BaseNews rows whose state and type are both '0' and passes them to a
 * caller-supplied IPublicDAO for paged lookup. Each method calls reInit with the TransBean before
 * findCutPage, so the paging settings carried by the bean apply to the query that follows.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <p>News DAO类</p>
 */
public class NewsDAO extends PublicDAO {
	
	/**
	 * <p>列出所有新闻</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean,IPublicDAO baseDao) throws FindDataException{
		String sql = "from BaseNews as po where po.state='0' and po.type='0' order by po.inputTime desc";
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, false);
	}
	
	/**
	 * <p>列出排序后的所有新闻</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean,IPublicDAO baseDao) throws FindDataException{
		StringBuilder tempStr = new StringBuilder("from BaseNews as po where po.state='0' and po.type='0' order by po.");
		String sort = transBean.getSort();
		String sortType = transBean.getSortType();
		// The sort field is kept only if it is an identifier or a dotted path such as author.name;
		// null or anything else, for example "inputTime desc", falls back to inputTime.
		if (sort == null || !sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			sort = "inputTime";
		}
		// Only asc or desc, in any letter case, is kept; otherwise the direction is left empty and
		// the order by clause sorts ascending.
		if (sortType == null || !sortType.matches("(?i)asc|desc")) {
			sortType = "";
		}
		tempStr.append(sort).append(" ").append(sortType);
		baseDao.reInit(transBean);
		String sql = tempStr.toString();
		return baseDao.findCutPage(sql, false);
	}
	
}
