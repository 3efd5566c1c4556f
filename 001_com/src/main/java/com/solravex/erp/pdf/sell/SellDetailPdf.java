/*
 * Builds the data for a sales order detail report. toPdf forwards the date range to
 * ReportSellDetailBusi under acceptance-time keys. It returns the parameter map together with the
 * result bean's order list.
 */
package com.solravex.erp.pdf.sell;

import com.solravex.erp.excel.BalanceMainBean;
import com.solravex.erp.report.sell.busi.ReportSellDetailBusi;
import com.solravex.exception.FindDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.PdfImpl;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class SellDetailPdf extends PdfImpl {

	@Override
	public String getDisplayName(HttpServletRequest request) {
		return "销售订单明细表.pdf";
	}

	@Override
	public String getJasperPath() {
		return "jasper/sell/sellOrderFormDetail.jasper";
	}

	@Override
	public Object toPdf(HttpServletRequest request) throws IOException,
			ServletException, FindDataException {
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");
		// Both times must be present and non-blank, or a NullPointerException is thrown.
		if(startTime!=null&&!startTime.trim().equals("")&&endTime!=null&&!endTime.trim().equals("")){
			TransBean tb=new TransBean();
			// The range goes in under acceptTimeStart and acceptTimeEnd rather than the startTime
			// and endTime keys used by the other builders here; renaming them changes what the
			// query receives.
			tb.setBussObj("acceptTimeStart", startTime);
			tb.setBussObj("acceptTimeEnd", endTime);
			
			// The result is cast to BalanceMainBean, and only its order list reaches the report.
			BalanceMainBean bean=(BalanceMainBean)new ReportSellDetailBusi().getLstByKey(tb);
			
			Map<String, String> parameter=new HashMap<String, String>();
			// With times a and b the heading reads "a 至 b".
			parameter.put("interval", startTime+" 至 "+endTime);
			parameter.put("printTime",Tools.getCurrDateTime());
			// Fails with NullPointerException when the session has no userSessionForm.
			parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName());
			return new Object[]{parameter,bean.getOrderList()}; 
		}else
			throw new NullPointerException();
	}

}
