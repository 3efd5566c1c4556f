/*
 * Pages active WorkUserScan records and finds the latest completed step of a task. Both paged
 * methods pass the TransBean to reInit before findCutPage. getAllLst sorts newest scan first,
 * while getSortLst takes the sort field and direction from the TransBean as they are.
 */
package com.solravex.erp.work.dao;

import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class WorkTaskPathDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean,IPublicDAO dao) throws FindDataException{
		
		String query = "from WorkUserScan as scan where scan.state='0' " +
				" order by scan.scanTime desc ";
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}
	
	public CutPageBean getSortLst(TransBean transBean,IPublicDAO dao) throws FindDataException{
		String query = "from WorkUserScan as scan where scan.state='0'" +
					" order by scan." + transBean.getSort() + " " + transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}

	/**
	 * A step counts as completed when both successTime and userId are set. Descending serialNum
	 * makes the highest-numbered completed step the result, and null is returned when none is
	 * complete.
	 */
	public WorkTaskPath getSuccessPath(String taskId, IPublicDAO dao) throws FindDataException {
		String query = "from WorkTaskPath as po where po.taskId='"+taskId+"' " +
				"and po.successTime is not null and po.userId is not null  order by po.serialNum desc";
		List list = dao.find(query, false);
		if(list.size()>0){
			return (WorkTaskPath)list.get(0);
		}else{
			return null;
		}
	}
	
}
