/*
 * Loads the SellOrderForm entities with state '0' whose acceptTime lies between startDate and
 * endDate, both bounds inclusive.
 */
package com.solravex.erp.report.work.dao;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

/**
 * 生成见证表DAO
 * 
 */
public class ReportWorkMaterielBomDAO extends PublicDAO {
	
	public List<?> getOrderFormByDate(String startDate,String endDate,IPublicDAO dao) throws FindDataException {
		// Unlike most report queries here, endDate is used as given, with no 23:59:59 appended.
		String query = new StringBuilder().append("FROM SellOrderForm  as po WHERE po.state = '0' and po.acceptTime>='").append(Common.escapeQuote(startDate)).append("' and po.acceptTime<='").append(Common.escapeQuote(endDate)).append("'").toString();
		return dao.find(query, false);
	}

}
