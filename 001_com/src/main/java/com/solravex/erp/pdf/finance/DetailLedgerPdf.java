/*
 * Builds the data for the detail ledger PDF, titled either as the detail ledger or as the cash and
 * bank journal. toPdf checks the subject and period range, loads rows through
 * FinanceDetailLedgerBusi and turns balance direction codes into labels. It then opens a session
 * to read the FinanceSubject for the heading and returns the parameter map with the rows.
 * getDisplayName and the titleName parameter use the same test: type "list" gives the detail
 * ledger name, any other value the journal name.
 */
package com.solravex.erp.pdf.finance;

import com.solravex.erp.finance.actionform.report.FinanceDetailLedgerListActionForm;
import com.solravex.erp.finance.busi.report.FinanceDetailLedgerBusi;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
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
 * 明细分类帐 PDF
 *
 */
public class DetailLedgerPdf extends PdfImpl {

	public DetailLedgerPdf() {
		super();
	}

	public String getDisplayName(HttpServletRequest request) {
		
		String type = request.getParameter("type");
		
		// type.equals throws NullPointerException when the type parameter is absent. Only the
		// exact value "list" selects the detail ledger file name.
		if(type.equals("list")){
			return "明细分类帐.pdf";
		}else{
			return "现金银行日记帐.pdf";
		}
		
	}

	public String getJasperPath() {
		return "jasper/finance/financeDetailLedger.jasper";
	}

	public Object toPdf(HttpServletRequest request) throws IOException, ServletException, FindDataException {
		
		String subjectId = request.getParameter("subjectId");
		String startInterval = request.getParameter("startInterval");
		String endInterval = request.getParameter("endInterval");
		String type=  request.getParameter("type");
		
		// Only subjectId and the two period bounds are checked here; type is not checked and is
		// first used at the title step.
		if(subjectId==null || subjectId.trim().equals("") ||
		   startInterval==null || startInterval.trim().equals("") ||  
		   endInterval==null || endInterval.trim().equals("")){
			throw new NullPointerException();
		} 
		
		TransBean transBean=new TransBean();
		transBean.setBussObj("subjectId", subjectId);
		transBean.setBussObj("startInterval", startInterval);
		transBean.setBussObj("endInterval", endInterval);
	 
		CutPageBean objLst=(CutPageBean)new FinanceDetailLedgerBusi().getLstByKey(transBean);
             
		
		
		for(int i=0;i<objLst.getBussDataList().size();i++){
			FinanceDetailLedgerListActionForm form=(FinanceDetailLedgerListActionForm)objLst.getBussDataList().get(i);
		    
			// Codes map "1" to 借方 (debit), "2" to 平 (balanced) and "0" to 贷方 (credit); other
			// values stay as they are. Unlike GeneralLedgerPdf, a null direction is not skipped,
			// so equals is called on null.
			if(form.getBalanceDirection().equals("1")){
				form.setBalanceDirection("借方");
			}else if(form.getBalanceDirection().equals("2")){
				form.setBalanceDirection("平");
			}else if(form.getBalanceDirection().equals("0")){
				form.setBalanceDirection("贷方");
			}
			
		}
		
		
		    
	   
		Map<String , String> parameter=new HashMap<String, String>();
		
		// The subject lookup gets its own session, which is closed once the period text is built.
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		  
		// The subject must exist for the key. The heading joins number and name with an
		// underscore, e.g. 1001 and 现金 give "1001_现金".
		FinanceSubject subject=(FinanceSubject)dao.findByKey(FinanceSubject.class, subjectId, false);
		
		
	 
		//科目名
		parameter.put("subjectName", subject.getSubNum()+"_"+subject.getSubName());
		
		
		//区间
		if(startInterval.equals(endInterval)){
			// Equal bounds show one period. Otherwise start A and end B give "A 至 B".
			parameter.put("interval", startInterval);
		}else{
			parameter.put("interval", startInterval+" 至 "+endInterval);
		}
		
		//关闭长连接
		dao.closeSession();
    	
		//标题名称
		if(type.equals("list")){
			// Uses the same type test as getDisplayName, so the file name and the printed title
			// agree.
			parameter.put("titleName", "明细分类帐");
		}else{
			parameter.put("titleName", "现金银行日记帐");
		}
		
		//打印日期
		parameter.put("printTime", Tools.getCurrDateTime());
		
	    //打印人
		parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute(
		"userSessionForm")).getEmployeeName());
		
		
		// Index 0 holds the report parameters and index 1 the rows with labelled directions.
		return new Object [] {parameter,objLst.getBussDataList()};
	
	    
		
	}
	
}
