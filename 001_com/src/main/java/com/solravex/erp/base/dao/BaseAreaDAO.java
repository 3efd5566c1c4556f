/*
 * Reads BaseArea rows by parent id to walk an area tree. It offers paged child lists in priority
 * order or the caller's sort, an unpaged child list, and a has-children test. Every id goes
 * through Common.escapeQuote before being placed inside quotes in the query. None of these methods
 * opens a session, so session handling is the caller's job.
 */
package com.solravex.erp.base.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class BaseAreaDAO extends PublicDAO {
	/**
	 * 获得指定上级区域下的区域列表
	 */
	public CutPageBean getAllLst(TransBean trans,String parentId,IPublicDAO publicDao)throws FindDataException{
		String hsql="from BaseArea as po where po.parentId='"+Common.escapeQuote(parentId)+"' order by po.priority";
		publicDao.reInit(trans);
		return publicDao.findCutPage(hsql,true);
	}
	
	public CutPageBean getSortLst(TransBean trans,String parentId,IPublicDAO publicDao)throws FindDataException{
		// The parent filter is escaped, but the sort column and direction come straight from the
		// TransBean.
		String hsql="from BaseArea as po where po.parentId='"+Common.escapeQuote(parentId)+"' order by po."+trans.getSort()+" "+trans.getSortType() ;
		publicDao.reInit(trans);
		return publicDao.findCutPage(hsql,true);
	}
	
	/**
	 * Unlike getAllLst, there is no paging or reInit, so every child of areaId is returned in
	 * priority order.
	 */
	public List<?> getSonSort(String areaId,IPublicDAO publicDAO)throws FindDataException{
		String hsql="from BaseArea as po where po.parentId='"+Common.escapeQuote(areaId)+"' order by po.priority";
		return publicDAO.find(hsql, false);
	}
	
	/**
	 * Returns true when at least one BaseArea has typeId as its parentId. It loads all such
	 * children just to test the count.
	 */
	public boolean isChildNode(IPublicDAO dao, String typeId) throws FindDataException {
		String hsql = "from BaseArea as po where po.parentId='" + Common.escapeQuote(typeId) + "'";
		List<?> lstDatas = dao.find(hsql, false);
		if (lstDatas.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

}
