/*
 * Produces the profit sheet for one period. getMainData supplies the current period and the period
 * list. getLstByKey loads the sheet's design rows and evaluates each row's expression with
 * parseExpressions and getValue into a pair: the period amount and the year amount. Each result is
 * stored under the row's label in a map, so expressions in later rows can refer to rows already
 * computed. Results are rounded to two decimals and returned in a CutPageBean.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.report.FinanceProfitSheetActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectBalanceMainActionForm;
import com.solravex.erp.finance.dao.report.FinanceProfitSheetDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.finance.po.FinanceProfitSheetDesign;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 损益表 <br/>
 */

public class FinanceProfitSheetBusi extends BusiImpl{

	public Object getMainData(TransBean trans) throws FindDataException,
			ClueOnException {
		FinanceSubjectBalanceMainActionForm ffm = new FinanceSubjectBalanceMainActionForm();
		IPublicDAO publicDao = super.createPublicDAO();
		publicDao.createSession();
		
		FinanceInterval _interval = ErpCommon.getCurInterval(publicDao);
		// The period string is written as "fiscalYear-intervalNum"; getValue later splits it on
		// "-" to find the subject balance.
		ffm.setInterval(_interval.getFiscalYear()+"-"+_interval.getIntervalNum());
		ffm.setIntervalList(ErpCommon.getIntervalList(publicDao));
		
		publicDao.closeSession();
		return ffm;
	}

	@Override
	public Object getLstByKey(Object _trans) throws FindDataException , ClueOnException {
		TransBean trans = (TransBean)_trans;
		String interval = (String)trans.getBussObj("interval");
		
		FinanceProfitSheetDAO dao = new FinanceProfitSheetDAO();
		List<FinanceProfitSheetActionForm> formList = new ArrayList<FinanceProfitSheetActionForm>();
		IPublicDAO publicDao = super.createPublicDAO();
		publicDao.createSession();
		
		List<?> designList = dao.getDesignList(publicDao);
		// Without design rows there is nothing to evaluate, so the session is closed and a
		// ClueOnException is thrown.
		if(designList.size() == 0){
			publicDao.closeSession();
			throw new ClueOnException("利润表没有设计完整，请先进行设计！" , true);
		}
		// rowMap maps a row label to {period amount, year amount}. It holds only rows evaluated so
		// far, so the order of designList decides which references can be resolved.
		Map<String , BigDecimal[]> rowMap = new HashMap<String , BigDecimal[]>();
		try{
		for(int i = 0 ; i < designList.size() ; i ++){
			FinanceProfitSheetDesign design = (FinanceProfitSheetDesign)designList.get(i);
			FinanceProfitSheetActionForm form = new FinanceProfitSheetActionForm();
			form.setRowNo(String.valueOf(design.getRowNo()));
			form.setName(Tools.getTextareaContext(design.getName()));
			if(design.getRow() != null){
				form.setRow(String.valueOf(design.getRow()));
			}
			
			/**
			 * 通过表达式计算行数值
			 */
			String expressions = design.getExpressions();
			BigDecimal[] temp = parseExpressions(expressions , rowMap , design , interval , publicDao);
			// A result is stored and shown only when the row has a non-blank label and its
			// expression gave a value. Rounding is HALF_DOWN to two places, so 12.345 becomes
			// "12.34" and 12.346 becomes "12.35".
			if(design.getRow() != null && !design.getRow().trim().equals("") && temp != null){
				rowMap.put(design.getRow() , temp);
				form.setNonceMoney(temp[0].setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
				form.setYearMoney(temp[1].setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
			}
			
			formList.add(form);
		}
		}catch(RuntimeException e){
			publicDao.closeSession();
			throw e;
		}catch(FindDataException e){
			publicDao.closeSession();
			throw e;
		}
		
		publicDao.closeSession();
		CutPageBean cutPage = new CutPageBean();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * 分析处理表达式
	 */
	private BigDecimal[] parseExpressions(String expressions , Map<String , BigDecimal[]> rowMap , FinanceProfitSheetDesign design , String interval , IPublicDAO publicDao) throws ClueOnException, FindDataException{
		// A blank or null expression yields null, which tells the caller to leave the row's
		// amounts empty.
		if(expressions == null || expressions.trim().equals("")){
			return null;
		}
		BigDecimal nonceMoney = new BigDecimal(0) , yearMoney = new BigDecimal(0) ;
		// Terms are split on "+", and each term on "-" as first operand minus the rest, with no
		// parentheses. For "'S' + A - B" with S=[10,20], A=[100,300] and B=[40,90], the result is
		// [10+60, 20+210] = [70,230].
		String[] addAry = expressions.split("\\+");
		for(int i = 0 ; i < addAry.length ; i ++){
			String addTemp = addAry[i].trim();
			String[] subAry = addTemp.split("-");
			BigDecimal subNonceValue = new BigDecimal(0) , subYearValue = new BigDecimal(0);
			if(subAry.length > 1){
				for(int k = 0 ; k < subAry.length ; k ++){
					BigDecimal[] temp = getValue(subAry[k].trim() , rowMap , interval , publicDao);
					// A null operand means an unbalanced quote, so the session is closed and the
					// error names the design row.
					if(temp == null){
						publicDao.closeSession();
						throw new ClueOnException("计算公式设计错误！（第"+design.getRowNo() +"行）" , true);
					}
					if(k==0){
						subNonceValue = temp[0];
						subYearValue = temp[1];
					}else{
						subNonceValue = subNonceValue.subtract(temp[0]);
						subYearValue = subYearValue.subtract(temp[1]);
					}
				}
			}else{
				BigDecimal[] temp = getValue(subAry[0].trim() , rowMap , interval , publicDao);
				if(temp == null){
					publicDao.closeSession();
					throw new ClueOnException("计算公式设计错误！（第"+design.getRowNo() +"行）" , true);
				}
				subNonceValue = temp[0];
				subYearValue = temp[1];
			}
			// Both columns are accumulated in parallel from the term's value.
			nonceMoney = nonceMoney.add(subNonceValue);
			yearMoney = yearMoney.add(subYearValue);
		}
		return new BigDecimal[]{nonceMoney , yearMoney};
	}
	
	/**
	 * 取单项的本期与本年值：单引号内为科目编号，否则为已计算的行号
	 */
	private BigDecimal[] getValue(String temp , Map<String , BigDecimal[]> rowMap , String interval , IPublicDAO publicDao) throws FindDataException , ClueOnException{
		// A token with a quote on only one end is rejected with null.
		if((!temp.startsWith("'") && temp.endsWith("'")) 
				|| (temp.startsWith("'") && !temp.endsWith("'"))){
			return null;
		}
		BigDecimal nonceValue = new BigDecimal(0) , yearValue = new BigDecimal(0);
		// A quoted token is a subject number. Its value is the period and year debit amounts for
		// direction "1" and the credit amounts otherwise; with no balance record both stay zero.
		if(temp.startsWith("'") && temp.endsWith("'")){
			String subNum = temp.replaceAll("'","");
			String[] intervalTemp = interval.split("-");
			FinanceSubject subject = ErpCommon.getSubjectBySubNum(subNum , publicDao);
			if(subject == null){
				publicDao.closeSession();
				// The session is closed before throwing, because the caller's handler does not
				// catch ClueOnException.
				throw new ClueOnException("找不到会计科目！(编号："+subNum+")");
			}
			FinanceSubjectBalance subjectBalance = ErpCommon.getSubjectBalance(subject.getSubjectId(), Integer.parseInt(intervalTemp[0]), Integer.parseInt(intervalTemp[1]), publicDao);
			if(subjectBalance != null){
				if(subject.getDirection().equals("1")){
					nonceValue = subjectBalance.getNonceDebitHappen();
					yearValue = subjectBalance.getYearDebitHappen();
				}else{
					nonceValue = subjectBalance.getNonceCreditHappen();
					yearValue = subjectBalance.getYearCreditHappen();
				}
			}
		}else{
			// Any other token is a row label. A label not yet in rowMap gives zeros rather than an
			// error.
			if(rowMap.get(temp) != null){
				return rowMap.get(temp);
			}
		}
		return new BigDecimal[]{nonceValue , yearValue};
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
