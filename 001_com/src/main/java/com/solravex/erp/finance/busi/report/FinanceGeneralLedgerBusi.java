/*
 * Produces the general ledger report. getMainData builds the query form: a subject list that
 * starts with an "all" option, the current accounting period as the default start and end, and the
 * selectable period lists. getLstByKey reads subjectId, startInterval, endInterval and showDetail
 * from the TransBean and resolves them to a subject list. For every subject and every year-month
 * in the range it adds three rows from the stored subject balance: opening balance, period total
 * and year-to-date. The rows are returned in a CutPageBean. Both methods open a session on the
 * public DAO and close it before returning normally; the remaining overrides do no work.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.report.FinanceGeneralLedgerListActionForm;
import com.solravex.erp.finance.actionform.report.FinanceGeneralLedgerMainActionForm;
import com.solravex.erp.finance.dao.FinanceVoucherDAO;
import com.solravex.erp.finance.dao.report.FinanceGeneralLedgerDAO;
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
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * 总账 <br/>
 */

public class FinanceGeneralLedgerBusi extends BusiImpl{

	public Object getMainData(TransBean trans) throws FindDataException,
			ClueOnException {
		FinanceGeneralLedgerDAO dao = new FinanceGeneralLedgerDAO();
		FinanceGeneralLedgerMainActionForm ffm = new FinanceGeneralLedgerMainActionForm();
		IPublicDAO publicDao = super.createPublicDAO();
		publicDao.createSession();
		//获取所有科目列表
		List<LabelValueBean> _subjectList = dao.getAllSubjectList(publicDao);
		// No finally guards this method, so the session is closed by hand before the
		// ClueOnException is thrown.
		if(_subjectList.size() == 0){
			publicDao.closeSession();
			throw new ClueOnException("相关科目不存在，请先进行设置！" , true);
		}
		// The "all" value placed at index 0 becomes the default selection; getLstByKey tests
		// subjectId against this same value.
		_subjectList.add(0 , new LabelValueBean("所有科目" , "all"));
		ffm.setSubjectList(_subjectList);
		ffm.setSubject(_subjectList.get(0).getValue());
		//获取当前会计期间
		FinanceInterval _interval = ErpCommon.getCurInterval(publicDao);
		// Periods are encoded as "fiscalYear-intervalNum", e.g. fiscal year 10 and period 3 give
		// "10-3"; getLstByKey splits on "-" to recover both numbers.
		ffm.setStartInterval(_interval.getFiscalYear()+"-"+_interval.getIntervalNum());
		// The default range covers only the current period.
		ffm.setEndInterval(ffm.getStartInterval());
		//期间列表
		List<?> _intervalList = ErpCommon.getIntervalList(publicDao);
		ffm.setStartIntervalList(_intervalList);
		ffm.setEndIntervalList(_intervalList);
		publicDao.closeSession();
		return ffm;
	}

	@Override
	public Object getLstByKey(Object _trans) throws FindDataException {
		// All four query values are cast straight to String; subjectId must be non-null, since
		// equals is called on it.
		TransBean trans = (TransBean)_trans;
		String subjectId = (String)trans.getBussObj("subjectId");
		String startInterval = (String)trans.getBussObj("startInterval");
		String endInterval = (String)trans.getBussObj("endInterval");
		String showDetail = (String)trans.getBussObj("showDetail");
		
		FinanceGeneralLedgerDAO dao = new FinanceGeneralLedgerDAO();
		FinanceVoucherDAO voucherDao = new FinanceVoucherDAO();
		IPublicDAO publicDao = super.createPublicDAO();
		List<FinanceGeneralLedgerListActionForm> formList = new ArrayList<FinanceGeneralLedgerListActionForm>();
		publicDao.createSession();
		// The try/finally closes the session even when a subject lookup, number parse or balance
		// query throws part way through the rows.
		try{
		//得到日期之间的所有期间
		List<?> _intervalList = Tools.createBetweenMonth(startInterval , endInterval);
		//获得科目预览list
		List<LabelValueBean> subjectList = new ArrayList<LabelValueBean>();
		// For "all", showDetail "1" lists every subject and any other value lists only general
		// subjects. A single subject is wrapped as one LabelValueBean so the loop below handles
		// both cases alike.
		if(subjectId.equals("all")){
			if(showDetail != null && showDetail.equals("1") ){
				subjectList = dao.getAllSubjectList(publicDao);
			}else{
				subjectList = dao.getGeneralSubjectList(publicDao);
			}
		}else{
			FinanceSubject subject = (FinanceSubject)publicDao.findByKey(FinanceSubject.class,subjectId , false);
			subjectList.add(new LabelValueBean(subject.getSubName() , subject.getSubjectId()));
		}
		// Color flips between "0" and "1" once per subject, so every row of one subject shares a
		// color and neighbouring subjects differ.
		String color = "0";
		for(int i = 0 ; i < subjectList.size() ; i ++){
			// The full subject is reloaded by id because its number, name and direction are
			// needed, not just the label.
			FinanceSubject subject = (FinanceSubject)publicDao.findByKey(FinanceSubject.class,subjectList.get(i).getValue() , false);
			for(int k = 0 ; k < _intervalList.size() ; k ++){
				String yearMonth = (String)_intervalList.get(k);
				String[] intervalTemp = yearMonth.split("-");
				int fiscalYear = Integer.parseInt(intervalTemp[0]);
				int interval = Integer.parseInt(intervalTemp[1]);
				
				// The balance may be null; the rows for that period then carry only the period
				// label and the summary text.
				FinanceSubjectBalance subjectBalance = ErpCommon.getSubjectBalance(subject.getSubjectId() , fiscalYear , interval , publicDao);
				//*********************期初余额********************************
				FinanceGeneralLedgerListActionForm initForm = new FinanceGeneralLedgerListActionForm();
				// The subject number and name go only on the first period's opening row, which
				// labels the whole group of rows below it.
				if(k == 0){
					initForm.setSubNum(subject.getSubNum());
					initForm.setSubName(subject.getSubName());
				}
				
				initForm.setInterval(interval + "月");
				initForm.setSummary("期初余额");
				if(subjectBalance != null){
					//借方
					if(subject.getDirection().equals("1")){
						if(subjectBalance != null){
							if(subjectBalance.getInitDebitBalance().doubleValue() < 0){
								initForm.setBalanceDirection("0");
							}else if(subjectBalance.getInitDebitBalance().doubleValue() == 0.0){
								initForm.setBalanceDirection("2");
							}else{
								initForm.setBalanceDirection("1");
							}
							initForm.setBalanceMoney(subjectBalance.getInitDebitBalance().abs().toString());
						}
					}else{
						if(subjectBalance != null){
							if(subjectBalance.getInitCreditBalance().doubleValue() < 0){
								initForm.setBalanceDirection("1");
							}else if(subjectBalance.getInitCreditBalance().doubleValue() == 0.0){
								initForm.setBalanceDirection("2");	
							}else{
								initForm.setBalanceDirection("0");
							}
							initForm.setBalanceMoney(subjectBalance.getInitCreditBalance().abs().toString());
						}
					}
				}
				initForm.setColor(color);
				
				//*********************本期合计********************************
				FinanceGeneralLedgerListActionForm curMonthForm = new FinanceGeneralLedgerListActionForm();
				curMonthForm.setInterval(interval + "月");
				curMonthForm.setSummary("本期合计");
				if(subjectBalance != null){
					curMonthForm.setDebitMoney(subjectBalance.getNonceDebitHappen().toString());//本期借方发生额
					curMonthForm.setCreditMoney(subjectBalance.getNonceCreditHappen().toString());//本期贷方发生额
					
					//借方
					if(subject.getDirection().equals("1")){
						if(subjectBalance != null){
							if(subjectBalance.getNonceDebitBalance().doubleValue() < 0){
								curMonthForm.setBalanceDirection("0");
							}else if(subjectBalance.getNonceDebitBalance().doubleValue() == 0.0){
								curMonthForm.setBalanceDirection("2");
							}else{
								curMonthForm.setBalanceDirection("1");
							}
							curMonthForm.setBalanceMoney(subjectBalance.getNonceDebitBalance().abs().toString());
						}
					}else{
						if(subjectBalance != null){
							if(subjectBalance.getNonceCreditBalance().doubleValue() < 0){
								curMonthForm.setBalanceDirection("1");
							}else if(subjectBalance.getNonceCreditBalance().doubleValue() == 0.0){
								curMonthForm.setBalanceDirection("2");	
							}else{
								curMonthForm.setBalanceDirection("0");
							}
							curMonthForm.setBalanceMoney(subjectBalance.getNonceCreditBalance().abs().toString());
						}
					}
				}
				curMonthForm.setColor(color);
				
				//*********************本年累计********************************
				FinanceGeneralLedgerListActionForm curYearForm = new FinanceGeneralLedgerListActionForm();
				curYearForm.setInterval(interval + "月");
				curYearForm.setSummary("本年累计");
				if(subjectBalance != null){
					curYearForm.setDebitMoney(subjectBalance.getYearDebitHappen().toString());//本年借方发生额
					curYearForm.setCreditMoney(subjectBalance.getYearCreditHappen().toString());//本年贷方发生额
				}
				curYearForm.setColor(color);
				
				// Each period adds its rows in a fixed order: opening balance, then period total,
				// then year-to-date.
				formList.add(initForm);
				formList.add(curMonthForm);
				formList.add(curYearForm);
			}
			
			// The color toggles only after all periods of the current subject have been added.
			if(color.equals("0")){
				color = "1";
			}else{
				color = "0";
			}
		}
		}finally{
			publicDao.closeSession();
		}
		
		CutPageBean cutPage = new CutPageBean();
		// The whole result list is placed in the page bean; no paging values are set here.
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * The CRUD hooks do nothing or return null. toAdd returns a fresh WorkShopActionForm, and
	 * toUpdate delegates to getViewByKey, which returns null.
	 */
	@Override
	public void delByKey(Object _trans) throws DeleteDataException,
			FindDataException {
	}

	@Override
	public Object postAdd(Object _bussObj) throws AddDataException {
		return null;
	}

	@Override
	public void postUpdate(Object _trans) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postFind(TransBean obj) throws FindDataException, ClassNotFoundException {
		return null;
	}

	@Override
	public Object toAdd(TransBean t) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		return null;
	}
}
