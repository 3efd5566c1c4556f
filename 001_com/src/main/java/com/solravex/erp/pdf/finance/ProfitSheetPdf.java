/*
 * Supplies the profit statement PDF: its file name, the compiled template path and the fill data.
 * toPdf requires an interval and loads rows through FinanceProfitSheetBusi.getLstByKey. It swaps
 * HTML space pairs in each row name for plain spaces and returns an array of report parameters
 * (period, print time, printer) and the row list.
 */
package com.solravex.erp.pdf.finance;

import com.solravex.erp.finance.actionform.report.FinanceProfitSheetActionForm;
import com.solravex.erp.finance.busi.report.FinanceProfitSheetBusi;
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
 * 利润表 
 *
 */
public class ProfitSheetPdf extends PdfImpl {
	public ProfitSheetPdf() {
		super();
	}

	public String getDisplayName(HttpServletRequest request) {
		return "利润表.pdf";
	}

	public String getJasperPath() {
		return "jasper/finance/financeProfitSheet.jasper";
	}

	public Object toPdf(HttpServletRequest request) throws IOException, ServletException, FindDataException,
			ClueOnException {
		
		//结账月份
		String interval=request.getParameter("interval");
		
		// A missing or blank interval ends the call with NullPointerException before the report
		// query.
		if(interval==null || interval.trim().equals("")){
			throw new NullPointerException();
		}
		
		TransBean transBean=new TransBean();
		transBean.setBussObj("interval", interval);
	 
		CutPageBean objLst=(CutPageBean)new FinanceProfitSheetBusi().getLstByKey(transBean);

		// Names are changed in the returned rows themselves. Each "&nbsp;&nbsp;" pair becomes five
		// spaces, so "&nbsp;&nbsp;Sales" becomes five spaces then Sales, and the indent survives
		// as plain text.
		for(int i=0;i<objLst.getBussDataList().size();i++){
			FinanceProfitSheetActionForm form=(FinanceProfitSheetActionForm)objLst.getBussDataList().get(i);
			
			if(form.getName()!=null){
				form.setName(form.getName().replaceAll("&nbsp;&nbsp;", "     "));
			}
		}
		
		
		// The printer entry assumes a UserSessionForm in the session under "userSessionForm";
		// without one, getEmployeeName is called on null.
		Map<String , String> parameter=new HashMap<String, String>();
		
		//结账日期
		parameter.put("interval", interval);
	
		
		//打印日期
		parameter.put("printTime", Tools.getCurrDateTime());
		
	    //打印人
		parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute(
		"userSessionForm")).getEmployeeName());
		
		
		// Index 0 is the parameter map and index 1 the row list with adjusted names.
		return new Object [] {parameter,objLst.getBussDataList()};
    	
		
	}

}
