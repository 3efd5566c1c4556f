/*
 * Builds the subject balance report for one fiscal interval. getMainData supplies the current
 * interval as a "fiscalYear-intervalNum" string together with the list of intervals to choose
 * from. getLstByKey parses that string back, loads either general subjects or all subjects, and
 * turns each subject's stored balance for the interval into one list row. Balances are shown as
 * absolute values with a separate direction flag worked out from the sign and the subject's own
 * direction, and each read closes its session in a finally block.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectBalanceListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectBalanceMainActionForm;
import com.solravex.erp.finance.dao.report.FinanceSubjectBalanceDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class FinanceSubjectBalanceBusi extends BusiImpl {

	public Object getMainData(TransBean bean) throws FindDataException, ClueOnException {
		FinanceSubjectBalanceDAO dao = new FinanceSubjectBalanceDAO();
		FinanceSubjectBalanceMainActionForm mainForm = new FinanceSubjectBalanceMainActionForm();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		try {
			FinanceInterval interval = ErpCommon.getCurInterval(publicDao);
			// This dash-joined form is the one getLstByKey splits on, so both methods must keep
			// the same format.
			mainForm.setInterval(interval.getFiscalYear() + "-" + interval.getIntervalNum());
			mainForm.setIntervalList(ErpCommon.getIntervalList(publicDao));
		} finally {
			publicDao.closeSession();
		}
		return mainForm;
	}

	public Object getLstByKey(Object o) throws FindDataException {
		TransBean bean = (TransBean)o;
		String interval = (String)bean.getBussObj("interval");
		String showDetail = (String)bean.getBussObj("showDetail");
		// The interval is parsed before any session is opened, so a value without "-" or with
		// non-numeric parts fails here with nothing left to close.
		String temp[] = interval.split("-");
		int fiscalYear = Integer.parseInt(temp[0]);
		int intervalNum = Integer.parseInt(temp[1]);

		FinanceSubjectBalanceDAO dao = new FinanceSubjectBalanceDAO();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		try {
		List subjectList = null;
		// Only the exact value "1" selects all subjects; null or any other value gives the general
		// subjects.
		if(showDetail!=null&&showDetail.equals("1")) {
			subjectList = dao.getAllSubjectList(publicDao);
		}else {
			subjectList = dao.getGeneralSubjectList(publicDao);
		}
		
		List<FinanceSubjectBalanceListActionForm> formList = new ArrayList<FinanceSubjectBalanceListActionForm>();
		for(int i=0;i<subjectList.size();i++) {
			FinanceSubject subject = (FinanceSubject)subjectList.get(i);
			FinanceSubjectBalance subjectBalance = ErpCommon.getSubjectBalance(subject.getSubjectId(),fiscalYear,intervalNum,publicDao);
			FinanceSubjectBalanceListActionForm form = new FinanceSubjectBalanceListActionForm();
			form.setSubjectId(subject.getSubjectId());
			form.setSubNum(subject.getSubNum());
			form.setSubName(subject.getSubName());
			// With no stored balance the row still appears, with only subject id, number and name
			// filled in.
			if(subjectBalance!=null) {
				form.setNonceDebitHappen(subjectBalance.getNonceDebitHappen().toString());
				form.setNonceCreditHappen(subjectBalance.getNonceCreditHappen().toString());
				form.setYearDebitHappen(subjectBalance.getYearDebitHappen().toString());
				form.setYearCreditHappen(subjectBalance.getYearCreditHappen().toString());
				// Subjects whose direction is "1" are read from the debit balance fields, and
				// every other subject from the credit fields.
				if(subject.getDirection().equals("1")) {
					// A negative debit balance is flagged "0" and a positive one "1"; a zero
					// balance leaves the direction unset, while the balance text is still written.
					if(subjectBalance.getInitDebitBalance().doubleValue()<0) {
						form.setInitDirection("0");
					}else if(subjectBalance.getInitDebitBalance().doubleValue()>0){
						form.setInitDirection("1");
					}
					form.setInitBalance(subjectBalance.getInitDebitBalance().abs().toString());
					
					if(subjectBalance.getNonceDebitBalance().doubleValue()<0) {
						form.setFinalDirection("0");
					}else if(subjectBalance.getNonceDebitBalance().doubleValue()>0){
						form.setFinalDirection("1");
					}
					form.setFinalBalance(subjectBalance.getNonceDebitBalance().abs().toString());
				}else {
					// On the credit side the flags are swapped: a credit balance of -50 gives
					// direction "1" and balance "50", while +50 gives direction "0" and balance
					// "50".
					if(subjectBalance.getInitCreditBalance().doubleValue()<0) {
						form.setInitDirection("1");
					}else if(subjectBalance.getInitCreditBalance().doubleValue()>0){
						form.setInitDirection("0");
					}
					form.setInitBalance(subjectBalance.getInitCreditBalance().abs().toString());
					
					if(subjectBalance.getNonceCreditBalance().doubleValue()<0) {
						form.setFinalDirection("1");
					}else if(subjectBalance.getNonceCreditBalance().doubleValue()>0){
						form.setFinalDirection("0");
					}
					form.setFinalBalance(subjectBalance.getNonceCreditBalance().abs().toString());
				}
			}
			formList.add(form);
		}
		CutPageBean bean1 = new CutPageBean();
		bean1.setBussDataList(formList);
		return bean1;
		} finally {
		publicDao.closeSession();
		}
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
