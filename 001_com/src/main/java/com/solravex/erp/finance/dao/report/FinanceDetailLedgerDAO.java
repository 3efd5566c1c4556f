/*
 * Supplies the queries behind the detail ledger report, each run through the DAO the caller passes
 * in. It finds posted vouchers that touch a set of subjects within a date range, and it lists
 * active subjects as label/value pairs for selection lists. getDetailSub gives the direct child
 * subject ids of one subject, which a caller can use to build the subject set that getVoucherLst
 * filters on.
 */
package com.solravex.erp.finance.dao.report;

import com.solravex.util.Common;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class FinanceDetailLedgerDAO extends PublicDAO {

	/**
	 * Both ends of the date range are inclusive: times[0] is the start and times[1] is the end,
	 * compared as quoted strings on weaveDate. allSubjectId is placed directly after "in", so it
	 * must already be a complete parenthesised HQL list. The voucher is joined to its lines, which
	 * gives one result for each matching line, so a voucher with two lines under the listed
	 * subjects appears twice. Results are ordered by weave date and then by input time.
	 */
	public List getVoucherLst(String allSubjectId, String[] times,
			IPublicDAO dao) throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf
				.append("select voucher from FinanceVoucher as voucher,FinanceVoucherList as list");
		findBuf.append(
				" where voucher.voucherId=list.voucherId and voucher.state='0'")
				.append(" and voucher.isPost='1'");
		findBuf.append(" and voucher.weaveDate>='").append(
				Common.escapeQuote(times[0])).append("'");
		findBuf.append(" and voucher.weaveDate<='").append(
				Common.escapeQuote(times[1])).append("'");
		findBuf.append(" and list.subjectId in ").append(allSubjectId);
		findBuf.append(" order by voucher.weaveDate,voucher.inputTime");
		String query = findBuf.toString();
		return dao.find(query, false);
	}

	/**
	 * Builds one label per active subject as subNum, four spaces, then subName, with the subject
	 * id as the value. For example, subNum 1001 and name Cash give the label "1001    Cash". The
	 * list keeps the query's subNum order.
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

	/**
	 * Lists only active subjects whose parentSub is not '0'. Each label comes from
	 * ErpCommon.getSubjectFullName, so every subject adds one more lookup through the same DAO.
	 */
	public List<LabelValueBean> getListSubjectList(IPublicDAO dao)
			throws FindDataException {
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceSubject as subject");
		findBuf.append(" where subject.state='0'");
		findBuf.append(" and subject.parentSub!='0'");
		findBuf.append(" order by subject.subNum");
		String query = findBuf.toString();
		List rList = dao.find(query, false);
		List<LabelValueBean> lvList = new ArrayList<LabelValueBean>();
		for (int index = 0; index < rList.size(); index++) {
			FinanceSubject po = (FinanceSubject) rList.get(index);
			String name = ErpCommon.getSubjectFullName(po.getSubjectId(), dao);
			LabelValueBean lv = new LabelValueBean(name, po.getSubjectId());
			lvList.add(lv);
		}
		return lvList;
	}

	/**
	 * Collects the ids of active subjects whose parentSub equals dPo's id, which means direct
	 * children only, with no ordering applied. The result is an empty list when dPo has no
	 * children.
	 */
	public List<String> getDetailSub(FinanceSubject dPo, IPublicDAO dao)
			throws FindDataException {
		List<String> subLst = new ArrayList<String>();
		StringBuilder findBuf = new StringBuilder();
		findBuf.append("from FinanceSubject as subject");
		findBuf.append(" where subject.state='0'");
		findBuf.append(" and subject.parentSub='").append(
				Common.escapeQuote(dPo.getSubjectId())).append("'");
		String query = findBuf.toString();
		List rList = dao.find(query, false);
		for (int index = 0; index < rList.size(); index++) {
			FinanceSubject po = (FinanceSubject) rList.get(index);
			subLst.add(po.getSubjectId());
		}
		return subLst;
	}

}
