package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class ErpIndexDAO extends PublicDAO {
	
	/**
	 * 获取新闻提示
	 * @param tb
	 * @return
	 * @throws FindDataException 
	 */
   public CutPageBean getNews(TransBean tb,IPublicDAO publicDAO) throws FindDataException{
	   String hql = "from BaseNews as po where po.state='0'  order by po.inputTime desc";
	   publicDAO.reInit(tb);
	   CutPageBean bean = publicDAO.findCutPage(hql, false);
	   return bean;
   }

}
