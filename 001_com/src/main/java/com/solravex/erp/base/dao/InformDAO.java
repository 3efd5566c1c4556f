/*
 * Pages notices, meaning BaseNews rows with state '0' and type '1'. They come either newest first
 * or ordered by a property and direction taken from tb.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class InformDAO extends PublicDAO {
    /**
     * 获取公告
     * @param tb
     * @param publicDAO
     * @return
     * @throws FindDataException
     */
	public CutPageBean getAllLst(TransBean tb,IPublicDAO publicDAO) throws FindDataException{
    	String hql = "from BaseNews as po where po.state='0' and po.type='1' order by po.inputTime desc";
    	publicDAO.reInit(tb);
		return publicDAO.findCutPage(hql, false);
    }

   /**
    * 公告排序
    * @param tb
    * @param publicDAO
    * @return
    * @throws FindDataException
    */
	public CutPageBean getSortLst(TransBean tb,IPublicDAO publicDAO) throws FindDataException{
    	String sort = tb.getSort();
    	String sortType = tb.getSortType() == null ? "" : tb.getSortType().trim();
    	// The sort property must be identifiers joined by dots, otherwise inputTime is used. For
    	// example, "title" passes, while "title desc" fails because of the space, and so does
    	// null.
    	if (sort == null || !sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
    		sort = "inputTime";
    	}
    	// Only empty, asc or desc in any case is kept, and anything else becomes desc. Empty adds
    	// no direction, so the order falls to the default ascending.
    	if (!(sortType.length() == 0 || sortType.equalsIgnoreCase("asc") || sortType.equalsIgnoreCase("desc"))) {
    		sortType = "desc";
    	}
    	String hql = "from BaseNews as po where po.state='0' and po.type='1' order by po."+sort+" "+sortType;
    	publicDAO.reInit(tb);
		return publicDAO.findCutPage(hql, false);
    }
	
}
