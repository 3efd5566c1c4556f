/*
 * Supplies the balance sheet PDF: its file name, the compiled report template path and the fill
 * data. toPdf requires an interval, loads rows through FinanceBalanceSheetBusi.getLstByKey and
 * rewrites HTML spaces in both name columns. It returns a two-element array of report parameters
 * and the row list.
 */
package com.solravex.erp.pdf.finance;

import com.solravex.erp.finance.actionform.report.FinanceBalanceSheetActionForm;
import com.solravex.erp.finance.busi.report.FinanceBalanceSheetBusi;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.CutPageBean;
import com.solravex.util.PdfImpl;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * 资产负债表pdf
 *
 */
public class BalanceSheetPdf extends PdfImpl {

	
	public BalanceSheetPdf() {
		super();
	}

	public String getDisplayName(HttpServletRequest request) {
		return "资产负债表.pdf";
	}

	public String getJasperPath() {
		
		return "jasper/finance/financeBalanceSheet.jasper";
	}

	public Object toPdf(HttpServletRequest request) throws IOException, ServletException, FindDataException,
			ClueOnException {
		
		//结账月份
		String interval=request.getParameter("interval");
		
		
		// A missing or blank interval ends the call with NullPointerException before any query.
		if(interval==null || interval.trim().equals("")){
			throw new NullPointerException();
		}
		
		TransBean transBean=new TransBean();
		transBean.setBussObj("interval", interval);
	 
		CutPageBean objLst=(CutPageBean)new FinanceBalanceSheetBusi().getLstByKey(transBean);

		// Rows are edited in place in the list that is returned. Each "&nbsp;&nbsp;" pair becomes
		// five spaces, so four &nbsp; before a name become ten spaces, keeping the indent as plain
		// text.
		for(int i=0;i<objLst.getBussDataList().size();i++){
			FinanceBalanceSheetActionForm form=(FinanceBalanceSheetActionForm)objLst.getBussDataList().get(i);
			
			if(form.getName1()!=null){
				form.setName1(form.getName1().replaceAll("&nbsp;&nbsp;", "     "));
			}
			
			if(form.getName2()!=null){
				form.setName2(form.getName2().replaceAll("&nbsp;&nbsp;", "     "));
			}
		}
			
		
		
		// The map carries the period, print time and printer name. Reading the printer assumes a
		// UserSessionForm under "userSessionForm"; without one, getEmployeeName is called on null.
		Map<String , String> parameter=new HashMap<String, String>();
		
		//结账日期
		parameter.put("interval", interval);
		
		
		//打印日期
		parameter.put("printTime", Tools.getCurrDateTime());
		
	    //打印人
		parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute(
		"userSessionForm")).getEmployeeName());
		
		
		// Index 0 is the parameter map and index 1 the adjusted row list.
		return new Object [] {parameter,objLst.getBussDataList()};
	
	
	}

	
}
