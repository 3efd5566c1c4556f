/*
 * Builds the data for the general ledger PDF. toPdf requires subjectId and both period bounds and
 * loads rows through FinanceGeneralLedgerBusi. It turns non-null balance direction codes into
 * labels and fills a parameter map with subject heading, period, print time and printer, then
 * returns the map and the rows as a two-element array. The subject lookup runs in a session that a
 * finally block always closes.
 */
package com.solravex.erp.pdf.finance;

import com.solravex.erp.finance.actionform.report.FinanceGeneralLedgerListActionForm;
import com.solravex.erp.finance.busi.report.FinanceGeneralLedgerBusi;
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
 * 总分类帐
 *
 */
public class GeneralLedgerPdf extends PdfImpl {

	public GeneralLedgerPdf() {
		super();
	}

	public String getDisplayName(HttpServletRequest request) {
		return "总分类帐.pdf";
	}

	public String getJasperPath() {
		return "jasper/finance/financeGeneralLedger.jasper";
	}

	public Object toPdf(HttpServletRequest request) throws IOException, ServletException, FindDataException {
		
		String subjectId = request.getParameter("subjectId");
		String startInterval = request.getParameter("startInterval");
		String endInterval = request.getParameter("endInterval");
	
	
		// Blank or missing values end the call with NullPointerException before the ledger query.
		if(subjectId==null || subjectId.trim().equals("") ||
		   startInterval==null || startInterval.trim().equals("") ||  
		   endInterval==null || endInterval.trim().equals("")){
			throw new NullPointerException();
		}
		
		  
		TransBean transBean=new TransBean();
		transBean.setBussObj("subjectId", subjectId);
		transBean.setBussObj("startInterval", startInterval);
		transBean.setBussObj("endInterval", endInterval);
	 
		CutPageBean objLst=(CutPageBean)new FinanceGeneralLedgerBusi().getLstByKey(transBean);
		
		
		for(int i=0;i<objLst.getBussDataList().size();i++){
			FinanceGeneralLedgerListActionForm form=(FinanceGeneralLedgerListActionForm)objLst.getBussDataList().get(i);
			
			//父级科目不显示方式
			if(form.getBalanceDirection()!=null){
			
				// Codes map "1" to 借方, "2" to 平 and "0" to 贷方; any other code is printed
				// unchanged.
				if(form.getBalanceDirection().equals("1")){
					form.setBalanceDirection("借方");
				}else if(form.getBalanceDirection().equals("2")){
					form.setBalanceDirection("平");
				}else if(form.getBalanceDirection().equals("0")){
					form.setBalanceDirection("贷方");
				}
			}
			
			
			
		}
		
		
		Map<String , String> parameter=new HashMap<String, String>();
		
		// Closing in the finally block releases the session even when the subject lookup or
		// heading building throws.
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		try {
		
      //科目名
		
		if(subjectId.equals("all")){//选择所有科目
			// The key "all" skips the lookup and uses a fixed label. Any other value must be an
			// existing FinanceSubject key, or getSubNum is called on null.
			parameter.put("subjectName", "所有科目");
		}else{
			FinanceSubject subject=(FinanceSubject)dao.findByKey(FinanceSubject.class, subjectId, false);	
			// The heading is number and name joined by an underscore, e.g. 1001 and 现金 give
			// "1001_现金".
			parameter.put("subjectName", subject.getSubNum()+"_"+subject.getSubName());
			
		}
		
		
		
		
		//区间
		if(startInterval.equals(endInterval)){
			// Equal bounds give a single period. Otherwise start A and end B give "A 至 B".
			parameter.put("interval", startInterval);
		}else{
			parameter.put("interval", startInterval+" 至 "+endInterval);
		}
		
		} finally {
			//关闭长连接
			dao.closeSession();
		}
    	
		//打印日期
		parameter.put("printTime", Tools.getCurrDateTime());
		
	    //打印人
		parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute(
		"userSessionForm")).getEmployeeName());
		
		
		// The printer parameter assumes a UserSessionForm in the session under "userSessionForm".
		// The returned array holds the map first, then the rows.
		return new Object [] {parameter,objLst.getBussDataList()};
		
		
	}

}
