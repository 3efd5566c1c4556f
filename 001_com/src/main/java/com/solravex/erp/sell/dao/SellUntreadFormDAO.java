/*
 * Lists SellUntreadForm records in state '0', one page at a time, for clients linked to the
 * current user through CrmAccessPurview, using the IPublicDAO passed in. getAllLst shows the
 * newest untreadTime first. getSortLst keeps the same filter but orders by the column and
 * direction taken from the TransBean. Both call reInit(tb) on the DAO before the paged query.
 */
package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class SellUntreadFormDAO extends PublicDAO{

	public CutPageBean getAllLst(TransBean tb,
			IPublicDAO publicDao) throws FindDataException {
		String hql = "select po from SellUntreadForm as po,"
		+ "CrmAccessPurview as access where po.clientId=access.clientId " +
		 "and access.userId='" + Common.escapeQuote(tb.getUserId()) + "' "
		+ " and po.state='0' order by po.untreadTime desc";
		publicDao.reInit(tb);
		return publicDao.findCutPage(hql, false);
	}

	public CutPageBean getSortLst(TransBean tb,
			IPublicDAO publicDao) throws FindDataException 
	{
		String hql = "select po from SellUntreadForm as po,"
				+ "CrmAccessPurview as access where po.clientId=access.clientId " +
				 "and access.userId='" + Common.escapeQuote(tb.getUserId()) + "' "
				+ " and po.state='0' order by po."+tb.getSort()+" "+tb.getSortType();
		publicDao.reInit(tb);
		return publicDao.findCutPage(hql, false);
	}
	
}
