/*
 * Connects HTTP requests to ReportOfficeBusi. setDAO installs the busi object as DAOLocal, and
 * every other method casts DAOLocal back to it. doMain publishes getMainData's form as "maindata".
 * doLst copies the request filters into transBean through setDoLstData, then stores getLstByKey's
 * result as "viewdata". changeInterval forwards the interval parameter.
 */
package com.solravex.erp.report.office.delegate;

import com.solravex.erp.report.office.busi.ReportOfficeBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * 出入库明细报表Delegate
 *
 */
public class ReportOfficeDelegate extends PublicDelegate {

	public ReportOfficeDelegate() throws Exception {
		super();
	}

	@Override
	protected void setDAO() throws Exception {
		// The ReportOfficeBusi casts below depend on this assignment.
		DAOLocal = new ReportOfficeBusi();
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// Missing parameters arrive as null and are stored as null; the busi and DAO code handle
		// the null cases.
		String infoId = request.getParameter("infoId");//商品ID
		String startTime = request.getParameter("startTime");//开始时间
		String endTime = request.getParameter("endTime");//结束时间
		String type = request.getParameter("type");//进行条件选择,是入库,还是出库
		String deptId = request.getParameter("deptId");//部门,只有当出库的时候才会有部门
		
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		transBean.setBussObj("infoId", infoId);
		transBean.setBussObj("type", type);
		transBean.setBussObj("deptId", deptId);
		// type is also exposed as a request attribute for the view.
		request.setAttribute("type", type);
		return transBean;
	}
	
	/*
	 * 显示出入库明细列表
	 */
	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object temp = ((ReportOfficeBusi) DAOLocal)
		.getLstByKey(setDoLstData());
		request.setAttribute("viewdata", temp);
	}
	
	/*
	 * 页面初始化加载报表主页面
	 */
	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// The inherited main handling runs first; maindata is set afterwards.
		super.doMain();
		request.setAttribute("maindata",
				((ReportOfficeBusi) DAOLocal).getMainData(transBean));
	}
	
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// Without an interval parameter this returns null and never calls the busi.
		if(interval == null)
			return null;
		return ((ReportOfficeBusi) DAOLocal).changeInterval(interval);
	}

}
