/*
 * Manages salary payoff periods: listing and viewing periods, creating a period with one detail
 * row per employee and one value row per salary item, editing one employee's item values, listing
 * details with their item values, deleting periods and marking details as paid. Creation and
 * editing both use computeItemValue, which evaluates an item's formula against a map from item id
 * to values already worked out for the same employee. Item order from the DAO therefore matters,
 * because a formula can only read items filled in before it. Read methods open and close a
 * session; write methods run in one transaction ended with true to commit or false to roll back.
 */
package com.solravex.erp.salary.busi;

import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.erp.report.operationer.busi.ReportOperationerTotalBusi;
import com.solravex.erp.report.operationer.dao.ReportOperationerTotalDAO;
import com.solravex.erp.salary.actionform.SalaryPayoffActionForm;
import com.solravex.erp.salary.actionform.SalaryPayoffDetailActionForm;
import com.solravex.erp.salary.actionform.initSetup.SalaryItemDesignActionForm;
import com.solravex.erp.salary.dao.SalaryPayoffDAO;
import com.solravex.erp.salary.po.SalaryExpressions;
import com.solravex.erp.salary.po.SalaryItemDesign;
import com.solravex.erp.salary.po.SalaryPayoff;
import com.solravex.erp.salary.po.SalaryPayoffDetail;
import com.solravex.erp.salary.po.SalaryPayoffDyn;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

/**
 * 发放工资
 */
public class SalaryPayoffBusi extends BusiImpl{
	
   /**
    * Chooses the unsorted or sorted page query by tb.isSort(), then turns each SalaryPayoff on the
    * page into a form and swaps the converted list into the same page bean.
    */
   public Object getLstByKey(Object obj) throws FindDataException{
	   
	   TransBean tb = (TransBean)obj;
	   SalaryPayoffDAO dao = new SalaryPayoffDAO();
	   IPublicDAO pd = this.createPublicDAO();
	   pd.createSession();
	   CutPageBean cpb = null;
	   if(tb.isSort()==false){
		   cpb = dao.getAllLst(tb,pd); 
		   
	   }else{
		   cpb = dao.getSortLst(tb, pd);
	   }
	   
	   List factList = new ArrayList();
	   for (int i = 0; i < cpb.getBussDataList().size(); i++) {
		   SalaryPayoffActionForm form = po2form((SalaryPayoff)cpb.getBussDataList().get(i),pd);
			factList.add(form);
		}
		// The session is closed only after the loop because po2form queries the transactor's user
		// name through pd.
		pd.closeSession();
		cpb.setBussDataList(factList);
		return cpb;
   }
   
	/**
	 * 将PO转换为SalaryPayoffActionForm
	 * @param po
	 * @return
	 * @throws FindDataException 
	 */
	private SalaryPayoffActionForm po2form(SalaryPayoff po, IPublicDAO pd) throws FindDataException {
		// Fiscal year and interval become strings by concatenation; the two money fields are set
		// only when non-null, so a null amount leaves the form field unset.
		SalaryPayoffActionForm form = new SalaryPayoffActionForm();
		form.setFiscalYear(po.getFiscalYear()+"");
		form.setIntervalNum(po.getIntervalNum()+"");
		if(po.getPayedMoney()!=null)form.setPayedMoney(po.getPayedMoney().toString());
		form.setPayMode(po.getPayMode());
		form.setPayoffId(po.getPayoffId());
		form.setPayState(po.getPayState());
		form.setRemark(po.getRemark());
		if(po.getTotalMoney()!=null)form.setTotalMoney(po.getTotalMoney().toString());
		form.setTransactor(po.getTransactor());
		form.setTransactorStr(Common.getUserNameByUserId(po.getTransactor(), pd));
		form.setCommissionMonth(po.getCommissionMonth());
		// canDel is "1" only for pay state "0", so any partly or fully paid period is marked as
		// not deletable; a null pay state would throw NullPointerException here.
		String carry = form.getPayState();
		if(carry.equals("0")){//未发放
			form.setCanDel("1");
		}else{
			form.setCanDel("0");
		}
		return form;
	}

	
	/**
	 * 取信息
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		
			// The business object is the payoff key; the one-element array returned is unwrapped
			// by toPrint.
			TransBean tb = (TransBean)obj;
			String key = (String) tb.getBussObj();//查询主键
			IPublicDAO pd = this.createPublicDAO();
			pd.createSession();
			SalaryPayoff voucher = (SalaryPayoff) pd.findByKey(SalaryPayoff.class,key,false); 
			SalaryPayoffActionForm voucherActionForm = po2form(voucher,pd);
			pd.closeSession();
			return new Object[]{voucherActionForm};
	}

	/**
	 * 添加发放期间，并为期间内的员工生成工资明细
	 */
	public Object postAdd(Object obj) throws FindDataException,ClueOnException,AddDataException,Exception {
		SalaryPayoffDAO dao = new SalaryPayoffDAO();
		TransBean tb = (TransBean)obj;
		SalaryPayoffActionForm form = (SalaryPayoffActionForm) tb.getActionForm();
		IPublicDAO pd = this.createPublicDAO();
		// From here every early exit calls endTransaction(false) before throwing, so the payoff
		// saved below is rolled back when a later check fails.
		pd.beginTransaction();
		try{
		SalaryPayoff po = new SalaryPayoff();
		
		
		
		// A blank year or interval is skipped, leaving the value the new SalaryPayoff starts with.
		if(form.getCurFiscalYear()!=null&&!form.getCurFiscalYear().equals(""))
			po.setFiscalYear(Integer.parseInt(form.getCurFiscalYear()));
		if(form.getCurInterval()!=null&&!form.getCurInterval().equals(""))
			po.setIntervalNum(Integer.parseInt(form.getCurInterval()));
		// Checked before anything is saved, so a second payoff for the same year and interval is
		// refused with a ClueOnException.
		if(dao.isCreate(po.getFiscalYear(), po.getIntervalNum(), pd)){
			pd.endTransaction(false);
			throw new ClueOnException("发放期间("+po.getFiscalYear()+"-"+po.getIntervalNum()+")已经存在，不能重新添加！");
		}
		po.setTransactor(tb.getUserId()); 
		po.setPayState("0");//默认未发放
		po.setPayedMoney(new BigDecimal(0));//已发放
		po.setTotalMoney(new BigDecimal(0));//合计
		
		String payoffId=null;
		
		// Builds a comma list of months from the start month onward, stopping at the first month
		// for which Tools.compareDate against the end month returns true; for example, start Y-11
		// and end Y+1-1 give "Y-11,Y-12,Y+1-1".
		if(form.getIsCommission()!=null&&form.getStartMonth()!=null){
			String sStartMonth = form.getStartMonth().substring(0, form.getStartMonth().length());
			String commissionMonth = "";
			while(true){
				commissionMonth += sStartMonth+",";
				if(Tools.compareDate(sStartMonth+"-1", form.getEndMonth()+"-1")){
					// Drops the trailing comma left by the last append.
					if(commissionMonth!=null&&commissionMonth.endsWith(",")){
						commissionMonth = commissionMonth.substring(0, commissionMonth.length()-1);
					}
					po.setCommissionMonth(commissionMonth);
					break;
				}
				sStartMonth = moveMonth(sStartMonth);
			}
		}
		
		// The generated id returned by save becomes the payoffId on every detail row created
		// below.
		payoffId = pd.save(po,false);
		
		
		// The period runs from day 1 to the last day that Tools.createMaxDay reports for this year
		// and month; employees are fetched for that range.
		String startTimeMonth = po.getFiscalYear()+"-"+po.getIntervalNum();
		String startTime = startTimeMonth+"-1";
		String endTime = startTimeMonth+"-"+Tools.createMaxDay(startTimeMonth);
		List empList = dao.getAllEmployee(pd, startTime, endTime);
		
		// With no employees the whole transaction, including the payoff saved above, is rolled
		// back before the exception.
		if(empList.size()==0){
			pd.endTransaction(false);
			throw new ClueOnException("没有员工资料，不能添加发放期间！");
		}
		
		// settleAccountType falls back to "0" when the config row or its value is missing or
		// blank; it is passed on to each commission lookup.
		SysConfig sc = Common.getConfig("settleAccountType", pd);
		String settleAccountType = "0";
		if(sc!=null&&sc.getValue()!=null&&!sc.getValue().equals(""))settleAccountType = sc.getValue();  
		
		List itemList = getSalaryItem(pd);
		
		/**
		 * 1.为所有员工添加明细
		 * 2.为每个明细添加动态项目
		 *    2.1.检查是否存在扣税等特殊项目
		 *    2.2.进行普通计算
		 */
		BigDecimal realTotalMoney = new BigDecimal(0);
		// Each employee gets one detail saved as unpaid ("0") before its item values, because
		// every SalaryPayoffDyn needs the detail's generated id.
		for (int i = 0; i < empList.size(); i++) {
			EmployeeBaseInfo emp = (EmployeeBaseInfo) empList.get(i);
			//1添加明细
			SalaryPayoffDetail detail = new SalaryPayoffDetail();
			detail.setEmployeeId(emp.getEmployeeId());
			detail.setPayoffId(payoffId);
			detail.setIsPayed("0");
			String detailId = pd.save(detail,false);
			
			
			// A fresh map per employee keeps one employee's item values from feeding another
			// employee's formulas.
			Map itemValueMap = new HashMap();
			//2.添加动态项目
			for (int k = 0; k < itemList.size(); k++) {
				SalaryItemDesignActionForm designForm = (SalaryItemDesignActionForm) itemList.get(k);
				
				SalaryPayoffDyn dyn = new SalaryPayoffDyn();
				dyn.setDetailId(detailId);
				dyn.setItemId(designForm.getItemId());
				//2.1特殊项目计算
				
				String codeName = designForm.getCodeName();
				// A non-null codeName selects a built-in calculation; items without one fall to
				// the plain formula branch below.
				if(codeName!=null){
					if(codeName.equals("changeless")){
						// Fixed wage is prorated by join and leave dates; an employee with no
						// fixed wage gets "0.00".
						if(emp.getFixedWage()!=null){
							Date joinTime = emp.getJoinTime();
							Date gradTime = emp.getGradTime();
							BigDecimal fixedWage = emp.getFixedWage();
							dyn.setItemValue(computeFixedWage(po.getFiscalYear(),po.getIntervalNum(),fixedWage, joinTime, gradTime));
						}else{
							dyn.setItemValue("0.00");
						}
					}else if(codeName.equals("commission")){
						
						// Commission is summed over the chosen months only when the form flag is
						// "1" and the employee's isByJob is "1".
						if(form.getIsCommission()!=null&&form.getIsCommission().equals("1")&&emp.getIsByJob().equals("1")){
							dyn.setItemValue(getCommission(emp.getEmployeeId(), form.getStartMonth(), form.getEndMonth(), dao, pd,settleAccountType));
						}else{
							dyn.setItemValue("0.00");
						}
					}else if(codeName.equals("byJob")){
							// Piece-rate pay is the sum of the employee's amounts for this fiscal
							// year and interval.
							dyn.setItemValue(getEmployeeByJobSalary(emp.getEmployeeId(),po.getFiscalYear(),po.getIntervalNum(), dao, pd));
						
					}else if(codeName.equals("incomeTax")){//扣税
						// The formula yields the taxable base, which ErpCommon.getComputeIncomeTax
						// turns into the tax amount.
						if(designForm.getIsCompute().equals("1")){
							String needTax = computeItemValue(itemValueMap,designForm.getExpressionsList(), pd);
							if(needTax!=null&&!needTax.equals("")){
								BigDecimal incomeTaxMoney = ErpCommon.getComputeIncomeTax(new BigDecimal(needTax),pd);
								dyn.setItemValue(incomeTaxMoney.toString());
							}else{
								dyn.setItemValue("0.00");
							}
						}else{
							dyn.setItemValue("0.00");
						}
					}else if(codeName.equals("realPay")){//实发工资
						// The net pay goes into the item value, and a 2-decimal copy is stored as
						// the detail's readSalary and added to the period total.
						if(designForm.getIsCompute().equals("1")){
							String realPayMoney = computeItemValue(itemValueMap,designForm.getExpressionsList(), pd);
							dyn.setItemValue(realPayMoney);
							BigDecimal realMoney = new BigDecimal(realPayMoney).setScale(2,BigDecimal.ROUND_HALF_DOWN);
							detail.setReadSalary(realMoney);
							realTotalMoney = realTotalMoney.add(realMoney);
						}else{
							dyn.setItemValue("0.00");
						}
					}
				}else{
					//2.2普通项目计算
					if(designForm.getIsCompute().equals("1")){
						dyn.setItemValue(computeItemValue(itemValueMap,designForm.getExpressionsList(), pd));
					}else{
						dyn.setItemValue("0.00");
					}
				}
				pd.save(dyn,false);
				// Stored by item id after the save, so only items later in the list can refer to
				// this value.
				itemValueMap.put(dyn.getItemId(), dyn.getItemValue());
			}
		}
		
		// po was saved earlier; its total is set on the same object before the commit.
		po.setTotalMoney(realTotalMoney);
		pd.endTransaction(true);
		return null;
		}catch(ParseException|IllegalArgumentException e){
			pd.endTransaction(false);
			throw e;
		}
	}
	
	/**
	 * 佣金
	 * @param employeeId
	 * @param startMonth
	 * @param endMonth
	 * @param dao
	 * @param pd
	 * @param settleAccountType
	 * @return
	 * @throws FindDataException
	 */
	private String getCommission(String employeeId,String startMonth,String endMonth,SalaryPayoffDAO dao,IPublicDAO pd,String settleAccountType) throws FindDataException{
		
		// Sums commission month by month from startMonth, using each month's first and last day,
		// with the employee mapped to a user id. The end check runs after the add, so at least one
		// month is always counted. The sum is rounded to 2 decimals, half down.
		String userId = ErpCommon.getUserIdByEmployeeId(employeeId, pd);
		String sStartMonth = startMonth.substring(0, startMonth.length());
		BigDecimal money = new BigDecimal(0);
		while(true){
			String startTimeMonth =sStartMonth;
			String startTime = startTimeMonth+"-1";
			String endTime = startTimeMonth+"-"+Tools.createMaxDay(startTimeMonth);
			money = money.add(new ReportOperationerTotalBusi().getCommission(startTime, endTime, userId, pd, new ReportOperationerTotalDAO(), settleAccountType));
			if(Tools.compareDate(sStartMonth+"-1", endMonth+"-1")){
				break;
			}
			sStartMonth = moveMonth(sStartMonth);
		}
		return money.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString();
	}
	
	/**
	 * Advances a "year-month" string by one month without zero padding: "Y-12" becomes "Y+1-1" and
	 * "Y-03" becomes "Y-4".
	 */
	private String moveMonth(String startMonth){
		String[] temp = startMonth.split("-");
		int year = Integer.parseInt(temp[0]);
		int month = Integer.parseInt(temp[1]);
		if(month+1==13){
			year++;
			month = 1;
		}else{
			month++;
		}
		return year+"-"+month;
	}
	
	/**
	 * 固定工资计算
	 * @param fiscalYear
	 * @param intervalNum
	 * @param fixedWage
	 * @param joinTime
	 * @param gradTime
	 * @return
	 * @throws ParseException
	 */
	private String computeFixedWage(int fiscalYear,int intervalNum,BigDecimal fixedWage,Date joinTime,Date gradTime) throws ParseException{
		// Without a leave date and without a join date, the full wage is paid. If the employee
		// joins in the payoff month, pay is prorated over the remaining days. If the join date is
		// after the payoff month, pay is 0. If the employee joined in an earlier month, the full
		// wage is kept.
		BigDecimal payMoney = fixedWage;
		String fiscalYearInterval = fiscalYear+"-"+intervalNum;
		//未离职计算方式,已离职,也可能是最后一个月
		
		if(gradTime==null){
			if(joinTime==null){//没设定入职时间,返回标准薪资
				return payMoney.toString();
			}else{//设定入职时间,没离职的情况下
				//进行计算，判断开始计算时间
				String sJoinTime = Tools.changeDateFormatDay(joinTime);//2010-01-01类型
				int joinFiscalYear = Integer.parseInt(sJoinTime.split("-")[0]);//入职年
				int joinIntervalNum = Integer.parseInt(sJoinTime.split("-")[1]);//入职月
				if(joinFiscalYear==fiscalYear&&joinIntervalNum==intervalNum){
					int maxDay = Tools.createMaxDay(joinFiscalYear+"-"+joinIntervalNum);//入职当月天数
					
					// Days are counted inclusively: the absolute gap from Tools.roundWorkDays plus
					// 1.
					long workDays = Math.abs(Tools.roundWorkDays(Tools.stringToDate(sJoinTime),Tools.stringToDate(fiscalYear+"-"+intervalNum+"-"+maxDay)))+1;
					// The daily rate is kept to 3 decimals and the product is rounded to 1
					// decimal; for example, 3000 over a 30-day month is 100.000, and 10 days gives
					// 1000.0.
					payMoney = fixedWage.divide(new BigDecimal(maxDay),3,BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(workDays)).setScale(1, BigDecimal.ROUND_HALF_DOWN);
				}else{//非入职当月,尚未入职则不发放
					// Only a later year, or the same year with a later month, zeroes the pay;
					// earlier join months leave payMoney as the full fixedWage.
					if(joinFiscalYear>fiscalYear||(joinFiscalYear==fiscalYear&&joinIntervalNum>intervalNum)){
						payMoney = new BigDecimal(0);
					}
				}
			}
		}else{
			//离职计算方式（入职时间-离职时间）
			String startTime = null;
			// With a leave date, pay is always prorated, even across a whole month.
			String endTime = Tools.changeDateFormatDay(gradTime);
			if(Tools.compareDate(endTime, fiscalYearInterval+"-"+Tools.createMaxDay(fiscalYearInterval))){
				endTime = fiscalYearInterval+"-"+Tools.createMaxDay(fiscalYearInterval);
			}
			
			if(joinTime==null){//没有入职时间
				startTime = fiscalYearInterval+"-1";
			}else{
				String sJoinTime = Tools.changeDateFormatDay(joinTime);
				// Counting starts at the first of the period or at the join date, as chosen by
				// Tools.compareDate, and runs to the resignation date or the period's last day,
				// whichever is earlier. The day count is divided by the length of the payoff month.
				if(Tools.compareDate(fiscalYearInterval+"-1", sJoinTime)){
					startTime = fiscalYearInterval+"-1";
				}else{
					startTime = sJoinTime;
				}
			}
			
			int maxDay = Tools.createMaxDay(fiscalYearInterval);//发放当月天数
			// For example, a wage of 3100 in a 31-day month is 100.000 a day, so 15 counted days
			// give 1500.0.
			long workDays = Math.abs(Tools.roundWorkDays(Tools.stringToDate(startTime),Tools.stringToDate(endTime)))+1;
			payMoney = fixedWage.divide(new BigDecimal(maxDay),3,BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(workDays)).setScale(1, BigDecimal.ROUND_HALF_DOWN);
		}
		return payMoney.toString();
	}
	
	/**
	 * 计件工资
	 * @param employeeId
	 * @param fiscalYear
	 * @param intervalNum
	 * @param dao
	 * @param pd
	 * @return
	 * @throws FindDataException
	 */
	private String getEmployeeByJobSalary(String employeeId,int fiscalYear,int intervalNum,SalaryPayoffDAO dao,IPublicDAO pd) throws FindDataException{
		// Each element of the DAO result is cast to BigDecimal and summed; an empty result returns
		// "0.00".
		List list = dao.getEmployeeByJob(employeeId,fiscalYear,intervalNum, pd);
		if(list.size()>0){
			BigDecimal temp = new BigDecimal(0);
			for (int i = 0; i < list.size(); i++) {
				temp = temp.add((BigDecimal)list.get(i));
			}
			return temp.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString();
		}
		return "0.00";
	}
	
	
	/**
	 * 计算所设置计算项目
	 */
	private String computeItemValue(Map<String, String> itemValueMap,List expressionsList,IPublicDAO pd) throws ClueOnException{
		// Rows are applied strictly left to right with no precedence: rows "= item A", "+ 500", "×
		// 0.1" with A = 3000 give (3000 + 500) × 0.1 = 350.000, returned as "350.00". valueType
		// "1" means withValue is an item id looked up in the map; any other value is parsed as a
		// number. An empty list returns "0.00", and operators not named here are skipped.
		BigDecimal itemValue = new BigDecimal(0);
		for (int i = 0; i < expressionsList.size(); i++) {
			SalaryExpressions po = (SalaryExpressions) expressionsList.get(i);
			String operator = po.getOperator();
			String valueType = po.getValueType();
			// On a bad formula this method ends the caller's transaction with a rollback itself
			// before throwing, since pd is shared with the caller.
			if(i==0&&!operator.equals("equal")){
				pd.endTransaction(false);
				throw new ClueOnException("计算公式设置错误！(开始行必须为‘=’号！)");
			}
			// A later "equal" row replaces the running value rather than combining with it.
			if(operator.equals("equal")){
				if(valueType.equals("1")){//如过是项目
					if(itemValueMap.get(po.getWithValue())==null){
						pd.endTransaction(false);
						throw new ClueOnException("计算公式设置错误！(找不到项目的值)");
					}
					itemValue = new BigDecimal(itemValueMap.get(po.getWithValue()));
				}else{
					itemValue = new BigDecimal(po.getWithValue());
				}
			}else if(operator.equals("add")){
				if(valueType.equals("1")){//如过是项目
					if(itemValueMap.get(po.getWithValue())==null){
						pd.endTransaction(false);
						throw new ClueOnException("计算公式设置错误！(找不到项目的值)");
					}
					itemValue = itemValue.add(new BigDecimal(itemValueMap.get(po.getWithValue())));
				}else{
					itemValue = itemValue.add(new BigDecimal(po.getWithValue()));
				}
			}else if(operator.equals("subtract")){
				if(valueType.equals("1")){//如过是项目
					if(itemValueMap.get(po.getWithValue())==null){
						pd.endTransaction(false);
						throw new ClueOnException("计算公式设置错误！(找不到项目的值)");
					}
					itemValue = itemValue.subtract(new BigDecimal(itemValueMap.get(po.getWithValue())));
				}else{
					itemValue = itemValue.subtract(new BigDecimal(po.getWithValue()));
				}
			}else if(operator.equals("multiply")){
				if(valueType.equals("1")){//如过是项目
					if(itemValueMap.get(po.getWithValue())==null){
						pd.endTransaction(false);
						throw new ClueOnException("计算公式设置错误！(找不到项目的值)");
					}
					itemValue = itemValue.multiply(new BigDecimal(itemValueMap.get(po.getWithValue())));
				}else{
					itemValue = itemValue.multiply(new BigDecimal(po.getWithValue()));
				} 
			}else if(operator.equals("division")){
				if(valueType.equals("1")){//如过是项目
					if(itemValueMap.get(po.getWithValue())==null){
						pd.endTransaction(false);
						throw new ClueOnException("计算公式设置错误！(找不到项目的值)");
					}
					// The quotient is kept to 2 decimals and rounded upward, so 10.00 or 10 divided
					// by 3 gives 3.34. A zero divisor throws ArithmeticException.
					itemValue = itemValue.divide(new BigDecimal(itemValueMap.get(po.getWithValue())),2,BigDecimal.ROUND_CEILING);
				}else{
					// The same 2-decimal ceiling division applies to a literal divisor.
					itemValue = itemValue.divide(new BigDecimal(po.getWithValue()),2,BigDecimal.ROUND_CEILING);
				}
			}
		}
		// The result is rounded half down, so 3.345 becomes 3.34 and 3.3451 becomes 3.35.
		return itemValue.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
	}
	
	/**
	 * 所获工资项目
	 */
	public List<SalaryItemDesignActionForm> getSalaryItem(IPublicDAO pd) throws FindDataException {
		// Item order is kept as the DAO returns it, which sets both the formula evaluation order
		// and the column order in the list views.
		SalaryPayoffDAO dao = new SalaryPayoffDAO();
		List itemList = dao.getSalaryItem(pd);
		List<SalaryItemDesignActionForm> list = new ArrayList<SalaryItemDesignActionForm>();
		for (int i = 0; i < itemList.size(); i++) {
			SalaryItemDesign po = (SalaryItemDesign) itemList.get(i);
			SalaryItemDesignActionForm form = new SalaryItemDesignActionForm();
			form.setIsCompute(po.getIsCompute());
			form.setIsDefault(po.getIsDefault());  
			form.setItemId(po.getItemId());
			form.setValueType(po.getValueType());
			form.setCodeName(po.getCodeName());
			form.setItemName(po.getItemName());
			form.setIsShow(po.getIsShow());
			// Expressions are loaded only for computed items, so getExpressionsList stays unset
			// for the others.
			if(po.getIsCompute().equals("1")){
				List expressionsList = dao.getExpressionsByItem(po.getItemId(), pd);
				form.setExpressionsList(expressionsList);
			}
			list.add(form);
		}
		return list;
	}
	
	
	/**
	 * 删除
	 */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		// A null business object does nothing. Otherwise each key's payoff and its details are
		// deleted in one transaction.
		TransBean tb = (TransBean)obj;
		SalaryPayoffDAO dao = new SalaryPayoffDAO();
		if(tb.getBussObj()!=null){
			IPublicDAO pd = this.createPublicDAO();
			pd.beginTransaction();
			String[] keys = (String[]) tb.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				 pd.delete(SalaryPayoff.class, keys[i],false);
				 dao.deleteDetail(keys[i], pd);
			}
			pd.endTransaction(true);
		}
	}
	
	
	/**
	 * 保存明细
	 */
	public void postUpdate(Object obj)throws FindDataException,java.text.ParseException,ClueOnException,DeleteDataException,AddDataException {
		// The parameter map holds "detailId" plus entered values keyed by item id; a missing
		// detailId throws NullPointerException before any transaction starts.
		TransBean tb = (TransBean)obj;
		Map parameter = (Map) tb.getBussObj();
		if(parameter.get("detailId")==null)throw new NullPointerException();
		String detailId = parameter.get("detailId").toString();
		SalaryPayoffDAO dao = new SalaryPayoffDAO();
		IPublicDAO pd = this.createPublicDAO();
		pd.beginTransaction();
		try{
		SalaryPayoffDetail detail = (SalaryPayoffDetail) pd.findByKey(SalaryPayoffDetail.class, detailId, false);
		
		List itemDesignList = dao.getSalaryItem(pd);
		Map itemValueMap = new HashMap();
		//计算非计算项目的
		for (int i = 0; i < itemDesignList.size(); i++) {
			SalaryItemDesign designItem = (SalaryItemDesign) itemDesignList.get(i);
			if(designItem.getIsCompute().equals("0")){//非计算项目
				SalaryPayoffDyn item = dao.getDynItem(detailId, designItem.getItemId(), pd);
				// A detail created before an item existed gets a new row at "0.00", so later
				// lookups find it.
				if(item==null){
					item = new SalaryPayoffDyn();
					item.setDetailId(detailId);
					item.setItemId(designItem.getItemId());
					item.setItemValue("0.00");
					pd.save(item,false);
				}
				if(parameter.get(designItem.getItemId())!=null){
					// Entered values are rounded to 2 decimals half down, so "12.345" is stored as
					// "12.34"; a non-numeric entry throws NumberFormatException.
					item.setItemValue(new BigDecimal(parameter.get(designItem.getItemId()).toString()).setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
				}
				itemValueMap.put(designItem.getItemId(),item.getItemValue());
			}
		}
		//计算计算项目的
		for (int i = 0; i < itemDesignList.size(); i++) {
			SalaryItemDesign designItem = (SalaryItemDesign) itemDesignList.get(i);
			if(designItem.getIsCompute().equals("1")){ //计算项目
				SalaryPayoffDyn item = dao.getDynItem(detailId, designItem.getItemId(), pd);
				if(item==null){
					item = new SalaryPayoffDyn();
					item.setDetailId(detailId);
					item.setItemId(designItem.getItemId());
					item.setItemValue("0.00");
					pd.save(item,false);
				}
				String codeName = designItem.getCodeName();
				if(codeName!=null){
					if(codeName.equals("incomeTax")){//扣税
						String needTax = computeItemValue(itemValueMap,dao.getExpressionsByItem(designItem.getItemId(), pd), pd);
						if(needTax!=null&&!needTax.equals("")){
							BigDecimal incomeTaxMoney = ErpCommon.getComputeIncomeTax(new BigDecimal(needTax),pd);
							item.setItemValue(incomeTaxMoney.toString());
						}else{
							item.setItemValue("0.00");
						}
					}else if(codeName.equals("realPay")){//实发工资
						String realPayMoney = computeItemValue(itemValueMap,dao.getExpressionsByItem(designItem.getItemId(), pd), pd);
						item.setItemValue(realPayMoney);
						BigDecimal realMoney = new BigDecimal(realPayMoney).setScale(2,BigDecimal.ROUND_HALF_DOWN);
						detail.setReadSalary(realMoney);
					}
				}else{
					item.setItemValue(computeItemValue(itemValueMap,dao.getExpressionsByItem(designItem.getItemId(), pd), pd));
				}
				itemValueMap.put(designItem.getItemId(), item.getItemValue());
			}
		}
		
		// Called after all item values are set, inside the same transaction, with this detail's
		// payoff id.
		dao.updateRealPayMoney(detail.getPayoffId(), pd);
		pd.endTransaction(true);
		}catch(NumberFormatException e){
			pd.endTransaction(false);
			throw e;
		}
	}
	
	

	/**
	 * 取工资列表
	 */
	public Object postFind(TransBean tranBean) throws FindDataException,ClassNotFoundException {
		// The query text comes from the business object; each row is an Object[] of detail then
		// employee.
		IPublicDAO pd = this.createPublicDAO();
		pd.createSession();
		pd.reInit(tranBean);
		CutPageBean cpb = pd.findCutPage(tranBean.getBussObj().toString(), false);
		SalaryPayoffDAO dao = new SalaryPayoffDAO();
		
		List bussList = cpb.getBussDataList();
		List factList = new ArrayList();
		List itemDesignList = getSalaryItem(pd);
		List showItemDesignList = new ArrayList();
		for (int i = 0; i < itemDesignList.size(); i++) {
			SalaryItemDesignActionForm itemDesignForm = (SalaryItemDesignActionForm) itemDesignList.get(i);
			// Expressions are cleared because only item names and ids are needed for display.
			itemDesignForm.setExpressionsList(null);
			if(itemDesignForm.getIsShow().equals("1")){
				showItemDesignList.add(itemDesignForm);
			}
		}
		for (int i = 0; i < bussList.size(); i++) {
			Object[] temp = (Object[]) bussList.get(i);
			SalaryPayoffDetail detail = (SalaryPayoffDetail) temp[0];
			EmployeeBaseInfo employee = (EmployeeBaseInfo) temp[1];
			SalaryPayoffDetailActionForm form = new SalaryPayoffDetailActionForm();
			form.setDetailId(detail.getDetailId());
			form.setEmployeeId(detail.getEmployeeId());
			form.setEmployeeName(employee.getEmployeeName());
			form.setEmployeeNum(employee.getNumber());
			List itemList = new ArrayList();
			// Values are added in the order of the visible items, so each value lines up with the
			// item at the same index; a missing row shows "0.00".
			for (int k = 0; k < showItemDesignList.size(); k++) {
				SalaryItemDesignActionForm designItemForm = (SalaryItemDesignActionForm) showItemDesignList.get(k);
				
				SalaryPayoffDyn dyn = dao.getDynItem(detail.getDetailId(), designItemForm.getItemId(), pd);
				String itemValue = "0.00";
				if(dyn!=null){
					itemValue = dyn.getItemValue();
				}
				
				itemList.add(itemValue);
			}
			form.setDynItemList(itemList);
			factList.add(form);
		}
		pd.closeSession();
		cpb.setBussDataList(factList);
		// Returns the visible item forms as column headers, together with the page.
		return new Object[]{showItemDesignList,cpb};
	}
	
	
	/**
	 * 打印
	 */
	public Object toPrint(Object obj) throws FindDataException,Exception {
			// Reuses getViewByKey and unwraps its one-element array.
			Object[] returnObj = (Object[])getViewByKey(obj);
			return returnObj[0];
	}
	
	/**
	 * 进入添加页面
	 */
	public Object toAdd(TransBean tranBean) throws FindDataException{
		IPublicDAO pd = this.createPublicDAO();
		pd.createSession();
		SalaryPayoffActionForm form = new SalaryPayoffActionForm();
		String nowDate = Tools.getNowDate();
		// The current year and month are taken from the first two "-" separated parts of
		// Tools.getNowDate.
		form.setCurFiscalYear(nowDate.split("-")[0]);
		form.setCurInterval(nowDate.split("-")[1]);
		
		form.setFiscalYearList(Common.getDataDict("fiscalYear", pd));
		
		List<LabelValueBean> intervalList = new ArrayList<LabelValueBean>();
		// Interval choices are the strings "1" to "12".
		for (int i = 1; i <= 12; i++) {
			intervalList.add(new LabelValueBean(i+"",i+""));
		}
		form.setIntervalList(intervalList);
		String[] temp = Tools.getNowDate().split("-");
		String yearMonth = temp[0]+"-"+temp[1];
		// Start and end month both default to the current month, and commission is off ("0").
		form.setStartMonth(yearMonth);
		form.setEndMonth(yearMonth);
		form.setIsCommission("0");
		form.setMonthList(ErpCommon.getIntervalList(pd));
		pd.closeSession();
		return form;
	}
	
	public Object getDoMain(TransBean tb) throws FindDataException,ClueOnException{
		IPublicDAO pd = this.createPublicDAO();
		pd.createSession();
		Map map = new HashMap();
		
		// Returns the current finance interval as "year-num" under the key "curInterval".
		FinanceInterval interval  = ErpCommon.getCurInterval(pd);
		map.put("curInterval", interval.getFiscalYear()+"-"+interval.getIntervalNum());
		pd.closeSession();
		return map;
	}
	
	
	/**
	 * 到修改页面
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean tb = (TransBean)obj;
		String detailId = (String) tb.getBussObj();
		// A null or empty detail id throws NullPointerException.
		if(detailId==null||detailId.equals(""))throw new NullPointerException();
		SalaryPayoffDAO dao = new SalaryPayoffDAO();
		
		IPublicDAO pd = this.createPublicDAO();
		pd.createSession();
		SalaryPayoffDetail detail = (SalaryPayoffDetail) pd.findByKey(SalaryPayoffDetail.class, detailId, false);
		
		SalaryPayoffDetailActionForm form = new SalaryPayoffDetailActionForm();
		form.setDetailId(detailId);
		form.setEmployeeId(detail.getEmployeeId());
		EmployeeBaseInfo employee = (EmployeeBaseInfo) pd.findByKey(EmployeeBaseInfo.class, detail.getEmployeeId(), false);
		form.setEmployeeName(employee.getEmployeeName());
		form.setEmployeeNum(employee.getNumber());
		
		List itemDesignList = dao.getSalaryItem(pd);
		List itemList = new ArrayList();
		// Unlike the list views, every item is included, shown or not, each as a map with name,
		// id, value and isCompute so the page can tell editable items from computed ones.
		for (int i = 0; i < itemDesignList.size(); i++) {
			SalaryItemDesign item = (SalaryItemDesign) itemDesignList.get(i);
			String itemValue = "0.00";
			SalaryPayoffDyn dyn = dao.getDynItem(detailId, item.getItemId(), pd);
			if(dyn!=null){
				itemValue = dyn.getItemValue();
			}
			Map<String, String> map = new HashMap<String, String>();
			map.put("name",item.getItemName());
			map.put("id", item.getItemId());
			map.put("value", itemValue);
			map.put("isCompute", item.getIsCompute());
			itemList.add(map);
		}
		
		form.setDynItemList(itemList);
		// itemSize tells the page how many item maps follow.
		form.setItemSize(itemList.size());
		pd.closeSession();
		
	return form;
	}

	/**
	 * 查询界面
	 */
	public Object toFind() throws FindDataException {
		return new SalaryPayoffActionForm();
	}
	
	
	
	/**
	 * 浏览，连带浏览所有明细
	 */
	public Object doViewList(TransBean tbf) throws FindDataException {
		// The business object carries "deptId" and "payoffId" for the DAO page query.
		IPublicDAO pd = this.createPublicDAO();
		String deptId = (String) tbf.getBussObj("deptId");
		String payoffId = (String) tbf.getBussObj("payoffId");
		
		// The top department id is cleared to null before the query, so it is passed the same way
		// as no department.
		if(deptId!=null&&deptId.equals(Common.getTopDeptId(pd)))deptId = null;
		
		SalaryPayoffDAO payoffDao = new SalaryPayoffDAO();
		CutPageBean cpb = payoffDao.getAllSalaryLst(tbf, deptId, payoffId, pd);
		
		List bussList = cpb.getBussDataList();
		List factList = new ArrayList();
		
		List defaultItemDesignList = getSalaryItem(pd);
		List itemDesignList = new ArrayList();
		for (int i = 0; i < defaultItemDesignList.size(); i++) {
			SalaryItemDesignActionForm itemDesignForm = (SalaryItemDesignActionForm) defaultItemDesignList.get(i);
			itemDesignForm.setExpressionsList(null);
			if(itemDesignForm.getIsShow().equals("1")){
				itemDesignList.add(itemDesignForm);
			}
		}
		for (int i = 0; i < bussList.size(); i++) {
			Object[] temp = (Object[]) bussList.get(i);
			SalaryPayoffDetail detail = (SalaryPayoffDetail) temp[0];
			EmployeeBaseInfo employee = (EmployeeBaseInfo) temp[1];
			SalaryPayoffDetailActionForm form = new SalaryPayoffDetailActionForm();
			form.setDetailId(detail.getDetailId());
			form.setEmployeeId(detail.getEmployeeId());
			form.setEmployeeName(employee.getEmployeeName());
			form.setEmployeeNum(employee.getNumber());
			// Unlike postFind, each form also carries the paid flag.
			form.setIsPayed(detail.getIsPayed());
			List itemList = new ArrayList();
			for (int k = 0; k < itemDesignList.size(); k++) {
				SalaryItemDesignActionForm designItemForm = (SalaryItemDesignActionForm) itemDesignList.get(k);
				SalaryPayoffDyn dyn = payoffDao.getDynItem(detail.getDetailId(), designItemForm.getItemId(), pd);
				String itemValue = "0.00";
				if(dyn!=null){
					itemValue = dyn.getItemValue();
				}
				itemList.add(itemValue);
			}
			form.setDynItemList(itemList);
			factList.add(form);
		}
		pd.closeSession();
		cpb.setBussDataList(factList);
		return new Object[]{itemDesignList,cpb};
	}
	
	
	/**
	 * 入帐
	 * @param tb
	 * @throws FindDataException
	 */
	public void enterPay(TransBean tb) throws FindDataException{
		// Marks each selected detail as paid by the current user at the current time and adds its
		// readSalary to the payoff's paid amount. Already paid details are skipped, so selecting
		// them again does not count them twice.
		SalaryPayoffDAO dao = new SalaryPayoffDAO();
		if(tb.getBussObj()!=null){
			IPublicDAO pd = this.createPublicDAO();
			pd.beginTransaction();
			String[] keys = (String[]) tb.getBussObj();
			String payoffId = null;
			BigDecimal payMoney = new BigDecimal(0);
			for (int i = 0; i < keys.length; i++) {
				SalaryPayoffDetail detail = (SalaryPayoffDetail) pd.findByKey(SalaryPayoffDetail.class, keys[i], false);
				if("1".equals(detail.getIsPayed()))continue;
				// The payoff is taken from the last unpaid detail processed, so all keys are
				// expected to belong to one payoff; if every key was already paid, payoffId stays
				// null and the payoff is untouched.
				payoffId = detail.getPayoffId();
				detail.setIsPayed("1");
				detail.setPayMan(tb.getUserId());
				detail.setPayTime(Tools.getCurrentTime());
				payMoney = payMoney.add(detail.getReadSalary());
			}
			if(payoffId!=null){
				SalaryPayoff payoff = (SalaryPayoff) pd.findByKey(SalaryPayoff.class, payoffId, false);
				payoff.setPayedMoney(payoff.getPayedMoney().add(payMoney));
				// Amounts are compared as doubles: paid equal to total gives "2", zero gives "0",
				// and less than total gives "1". For example, a total of 5000 with 2000 already
				// paid plus 3000 now reaches 5000, giving "2". A paid amount above the total
				// leaves the state unchanged.
				if(payoff.getPayedMoney().doubleValue()==payoff.getTotalMoney().doubleValue()){
					payoff.setPayState("2");//已全发放
				}else if(payoff.getPayedMoney().doubleValue()==0){
					payoff.setPayState("0");//未发放
				}else if(payoff.getPayedMoney().doubleValue()<payoff.getTotalMoney().doubleValue()){
					payoff.setPayState("1");//部分发放
				}
			}
			
			pd.endTransaction(true);
		}
	}
	
}
