/*
 * Pages through BaseTask rows that belong to the TransBean's user and whose state is in a
 * caller-given set. Results are newest submitTime first, or in a caller-chosen order. Each method
 * calls reInit, then createSession, then findCutPage on the supplied IPublicDAO.
 */
package com.solravex.erp.base.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * <p>Task DAO类</p>
 */
public class TaskDAO extends PublicDAO {
	/**
	 * <p>列出所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
    public CutPageBean getAllLst(TransBean transBean, String state, IPublicDAO publicDAO) throws FindDataException{
    	StringBuilder tempStr = new StringBuilder("from BaseTask as po where po.state in ");
		// state is appended directly after "in", so it has to be a complete parenthesised list.
		// For example, state "('0')" and user id "u1" give "... po.state in ('0') and
		// po.userId='u1' order by po.submitTime desc".
		tempStr.append(state).append(" and po.userId='").append(transBean.getUserId()).append("' order by po.submitTime desc");
		String sql = tempStr.toString();
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		return publicDAO.findCutPage(sql, false);
    }
    
    /**
	 * <p>列出排序后的所有名称记录列表</p>
	 * 
	 * @param transBean TransBean类
	 * @return CutPageBean 翻页类
	 * @throws FindDataException
	 */
    public CutPageBean getSortLst(TransBean transBean, String state, IPublicDAO publicDAO) throws FindDataException{
    	StringBuilder tempStr = new StringBuilder("from BaseTask as po where po.state in ");
		tempStr.append(state).append(" and po.userId='").append(transBean.getUserId()).append("' order by po.");
		// The order is the TransBean's sort field followed by its direction, separated by a space.
		tempStr.append(transBean.getSort()).append(" ").append(transBean.getSortType());
		String sql = tempStr.toString();
		publicDAO.reInit(transBean);
		publicDAO.createSession();
		return publicDAO.findCutPage(sql, false);
    }
}
