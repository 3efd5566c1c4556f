/*
 * Reads profit sheet design rows and works out the next free row number, with each query run
 * through the DAO the caller passes in. getMaxRowNo gives the number a new row would take, and the
 * rowNo overload of getAllLst returns the rows at or after a given position.
 */
package com.solravex.erp.finance.dao.report;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class FinanceProfitSheetDesignDAO extends PublicDAO {
	public List getAllLst(IPublicDAO dao) throws FindDataException {
		String query = "from FinanceProfitSheetDesign as po order by po.rowNo";
		return dao.find(query, false);
	}

	/**
	 * Returns the highest stored rowNo plus one, so a maximum of 7 gives 8. It returns 1 when the
	 * result list is empty, the maximum is null because there are no rows, or the maximum is 0.
	 */
	public int getMaxRowNo(IPublicDAO dao) throws FindDataException {
		String query = "select max(po.rowNo) from FinanceProfitSheetDesign as po";
		List rList = dao.find(query, false);
		if (rList.size() == 0 || rList.get(0) == null
		|| Integer.parseInt(rList.get(0).toString()) == 0) {
			return 1;
		}
		return Integer.parseInt(rList.get(0).toString()) + 1;
	}

	/**
	 * Returns the rows whose rowNo is at or above the given number, in ascending order. With rowNo
	 * 3, rows 3, 4, 5 and so on come back, and an empty list comes back when no row reaches that
	 * number.
	 */
	public List getAllLst(IPublicDAO dao, int rowNo) throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append(
		"from FinanceProfitSheetDesign as po where " + "po.rowNo>=").append(
				rowNo).append(" order by po.rowNo");
		return dao.find(findBuf.toString(), false);
	}

}
