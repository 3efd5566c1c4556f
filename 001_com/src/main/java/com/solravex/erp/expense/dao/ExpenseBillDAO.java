/*
 * Builds HQL over ExpenseBills rows with state '0' and passes it, with the request's TransBean, to
 * the supplied IPublicDAO for a paged result. getSortLst orders by a caller-chosen property only
 * after isPropertyName accepts it. Otherwise it falls back to getAllLst's newest-input-first
 * order.
 */
package com.solravex.erp.expense.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/**
 * 费用单
 * */
public class ExpenseBillDAO extends PublicDAO{
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao)
	throws FindDataException {

		String sql = "from ExpenseBills as po "
		+ "where po.state='0' order by po.inputTime desc";

		dao.reInit(transBean);
		return dao.findCutPage(sql, false);
	}
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao)
	throws FindDataException{

		String sort = transBean.getSort();
		// A null, empty or non-identifier sort such as "amount desc" never reaches the query text.
		if (!isPropertyName(sort)) {
			return getAllLst(transBean, dao);
		}
		String sortType = transBean.getSortType();
		// Any other sort type, null included, becomes empty, so the default direction applies.
		if (!"asc".equalsIgnoreCase(sortType) && !"desc".equalsIgnoreCase(sortType)) {
			sortType = "";
		}

		String sql = "from ExpenseBills as po "
			+ "where po.state='0' order by po."
			+ sort + " " + sortType;

			dao.reInit(transBean);
			return dao.findCutPage(sql, false);
	}

	// 排序字段只能是属性名(可带点号的标识符)
	private static boolean isPropertyName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		for (String part : name.split("\\.", -1)) {
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}
}
