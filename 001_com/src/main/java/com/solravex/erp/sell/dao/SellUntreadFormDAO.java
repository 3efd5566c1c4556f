package com.solravex.erp.sell.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * Data access for return forms, restricted to clients the current user may access through
 * CrmAccessPurview.
 */
public class SellUntreadFormDAO extends PublicDAO{

	/**
	 * Same order-by rule as the other DAOs: a property name plus empty, asc or desc, or
	 * IllegalArgumentException.
	 */
	private static String orderBy(TransBean tb) {
		String sort = String.valueOf(tb.getSort());
		String sortType = tb.getSortType() == null ? "" : String.valueOf(tb.getSortType()).trim();
		if (!sort.matches("[A-Za-z_][A-Za-z0-9_.]*")
				|| !(sortType.equals("") || sortType.equalsIgnoreCase("asc") || sortType.equalsIgnoreCase("desc"))) {
			throw new IllegalArgumentException(sort + " " + sortType);
		}
		return "po." + sort + " " + sortType;
	}
	public CutPageBean getAllLst(TransBean tb,
			IPublicDAO publicDao) throws FindDataException {
		String hql = "select po from SellUntreadForm as po,"
		+ "CrmAccessPurview as access where po.clientId=access.clientId " +
		 "and access.userId='" + Common.escapeQuote(tb.getUserId()) + "' "
		+ " and po.state='0' order by po.untreadTime desc";
		publicDao.reInit(tb);
		CutPageBean bean = publicDao.findCutPage(hql, false);
		return bean;
	}

	public CutPageBean getSortLst(TransBean tb,
			IPublicDAO publicDao) throws FindDataException 
	{
		String hql = "select po from SellUntreadForm as po,"
				+ "CrmAccessPurview as access where po.clientId=access.clientId " +
				 "and access.userId='" + Common.escapeQuote(tb.getUserId()) + "' "
				+ " and po.state='0' order by "+orderBy(tb);
		publicDao.reInit(tb);
		CutPageBean bean = publicDao.findCutPage(hql, false);
		return bean;
	}
	
}
