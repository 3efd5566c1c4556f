/*
 * Handles the employee salary payoff screens, reading request parameters into the shared
 * TransBean, calling SalaryPayoffBusi through DAOLocal and putting the results on the request.
 * doViewList and postFind both get a two-element array back: element 0 is exposed as
 * itemDesignList and element 1 holds the rows. doViewList pages those rows through the session's
 * CutPage. enterPay stores the selected keys and runs the payment, then redisplays the detail
 * list, so it needs the same parameters as doViewList.
 */
package com.solravex.erp.salary.delegate;

import com.solravex.erp.salary.busi.SalaryPayoffBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.CutPage;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/** 
 * <li>描	  述：员工薪资Delegate。</li>
 */
public class SalaryPayoffDelegate extends PublicDelegate {

	public SalaryPayoffDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		// Every cast to SalaryPayoffBusi below relies on DAOLocal being created here.
		DAOLocal = new SalaryPayoffBusi();
	}
	
	public void doDetailList() {
	}
	
	/*
	 * 显示具体信息
	 */
	@Override
	public void doView() throws FindDataException, UpdateDataException,
			AddDataException, DeleteDataException, Exception {
		request.setAttribute("payoffId", request.getParameter(
			"primarykey"));
	}
	/*
	 * 得到主表数据
	 */
	@Override
	public void doMain() throws FindDataException, UpdateDataException, AddDataException,
			DeleteDataException, Exception {
		// The inherited doMain runs first; maindata is then loaded from the business layer for the
		// same TransBean.
		super.doMain();
		
		request.setAttribute("maindata", ((SalaryPayoffBusi)
		    this.DAOLocal).getDoMain(transBean));
	}
	
	/*
	 * 显示详细信息
	 */
	public void doViewList() throws FindDataException {
		String pKey = request.getParameter("pKey");
		String payoffId = request.getParameter("payoffId");
		// A missing or blank payoffId stops the request with a NullPointerException before the
		// business layer is called.
		if (payoffId == null || payoffId.trim().equals("")) {
			throw new NullPointerException();
		}

		transBean.setBussObj("deptId", pKey);
		transBean.setBussObj("payoffId", payoffId);
		request.setAttribute("payoffId", payoffId);
		
		Object[] obj = (Object[]) ((SalaryPayoffBusi)
		    this.DAOLocal).doViewList(transBean);
		
		request.setAttribute("itemDesignList", obj[0]);
		
		Collection<?> list = CutPage.getCutPageFromSession(request.getSession(),
		    request).getPageData(obj[1]);
		request.setAttribute("listdata", list);;
	}
	
	/*
	 * 设置更新数据
	 */
	@Override
	protected Object setPostUpdateObj(Object obj) {
		// Collects every request parameter by name; getParameter keeps only the first value of a
		// parameter sent more than once.
		Map<String, String> map = new HashMap<String, String>();
		Enumeration<?> nameIter = request.getParameterNames();
		while (nameIter.hasMoreElements()){
			String name = (String)nameIter.nextElement();
			map.put(name, request.getParameter(name));
		}
		transBean.setBussObj(map);
		
		return transBean;
	}
	
	/*
	 * 过滤
	 */
	public Object postFind() throws Exception {
		String number = request.getParameter("number");
		String payoffId = request.getParameter("payoffId");
		if (number != null) {
			// Re-decodes the parameter, which the container read as ISO-8859-1, as GBK text before
			// it goes into the like pattern.
			number = new String(number.getBytes("ISO8859_1"), "GBK");
		}
		
		// A null number becomes an empty text in the like pattern, so every number matches.
		String query = "select detail,employee from SalaryPayoffDetail as detail," +
			"EmployeeBaseInfo as employee where detail.employeeId=employee.employeeId" +
			" and detail.payoffId='" + escapeQuotes(payoffId) + "' and employee.number" +
			" like '%" + escapeQuotes(number == null ? "" : number) + "%' order by employee.priority desc";
		
		// The query is stored through setFindQuery before the business layer's postFind runs with
		// the TransBean.
		this.setFindQuery(query);
		
		Object[] obj = (Object[])((SalaryPayoffBusi)
		    this.DAOLocal).postFind(transBean);
		
		request.setAttribute("itemDesignList", obj[0]);
		request.setAttribute("payoffId", payoffId);
		
		return obj[1];
	}
	
	/*
	 * 支付
	 */
	public void enterPay() throws FindDataException {
		String[] primaryKeys = request.getParameterValues(
		    "primarykey");
		
		transBean.setBussObj(primaryKeys);
		
		((SalaryPayoffBusi)this.DAOLocal).enterPay(transBean);
		// Reuses doViewList to rebuild the page, so pKey and payoffId must still be in the request
		// or it throws.
		doViewList();
	}
	
	/*
	 * 转义字符串字面量中的单引号
	 */
	private static String escapeQuotes(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
}
