/*
 * Pages through online users whose state is '0', ordered by user name or by a caller-chosen
 * property, optionally only for one area. Each method picks one of two query strings depending on
 * areaId, loads the TransBean with reInit, then calls findCutPage.
 */
package com.solravex.erp.onlinePlatform.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 *在线用户 DAO层
 *
 */
public class OnlineUserDAO extends PublicDAO {
	
	 public CutPageBean getAllLst(TransBean transBean,String areaId,IPublicDAO dao) throws FindDataException { 
		 
		 	String condition=null;
		 	
		 	// A null or empty areaId drops the area filter, so users of every area are listed.
		 	if(areaId!=null && !areaId.equals("")){
		 		condition="from OnlineUser as ou where ou.areaId='"+areaId.replace("'", "''")+"' and ou.state='0' order by ou.userName";
		 	}
		 	else{
		 		condition="from OnlineUser as ou where ou.state='0' order by ou.userName";
		 	}
		 	
	 		dao.reInit(transBean);
	 		
	 		
	 		return dao.findCutPage(condition,false);
	 	}
		
	   public CutPageBean getSortLst(TransBean tb,String areaId,IPublicDAO dao) throws FindDataException{
			
			String condition=null;
			
			if(areaId!=null && !areaId.equals("")){
				condition="from OnlineUser as ou where ou.areaId='"+areaId.replace("'", "''")+"' and ou.state='0' order by ou.";
			}
			else{
				condition="from OnlineUser as ou where ou.state='0' order by ou.";
			}
			// Both branches end in "order by ou.", so tb's sort and sort type complete the clause,
			// e.g. userName and desc give "order by ou.userName desc".
			condition+=tb.getSort()+" "+tb.getSortType();
			  
			dao.reInit(tb);
			
			return dao.findCutPage(condition, false);
			
		}
}
