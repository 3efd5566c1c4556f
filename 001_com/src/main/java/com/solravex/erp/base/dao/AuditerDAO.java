/*
 * Produces paged BaseAuditer lists through the caller's IPublicDAO, ordered either by auditRemark
 * or by the column and direction held in the TransBean. Each method calls reInit with the
 * TransBean, opens a session and runs findCutPage, and leaves closing the session to the caller.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class AuditerDAO extends PublicDAO {
	/**
	 * 获得审核人列表
	 * @param trans TransBean
	 * @return CutPageBean
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean trans,IPublicDAO publicDao)throws FindDataException{
		CutPageBean result=null;
		String hsql="from BaseAuditer as po order by po.auditRemark";
		publicDao.reInit(trans);
		publicDao.createSession();
		result=publicDao.findCutPage(hsql,false);
		return result;
	}
	
	public CutPageBean getSortLst(TransBean trans,IPublicDAO publicDao)throws FindDataException{
		CutPageBean result=null;
		// Sort column and direction are appended as given. For example, sort "x" with type "desc"
		// yields "order by po.x desc".
		String hsql="from BaseAuditer as po order by po."+trans.getSort()+" "+trans.getSortType() ;
		publicDao.reInit(trans);
		publicDao.createSession();
		result=publicDao.findCutPage(hsql,false);
		return result;
	}
}
