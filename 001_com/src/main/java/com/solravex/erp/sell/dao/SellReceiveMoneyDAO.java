/*
 * Reads and deletes receivable records through the supplied dao. The paged lists show state '0'
 * SellReceiveMoney rows for clients linked to the user in CrmAccessPurview. The single-record
 * lookups return the first matching row, or null when nothing matches. Receipt candidates are
 * deleted by receive id.
 */
package com.solravex.erp.sell.dao;

import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 应收账款单
 */
public class SellReceiveMoneyDAO extends PublicDAO {
	
	/**
	 * 查询
	 */
	public CutPageBean getAllLst(TransBean transBean,IPublicDAO dao) throws FindDataException{
		String sql="select po from SellReceiveMoney as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and po.state='0' order by po.acceptTime desc";
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	/**
	 * 查询
	 */
	public CutPageBean getSortLst(TransBean transBean,IPublicDAO dao) throws FindDataException{
		// The sort column and direction are appended exactly as they come from the TransBean. This
		// differs from SellReceiveListDAO.orderBy, which filters them first.
		String sql="select po from SellReceiveMoney as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and  po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(sql,false);
	}
	
	/**
	 * Returns the first state '0' month record for the client, year and month. For example, year 2
	 * and month 3 produce "po.receiveYear=2 and po.receiveMonth=3". It returns null when no row
	 * matches.
	 */
	public SellReceiveMoneyMonthInfo getMonthInfo(String clientId,int year,int month,IPublicDAO dao) throws FindDataException{
		String sql="from SellReceiveMoneyMonthInfo as po where po.clientId='"+clientId+"' and po.receiveYear="+year+" and po.receiveMonth="+month+" and po.state='0'";
		List list=dao.find(sql,false);
		if(list.size()>0){
			return (SellReceiveMoneyMonthInfo)list.get(0);
		}
		return null;
	}
	
	/**
	 * 取得应收账款记录
	 */
	public SellReceiveMoney getReceiveMoney(String formType,String formId,IPublicDAO dao) throws FindDataException{
		String sql="from SellReceiveMoney as po where po.state='0' and po.formType='"+formType+"' and po.formId='"+formId+"'";
		List list=dao.find(sql,false);
		if(list.size()>0){
			return (SellReceiveMoney)list.get(0);
		}
		return null;
	}
	
	/**
	 * 取得推单数据时，取得应收款记录
	 */
	public SellReceiveMoney getUntreadedReceiveMoney(String formType,String formId,IPublicDAO dao) throws FindDataException{
		// Unlike getReceiveMoney, this query has no state filter, so it can also return records
		// whose state is not '0'.
		String sql="from SellReceiveMoney as po where po.formType='"+formType+"' and po.formId='"+formId+"'";
		List list=dao.find(sql,false);
		if(list.size()>0){
			return (SellReceiveMoney)list.get(0);
		}
		return null;
	}
	
	/**
	 * 删除收款候选
	 */
	public void delReceiveMoneyList(String receiveId,IPublicDAO dao) throws DeleteDataException{
		// Only candidate rows with receiveType '1' are deleted for this receive id. Rows of other
		// receive types stay.
		String sql="from SellReceiveMoneyList as po where po.receiveId='"+receiveId+"' and po.receiveType='1'";
		dao.delete(sql,false);
	}
}
