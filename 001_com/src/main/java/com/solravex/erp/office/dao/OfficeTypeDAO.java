/*
 * Reads the OfficeType category tree one level at a time, matching children of sortId on parentId.
 * They come back as a page ordered by typePriority or by the bean's sort, as a full list, or as a
 * yes/no test. Every query runs on the passed dao, and the paged methods call reInit before
 * findCutPage.
 */
package com.solravex.erp.office.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 辦公用品類別信息。
 * 記錄所有辦公用品類別信息。
 */
public class OfficeTypeDAO extends PublicDAO{

	/**
	 * 分頁獲取當前類別節點下的所有類別信息
	 * @param enTransBean
	 * @param sortId 當前類別節點編號
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean enTransBean,String sortId,IPublicDAO dao)throws FindDataException{
		// Ordering by typePriority keeps siblings in their configured order rather than insertion
		// order.
		String hql = "from OfficeType as po where po.parentId='"+sortId+"' order by po.typePriority";
		dao.reInit(enTransBean);
		return dao.findCutPage(hql,false);
	}

	/**
	 * 獲取所排序數據信息
	 * @param enTransBean
	 * @param sortId 當前類別節點編號
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean enTransBean,String sortId,IPublicDAO dao)throws FindDataException{
		// sort follows "po." and sortType follows a space, so sort must name an OfficeType
		// property.
		String hql ="from OfficeType as po where po.parentId='"+sortId+"' order by po."+enTransBean.getSort()+" "+enTransBean.getSortType();
		dao.reInit(enTransBean);
		return dao.findCutPage(hql, false);
	}

	/**
	 * 獲取當前節點下的所有子節點信息
	 * @param sortId 當前類別節點編號
	 * @return
	 * @throws FindDataException
	 */
	public List<?> getSonSort(String sortId,IPublicDAO publicDAO) throws FindDataException {
		String hql ="from OfficeType as po where po.parentId='"+sortId+"' order by po.typePriority";
		return publicDAO.find(hql, false);
	}


	/**
	 * 根據辦公用品類別信息SORTID，判斷其是否存在子節點
	 *
	 * @param sortId
	 * @return
	 */
	public boolean isChildNode(IPublicDAO dao,String sortId)throws FindDataException {
		String hql = "from OfficeType as po where po.parentId='"+sortId+"'";
		List<?> list =dao.find(hql,false);
		// One matching child is enough for true, and an empty list returns false.
		if(list.size()>0)
			return true;
		else
			return false;
	}
}
