/*
 * Pages BaseNews items with state '0' of one given type, newest inputTime first.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class ErpIndexDAO extends PublicDAO {
	
	/**
	 * 获取新闻提示（type：0新闻，1通知）
	 * @param tb
	 * @return
	 * @throws FindDataException 
	 */
   public CutPageBean getNews(TransBean tb,String type,IPublicDAO publicDAO) throws FindDataException{
	   // The type is bound as a positional parameter rather than concatenated. Per the doc
	   // comment, "0" means news and "1" means a notice.
	   String hql = "from BaseNews as po where po.state='0' and po.type=? order by po.inputTime desc";
	   publicDAO.reInit(tb);
	   return publicDAO.findCutPage(hql, new Object[]{type}, false);
   }

}
