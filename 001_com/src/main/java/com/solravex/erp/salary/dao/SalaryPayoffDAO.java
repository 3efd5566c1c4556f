/*
 * Runs the HQL queries behind salary payoff runs. It lists payoffs page by page, checks whether a
 * period already has a payoff, and gathers the inputs for computing: employees, active salary
 * items, item expressions and piece-rate sums. It also reads detail rows joined with employees,
 * looks up per-item values, removes old detail rows and writes a payoff's total. No method opens
 * its own session; each takes the caller's IPublicDAO. Paged queries call dao.reInit(transBean)
 * before findCutPage so that paging follows the request. Sort field and direction are concatenated
 * into HQL only after isValidSort accepts them.
 */
package com.solravex.erp.salary.dao;

import com.solravex.util.Common;
import com.solravex.erp.salary.po.SalaryPayoff;
import com.solravex.erp.salary.po.SalaryPayoffDyn;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Queries for salary payoffs and their detail and per-item rows. String arguments go through
 * Common.escapeQuote() before they are placed inside '...' literals.
 */
public class SalaryPayoffDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		String query="from SalaryPayoff as po order by po.fiscalYear,po.intervalNum";

		dao.reInit(transBean);
		return dao.findCutPage(query,false);
	}

	/**
	 * A rejected sort falls back to the fiscal year and interval order. For example, sort
	 * "totalMoney" with sortType "desc" gives "order by po.totalMoney desc".
	 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO dao) throws FindDataException {
		if (!isValidSort(transBean)) {
			return getAllLst(transBean, dao);
		}
		String query="from SalaryPayoff as po order by po."+transBean.getSort()+" "+transBean.getSortType();
		dao.reInit(transBean);
		return dao.findCutPage(query,false);
	}

	/**
	 * sortType may be empty, "asc" or "desc" in any case, and sort must be dot-separated Java
	 * identifiers. "a.b" passes; "a..b" and "x desc" fail on an empty segment or a space. A null
	 * sortType becomes "null" and fails.
	 */
	private static boolean isValidSort(TransBean transBean) {
		String sort=String.valueOf(transBean.getSort());
		String sortType=String.valueOf(transBean.getSortType()).trim();
		if (!(sortType.length()==0 || sortType.equalsIgnoreCase("asc") || sortType.equalsIgnoreCase("desc"))) {
			return false;
		}
		// Limit -1 keeps trailing empty segments, so "a." is rejected rather than read as "a".
		for (String part : sort.split("\\.", -1)) {
			if (part.length()==0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i=1;i<part.length();i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Both values are ints, so concatenation needs no quoting. Returns true when at least one
	 * payoff exists for that year and interval.
	 */
	public boolean isCreate(int fiscalYear, int intervalNum, IPublicDAO dao) throws FindDataException {
		String query="from SalaryPayoff as po where po.fiscalYear="+fiscalYear+" and po.intervalNum="+intervalNum;
		List<?> list=dao.find(query, false);
		if (list.size()>0) {
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Takes employees in state '0', plus those in state '1' whose gradTime lies between startTime
	 * and endTime inclusive. Rows with isSystem other than '0' are left out, and the highest
	 * priority comes first.
	 */
	public List<?> getAllEmployee(IPublicDAO dao,String startTime,String endTime) throws FindDataException {
		String query="from EmployeeBaseInfo as employee where " +
				"(employee.state = '0' or (employee.state='1' and employee.gradTime is not null and" +
				" '"+Common.escapeQuote(startTime)+"'<=employee.gradTime and employee.gradTime<='"+Common.escapeQuote(endTime)+"'))" +
                " and employee.isSystem='0' " +
                "order by employee.priority desc";
		return dao.find(query,false);
	}

	public List<?> getSalaryItem(IPublicDAO dao) throws FindDataException {
		String query="from SalaryItemDesign as po where po.state='0' order by po.orderNum";
		return dao.find(query,false);
	}

	public List<?> getExpressionsByItem(String itemId,IPublicDAO dao) throws FindDataException {
		String query="from SalaryExpressions as po where po.itemId='"+Common.escapeQuote(itemId)+"' order by po.orderNum";
		return dao.find(query, false);
	}

	/**
	 * The department filter applies only when deptId is non-null and non-empty. Each result row
	 * pairs a detail with its employee.
	 */
	public CutPageBean getAllSalaryLst(TransBean transBean, String deptId, String payoffId, IPublicDAO dao) throws FindDataException {
		String query=null;
		if (deptId!=null && ! "".equals(deptId)) {
			query="select detail,employee from SalaryPayoffDetail as detail,EmployeeBaseInfo as employee " +
					"where detail.employeeId=employee.employeeId and detail.payoffId='"+Common.escapeQuote(payoffId)+"'" +
					" and employee.deptId='"+Common.escapeQuote(deptId)+"' order by employee.priority desc";
		}
		else{
			query="select detail,employee from SalaryPayoffDetail as detail,EmployeeBaseInfo as employee " +
					"where detail.employeeId=employee.employeeId and detail.payoffId='"+Common.escapeQuote(payoffId)+"' order by employee.priority desc";
		}
		dao.reInit(transBean);
		return dao.findCutPage(query, false);
	}

	public CutPageBean getSortSalaryLst(TransBean transBean, String deptId, String detailId, IPublicDAO dao) {
		return null;
	}

	/**
	 * Returns the first matching value row, or null when the detail has no row for that item.
	 */
	public SalaryPayoffDyn getDynItem(String detailId, String itemId, IPublicDAO dao) throws FindDataException {
		String query="from SalaryPayoffDyn as po where po.detailId='"+Common.escapeQuote(detailId)+"' and po.itemId='"+Common.escapeQuote(itemId)+"'";
		List<?> list=dao.find(query, false);
		if (list.size()>0) {
			return (SalaryPayoffDyn)list.get(0);
		}
		else{
			return null;
		}
	}

	public List<?> getEmployeeByJob(String employeeId, int fiscalYear, int intervalNum,
			IPublicDAO dao) throws FindDataException {
		// The bounds are the first day and the Tools.createMaxDay day of the month, without zero
		// padding. For fiscalYear Y and intervalNum 3, the lower bound is "Y-3-1".
		String[] interval={fiscalYear+"-"+intervalNum+"-1",fiscalYear+"-"+intervalNum+"-"+Tools.createMaxDay(fiscalYear+"-"+intervalNum)};

		String query="select po.sumPrice from SalaryPieceStat as po where po.machiningTime >='"+interval[0]+"' " +
				"and po.machiningTime<='"+interval[1]+"' and po.employeeId='"+Common.escapeQuote(employeeId)+"'";

		return dao.find(query, false);
	}
	/**
	 *删除之前的明细表
	 */
	public void deleteDetail(String payoffId, IPublicDAO dao) throws DeleteDataException {
		// Value rows are removed first because they are found through the join on detail rows.
		// Deleting the details first would leave this query with nothing to match.
		String query="select dyn from SalaryPayoffDetail as detail,SalaryPayoffDyn as dyn where detail.detailId=dyn.detailId and detail.payoffId='"+Common.escapeQuote(payoffId)+"'";
		dao.delete(query, false);

		query="from SalaryPayoffDetail as detail where detail.payoffId='"+Common.escapeQuote(payoffId)+"'";
		dao.delete(query,false);
	}

	/**
	 * sum() returns null when the payoff has no detail rows, and then the total is left unchanged.
	 * Only the loaded SalaryPayoff object is modified; no save call is made here.
	 */
	public void updateRealPayMoney(String payoffId, IPublicDAO dao) throws FindDataException {
		String query="select sum(detail.readSalary) from SalaryPayoffDetail as detail where detail.payoffId='"+Common.escapeQuote(payoffId)+"'";
		List<?> list=dao.find(query, false);
		if (list.size()>0 && list.get(0)!=null) {
			SalaryPayoff po=(SalaryPayoff)dao.findByKey(SalaryPayoff.class, payoffId, false);
			po.setTotalMoney((BigDecimal)list.get(0));
		}
	}

}
