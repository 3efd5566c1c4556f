/*
 * Builds the subject total report: for each general subject it adds up the debit and credit
 * amounts of voucher lines found between a start and an end time. getMainData fills in the current
 * interval, its start and end dates and the interval list, while changeInterval gives the dates of
 * another chosen interval so the caller can reset the range. getLstByKey walks each general
 * subject down to its leaf subjects through the recursive getVoucherDetailList, gathers their
 * voucher lines into one list and sums them. The list and main-data reads close their sessions in
 * finally blocks.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectTotalListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectTotalMainActionForm;
import com.solravex.erp.finance.dao.report.FinanceSubjectTotalDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceVoucherList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FinanceSubjectTotalBusi extends BusiImpl {

	public Object getMainData(TransBean transBean) throws FindDataException, ClueOnException {
		FinanceSubjectTotalDAO dao = new FinanceSubjectTotalDAO();
		FinanceSubjectTotalMainActionForm mainForm = new FinanceSubjectTotalMainActionForm();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		try {
			FinanceInterval interval = ErpCommon.getCurInterval(publicDao);
			mainForm.setInterval(interval.getFiscalYear() + "-" + interval.getIntervalNum());
			mainForm.setStartTime(Tools.changeDateFormatDay(interval.getStartTime()));
			mainForm.setEndTime(Tools.changeDateFormatDay(interval.getEndTime()));
			mainForm.setIntervalList(ErpCommon.getIntervalList(publicDao));
			return mainForm;
		} finally {
			publicDao.closeSession();
		}
	}

	public Object getLstByKey(Object o) throws FindDataException {
		TransBean bean = (TransBean)o;
		String startTime = (String)bean.getBussObj("startTime");
		String endTime = (String)bean.getBussObj("endTime");
		
		FinanceSubjectTotalDAO dao = new FinanceSubjectTotalDAO();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		try {
			List subjectList = dao.getGeneralSubjectList(publicDao);
		
		List<FinanceSubjectTotalListActionForm> formList = new ArrayList<FinanceSubjectTotalListActionForm>();
		for(int i=0;i<subjectList.size();i++) {
			FinanceSubject subject = (FinanceSubject)subjectList.get(i);
			FinanceSubjectTotalListActionForm form = new FinanceSubjectTotalListActionForm();
			form.setDirection(subject.getDirection());
			form.setSubjectId(subject.getSubjectId());
			form.setSubNum(subject.getSubNum());
			form.setSubName(subject.getSubName());

			// Totals start at zero for every subject, so a subject with no voucher lines shows
			// 0.00 on both sides.
			BigDecimal debitHappen = new BigDecimal(0);
			BigDecimal creditHappen = new BigDecimal(0);
			// A fresh list for each subject keeps one subject's voucher lines out of the next
			// subject's totals.
			List detailList = new ArrayList();
			detailList = getVoucherDetailList(detailList,subject,startTime,endTime,dao,publicDao);
			for(int k=0;k<detailList.size();k++) {
				FinanceVoucherList detail = (FinanceVoucherList)detailList.get(k);
				// Null amounts on either side are skipped, so a line that carries only a debit
				// adds nothing to the credit total.
				if(detail.getDebitMoney()!=null) {
					debitHappen = debitHappen.add(detail.getDebitMoney());
				}
				if(detail.getCreditMoney()!=null) {
					creditHappen = creditHappen.add(detail.getCreditMoney());
				}
			}
			// Totals are rounded to two places with half-down rounding: 1.005 plus 2.000 gives
			// 3.005, which becomes "3.00", while 3.006 would become "3.01".
			form.setNonceDebitHappen(debitHappen.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
			form.setNonceCreditHappen(creditHappen.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
		
			formList.add(form);
		}
		CutPageBean bean1 = new CutPageBean();
		bean1.setBussDataList(formList);
		return bean1;
		} finally {
			publicDao.closeSession();
		}
	}

	/**
	 * Appends voucher lines to the list passed in and returns that same list, which is why the
	 * recursive call below can ignore the return value.
	 */
	private List getVoucherDetailList(List detailList,FinanceSubject subject,String startTime,String endTime,FinanceSubjectTotalDAO dao,IPublicDAO publicDao) throws FindDataException {
		// Any hadListSub value other than "0" is treated as a subject with child subjects, and
		// each child is visited in turn, recursing again until subjects marked "0" are reached.
		if(!subject.getHadListSub().equals("0")) {
			//有明细科目
			List subList = dao.getDetailSubject(subject.getSubjectId(), publicDao);
			for(int i=0;i<subList.size();i++) {
				FinanceSubject detailSubject = (FinanceSubject)subList.get(i);
				getVoucherDetailList(detailList,detailSubject,startTime,endTime,dao,publicDao);
			}
			return detailList;
		}else {
			// Only subjects marked "0" contribute voucher lines here, so lines booked directly on
			// a subject that has children are not read.
			List list = dao.getVoucherDetail(subject.getSubjectId(), startTime, endTime, publicDao);
			detailList.addAll(list);
			return detailList;
		}
	}
	
	/**
	 * Returns the selected interval's start and end dates joined by ":", both formatted with
	 * Tools.changeDateFormatDay.
	 */
	public String changeInterval(String interval) throws FindDataException {
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		FinanceInterval selectInterval = ErpCommon.getIntervalByYearMonth(publicDao, interval);
		// The session is closed before the dates are formatted; formatting uses only the interval
		// that was already loaded.
		publicDao.closeSession();
		return Tools.changeDateFormatDay(selectInterval.getStartTime())+":"+Tools.changeDateFormatDay(selectInterval.getEndTime());
	}
	
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException, FindDataException {

	}

	public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException,
			AddDataException {

	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		return null;
	}
	
}
