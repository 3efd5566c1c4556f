/*
 * Queries ExpenseType rows with state '0' through a caller-supplied IPublicDAO. getAllLst and
 * getSortLst return a paged result for the TransBean, and getList returns an unpaged list. The
 * unsorted forms order by bigType. getSortLst puts the requested sort property into the query only
 * after isPropertyName accepts it.
 */
package com.solravex.erp.expense.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

/**
 * 费用类型
 * */
public class ExpenseTypeDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao)
	throws FindDataException {

		String sql = "from ExpenseType as po "
		+ "where po.state='0' order by po.bigType";

		dao.reInit(transBean);
		return dao.findCutPage(sql, false);
	}
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao)
	throws FindDataException{

		String sort = transBean.getSort();
		if (!isPropertyName(sort)) {
			// A missing sort name, or one that is not a dotted identifier, falls back to bigType
			// order.
			return getAllLst(transBean, dao);
		}
		String sortType = transBean.getSortType();
		if (!"asc".equalsIgnoreCase(sortType) && !"desc".equalsIgnoreCase(sortType)) {
			sortType = "";
		}

		String sql = "from ExpenseType as po "
			+ "where po.state='0' order by po."
			+ sort + " " + sortType;

			dao.reInit(transBean);
			return dao.findCutPage(sql, false);
	}

	public List<?> getList(IPublicDAO dao)
    	throws FindDataException {
        String sql = "from ExpenseType as po "
            + "where po.state='0' order by po.bigType";

        return dao.find(sql, false);
    }

	// 排序字段只能是属性名(可带点号的标识符)
	private static boolean isPropertyName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		// Each dot-separated part must be a non-empty Java identifier: "bigType" and "po.name"
		// pass, while "1a" and "a." fail. "a." fails because limit -1 keeps its trailing empty
		// part.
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
