/*
 * Builds label/value lists of active subjects for the general ledger report, using the same label
 * format of subject number, four spaces and subject name, with the subject id as the value. One
 * list holds only subjects whose parentSub is '0', and the other holds every active subject. Both
 * are sorted by subNum.
 */
package com.solravex.erp.finance.dao.report;

import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class FinanceGeneralLedgerDAO extends PublicDAO {
	/**
	 * Keeps only active subjects whose parentSub is '0'. The label is subNum and subName joined by
	 * four spaces, so 1001 and Cash give "1001    Cash".
	 */
	public List<LabelValueBean> getGeneralSubjectList(IPublicDAO dao)
			throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceSubject as subject");
		findBuf.append(" where subject.state='0'");
		findBuf.append(" and subject.parentSub='0'");
		findBuf.append(" order by subject.subNum");
		String query = findBuf.toString();
		List rList = dao.find(query, false);
		List<LabelValueBean> lvList = new ArrayList<LabelValueBean>();
		for (int index = 0; index < rList.size(); index++) {
			FinanceSubject po = (FinanceSubject) rList.get(index);
			String name = new StringBuilder().append(po.getSubNum()).append(
					"    ").append(po.getSubName()).toString();
			LabelValueBean lv = new LabelValueBean(name, po.getSubjectId());
			lvList.add(lv);
		}
		return lvList;
	}

	/**
	 * Same query and labels as getGeneralSubjectList, but without the parentSub filter, so
	 * subjects at every level appear.
	 */
	public List<LabelValueBean> getAllSubjectList(IPublicDAO dao)
			throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceSubject as subject");
		findBuf.append(" where subject.state='0'");
		findBuf.append(" order by subject.subNum");
		String query = findBuf.toString();
		List rList = dao.find(query, false);
		List<LabelValueBean> lvList = new ArrayList<LabelValueBean>();
		for (int index = 0; index < rList.size(); index++) {
			FinanceSubject po = (FinanceSubject) rList.get(index);
			String name = new StringBuilder()
					.append(po.getSubNum()).append("    ").append(
							po.getSubName()).toString();
			LabelValueBean lv = new LabelValueBean(name, po.getSubjectId());
			lvList.add(lv);
		}
		return lvList;
	}

}
