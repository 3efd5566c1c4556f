/*
 * Lists income tax rows one page at a time through the caller's IPublicDAO. Rows are ordered by
 * level, or by a column and direction taken from the TransBean. The DAO is re-initialised with
 * that bean before each page is fetched.
 */
package com.solravex.erp.salary.dao.initSetup;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

/** 
 * <li>描	  述：个人所得税项目设置DAO。</li>
 */
public class SalaryIncomeTaxDAO extends PublicDAO {
	
	/*
	 * 列表
	 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO DAO) throws FindDataException {
		String query = "from SalaryIncomeTax as po order by po.level";
		
		DAO.reInit(transBean);
		
		return DAO.findCutPage(query, false);
	}
	
	/*
	 * 排序
	 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO DAO) throws FindDataException {
		String query = "from SalaryIncomeTax as po order by " +
			sortClause(transBean, "level");
		
		DAO.reInit(transBean);
		
		return DAO.findCutPage(query, false);
	}

	/*
	 * 排序子句（属性名与排序方向）
	 */
	private static String sortClause(TransBean transBean, String defaultColumn) {
		// A null sort becomes empty, which fails the name check below and so falls back to the
		// default column; a direction other than asc/desc is dropped.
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
