/*
 * Serves the tooth detail report. setDoLstData checks the required startTime and endTime and
 * stores them with timeType in the shared transBean. doLst passes that bean to the
 * ReportToothDetailBusi made in setDAO and exposes the result as viewdata. doMain sets maindata
 * from the same bean after the inherited main step, and changeInterval forwards the interval
 * parameter to the busi object.
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportToothDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class ReportToothDetailDelegate extends PublicDelegate {

	public ReportToothDetailDelegate() throws Exception {
		super();
	}

	/**
	 * ReportToothDetailDelegate对象的业务逻辑处理类
	 */
	protected void setDAO() throws Exception {
		DAOLocal = new ReportToothDetailBusi();
	}

	/**
	 * 保存输出页面参数的实体类,TransBusiData是一个通用对象<br>
	 * 该类在生成对象时已经将所有页面的表单应用完毕<br>
	 * 因此,该类只需上该业务对象在具体业务逻辑中的所需对象填充完毕<br>
	 * 
	 * @throws Exception
	 */
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String timeType = request.getParameter("timeType");

		// Either bound missing or blank throws NullPointerException, so no query runs with an open
		// range.
		if (startTime == null || startTime.trim().equals("") || endTime == null
				|| endTime.trim().equals("")) {
			throw new NullPointerException();// "寻找区间超出界限"
		}
		transBean.setBussObj("startTime", startTime);
		transBean.setBussObj("endTime", endTime);
		transBean.setBussObj("timeType", timeType);
		request.setAttribute("timeType", timeType);

		return transBean;
	}

	@Override
	public void doMain() throws FindDataException, ClueOnException,
	UpdateDataException, AddDataException, DeleteDataException,
	Exception {
		super.doMain();
		request.setAttribute("maindata",
				((ReportToothDetailBusi) DAOLocal).getMainData(transBean));
	}
	
	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// The bean is filled by setDoLstData inside this call, before getLstByKey reads it.
		request.setAttribute("viewdata", ((ReportToothDetailBusi) DAOLocal).getLstByKey(setDoLstData()));
	}

	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// Without an interval parameter the busi object is not called and null is returned.
		if(interval == null){
			return null;
		}else{
			return ((ReportToothDetailBusi) DAOLocal).changeInterval(interval);
		}
	}
}
