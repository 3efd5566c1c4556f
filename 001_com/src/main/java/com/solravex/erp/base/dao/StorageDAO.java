/*
 * Pages through BaseStorage rows with state '0'. Instead of taking a DAO as a parameter, each
 * method obtains one from the inherited CreateBaseDAO. It then calls reInit, createSession and
 * findCutPage in that order.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <p>Storage DAO类</p>
 */
public class StorageDAO extends PublicDAO {
	/**
	 * <p>列出所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean) throws FindDataException{
		String sql = "from BaseStorage as po where po.state='0' order by po.storageName";
		
	    // Because the DAO comes from CreateBaseDAO, callers supply only the TransBean.
	    IPublicDAO baseDao = CreateBaseDAO();
		baseDao.reInit(transBean);
		baseDao.createSession();
		return baseDao.findCutPage(sql, true);
	}
	
	/**
	 * <p>列出排序后的所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean) throws FindDataException{
		StringBuilder tempStr = new StringBuilder("from BaseStorage as po where po.state='0' order by po.");
		String sort = transBean.getSort();
		String sortType = transBean.getSortType();
		// Null or non-identifier sort fields fall back to storageName.
		if (sort == null || !sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			sort = "storageName";
		}
		// The direction is trimmed both here and when it is appended, so " ASC " ends up as "ASC";
		// null or any other value becomes empty.
		if (sortType == null || !sortType.trim().matches("(?i)asc|desc")) {
			sortType = "";
		}
		tempStr.append(sort).append(" ").append(sortType.trim());
		String sql = tempStr.toString();
		
	    IPublicDAO baseDao = CreateBaseDAO();
		baseDao.reInit(transBean);
		baseDao.createSession();
		return baseDao.findCutPage(sql, true);
	}

}
