/*
 * Builds the data for a stock detail report from a date range and an optional materielId. toPdf
 * queries ReportStockDetailBusi and returns the report parameters together with the rows. The
 * getters give the download file name and the path of the compiled JasperReports template.
 */
package com.solravex.erp.pdf.stock;

import com.solravex.erp.report.stock.busi.ReportStockDetailBusi;
import com.solravex.exception.FindDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.util.PdfImpl;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class StockDetailPdf extends PdfImpl {

	@Override
	public String getDisplayName(HttpServletRequest request) {
		return "采购订单明细表.pdf";
	}

	@Override
	public String getJasperPath() {
		return "jasper/stock/stockApplyBillDetail.jasper";
	}

	@Override
	public Object toPdf(HttpServletRequest request) throws IOException,
			ServletException, FindDataException {
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");
		String materielId=request.getParameter("materielId");
		// Only the two times are required; materielId may be absent.
		if(startTime!=null&&!startTime.trim().equals("")&&endTime!=null&&!endTime.trim().equals("")){
			// A blank materielId is turned into null, so absent and blank both reach the query as
			// null: "  " becomes null while "12" stays "12".
			if(materielId!=null && materielId.trim().equals("")) materielId=null;
			
			TransBean tb=new TransBean();
			tb.setBussObj("startTime", startTime);
			tb.setBussObj("endTime", endTime);
			tb.setBussObj("materielId", materielId);
			
			// The result is read as ReportSellTotalMainActionForm, the same form used by the sales
			// summary, and only its data list is used.
			ReportSellTotalMainActionForm bean=(ReportSellTotalMainActionForm)new ReportStockDetailBusi().getLstByKey(tb);
			
			Map<String, String> parameter=new HashMap<String, String>();
			// With times a and b the heading is "a 至 b".
			parameter.put("interval", startTime+" 至 "+endTime);
			parameter.put("printTime",Tools.getCurrDateTime());
			// Throws NullPointerException when the session lacks userSessionForm.
			parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName());
			
			return new Object[]{parameter,bean.getDataList()}; 
		}else
			throw new NullPointerException();
	}

}
