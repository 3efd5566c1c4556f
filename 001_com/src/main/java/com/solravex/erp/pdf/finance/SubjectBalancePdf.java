/*
 * Supplies the subject balance table PDF: its file name, the compiled template path and the fill
 * data. toPdf requires an interval and loads rows through FinanceSubjectBalanceBusi.getLstByKey.
 * It turns the opening and closing direction codes into 借方 or 贷方 labels and returns an array of
 * report parameters (period, print time, printer) with the row list.
 */
package com.solravex.erp.pdf.finance;

import com.solravex.erp.finance.actionform.report.FinanceSubjectBalanceListActionForm;
import com.solravex.erp.finance.busi.report.FinanceSubjectBalanceBusi;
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
 * 科目余额表Pdf
 *
 */
public class SubjectBalancePdf extends PdfImpl {

	
	public SubjectBalancePdf() {
		super();
	}

	public String getDisplayName(HttpServletRequest request) {
		return "科目余额表.pdf";
	}

	public String getJasperPath() {
		return "jasper/finance/financeSubjectBalance.jasper";
	}
	 
	public Object toPdf(HttpServletRequest request) throws IOException, ServletException, FindDataException {
		
		//结账月份
		String interval=request.getParameter("interval");
		
		
		// A missing or blank interval ends the call with NullPointerException before any query.
		if(interval==null || interval.trim().equals("")){
			throw new NullPointerException();
		}
		
		TransBean transBean=new TransBean();
		transBean.setBussObj("interval", interval);
	 
		CutPageBean objLst=(CutPageBean)new FinanceSubjectBalanceBusi().getLstByKey(transBean);

		for(int i=0;i<objLst.getBussDataList().size();i++){
			FinanceSubjectBalanceListActionForm form=(FinanceSubjectBalanceListActionForm)objLst.getBussDataList().get(i);
			
			// Only "1" becomes 借方. Any other non-null code becomes 贷方, unlike the ledger PDFs,
			// which keep unknown codes. Null stays null.
			if(form.getInitDirection()!=null){
				if(form.getInitDirection().equals("1")){
					form.setInitDirection("借方");
				}
				else{
					form.setInitDirection("贷方");
				}
				
			}
			
			// The closing direction follows the same two-way rule, independent of the opening
			// direction.
			if(form.getFinalDirection()!=null){
				if(form.getFinalDirection().equals("1")){
					form.setFinalDirection("借方");
				}
				else{
					form.setFinalDirection("贷方");
				}
			}
		}
		
		
		// Reading the printer assumes a UserSessionForm in the session under "userSessionForm"; a
		// missing form makes getEmployeeName run on null.
		Map<String , String> parameter=new HashMap<String, String>();
		
		//结账日期
		parameter.put("interval", interval);
		
		//打印日期
		parameter.put("printTime", Tools.getCurrDateTime());
		
	    //打印人
		parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute(
		"userSessionForm")).getEmployeeName());
		
		
		// Index 0 is the parameter map and index 1 the rows with labelled directions.
		return new Object [] {parameter,objLst.getBussDataList()};
    	

		
	}

}
