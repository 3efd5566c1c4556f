/*
 * Lists CrmSalesmanCommission records as pages through the IPublicDAO passed in, either for one
 * client or for all. getAllLst orders by commissionId. getSortLst orders by the column and
 * direction held in the TransBean. Both call reInit before findCutPage so paging follows the
 * request.
 */
package com.solravex.erp.crm.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 提成
 */
public class SalesmanCommissionDAO extends PublicDAO {
	/**
	 * 获得所有提成列表
	 * @param transBean
	 * @param clientId
	 * @param imp
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getAllLst(TransBean transBean,String clientId,IPublicDAO imp) throws FindDataException
	 {		 
		String query=null;
		// A null or empty clientId lists commissions for every client.
		if(clientId!=null && !"".equals(clientId))
		{			
			// Quotes in clientId are doubled so the literal stays closed.
			query="from CrmSalesmanCommission as po where po.clientId='"+clientId.replace("'","''")+"' order by po.commissionId";
		}
		else
		{
			query="from CrmSalesmanCommission as po order by po.commissionId";
		}
		imp.reInit(transBean);
		return imp.findCutPage(query,true);
		
	 }
	/**
	 * 获得提成的排序列表
	 * @param transBean
	 * @param clientId
	 * @param imp
	 * @return
	 * @throws FindDataException
	 */
	public CutPageBean getSortLst(TransBean transBean, String clientId,IPublicDAO	imp) throws FindDataException
	 {				
		String query=null;
		if(clientId!=null && !"".equals(clientId))
		{		
			// e.g. sort "commissionId", type "desc" yields "order by po.commissionId desc".
			query="from CrmSalesmanCommission as po where po.clientId='"+clientId.replace("'","''")+"' order by po."+transBean.getSort()+" "+transBean.getSortType();
		}
		else
		{
			query="from CrmSalesmanCommission as po order by po."+transBean.getSort()+" "+transBean.getSortType();
		}
		imp.reInit(transBean);
		return imp.findCutPage(query,true);
	 }
}
