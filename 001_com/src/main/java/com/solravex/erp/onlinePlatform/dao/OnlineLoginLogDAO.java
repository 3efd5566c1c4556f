/*
 * Reads and clears the online platform's login log. There is a paged list newest first, a paged
 * list in a caller-chosen order, and a delete of every row. Both paged methods load the TransBean
 * into the DAO with reInit before calling findCutPage.
 */
package com.solravex.erp.onlinePlatform.dao;

import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 *在线平台用户登录日志 DAO层
 *
 */
public class OnlineLoginLogDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean,IPublicDAO dao) throws FindDataException {
		
		
		String condition = "from OnlineLoginLog as po order by po.LogDate desc ";
		
		dao.reInit(transBean);
		
		return dao.findCutPage(condition,false);
	}
	
    public  CutPageBean getSortLst(TransBean transBean,IPublicDAO dao) throws FindDataException {
		
		
		// Sort property and direction come straight from transBean and follow "po.", so sort must
		// name an OnlineLoginLog property, e.g. UserName with desc.
		String condition = "from OnlineLoginLog as po order by po."+transBean.getSort()+" "+transBean.getSortType();
		
		dao.reInit(transBean);
		
		return dao.findCutPage(condition,false);
	}
    
    public void EmptyOnlineLoginLog(IPublicDAO dao) throws DeleteDataException {
		
		// With no where clause, the delete removes all login log rows.
		String conditon="from OnlineLoginLog ";
		
		dao.delete(conditon,false);
		
		
	}


}
