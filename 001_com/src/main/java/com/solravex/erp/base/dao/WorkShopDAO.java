/*
 * Pages through BaseWorkShop rows with state '0' using a caller-supplied IPublicDAO. Each method
 * calls reInit and then findCutPage, with no createSession call.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <p>WorkShop DAO类</p>
 */
public class WorkShopDAO extends PublicDAO {
	/**
	 * <p>列出所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO baseDao) throws FindDataException{
		String sql = "from BaseWorkShop as po where po.state='0' order by po.shopName";
		baseDao.reInit(transBean);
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
		StringBuilder tempStr = new StringBuilder("from BaseWorkShop as po where po.state='0' order by po.");
		// String.valueOf keeps null away from the checks below.
		String sort = String.valueOf(transBean.getSort());
		String sortType = String.valueOf(transBean.getSortType());
		// Null or non-identifier sort fields fall back to shopName.
		if (!sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			sort = "shopName";
		}
		// The comparison is untrimmed and ignores case, so "DESC" is kept but " desc" becomes
		// empty and sorts ascending.
		if (!"asc".equalsIgnoreCase(sortType) && !"desc".equalsIgnoreCase(sortType)) {
			sortType = "";
		}
		tempStr.append(sort).append(" ").append(sortType);
		String sql = tempStr.toString();
		baseDao.reInit(transBean);
		return baseDao.findCutPage(sql, false);
	}

}
