/*
 * Builds HQL for paged DuePayList lists, optionally limited to one provider, and runs them through
 * the DAO passed in rather than through this instance.
 */
package com.solravex.erp.due.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

public class DuePayListDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, String providerId, IPublicDAO dao)
			throws FindDataException {

		String proId = "";
		// A null, empty or "0" provider id means no provider filter. Quotes are doubled, so a'b
		// becomes a''b inside the literal.
		if (providerId != null && !providerId.equals("0") && !providerId.equals("")) {
			proId = " where po.providerId = '" + providerId.replace("'", "''") + "' ";
		}
		String query = "from DuePayList as po " + proId + " order by po.inputTime desc";

		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}

	public CutPageBean getSortLst(TransBean transBean, String providerId, IPublicDAO dao)
			throws FindDataException {

		String proId = "";
		if (providerId != null && !providerId.equals("0") && !providerId.equals("")) {
			proId = " where po.providerId = '" + providerId.replace("'", "''") + "' ";
		}

		// Orders by the caller's column and direction instead of newest input first.
		String query = "from DuePayList as po "+ proId+" order by po."
				+ transBean.getSort() + " " + transBean.getSortType();

		dao.reInit(transBean);

		return dao.findCutPage(query, false);
	}

	
}
