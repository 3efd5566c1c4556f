/*
 * Builds the data for printing one accounting voucher. toPdf looks the voucher up by the
 * primarykey request parameter and copies its header fields into a string parameter map. It
 * returns that map together with the voucher's detail rows. The getters give the download file
 * name and the path of the compiled JasperReports template.
 */
package com.solravex.erp.pdf.finance;

import com.solravex.erp.finance.actionform.FinanceVoucherActionForm;
import com.solravex.erp.finance.busi.FinanceVoucherBusi;
import com.solravex.exception.FindDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.PdfImpl;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class VoucherPdf extends PdfImpl {

	@Override
	public String getDisplayName(HttpServletRequest request) {
		return "凭证.pdf";
	}

	@Override
	public String getJasperPath() {
		return "jasper/finance/financeVoucher.jasper";
	}

	@Override
	public Object toPdf(HttpServletRequest request) throws IOException,
			ServletException, FindDataException {
		String primarykey=request.getParameter("primarykey");
		// A missing or blank key stops here with a NullPointerException before any lookup is made.
		if(primarykey!=null&&!primarykey.trim().equals("")){
			TransBean tb=new TransBean();
			tb.setBussObj(primarykey);
			// The view is read as an array whose first slot holds the header form and whose second
			// holds the detail list; the casts below throw ClassCastException if the shape
			// differs.
			Object[] temp=(Object[])new FinanceVoucherBusi().getViewByKey(tb);
			FinanceVoucherActionForm voucherActionForm=(FinanceVoucherActionForm)temp[0];
			List detailList=(List)temp[1];
			
			//设置打印参数
			Map<String, String> parameter=new HashMap<String, String>();
			// Each header value is stored under its own name so the template can refer to it by
			// that key; a null getter result is stored as null, which HashMap allows.
			parameter.put("accNum", voucherActionForm.getAccNum());
			parameter.put("auditManStr", voucherActionForm.getAuditManStr());
			parameter.put("inputManStr", voucherActionForm.getInputManStr());
			parameter.put("inputTime", voucherActionForm.getInputTime());
			parameter.put("voucherGlideNo", voucherActionForm.getVoucherGlideNo());
			parameter.put("weaveDate", voucherActionForm.getWeaveDate());
			parameter.put("voucherWordName", voucherActionForm.getVoucherWordName());
			parameter.put("voucherNum", voucherActionForm.getVoucherNum());
			// debitAll and creditAll are taken as already held by the header form; nothing here
			// sums detailList.
			parameter.put("debitAll", voucherActionForm.getDebitAll());
			parameter.put("creditAll", voucherActionForm.getCreditAll());
			
			parameter.put("printTime",Tools.getCurrDateTime());
			// Needs userSessionForm in the session; without it this line throws
			// NullPointerException.
			parameter.put("printer", ((UserSessionForm)request.getSession().getAttribute("userSessionForm")).getEmployeeName());
			
			// Parameters come first and rows second, the same layout the other report builders
			// here return.
			return new Object[]{parameter,detailList}; 
		}else
			throw new NullPointerException();
	}
}
