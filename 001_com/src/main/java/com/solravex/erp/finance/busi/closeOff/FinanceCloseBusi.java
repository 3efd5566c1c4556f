/*
 * Supports closing an accounting interval. toClose and changeInterval decide whether an interval
 * may be closed. postClose carries each subject's balances into the following interval and moves
 * the current-interval flag. An interval counts as closable only when its isForward flag is "1"
 * and its isClose flag is "0", and both toClose and changeInterval apply that same test. postClose
 * runs inside one transaction begun on its own DAO and ends it with false if anything throws
 * before the commit. The remaining framework methods return null, do nothing or return a new form.
 */
package com.solravex.erp.finance.busi.closeOff;

import com.solravex.erp.finance.actionform.closeOff.FinanceCloseActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalActionForm;
import com.solravex.erp.finance.dao.closeOff.FinanceCloseDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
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
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * 关账、结账
 */
public class FinanceCloseBusi extends BusiImpl{
	public Object getLstByKey(Object key) throws FindDataException {
		return null;
	}

	public Object getViewByKey(Object key) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException,
			FindDataException {
		return null;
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

	/**
	 * The add screen gets an empty interval form, and no data is loaded.
	 */
	public Object toAdd(TransBean transBean) {
		return new FinanceIntervalActionForm();
	}

	public Object toUpdate(Object key) throws FindDataException {
		return this.getViewByKey(key);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object key) throws FindDataException, Exception {
		return null;
	}
	
	/**
	 * 获取业务年度
	 */
	public Object getFiacalYearList() throws FindDataException {
		// A session is opened only for the data-dictionary read and is closed before the list is
		// returned.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List fiscalYearList = Common.getDataDict("fiscalYear", dao);
		dao.closeSession();
		return fiscalYearList;
	}
	
	/**
	 * 获取关账时填写的内容
	 */
	public FinanceCloseActionForm toClose(TransBean transBean) throws FindDataException {
		FinanceCloseDAO fcd = new FinanceCloseDAO();
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		FinanceCloseActionForm fcaf = new FinanceCloseActionForm();
		
		FinanceInterval interval = ErpCommon.getCurInterval(dao);
		//当前会计年度
		fcaf.setCurFiscalYear(String.valueOf(interval.getFiscalYear()));
		//当前会计期间
		fcaf.setCurInterval(String.valueOf(interval.getIntervalNum()));
		//isForward为1且尚未关账时才可关账
		if (interval.getIsForward().equals("1") && interval.getIsClose().equals("0")) {
			fcaf.setCanClose("1");
		} else {
			fcaf.setCanClose("0");
		}
		
		fcaf.setFiscalYearList(Common.getDataDict("fiscalYear", dao));
		// The interval choices are the fixed numbers 1 to 12, and each number serves as both label
		// and value.
		List intervalList = new ArrayList();
		for (int i = 1; i <= 12; i++) {
			intervalList.add(new LabelValueBean(String.valueOf(i), String.valueOf(i)));
		}
		fcaf.setIntervalList(intervalList);
		dao.closeSession();
		return fcaf;
	}
	
	/**
	 * 关账
	 */
	public void postClose(String fiscalYear, String curInterval) throws FindDataException, AddDataException, ClueOnException {
		FinanceCloseDAO fcd = new FinanceCloseDAO();
		IPublicDAO dao = this.createPublicDAO();
		// Everything below shares this transaction. ended becomes true only after the commit, so
		// any exception on the way leaves it false and the finally block rolls back.
		dao.beginTransaction();
		boolean ended = false;
		try {
		//当前会计期间
		FinanceInterval interval = ErpCommon.getIntervalByYearMonth(dao, fiscalYear + "-" + curInterval);
		FinanceInterval nextInterval = null;
		//获取下一个会计期间
		try {
			nextInterval = ErpCommon.getIntervalByYearMonth(dao, Tools.nextMonth(fiscalYear + "-" + curInterval));
		} catch (NullPointerException e) {
			throw new ClueOnException("系统没有生成下一会计期间，请在会计期间设置中进行生成！");
		}
		//获取当前期间的余额列表
		List curBalanceList = fcd.getBalanceList(interval, dao);
		//结转余额
		for (int i = 0; i < curBalanceList.size();i++) {
			FinanceSubjectBalance balance = (FinanceSubjectBalance) curBalanceList.get(i);
			//获取当前期间的科目
			FinanceSubject sub = (FinanceSubject) dao.findByKey(FinanceSubject.class, balance.getSubjectId(), false);
			//科目编号3131不结转
			if (sub.getSubNum().equals(ErpConstant.本年利润)) {
				continue;
			}
			//获取下一个会计期间的余额，并给下一个会计期间的某些值赋值
			FinanceSubjectBalance nextBalance = ErpCommon.getSubjectBalance(balance.getSubjectId(), nextInterval.getFiscalYear(), nextInterval.getIntervalNum(), dao);
			if (nextBalance != null) {
				// Year totals accumulate only when both intervals share a fiscal year. Across a
				// year boundary the existing next row keeps its own year totals.
				if (interval.getFiscalYear() == nextInterval.getFiscalYear()) {
					nextBalance.setYearDebitHappen(nextBalance.getYearDebitHappen().add(balance.getYearDebitHappen()));
					nextBalance.setYearCreditHappen(nextBalance.getYearCreditHappen().add(balance.getYearCreditHappen()));
				}
				// The current closing balance is added to the next opening balance rather than
				// copied over it. The next closing balance is then rebuilt from that opening
				// balance plus the next interval's own movements.
				nextBalance.setInitDebitBalance(nextBalance.getInitDebitBalance().add(balance.getNonceDebitBalance()));
				nextBalance.setInitCreditBalance(nextBalance.getInitCreditBalance().add(balance.getNonceCreditBalance()));
				//结转余额
				if (sub.getDirection().equals("1")) {
					// Example for a debit-direction subject: opening 300.00 plus debit 50.005
					// minus credit 20.00 gives 330.005. ROUND_HALF_DOWN scales this to 330.00, and
					// the credit side is set to zero.
					nextBalance.setNonceDebitBalance(nextBalance.getInitDebitBalance().add(nextBalance.getNonceDebitHappen()).subtract(nextBalance.getNonceCreditHappen()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
					nextBalance.setNonceCreditBalance(new BigDecimal(0));
				} else {
					nextBalance.setNonceCreditBalance(nextBalance.getInitCreditBalance().add(nextBalance.getNonceCreditHappen()).subtract(nextBalance.getNonceDebitHappen()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
					nextBalance.setNonceDebitBalance(new BigDecimal(0));
				}
			} else {
				// With no row yet, a new row is created with zero movements and a closing balance
				// equal to the carried opening balance. Year totals are carried within a year and
				// reset to zero across a year boundary.
				nextBalance = new FinanceSubjectBalance();
				nextBalance.setFiscalYear(nextInterval.getFiscalYear());
				nextBalance.setIntervalNum(nextInterval.getIntervalNum());
				nextBalance.setSubjectId(balance.getSubjectId());
				if (interval.getFiscalYear() == nextInterval.getFiscalYear()) {
					nextBalance.setYearDebitHappen(balance.getYearDebitHappen());
					nextBalance.setYearCreditHappen(balance.getYearCreditHappen());
				} else {
					nextBalance.setYearDebitHappen(new BigDecimal(0));
					nextBalance.setYearCreditHappen(new BigDecimal(0));
				}
				nextBalance.setNonceDebitHappen(new BigDecimal(0));
				nextBalance.setNonceCreditHappen(new BigDecimal(0));
				nextBalance.setInitDebitBalance(balance.getNonceDebitBalance());
				nextBalance.setInitCreditBalance(balance.getNonceCreditBalance());
				nextBalance.setNonceDebitBalance(nextBalance.getInitDebitBalance());
				nextBalance.setNonceCreditBalance(nextBalance.getInitCreditBalance());
				dao.save(nextBalance, false);
			}
		}
		//修改会计期间
		interval.setIsClose("1");
		interval.setIsCur("0");
		nextInterval.setIsCur("1");
		
		dao.endTransaction(true);
		ended = true;
		} finally {
			if (!ended) {
				dao.endTransaction(false);
			}
		}
	}
	
	/**
	 * Returns "1" when the chosen year and month name a generated interval with isForward "1" and
	 * isClose "0", and "0" otherwise. A NullPointerException from the lookup is treated as a
	 * missing interval and also gives "0". The session is closed before the flags are read.
	 */
	public String changeInterval(String year, String month) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		FinanceCloseActionForm fcaf = new FinanceCloseActionForm();

		//获取选择的会计期间
		FinanceInterval interval = null;
		try {
			interval = ErpCommon.getIntervalByYearMonth(dao, year + "-" + month);
		} catch (NullPointerException e) {
			//会计期间未生成
		}
		dao.closeSession();
		if (interval != null && interval.getIsForward().equals("1") && interval.getIsClose().equals("0")) {
			return "1";
		}
		return "0";
	}
}
