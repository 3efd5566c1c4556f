/*
 * Posts voucher lines into subject balances for a time range. getToSet prepares the entry form
 * with year and interval choices and the current interval's dates. postAdd resolves the range,
 * loads the lines that need posting and passes each line to postSubjectBalance. postSubjectBalance
 * updates the line's subject and then every ancestor up to a subject whose parentSub is "0". Each
 * voucher touched is marked posted by the user who ran the action, all within one transaction.
 */
package com.solravex.erp.finance.busi.closeOff;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.closeOff.FinanceVoucherPostActionForm;
import com.solravex.erp.finance.dao.closeOff.FinanceVoucherPostDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucher;
import com.solravex.erp.finance.po.FinanceVoucherList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

/**
 * 凭证过账
 */
public class FinanceVoucherPostBusi extends BusiImpl{
	/**
	 * 获取过账时填写的内容
	 */
	public FinanceVoucherPostActionForm getToSet() throws FindDataException {
		// The interval choices are the fixed numbers 1 to 12. The current interval's start and end
		// are formatted by Tools.changeDateFormatDay so the form can offer them as the default
		// range.
		FinanceVoucherPostActionForm fvpaf = new FinanceVoucherPostActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		fvpaf.setFiscalYearList(Common.getDataDict("fiscalYear", dao));
		List intervalList = new ArrayList();
		for (int i = 1; i <= 12; i++) {
			intervalList.add(new LabelValueBean(String.valueOf(i), String.valueOf(i)));
		}
		fvpaf.setIntervalList(intervalList);
		FinanceInterval interval = ErpCommon.getCurInterval(dao);
		fvpaf.setCurFiscalYear(String.valueOf(interval.getFiscalYear()));
		fvpaf.setCurInterval(String.valueOf(interval.getIntervalNum()));
		fvpaf.setCurIntervalStartTime(Tools.changeDateFormatDay(interval.getStartTime()));
		fvpaf.setCurIntervalEndTime(Tools.changeDateFormatDay(interval.getEndTime()));
		dao.closeSession();
		return fvpaf;
	}

	public Object getLstByKey(Object key) throws FindDataException {
		return null;
	}

	public Object getViewByKey(Object key) throws FindDataException {
		TransBean tbean = (TransBean) key;
		String primaryKey = (String) tbean.getBussObj();
		return null;
	}

	/**
	 * Returns the number of distinct vouchers posted, as text. Integer.parseInt on the form's year
	 * or interval can throw NumberFormatException.
	 */
	public Object postAdd(Object obj) throws AddDataException, NumberFormatException, FindDataException {
		TransBean tbean = (TransBean) obj;
		FinanceVoucherPostActionForm fvaf = (FinanceVoucherPostActionForm) tbean.getActionForm();
		String startTime = null, endTime = null;
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		//选择过账时间段
		if (fvaf.getSelect().equals("1")) {
			//获取选择的会计期间
			String[] time = ErpCommon.getTimesByInterval(dao, Integer.parseInt(fvaf.getCurFiscalYear()), Integer.parseInt(fvaf.getCurInterval()));
			startTime = time[0];
			endTime = time[1];
		} else {
			startTime = fvaf.getCurIntervalStartTime();
			endTime = fvaf.getCurIntervalEndTime();
		}
		// When either end of the range is null or empty, the transaction is ended with false and a
		// NullPointerException is thrown, so nothing is posted.
		if (startTime != null && endTime != null && !startTime.equals("") && !endTime.equals("")) {
			Map voucherMap = new HashMap();
			FinanceVoucherPostDAO postDao = new FinanceVoucherPostDAO();
			List voucherList = postDao.findNeedPostVoucher(startTime, endTime, dao);
			for (int i = 0; i < voucherList.size(); i++) {
				FinanceVoucherList vl = (FinanceVoucherList) voucherList.get(i);
				//过账
				FinanceSubject subject = (FinanceSubject) dao.findByKey(FinanceSubject.class, vl.getSubjectId(), false);
				this.postSubjectBalance(vl,subject, postDao, dao);
				// Several lines can belong to one voucher, so the map keeps each voucher id once.
				// For example, voucher A with three lines and voucher B with two give five
				// postings but a result of "2".
				voucherMap.put(vl.getVoucherId(), vl.getVoucherId());

			}
			//过完成后将凭证的is_post（是否过账）改成已过账
			Iterator iter = voucherMap.keySet().iterator();
			
			while (iter.hasNext()) {
				FinanceVoucher v = (FinanceVoucher) dao.findByKey(FinanceVoucher.class, iter.next().toString(), false);
				v.setIsPost("1");
				v.setPostMan(tbean.getUserId());
			}
			dao.endTransaction(true);
			return String.valueOf(voucherMap.size());
		} else {
			dao.endTransaction(false);
			throw new NullPointerException();
		}
	}
	
	/**
	 * 从本科目一直到一级科目依次过账
	 */
	public void postSubjectBalance(FinanceVoucherList voucherList, FinanceSubject subject, FinanceVoucherPostDAO postDao, IPublicDAO dao) throws FindDataException, AddDataException {
		//获取当前会计期间的科目余额
		FinanceSubjectBalance subjectBalance = postDao.getSubjectBalance(subject.getSubjectId(), voucherList.getFiscalYear(), voucherList.getIntervalNum(), dao);
		if (subjectBalance != null) {
			//累加本期借方发生，此凭证借方
			if (voucherList.getDebitMoney() != null) {
				subjectBalance.setNonceDebitHappen(subjectBalance.getNonceDebitHappen().add(voucherList.getDebitMoney()));
				subjectBalance.setYearDebitHappen(subjectBalance.getYearDebitHappen().add(voucherList.getDebitMoney()));
			}
			
			//累加本期贷方发生，此凭证贷方
			if (voucherList.getCreditMoney() != null) {
				subjectBalance.setNonceCreditHappen(subjectBalance.getNonceCreditHappen().add(voucherList.getCreditMoney()));
				subjectBalance.setYearCreditHappen(subjectBalance.getYearCreditHappen().add(voucherList.getCreditMoney()));
			}
			
			//修改借方余额、贷方余额
			if (subject.getDirection().equals("1")) {
				// Direction "1" keeps the balance on the debit side, and any other value mirrors
				// it on the credit side. For example, opening credit 500.00 plus credit 200.00
				// minus debit 50.00 gives 650.00 credit, scaled with ROUND_HALF_DOWN, and a debit
				// of 0.
				subjectBalance.setNonceDebitBalance(subjectBalance.getInitDebitBalance().add(subjectBalance.getNonceDebitHappen()).subtract(subjectBalance.getNonceCreditHappen()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
				subjectBalance.setNonceCreditBalance(new BigDecimal(0));
			} else {
				subjectBalance.setNonceCreditBalance(subjectBalance.getInitCreditBalance().add(subjectBalance.getNonceCreditHappen()).subtract(subjectBalance.getNonceDebitHappen()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
				subjectBalance.setNonceDebitBalance(new BigDecimal(0));
			}
		} else {
			// A new row starts with zero opening balances. It takes the line's amounts, or zero
			// when they are null, as both its period movement and its year total.
			subjectBalance = new FinanceSubjectBalance();
			subjectBalance.setFiscalYear(voucherList.getFiscalYear());
			subjectBalance.setIntervalNum(voucherList.getIntervalNum());
			subjectBalance.setSubjectId(subject.getSubjectId());
			subjectBalance.setInitDebitBalance(new BigDecimal(0));
			subjectBalance.setInitCreditBalance(new BigDecimal(0));
			if (voucherList.getDebitMoney() != null) {
				subjectBalance.setNonceDebitHappen(voucherList.getDebitMoney());
				subjectBalance.setYearDebitHappen(voucherList.getDebitMoney());
			} else {
				subjectBalance.setNonceDebitHappen(new BigDecimal(0));
				subjectBalance.setYearDebitHappen(new BigDecimal(0));
			}
			if (voucherList.getCreditMoney() != null) {
				subjectBalance.setNonceCreditHappen(voucherList.getCreditMoney());
				subjectBalance.setYearCreditHappen(voucherList.getCreditMoney());
			} else {
				subjectBalance.setNonceCreditHappen(new BigDecimal(0));
				subjectBalance.setYearCreditHappen(new BigDecimal(0));
			}
			//修改借方余额、贷方余额
			if (subject.getDirection().equals("1")) {
				subjectBalance.setNonceDebitBalance(subjectBalance.getInitDebitBalance().add(subjectBalance.getNonceDebitHappen()).subtract(subjectBalance.getNonceCreditHappen()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
				subjectBalance.setNonceCreditBalance(new BigDecimal(0));
			} else {
				subjectBalance.setNonceCreditBalance(subjectBalance.getInitCreditBalance().add(subjectBalance.getNonceCreditHappen()).subtract(subjectBalance.getNonceDebitHappen()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
				subjectBalance.setNonceDebitBalance(new BigDecimal(0));
			}
			dao.save(subjectBalance, false);
		}
		//如果父科目不为0，则上级科目也要过账
		if (!subject.getParentSub().equals("0")) {
			// The parent is loaded by its parentSub id and posted with the same line, so one line
			// updates as many rows as its subject has levels.
			FinanceSubject parentSubject = (FinanceSubject) dao.findByKey(FinanceSubject.class, subject.getParentSub(), false);
			this.postSubjectBalance(voucherList, parentSubject, postDao, dao);
		}
	}

	public void delByKey(Object key) throws DeleteDataException,
			FindDataException {

	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {

	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	/**
	 * Delegates to getViewByKey, which reads the key from the TransBean and then returns null.
	 */
	public Object toUpdate(Object key) throws FindDataException {
		return this.getViewByKey(key);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object key) throws FindDataException, Exception {
		return null;
	}

}
