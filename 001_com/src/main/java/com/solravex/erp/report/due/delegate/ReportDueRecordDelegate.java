/*
 * Connects the due record report pages to ReportDueRecordBusi. setDAO stores a new
 * ReportDueRecordBusi in the inherited DAOLocal field, and doLst and doMain cast that field back,
 * so these must stay in step. doLst uses setDoLstData to copy the startMonth, providerId and
 * payState request parameters into the shared transBean. It then exposes the resulting form as the
 * "viewdata" request attribute, while doMain exposes the default month form as "maindata".
 */
package com.solravex.erp.report.due.delegate;

import com.solravex.erp.report.due.busi.ReportDueRecordBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportDueRecordDelegate extends PublicDelegate {

	public ReportDueRecordDelegate() throws Exception {
		super();

	}

	public void setDAO() throws Exception {
		this.DAOLocal = new ReportDueRecordBusi();
	}

	/**
	 * 和doLst页面对应，必须具体实现
	 * 收集和整理doLst页面数据，包括更新对象可能需要的数据
	 * 
	 * @return
	 * @throws FindDataException
	 * @throws UpdateDataException
	 * @throws AddDataException
	 * @throws ClueOnException
	 * @throws DeleteDataException
	 * @throws Exception
	 */
	@Override
	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// getParameter gives null for a missing parameter, and that null is stored as is;
		// getLstByKey treats a null providerId or payState as no filter.
		String startMonth = request.getParameter("startMonth"); // 要查询的一个或多个对象的条件
		String providerId = request.getParameter("providerId");
		String payState = request.getParameter("payState");

		transBean.setBussObj("startMonth", startMonth);
		transBean.setBussObj("providerId", providerId);
		transBean.setBussObj("payState", payState);
		return transBean;
	}

	/**
	 * 进入主页，并进行查询动作
	 */
	@Override
	public void doLst(int type) throws FindDataException, UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {

		// setDoLstData must run first, because it fills the transBean that getLstByKey unpacks.
		Object temp = ((ReportDueRecordBusi) this.DAOLocal).getLstByKey(this.setDoLstData());
		request.setAttribute("viewdata", temp);
	}

	/**
	 * 返回主页并更新主页
	 * 
	 * @throws FindDataException
	 * @throws ClueOnException
	 * @throws UpdateDataException
	 * @throws AddDataException
	 * @throws DeleteDataException
	 * @throws Exception
	 */
	@Override
	public void doMain() throws FindDataException, ClueOnException, UpdateDataException, AddDataException,
			DeleteDataException, Exception {
		request.setAttribute("maindata", ((ReportDueRecordBusi) DAOLocal).getMainData(transBean));
	}
}
