/*
 * Returns active FinanceSubject entities, sorted by subNum, for the subject balance report. It
 * gives the raw entities rather than label/value pairs, so callers read the fields themselves.
 */
package com.solravex.erp.finance.dao.report;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class FinanceSubjectBalanceDAO extends PublicDAO {
	/**
	 * Keeps only subjects whose parentSub is '0'.
	 */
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
	 * Applies no parentSub filter, so active subjects at every level are returned.
	 */
	public List getAllSubjectList(IPublicDAO dao) throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceSubject as subject");
		findBuf.append(" where subject.state='0'");
		findBuf.append(" order by subject.subNum");
		String query = findBuf.toString();
		return dao.find(query, false);
	}

}
