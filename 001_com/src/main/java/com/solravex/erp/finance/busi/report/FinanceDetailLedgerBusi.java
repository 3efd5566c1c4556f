/*
 * Builds a detail ledger for one accounting subject over a range of fiscal intervals. getMainData
 * prepares the query screen: the subject choices, with the first as the default, and start and end
 * interval lists that default to the current interval. getLstByKey takes the chosen subject and
 * intervals and gathers the subject or its detail sub-subjects. It then loads the vouchers dated
 * within the range. It returns a CutPageBean of rows: an opening balance, one row per voucher with
 * a running balance, and a closing totals row. Each of these two methods opens its own session and
 * closes it on every path.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.util.Common;
import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.report.FinanceDetailLedgerListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceDetailLedgerMainActionForm;
import com.solravex.erp.finance.dao.FinanceVoucherDAO;
import com.solravex.erp.finance.dao.report.FinanceDetailLedgerDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.finance.po.FinanceSubjectBalance;
import com.solravex.erp.finance.po.FinanceVoucher;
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

import org.apache.struts.util.LabelValueBean;

public class FinanceDetailLedgerBusi extends BusiImpl {

	/**
	 * When no subjects exist, it closes the session and then throws a ClueOnException that asks
	 * for subjects to be set up first.
	 */
	public Object getMainData(TransBean bean) throws FindDataException,
			ClueOnException {
		FinanceDetailLedgerDAO detailLedgerDAO = new FinanceDetailLedgerDAO();
		FinanceDetailLedgerMainActionForm mainForm = new FinanceDetailLedgerMainActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		List subjectList = detailLedgerDAO.getAllSubjectList(dao);
		
		if ( subjectList.size() == 0 ) {
			dao.closeSession();
			throw new ClueOnException("相关会计科目不存在，请先进行设置！",true);
		}
			
		mainForm.setSubjectList(subjectList);
		// Subjects are LabelValueBean entries, and the first entry's value is the default
		// selection.
		mainForm.setSubject(((LabelValueBean)subjectList.get(0)).getValue());
		try {
		FinanceInterval interval = ErpCommon.getCurInterval(dao);
		// Interval keys take the form fiscalYear-intervalNum, the same form that getLstByKey later
		// splits on the hyphen. Start and end both default to the current interval and share one
		// list.
		mainForm.setStartInterval(interval.getFiscalYear() + "-" + interval.getIntervalNum());
		mainForm.setEndInterval(mainForm.getStartInterval());
		List<?> intervalList = ErpCommon.getIntervalList(dao);
		mainForm.setStartIntervalList(intervalList);
		mainForm.setEndIntervalList(intervalList);
		return mainForm;
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * Expects subjectId, startInterval and endInterval in the bean, with both intervals in
	 * fiscalYear-intervalNum form.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean)obj;
		String subjectId = (String)bean.getBussObj("subjectId");
		String startInterval = (String)bean.getBussObj("startInterval");
		String endInterval = (String)bean.getBussObj("endInterval");
		FinanceDetailLedgerDAO detailLedgerDAO = new FinanceDetailLedgerDAO();
		FinanceVoucherDAO voucherDao = new FinanceVoucherDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		FinanceSubject subject = (FinanceSubject)dao.findByKey(FinanceSubject.class, subjectId, false);
		// 期初余额
		String[] temp = startInterval.split("-");
		// The opening balance is that of the start interval. Its year and number are the two
		// halves of the split, so a key without a hyphen fails here with an index error.
		FinanceSubjectBalance subjectBalance = ErpCommon.getSubjectBalance(subjectId,
				Integer.parseInt(temp[0]), Integer.parseInt(temp[1]), dao);
		
		// 时间段
		String[] times = createTime(startInterval, endInterval, dao);
		
		// 查询凭证条目
		String allSubjectId = null;
		// A subject whose hadListSub is "1" is reported through its detail sub-subjects. Their ids
		// are escaped, quoted and joined into a list in parentheses: ids a and b give ('a','b').
		// With no sub-subjects, or without the flag, the list holds only the subject's own id.
		if ( subject.getHadListSub().equals("1") ) {
			List<?> list = detailLedgerDAO.getDetailSub(subject, dao);
			if ( list.size() > 0 ) {
				StringBuffer strBuf = new StringBuffer("(");
				for ( int i = 0; i < list.size(); i++ ) {
					strBuf.append("'").append(Common.escapeQuote(String.valueOf(list.get(i)))).append("'");
					if ( i + 1 == list.size() ) {
						break;
					}
					strBuf.append(",");
				}
				strBuf.append(")");
				allSubjectId = strBuf.toString();
			} else {
				allSubjectId = new StringBuilder("('").append(Common.escapeQuote(subjectId)).append("')").toString();
			}
		} else {
			allSubjectId = new StringBuilder("('").append(Common.escapeQuote(subjectId)).append("')").toString();
		}
		// 相关凭证集合
		List<?> voucherList = detailLedgerDAO.getVoucherLst(allSubjectId, times, dao);
		
		List<FinanceDetailLedgerListActionForm> formList = new ArrayList<FinanceDetailLedgerListActionForm>();
		// 余额
		BigDecimal balance = new BigDecimal(0);
		// 借方合计
		BigDecimal debitMoney = new BigDecimal(0);
		// 贷方合计
		BigDecimal creditMoney = new BigDecimal(0);
		FinanceDetailLedgerListActionForm listForm = new FinanceDetailLedgerListActionForm();
		listForm.setSummary("期初余额");
		// A direction "1" subject reads the initial debit balance; any other direction reads the
		// initial credit balance. The direction code is "2" for a zero balance. Otherwise it
		// follows the sign, and the mapping swaps between the two kinds of subject: positive gives
		// "1" for direction "1" and "0" for the others. With no balance record, the balance stays
		// zero and the opening row gets no code.
		if ( subject.getDirection().equals("1") ) {
			if ( subjectBalance != null ) {
				balance = subjectBalance.getInitDebitBalance();
				if ( balance.doubleValue() < 0 ) {
					listForm.setBalanceDirection("0");
				} else if ( balance.doubleValue() == 0 ){
					listForm.setBalanceDirection("2");
				} else {
					listForm.setBalanceDirection("1");
				}
			}
		} else {
			if ( subjectBalance != null ) {
				balance = subjectBalance.getInitCreditBalance();
				if ( balance.doubleValue() < 0 ) {
					listForm.setBalanceDirection("1");
				} else if ( balance.doubleValue() == 0 ){
					listForm.setBalanceDirection("2");
				} else {
					listForm.setBalanceDirection("0");
				}
			}
		}
		// The amount shown is the absolute value at two decimals, rounded with ROUND_HALF_DOWN. A
		// balance of -12.345 shows as 12.34, so the sign survives only in the direction code.
		listForm.setBalanceMoney(balance.abs().setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
		// Color "1" marks the opening and totals rows; voucher rows use "0".
		listForm.setColor("1");
		formList.add(listForm);
		
		FinanceVoucher voucher;
		for ( int i = 0; i < voucherList.size(); i++ ) {
			voucher = (FinanceVoucher)voucherList.get(i);
			listForm = new FinanceDetailLedgerListActionForm();
			listForm.setVoucherId(voucher.getVoucherId());
			// The voucher label is the voucher word name, a hyphen and the voucher number.
			listForm.setVoucherWordNo(new StringBuilder(String.valueOf(ErpCommon.getVoucherWordNameByWordId(dao, voucher.getVoucherWord()))).append("-").append(voucher.getVoucherNum()).toString());
			listForm.setWeaveDate(Tools.changeDateFormatDay(voucher.getWeaveDate()));
			listForm.setColor("0");
			StringBuffer descSubject = new StringBuffer();
            List<?> voucherListList = voucherDao.getVoucherListByVoucherId(voucher.getVoucherId(), dao);
            FinanceVoucherList voucherList2 ;
            for ( int k = 0; k < voucherListList.size(); k++ ) {
            	voucherList2 = (FinanceVoucherList)voucherListList.get(k);
            	// An entry matches when its quoted subject id is one of the ids in allSubjectId. If a
            	// voucher has several matching entries, the row's debit, credit and summary show
            	// the last one, while balance and totals include all of them.
            	if ( allSubjectId.indexOf("'" + Common.escapeQuote(voucherList2.getSubjectId()) + "'") != -1 ) {
            		// Debits raise the running balance for direction "1" subjects and lower it for
            		// all others, and credits do the opposite. For example, direction "1" with an
            		// opening of 100, a debit of 30 and then a credit of 50 gives 130 and then 80,
            		// both coded "1". Every amount is also added to its period total.
            		if ( voucherList2.getDebitMoney() != null ) {
            			listForm.setDebitMoney(voucherList2.getDebitMoney().toString());
            			if ( subject.getDirection().equals("1") ) {
            				balance = balance.add(voucherList2.getDebitMoney());
            				if ( balance.doubleValue() < 0 ) {
            					listForm.setBalanceDirection("0");
            				} else if ( balance.doubleValue() == 0 ){
            					listForm.setBalanceDirection("2");
            				} else {
            					listForm.setBalanceDirection("1");
            				}
            			} else {
            				balance = balance.subtract(voucherList2.getDebitMoney());
            				if ( balance.doubleValue() < 0 ) {
            					listForm.setBalanceDirection("1");
            				} else if ( balance.doubleValue() == 0 ){
            					listForm.setBalanceDirection("2");
            				} else {
            					listForm.setBalanceDirection("0");
            				}
            			}
            			debitMoney = debitMoney.add(voucherList2.getDebitMoney());
            		}
            		if ( voucherList2.getCreditMoney() != null ){
            			listForm.setCreditMoney(voucherList2.getCreditMoney().toString());
            			if ( subject.getDirection().equals("1") ) {
            				balance = balance.subtract(voucherList2.getCreditMoney());
            				if ( balance.doubleValue() < 0 ) {
            					listForm.setBalanceDirection("0");
            				} else if ( balance.doubleValue() == 0 ){
            					listForm.setBalanceDirection("2");
            				} else {
            					listForm.setBalanceDirection("1");
            				}
            			} else {
            				balance = balance.add(voucherList2.getCreditMoney());
            				if ( balance.doubleValue() < 0 ) {
            					listForm.setBalanceDirection("1");
            				} else if ( balance.doubleValue() == 0 ){
            					listForm.setBalanceDirection("2");
            				} else {
            					listForm.setBalanceDirection("0");
            				}
            			}
            			creditMoney = creditMoney.add(voucherList2.getCreditMoney());
            		}
            		listForm.setBalanceMoney(balance.abs().setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
            		listForm.setSummary(voucherList2.getSummary());
            	} else {
            		// Non-matching entries contribute their subject full names as counterpart
            		// subjects, separated by commas.
            		if ( descSubject.length() > 0 && descSubject.charAt(descSubject.length() - 1) != ',' )
            			descSubject.append(",");
            		descSubject.append(ErpCommon.getSubjectFullName(voucherList2.getSubjectId(), dao));
            		// The lookahead adds a comma only when the next entry is also non-matching.
            		// The check above adds a comma before a later name when a matching entry broke
            		// the run. For entries A (matching), B, C, D (matching), E, the text is B,C,E.
            		if ( k + 1 < voucherListList.size() ) {
            			voucherList2 = (FinanceVoucherList)voucherListList.get(k + 1);
            			if ( allSubjectId.indexOf("'" + Common.escapeQuote(voucherList2.getSubjectId()) + "'") == -1 ) 
            				descSubject.append(",");
            		}
            	}
            }
            listForm.setDescSubject(descSubject.toString());
            formList.add(listForm);
		}
		listForm = new FinanceDetailLedgerListActionForm();
		// The totals row holds the sums of all matching debits and credits over the range. It
		// applies the same sign rule to the closing balance.
		listForm.setSummary("本期合计");
		listForm.setDebitMoney(debitMoney.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
		listForm.setCreditMoney(creditMoney.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
		if ( subject.getDirection().equals("1") ) {
			if ( balance.doubleValue() < 0 ) {
				listForm.setBalanceDirection("0");
			} else if ( balance.doubleValue() == 0 ){
				listForm.setBalanceDirection("2");
			} else {
				listForm.setBalanceDirection("1");
			}
		} else {
			if ( balance.doubleValue() < 0 ) {
				listForm.setBalanceDirection("1");
			} else if ( balance.doubleValue() == 0 ){
				listForm.setBalanceDirection("2");
			} else {
				listForm.setBalanceDirection("0");
			}
		}
		listForm.setBalanceMoney(balance.abs().setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
		listForm.setColor("1");
		formList.add(listForm);
		CutPageBean pagebean = new CutPageBean();
		pagebean.setBussDataList(formList);
		return pagebean;
		} finally {
			dao.closeSession();
		}
	}
	
	/**
	 * Returns the start date of startInterval and the end date of endInterval, both formatted by
	 * Tools.changeDateFormatDay.
	 */
	private String[] createTime(String startInterval, String endInterval, IPublicDAO dao) throws FindDataException {
		// The returned pair is the date window that getLstByKey passes to getVoucherLst along with
		// the subject id list.
		FinanceInterval ipo = ErpCommon.getIntervalByYearMonth(dao, startInterval);
		FinanceInterval ipo2 = ErpCommon.getIntervalByYearMonth(dao, endInterval);
		return new String[]{Tools.changeDateFormatDay(ipo.getStartTime()),Tools.changeDateFormatDay(ipo2.getEndTime())};
	}
	
	/**
	 * From here down, no method reads or writes data. toAdd returns a new WorkShopActionForm,
	 * delByKey and postUpdate do nothing, and the rest return null, toUpdate by way of this
	 * method.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		
	}

	public Object postFind(TransBean bean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean bean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
