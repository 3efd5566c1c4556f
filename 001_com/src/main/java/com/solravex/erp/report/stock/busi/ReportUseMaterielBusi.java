/*
 * Builds a monthly material usage report. getMainData prepares the query screen: the current
 * year-month, the month list, and the storage list with an all-storages choice. getLstByKey reads
 * a month, material and storage and produces one row for each issued material. Each row holds the
 * opening balance, receipts, issues, per-department usage and closing stock. Both methods open a
 * session on one public DAO and pass it into every ReportUseMaterielDAO query, closing it at the
 * end of the normal path. The other BusiImpl methods return null, do nothing, or return an empty
 * WorkShopActionForm.
 */
package com.solravex.erp.report.stock.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseMMonthlyBalance;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSet;
import com.solravex.erp.report.stock.actionform.ReportUseMaterielActionForm;
import com.solravex.erp.report.stock.actionform.ReportUseMaterielMainActionForm;
import com.solravex.erp.report.stock.dao.ReportUseMaterielDAO;
import com.solravex.erp.util.ErpCommon;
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

public class ReportUseMaterielBusi extends BusiImpl {
	public Object getMainData(TransBean transBean) throws FindDataException,
    ClueOnException {
		ReportUseMaterielMainActionForm mainForm = new ReportUseMaterielMainActionForm();		
		IPublicDAO dao = this.createPublicDAO();
	    dao.createSession();
	    // Splits the current date on "-" and keeps only the first two parts, so the default start
	    // month has the same year-month form that moveMonth and isMinMonth parse.
	    String[] temp  = Tools.getNowDate().split("-");
	    String yearMonth = temp[0] + "-" + temp[1];
	    mainForm.setStartMonth(yearMonth);
		
	    mainForm.setMonthList(ErpCommon.getIntervalList(dao));
		
	    List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// Inserts the all-storages entry at index 0 with value "0", so it is the first option
		// above the real storages.
		storageList.add(0, new LabelValueBean("全部","0"));
	    mainForm.setStorage_datadict(storageList);
		
	    dao.closeSession();
		return mainForm;
	}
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
	public Object postFind(TransBean transBean) throws FindDataException,
	    ClassNotFoundException {
		return null;
	}
	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}
	/**
	 * getViewByKey returns null here, so this always returns null.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}
	public Object toFind() throws FindDataException {
		return null;
	}
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	public Object getLstByKey(Object obj) throws FindDataException {
		// 取出参数
	    TransBean transBean = (TransBean) obj;
	    // startMonth must be "year-month" with numeric parts, because isMinMonth and moveMonth
	    // split it on "-" and parse both parts as integers.
	    String startMonth   = (String)transBean.getBussObj("startMonth");
	    String mid          = (String)transBean.getBussObj("materielId");		
	    String storageId    = (String) transBean.getBussObj("storageId");	
	    // 数据列表
	    ReportUseMaterielMainActionForm mainForm = new ReportUseMaterielMainActionForm(); // 数据总列表		
	    ReportUseMaterielDAO uDAO = new ReportUseMaterielDAO();
	    IPublicDAO dao = this.createPublicDAO();
	    dao.createSession();
	    
        // 出货部门列表
	    List<?> allDeptSubjectList = uDAO.getAllDeptSubjectList(startMonth, mid, storageId, dao);
	    // Each department row carries a display value at index 0 and an id at index 1. Only index
	    // 0 becomes a header here, and index 1 is matched later against each material's department
	    // rows. This list's order fixes the column order of every row's dynList.
	    List dynDeptNameList = new ArrayList();
	    for (int i = 0; i < allDeptSubjectList.size(); i++) {
	        Object[] aTemp = (Object[]) allDeptSubjectList.get(i);
	        dynDeptNameList.add(aTemp[0]);
	    }
	    mainForm.setDeptSubjectList(dynDeptNameList);
		
	    mainForm.setStartMonth(startMonth);	
	    // Sets the width to 110 per column over the department count plus six. For example, 4
	    // departments give (4 + 6) * 110 = 1100.
	    mainForm.setSize(String.valueOf((allDeptSubjectList.size() + 6) * 110));
	    List<ReportUseMaterielActionForm> formList = new ArrayList<ReportUseMaterielActionForm>();
		
	    List<?> list = uDAO.getOutMateriel(startMonth, mid, storageId,dao);    // 得到所有出库材料的ID
	    for (int out = 0; out < list.size(); out++) {
            String materielId = (String) list.get(out);
            // Null ids from the issue query are skipped and produce no row.
            if (materielId != null) {
                ReportUseMaterielActionForm form = new ReportUseMaterielActionForm();
				
			    // The material supplies the base unit and the conversion factor that every
			    // quantity below is normalised against.
			    BaseMateriel materiel = (BaseMateriel) dao.findByKey(BaseMateriel.class, materielId, false);
                form.setMaterielName(materiel.getMaterielName());
                form.setUnit(Common.getDictNameByCode("unit", materiel.getUnit(), dao));
				
                form.setYearMonth(startMonth);
				
                // 取出当前材料当月发出材料数量与金额
                List<?> outList = uDAO.getOutMaterielList(startMonth, materielId,storageId, dao);					
                BigDecimal outAmount = new BigDecimal(0);
		        BigDecimal outPrice = new BigDecimal(0);
		        // Each issue row holds the quantity at [0], the unit price at [1] and the unit
		        // code at [3]. Rows with a null quantity are skipped. If the row's unit differs
		        // from the base unit, the quantity is divided by the conversion factor to 2
		        // places, half-up. For example, 25 with factor 10 becomes 2.50, and a price of 4
		        // gives 10.00. When the factor is 0, a non-base-unit row adds nothing to either
		        // the amount or the money total.
		        for (int outlist = 0; outlist < outList.size(); outlist++) {
		            Object[] temp = (Object[]) outList.get(outlist);
		            if(temp[0] == null) {continue;}
		            // 如果不是基本单位
		            if (!temp[3].toString().equals(materiel.getUnit())) {
		                // 如果换算关系不为0，转换为基本单位
		                if (materiel.getConversion() != 0) {
		                    outAmount = outAmount
		                            .add((new BigDecimal(temp[0].toString())).divide(new BigDecimal(materiel.getConversion()),2,BigDecimal.ROUND_HALF_UP));
		                    BigDecimal  amount = (new BigDecimal(temp[0].toString())).divide(new BigDecimal(materiel.getConversion()),2,BigDecimal.ROUND_HALF_UP);
		                    outPrice = outPrice
		                            .add(amount.multiply(new BigDecimal(temp[1].toString())).setScale(2,BigDecimal.ROUND_HALF_UP));
		                }
		            } else {			// 基本单位
		                outAmount = outAmount.add(new BigDecimal(temp[0].toString()));
		                outPrice = outPrice
		                        .add((new BigDecimal(temp[0].toString()).multiply(new BigDecimal(temp[1].toString()))).setScale(2,BigDecimal.ROUND_HALF_UP));						
		            }
		        }
				
		        form.setOutAmount(String.valueOf(outAmount));
		        form.setOutPrice(String.valueOf(outPrice));
		        // 各个部门的材料使用
		        List<?> deptSubjectList = uDAO.getDeptSubjectList(startMonth,materielId, storageId,dao);  // 得到该材料月出货的所有部门ID
		        List dynList = new ArrayList();
		        // Walks every header department in order and sums this material's rows whose id at
		        // [0] equals the department id. Each row's quantity is at [1] and its unit at [3],
		        // converted by the same rule as above. A department with no rows still adds "0",
		        // so dynList always has one value per header column.
		        for (int i = 0; i < allDeptSubjectList.size(); i++) {
		            boolean flag = false;
		            Object[] aTemp = (Object[]) allDeptSubjectList.get(i);
		            BigDecimal deptAmount = new BigDecimal(0);
		            for (int k = 0; k < deptSubjectList.size(); k++) {
		                Object[] pTemp = (Object[]) deptSubjectList.get(k);
		                if (pTemp[0].equals(aTemp[1])) {
		                    flag = true;
		                    // 数量
		                    BigDecimal deptNum = new BigDecimal(0);
		                    // 如果不是基本单位
		                    if (!pTemp[3].toString().equals(materiel.getUnit())) {
		                        // 如果换算关系不为0，转换为基本单位
		                        if (materiel.getConversion() != 0) {
		                        	deptAmount = deptAmount.add((new BigDecimal(pTemp[1].toString())).divide(new BigDecimal(materiel.getConversion()),2,BigDecimal.ROUND_HALF_UP));
		                        }
		                    } else {						// 基本单位
		                    	deptAmount = deptAmount.add(new BigDecimal(pTemp[1].toString()));
		                    }
		                }
		            }		
		            dynList.add(String.valueOf(deptAmount)) ;
		        }
		        // The opening balance stays 0 and 0 unless one of the branches below finds a
		        // record.
		        float setAmout = 0f ;				// 期初数量
		        BigDecimal setTotal = new BigDecimal(0);		// 期初金额
		        List<?> isList = uDAO.getMMonthBalance(dao, materielId);
		        // With no monthly balance records for the material, the opening values come from
		        // the material's initial stock setting.
		        if (isList == null) { 			// 没有月结记录得到期初记录
		        	 Object materielSet = uDAO.getMaterielSet(dao, materielId);
		        	 if (materielSet != null) {
	        			 BaseMaterielSet set = (BaseMaterielSet) materielSet;
	        			 setAmout = set.getAmount();
	        			 setTotal = set.getTotal();
	        		 }
		        } else {		// 有月结记录
		        	 String minMonth = uDAO.getMBalanceMinMonth(dao); // 月结记录的最小月份
		        	 if (minMonth != null) {
		        		 // The setup values apply when the earliest month-end month is at or after
		        		 // the report month. A later report month reads that month's balance
		        		 // record instead. If minMonth is null, the opening stays zero.
		        		 boolean isTrue = isMinMonth(minMonth,  startMonth);
		        		 if (isTrue) { // true代表月结记录中的最小月份大于或等于当前需要显示的月份
		        			 Object materielSet = uDAO.getMaterielSet(dao, materielId);
		        			 if (materielSet != null) {
			        			 BaseMaterielSet set = (BaseMaterielSet) materielSet;
			        			 setAmout = set.getAmount();
			        			 setTotal = set.getTotal();
			        		 }
			        	 } else { // false需要显示的月份大于月结月份
			        		 Object mmBalance = uDAO.getMMonthBalanceByMonth(dao, materielId, startMonth);
			        		 if (mmBalance != null) {
			        			 BaseMMonthlyBalance mBalance = (BaseMMonthlyBalance) mmBalance;
			        			 setAmout = mBalance.getAmount();
			        			 setTotal = mBalance.getTotalPrice();
			        		 }
			        	 } 
		        	 }
		         }
				 form.setBeginAmount(String.valueOf(setAmout));
				 form.setBeginPrice(String.valueOf(setTotal));
						
		         // 各个部门的材料入库
		         float inAmount = 0f ;									// 数量
		         BigDecimal inTotal = new BigDecimal(0);		// 金额
		         
		         // Each application row with a quantity assigns, rather than adds, the amount and
		         // total. The last such row is therefore the starting value that the receipt bills
		         // below add to.
		         List<?> applylist = uDAO.getApplyBill(dao, materielId, startMonth,storageId);
		         for (int l = 0; l < applylist.size(); l++) {
		             Object[] applyBill = (Object[]) applylist.get(l);
		             if(applyBill[0] != null && !applyBill[0].equals("")){
		            	 inAmount = Float.parseFloat(applyBill[0].toString());
				         inTotal = new BigDecimal(applyBill[1].toString());
		             }
		         }
		         
		         // Receipt bill quantities and totals are added onto the values taken from the
		         // application rows.
		         List<?> inlist = uDAO.getInBill(dao, materielId, startMonth,storageId);
		         for (int k = 0; k < inlist.size(); k++) {
		             Object[] inBill = (Object[]) inlist.get(k);
		             if(inBill[0] != null && !inBill[0].equals("")){
		            	 inAmount = inAmount + Float.parseFloat(inBill[0].toString());
				         inTotal = inTotal.add(new BigDecimal(inBill[1].toString()));
		             }	 
		         }
		         form.setInAmount(String.valueOf(inAmount));
		         form.setInPrice(String.valueOf(inTotal));
		         
		         // The float amounts pass through String.valueOf, so BigDecimal gets their short
		         // decimal text. For example, an opening 10 plus receipts 5 minus issues 2.50
		         // gives 10.0 + 5.0 - 2.50 = 12.50.
		         BigDecimal amount = ((new BigDecimal(String.valueOf(setAmout)).add(new BigDecimal(String.valueOf(inAmount)))).subtract(outAmount));
		         BigDecimal totalPrice = (setTotal.add(inTotal)).subtract(outPrice);
		         form.setStockAmount(String.valueOf(amount)); // 月末库存数量
		         form.setStockPrice(String.valueOf(totalPrice)); // 月末库存金额  
		         
		         form.setDynList(dynList);
			
		         formList.add(form);
                }
            }
	        startMonth = this.moveMonth(startMonth);
	        mainForm.setDataList(formList);

	    // The session is closed only after all rows are built, because every lookup in the loop
	    // uses it.
	    dao.closeSession();
        return mainForm;
	}
	
	/**
	 * 日期增加一个月
	 * @param startMonth	日期
	 * @return String		新的日期
	 * **/
	private String moveMonth(String startMonth) {
		// For example, "Y-12" becomes "(Y+1)-1", and any other month just increments. The result
		// has no leading zero, so "Y-3" becomes "Y-4".
		String[] temp  = startMonth.split("-");
	    int year = Integer.parseInt(temp[0]);
	    int month = Integer.parseInt(temp[1]);
        if (month + 1 == 13) {
            year++;
            month = 1;
        } else {
            month++;
        }
        
        return year + "-" + month;
	}
	
	/**
	 * 比较两个月份
	 * @param minMonth	月结记录中的最小月份
	 * @param month		需要查询的月份
	 * @return boolean	true代表月结记录中的最小月份大于或等于需要显示的月份
	 * 					false需要显示的月份大于月结月份
	 * **/
	private boolean isMinMonth(String minMonth,String month){
		// Compares the year first, then the month only when the years match. For example, min Y-5
		// against month Y-5 returns true, and min Y-4 against month Y-5 returns false.
		boolean isBig = false;
		int mYear = Integer.parseInt(minMonth.split("-")[0]);
		int lYear = Integer.parseInt(month.split("-")[0]);
		int mMonth = Integer.parseInt(minMonth.split("-")[1]);
		int lMonth1 = Integer.parseInt(month.split("-")[1]);
		if (mYear > lYear) {
			isBig = true;
		} else if (mYear == lYear) {
			if (mMonth >= lMonth1) {
				isBig = true;
			} 
		}
		return isBig;
	}

}
