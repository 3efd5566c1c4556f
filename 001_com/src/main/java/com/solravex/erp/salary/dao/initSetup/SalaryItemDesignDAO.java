/*
 * Lists active salary items (state '0') one page at a time through the caller's IPublicDAO. Rows
 * are ordered by orderNum, or by a column and direction read from the TransBean. The DAO is
 * re-initialised with that bean before each page is fetched.
 */
package com.solravex.erp.salary.dao.initSetup;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/** 
 * <li>描	  述：薪资项目设计DAO。</li>
 */
public class SalaryItemDesignDAO extends PublicDAO {
	
	/*
	 * 列表
	 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO DAO) throws FindDataException {
		String query = "from SalaryItemDesign as po where po.state='0' order by po.orderNum";
		DAO.reInit(transBean);
		return DAO.findCutPage(query, false);
	}
	
	/*
	 * 排序
	 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO DAO) throws FindDataException {
		String query = "from SalaryItemDesign as po where po.state='0' order by " +
			sortClause(transBean, "orderNum");
		DAO.reInit(transBean);
		return DAO.findCutPage(query, false);
	}

	/*
	 * 排序子句（属性名与排序方向）
	 */
	private static String sortClause(TransBean transBean, String defaultColumn) {
		// A null sort or one that is not a dotted word name uses orderNum, and a direction other
		// than asc/desc is dropped, e.g. sort "a;b" gives "po.orderNum ".
		String sort = transBean.getSort() == null ? "" : String.valueOf(transBean.getSort()).trim();
		String sortType = String.valueOf(transBean.getSortType()).trim();
		if (!sort.matches("\\w+(\\.\\w+)*")) {
			sort = defaultColumn;
		}
		if (!sortType.equalsIgnoreCase("asc") && !sortType.equalsIgnoreCase("desc")) {
			sortType = "";
		}
		return "po." + sort + " " + sortType;
	}

}
