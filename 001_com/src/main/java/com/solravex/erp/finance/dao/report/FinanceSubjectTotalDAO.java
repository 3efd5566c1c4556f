/*
 * Supplies the queries behind the subject total report, each run through the DAO the caller passes
 * in. It lists active subjects whose parentSub is '0', the direct children of one subject, and the
 * voucher lines posted to one subject between two dates.
 */
package com.solravex.erp.finance.dao.report;

import com.solravex.util.Common;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class FinanceSubjectTotalDAO extends PublicDAO {
	public List getGeneralSubjectList(IPublicDAO dao) throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceSubject as subject");
		findBuf.append(" where subject.state='0'");
		findBuf.append(" and subject.parentSub='0'");
		findBuf.append(" order by subject.subNum");
		String query = findBuf.toString();
		return dao.find(query, false);
	}

	/**
	 * Returns FinanceVoucherList entities, not vouchers, for one subject. Only lines whose voucher
	 * has state '0' and isPost '1' are included, and weaveDate must fall between startTime and
	 * endTime, with both ends inclusive. No ordering is applied.
	 */
	public List getVoucherDetail(String subjectId, String startTime,
			String endTime, IPublicDAO dao) throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append(
				"select list from FinanceVoucher as voucher,FinanceVoucherList as list")
				.append(
						" where voucher.voucherId=list.voucherId and voucher.state='0'")
				.append(" and voucher.isPost='1'");
		findBuf.append(" and voucher.weaveDate>='").append(
				Common.escapeQuote(startTime)).append("'");
		findBuf.append(" and voucher.weaveDate<='").append(
				Common.escapeQuote(endTime)).append("'");
		findBuf.append(" and list.subjectId='").append(
				Common.escapeQuote(subjectId)).append("'");
		String query = findBuf.toString();
		return dao.find(query, false);
	}

	/**
	 * Returns the active subjects whose parentSub is the given id, meaning direct children only,
	 * sorted by subNum. The result is empty for a subject with no children.
	 */
	public List getDetailSubject(String subjectId, IPublicDAO dao)
			throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceSubject as po");
		findBuf.append(" where po.state='0'");
		findBuf.append(" and po.parentSub='").append(Common.escapeQuote(subjectId))
				.append("'");
		findBuf.append(" order by po.subNum");
		String query = findBuf.toString();
		return dao.find(query, false);
	}

}
