/*
 * Turns request parameters into a filtered ExpenseBills search and passes add requests to the
 * ExpenseBillBusi that setDAO installs as DAOLocal. postFind stores the built HQL with
 * setFindQuery and then hands transBean to the busi object's postFind. After an add, the value
 * returned by postAdd is put on the request as the billId attribute for the page.
 */
package com.solravex.erp.expense.delegate;

import com.solravex.erp.expense.busi.ExpenseBillBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.IPublicBusi;
import com.solravex.framework.PublicDelegate;

/**
 * 费用计划主表-和给页面的Delegate
 * */
public class ExpenseBillDelegate extends PublicDelegate {

	protected void setDAO() throws Exception {
		DAOLocal = new ExpenseBillBusi();
	}
	public ExpenseBillDelegate() throws Exception {}
	public Object postFind() throws Exception{

		String bigType = request.getParameter("bigType");
		String expenseType = request.getParameter("expenseType");
		String happenTime_start = request.getParameter("happenTime_start");
		String happenTime_end = request.getParameter("happenTime_end");

		StringBuffer findBuf = new StringBuffer();
		findBuf.append("from ExpenseBills as po where po.state='0' ");

		String sub = " and ";
		// A condition is added only when the parameter is present and not empty.
		if(bigType!=null && bigType.length()>0){
			// Every filter is joined with " and " after the fixed state test, so any subset of the
			// four yields valid HQL. For example, bigType=A alone adds po.bigType ='A' before the
			// order clause. Both happenTime bounds are inclusive.
			findBuf.append(sub).append(" po.bigType ='").append(escapeHql(bigType)).append("' ");
		}
		if(expenseType!=null && expenseType.length()>0){
			findBuf.append(sub).append(" po.expenseType ='").append(escapeHql(expenseType)).append("' ");
		}
		if(happenTime_start!=null && happenTime_start.length()>0){
			findBuf.append(sub).append(" po.happenTime >= '").append(escapeHql(happenTime_start)).append("' ");
		}
		if(happenTime_end!=null && happenTime_end.length()>0){
			findBuf.append(sub).append(" po.happenTime <= '").append(escapeHql(happenTime_end)).append("' ");
		}

		findBuf.append(" order by po.inputTime desc");

		setFindQuery(findBuf.toString());

		return ((ExpenseBillBusi)DAOLocal).postFind(transBean);
	}

	// 转义单引号,防止参数跳出查询中的字符串字面量
	private static String escapeHql(String value) {
		// Doubling quotes keeps the value inside its literal: O'Neil becomes O''Neil.
		return value.replace("'", "''");
	}

	@Override
	protected Object getToAddData() throws FindDataException,
			ClueOnException, Exception {
		// The billId parameter becomes the business object passed to toAdd.
		transBean.setBussObj(request.getParameter("billId"));
		return ((IPublicBusi)DAOLocal).toAdd(transBean);
	}
	@Override
	public void doPostAdd() throws CheckExistException, FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object returnValue = ((IPublicBusi)DAOLocal).postAdd(setPostAddObj(request));
		request.setAttribute("billId", returnValue);
	}

}
