/*
 * Builds the balance sheet report for a chosen accounting period. getMainData supplies the current
 * period as "fiscalYear-intervalNum" together with the list of periods. getLstByKey takes that
 * string and walks the design rows in order, evaluating each row's two formulas into an opening
 * amount and a closing amount. A formula operand is either a quoted subject number, resolved to
 * that subject's balance for the period, or the label of a row already computed in the same pass.
 * One session is opened per call; it is closed at the normal end and before every ClueOnException
 * this class throws.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.finance.actionform.report.FinanceBalanceSheetActionForm;
import com.solravex.erp.finance.actionform.report.FinanceSubjectBalanceMainActionForm;
import com.solravex.erp.finance.dao.report.FinanceBalanceSheetDAO;
import com.solravex.erp.finance.po.FinanceBalanceSheetDesign;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产负债表
 */
public class FinanceBalanceSheetBusi extends BusiImpl{

	@Override
	public Object toFind() throws FindDataException {
		return null;
	}

	@Override
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {

	}

	@Override
	public Object getLstByKey(Object obj) throws FindDataException,ClueOnException {
		TransBean bean = (TransBean)obj;
		// The interval is expected as two integers joined by "-", for example year and period
		// number. getValue splits it at "-" and parses both parts.
		String interval = (String)bean.getBussObj("interval");
		FinanceBalanceSheetDAO dao = new FinanceBalanceSheetDAO();
		List<FinanceBalanceSheetActionForm> lst = new ArrayList<FinanceBalanceSheetActionForm>();
		IPublicDAO ibao = this.createPublicDAO();
		ibao.createSession();
		//获得资产负债表设计表中的数据
		List lst1 = dao.getDesignList(ibao);
		// With no design rows at all, the session is closed first and the user is then told to
		// design the sheet.
		if(lst1.size()==0){
			ibao.closeSession();
			throw new ClueOnException("资产负债表没有设计完整，请先进行设计！",true);
		}
		// This map links a row label to its {opening, closing} pair and is filled as rows are
		// processed. A formula can therefore see only rows that come earlier in design order. A
		// label that is not yet present evaluates to zeros rather than causing an error.
		Map<String, BigDecimal[]> rowMap = new HashMap<String, BigDecimal[]>();
		//循环设计表中的数据
		for(int i=0;i<lst1.size();i++){
			FinanceBalanceSheetDesign sub = (FinanceBalanceSheetDesign)lst1.get(i);
			FinanceBalanceSheetActionForm form = new FinanceBalanceSheetActionForm();
			form.setRowNo(String.valueOf(sub.getRowNo()));
			form.setName1(Tools.getTextareaContext(sub.getName1()));
			form.setName2(Tools.getTextareaContext(sub.getName2()));
			String expressions1 = sub.getExpressions1();//计算公式
			String expressions2 = sub.getExpressions2();//计算公式
			
			// Both formulas are evaluated before either result is stored. The second formula of a
			// row therefore cannot use the first result of that same row.
			BigDecimal[] temp1 = parseExpressions(expressions1, rowMap, sub, interval, ibao);
			BigDecimal[] temp2 = parseExpressions(expressions2, rowMap, sub, interval, ibao);
			
			// A result is kept and displayed only when the row label is non-blank and the formula
			// was non-empty. Otherwise the money fields stay unset.
			if (sub.getRow1() != null && !sub.getRow1().trim().equals("")){
				if(temp1 != null){
					rowMap.put(sub.getRow1(), temp1);
					// ROUND_HALF_DOWN rounds a tie toward zero: 2.345 becomes 2.34, while 2.346
					// becomes 2.35.
					form.setInitMoney1(temp1[0].setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
					form.setFinalMoney1(temp1[1].setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
				}		
			}
			if(sub.getRow2() != null && !sub.getRow2().trim().equals("")){
				if(temp2 != null){
					rowMap.put(sub.getRow2(), temp2);
					form.setInitMoney2(temp2[0].setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
					form.setFinalMoney2(temp2[1].setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
				}
			}
			lst.add(form);			
		}
		ibao.closeSession();
		CutPageBean bean2 = new CutPageBean();
		bean2.setBussDataList(lst);
		return bean2;
	}
	
	private BigDecimal[] parseExpressions(String expressions, Map<String, BigDecimal[]> rowMap, FinanceBalanceSheetDesign sub, String interval, IPublicDAO ibao) 
			throws ClueOnException, FindDataException{
		// A null or blank formula yields null, which the caller treats as "no value for this
		// side".
		if(expressions != null && !expressions.trim().equals("")){
			BigDecimal initMoney = new BigDecimal(0);
			BigDecimal finalMoney = new BigDecimal(0);
			// The formula is split at "+" first and each term at "-" second. For example, "A+B-C"
			// gives the terms "A" and "B-C", and the total is A + (B − C).
			String[] addAry = expressions.split("\\+");	//加法表达式数组
			for(int i=0;i<addAry.length;i++){
				String addTemp = addAry[i].trim();
				String[] subAry = addTemp.split("-");//减法表达式数组
				BigDecimal subInitValue = new BigDecimal(0);
				BigDecimal subFinalValue = new BigDecimal(0);
				// A leading "-", as in "-A", splits into "" and "A". The empty operand evaluates
				// to zeros, so the term becomes 0 − A. A quoted subject number that itself
				// contains "-" is cut apart here, and the mismatched quotes then raise the formula
				// error.
				if(subAry.length > 1){
					for(int k=0;k<subAry.length;k++){
						BigDecimal[] temp = this.getValue(subAry[k].trim(), rowMap, interval, ibao);
						if(temp == null){
							ibao.closeSession();
							throw new ClueOnException("计算公式设计错误！（第"+sub.getRowNo()+"行）",true);
						}
						if(k==0){
							subInitValue = temp[0];
							subFinalValue = temp[1];
						}else{
							subInitValue = subInitValue.subtract(temp[0]);
							subFinalValue = subFinalValue.subtract(temp[1]);
						}
					}
				}else{
					BigDecimal[] temp = this.getValue(subAry[0].trim(), rowMap, interval, ibao);
					if(temp == null){
						ibao.closeSession();
						throw new ClueOnException("计算公式设计错误！（第"+sub.getRowNo()+"行）",true);
					}
					subInitValue = temp[0];
					subFinalValue = temp[1];
				}
				initMoney = initMoney.add(subInitValue);
				finalMoney = finalMoney.add(subFinalValue);
			}
			return new BigDecimal[]{initMoney,finalMoney};
		}
		return null;
	}
	
	private BigDecimal[] getValue(String temp, Map<String, BigDecimal[]> rowMap, String interval, IPublicDAO ibao) throws FindDataException, ClueOnException{
		// An operand with only one quote mark returns null. Every caller turns that null into the
		// "formula design error" message for the row.
		if((temp.startsWith("'") && !temp.endsWith("'"))||(!temp.startsWith("'") && temp.endsWith("'"))){
			return null;
		}
		BigDecimal initValue = new BigDecimal(0);
		BigDecimal finalValue = new BigDecimal(0);
		if(temp.startsWith("'") && temp.endsWith("'")){
			// Every quote character is removed, not only the outer pair.
			String subNum = temp.replaceAll("'", "");
			String intervalTemp[] = interval.split("-");
			FinanceSubject subject = ErpCommon.getSubjectBySubNum(subNum,ibao);	//根据编号获得科目对象
			if(subject==null){
				ibao.closeSession();
				throw new ClueOnException("找不到会计科目！(编号："+subNum+")");
			}else{
				FinanceSubjectBalance subjectBalance = ErpCommon.getSubjectBalance(subject.getSubjectId(),
						Integer.parseInt(intervalTemp[0]),Integer.parseInt(intervalTemp[1]),ibao);	//根据科目ID和年和期间编号获得科目余额对象
				// If the subject has no balance record for the period, the operand counts as zero.
				if(subjectBalance!=null){
					// Direction "1" takes the debit balances, and any other value takes the credit
					// balances. The init figure becomes the opening amount and the nonce figure
					// becomes the closing amount.
					if(subject.getDirection().equals("1")){//借方
						initValue = subjectBalance.getInitDebitBalance();
						finalValue = subjectBalance.getNonceDebitBalance();
					}else{
						initValue = subjectBalance.getInitCreditBalance();
						finalValue = subjectBalance.getNonceCreditBalance();
					}
				}
			}
		}else{
			// A row reference returns the array stored for that row. A label not found in the map
			// falls through to the zero pair.
			if(rowMap.get(temp) != null){
				return rowMap.get(temp);
			}
		}
		return new BigDecimal[]{initValue,finalValue};
	}

	public Object getMainData(TransBean bean) throws FindDataException,ClueOnException {
		FinanceSubjectBalanceMainActionForm form = new FinanceSubjectBalanceMainActionForm();
		IPublicDAO ibao = this.createPublicDAO();
		ibao.createSession();
		FinanceInterval interval = ErpCommon.getCurInterval(ibao);
		// The period string is built here in the same "year-number" shape that getValue later
		// splits at "-".
		form.setInterval(interval.getFiscalYear()+"-"+interval.getIntervalNum());
		form.setIntervalList(ErpCommon.getIntervalList(ibao));
		ibao.closeSession();
		return form;
	}
	
	@Override
	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,UpdateDataException, DeleteDataException, AddDataException {

	}

	@Override
	public Object getViewByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object postFind(TransBean bean) throws FindDataException, ClassNotFoundException {
		return null;
	}

	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	@Override
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
