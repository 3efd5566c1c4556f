/*
 * Loads every profit sheet design row, sorted by row number, by running one HQL query through the
 * DAO the caller passes in.
 */
package com.solravex.erp.finance.dao.report;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class FinanceProfitSheetDAO extends PublicDAO{
	public List getDesignList(IPublicDAO dao)
		throws FindDataException{
		StringBuffer findBuf=new StringBuffer();
		String findQuery="";
		findBuf.append("from FinanceProfitSheetDesign as design");
		findBuf.append(" order by design.rowNo");
		findQuery=findBuf.toString();
		return dao.find(findQuery,false);
	}
}
