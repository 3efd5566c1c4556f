/*
 * Builds the data for a subject summary PDF over a date range. toPdf queries
 * FinanceSubjectTotalBusi with the start and end times and replaces each row's direction code with
 * a text label. It returns the report parameters and the rows as a two-element array. The two
 * getters supply the download file name and the path of the compiled JasperReports template.
 */
package com.solravex.erp.pdf.finance;

import com.solravex.erp.finance.actionform.report.FinanceSubjectTotalListActionForm;
import com.solravex.erp.finance.busi.report.FinanceSubjectTotalBusi;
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

public class SubjectTotalPdf extends PdfImpl {

	@Override
	public String getDisplayName(HttpServletRequest request) {
		return "科目汇总表.pdf";
	}

	@Override
	public String getJasperPath() {
		return "jasper/finance/financeSubjectTotal.jasper";
	}

	@Override
	public Object toPdf(HttpServletRequest request) throws IOException,
			ServletException, FindDataException {
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");
		// Both times must be present and non-blank after trimming, otherwise a
		// NullPointerException is thrown; the untrimmed values are what get passed on, so " a "
		// keeps its spaces.
		if(startTime!=null&&!startTime.trim().equals("")&&endTime!=null&&!endTime.trim().equals("")){
			TransBean tb=new TransBean();
			tb.setBussObj("startTime", startTime);
			tb.setBussObj("endTime", endTime);
			
			CutPageBean bean=(CutPageBean)new FinanceSubjectTotalBusi().getLstByKey(tb);
			//1:借方，其他：贷方
			for(int i=0;i<bean.getBussDataList().size();i++)
			{
				FinanceSubjectTotalListActionForm form=(FinanceSubjectTotalListActionForm)bean.getBussDataList().get(i);
				// The code is overwritten in place on the same rows that are returned, so "1"
				// becomes the debit label and any other value, such as "2", becomes the credit
				// label; a null direction makes equals throw.
				if(form.getDirection().equals("1"))
					form.setDirection("借方");
				else
					form.setDirection("贷方");
			}
			
			Map<String, String> parameter=new HashMap<String, String>();
			// With startTime a and endTime b this gives "a 至 b".
			parameter.put("interval", startTime+" 至 "+endTime);
			parameter.put("printTime",Tools.getCurrDateTime());
			// Requires a userSessionForm attribute in the session; if it is missing, the call on
			// null fails with NullPointerException.
			parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName());
			
			return new Object[]{parameter,bean.getBussDataList()}; 
		}else
			throw new NullPointerException();
	}

}
