/*
 * Supplies FaRegistryInfo rows whose state is '0' for choosing fixed assets, optionally limited to
 * one typeId. They are ordered by farNumber or by the bean's sort. Both methods build the HQL,
 * call reInit on the supplied dao with the request bean, then call findCutPage.
 */
package com.solravex.erp.office.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 選擇固定資產時使用的數據訪問對象
 */
public class SelectAssetsDAO extends PublicDAO {
	/**
	 * 通過分類編號，分頁獲取固定資產登記信息
	 * 
	 * @param enTransBean
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean enTransBean,String sortId,IPublicDAO dao)throws FindDataException{
		String hql=null;
		// A null or empty sortId omits the typeId filter, so every registration whose state is '0'
		// is listed by farNumber.
		if(sortId!=null && !"".equals(sortId)){
			hql = "from FaRegistryInfo as f where f.state='0' and f.typeId ='"+sortId+"' order by f.farNumber";
		}else{
			hql = "from FaRegistryInfo as f where f.state='0' order by f.farNumber";
		}
		dao.reInit(enTransBean);
		return dao.findCutPage(hql,false);
	}

	/**
	 * 通過分類編號，進行排序
	 * 
	 * @param enTransBean
	 * @param sortId
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean enTransBean,String sortId,IPublicDAO dao)throws FindDataException {
		String hql =null;
		if(sortId!=null && !"".equals(sortId)){
			// sort must be a FaRegistryInfo property, because it is appended after "f.", with
			// sortType after a space.
			hql ="from FaRegistryInfo as f where f.state='0' and f.typeId ='"+sortId+"' order by f."+enTransBean.getSort()+" "+enTransBean.getSortType();
		}else{
			hql ="from FaRegistryInfo as f where f.state='0' order by f."+enTransBean.getSort()+" "+enTransBean.getSortType();
		}
		
		dao.reInit(enTransBean);
		return dao.findCutPage(hql, false);
	}
	
}
