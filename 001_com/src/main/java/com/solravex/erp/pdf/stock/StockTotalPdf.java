/*
 * Builds the data for a stock summary report over a date range. toPdf queries ReportStockTotalBusi
 * with the start and end times. It returns the parameter map together with the data list of the
 * returned summary form.
 */
package com.solravex.erp.pdf.stock;

import com.solravex.erp.report.stock.busi.ReportStockTotalBusi;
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

public class StockTotalPdf extends PdfImpl {

	@Override
	public String getDisplayName(HttpServletRequest request) {
		return "采购订单汇总表.pdf";
	}

	@Override
	public String getJasperPath() {
		return "jasper/stock/stockApplyBillTotal.jasper";
	}

	@Override
	public Object toPdf(HttpServletRequest request) throws IOException,
			ServletException, FindDataException {
		String startTime=request.getParameter("startTime");
		String endTime=request.getParameter("endTime");
		// Both times must be non-blank after trimming, or a NullPointerException is thrown;
		// accepted values are passed on untrimmed.
		if(startTime!=null&&!startTime.trim().equals("")&&endTime!=null&&!endTime.trim().equals("")){
			TransBean tb=new TransBean();
			tb.setBussObj("startTime", startTime);
			tb.setBussObj("endTime", endTime);
			
			// The result is cast to ReportSellTotalMainActionForm, the same form type the sales
			// summary uses, and only its data list becomes the report rows.
			ReportSellTotalMainActionForm bean=(ReportSellTotalMainActionForm)new ReportStockTotalBusi().getLstByKey(tb);
			
			Map<String, String> parameter=new HashMap<String, String>();
			// For times a and b the heading reads "a 至 b".
			parameter.put("interval", startTime+" 至 "+endTime);
			parameter.put("printTime",Tools.getCurrDateTime());
			// Requires userSessionForm in the session; without it this throws
			// NullPointerException.
			parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName());
			
			return new Object[]{parameter,bean.getDataList()}; 
		}else
			throw new NullPointerException();
	}

}
