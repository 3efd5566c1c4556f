/*
 * Builds HQL for paged lists of active DueRecord rows (state '0'), optionally limited to one
 * provider, and runs it through the caller's DAO.
 */
package com.solravex.erp.due.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class DueRecordDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean,String providerId, IPublicDAO dao)
			throws FindDataException {
		String proId = "";
		if (providerId != null && !providerId.equals("0") && !providerId.equals("")) {
			// Uses "and" rather than "where" because the base query already has a where clause. A
			// null, empty or "0" provider id skips the filter, and quotes are doubled.
			proId = " and po.providerId = '" + providerId.replace("'", "''") + "' ";
		}

		// payState sorts ascending, so state "0" bills come first, with the newest input first
		// within each state.
		String query = "from DueRecord as po where po.state='0' " + proId
				+ " order by po.payState,po.inputTime desc";
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}

	public CutPageBean getSortLst(TransBean transBean,String providerId, IPublicDAO dao)
			throws FindDataException {
		String proId = "";
		if (providerId != null && !providerId.equals("0") && !providerId.equals("")) {
			proId = " and po.providerId = '" + providerId.replace("'", "''") + "' ";
		}
		// Sorting by the caller's column keeps the state '0' filter and the provider clause.
		String query = "from DueRecord as po where po.state='0' "+proId+" order by po."
				+ transBean.getSort() + " " + transBean.getSortType();

		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}

	
}
