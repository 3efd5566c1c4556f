/*
 * Pages through AssetsService rows whose state is '0', either newest serTime first or by a
 * property and direction chosen by the caller. Each method hands the request bean to reInit on the
 * supplied dao, then runs findCutPage on that same dao.
 */
package com.solravex.erp.office.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 固定資產服務信息數據訪問對象
 */
public class AssetsServiceDAO extends PublicDAO {
	/**
	 * 分頁獲取所有有效的固定資產服務信息
	 * @param enTransBean
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getgetAllLst(TransBean enTransBean,IPublicDAO dao)throws FindDataException{
		String hql = "from AssetsService as po where po.state='0' order by po.serTime desc";
		dao.reInit(enTransBean);
		return dao.findCutPage(hql,false);
	}

	/**
	 * 獲取所排序數據信息
	 * @param enTransBean
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean enTransBean,IPublicDAO dao)throws FindDataException{
		String sort = enTransBean.getSort();
		String sortType = enTransBean.getSortType();
		// A sort that is not a dotted identifier path, such as "ser time", falls back to serTime.
		if(sort==null || !sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")){
			sort = "serTime";
		}
		// " ASC " passes after trimming and "up" becomes desc. An empty value also passes, which
		// leaves the clause with no direction.
		if(sortType==null || !sortType.trim().matches("(?i)asc|desc|")){
			sortType = "desc";
		}
		String hql ="from AssetsService as po where po.state='0' order by po."+sort+" "+sortType.trim();
		dao.reInit(enTransBean);
		return dao.findCutPage(hql, false);
	}
}
