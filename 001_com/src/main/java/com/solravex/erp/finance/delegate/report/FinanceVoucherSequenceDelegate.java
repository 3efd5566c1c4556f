/*
 * Serves a report page from HTTP request parameters. setDAO installs a FinanceVoucherSequenceBusi
 * as DAOLocal. setDoLstData stores the required startTime and endTime on transBean. doMain runs
 * the inherited flow, then publishes getMainData's result as "maindata". changeInterval forwards
 * "interval" to the same business object.
 */
package com.solravex.erp.finance.delegate.report;

import com.solravex.erp.finance.busi.report.FinanceVoucherSequenceBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class FinanceVoucherSequenceDelegate extends PublicDelegate{

	public FinanceVoucherSequenceDelegate() throws Exception {

	}


	protected void setDAO() throws Exception {

		DAOLocal = new FinanceVoucherSequenceBusi();
	}

	protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {

		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		// A missing or blank bound, such as endTime "  ", throws NullPointerException before
		// transBean is changed.
		if (startTime == null || startTime.trim().equals("") || endTime == null || endTime.trim().equals("")) {

			throw new NullPointerException();
		}

		this.transBean.setBussObj("startTime", startTime);
		this.transBean.setBussObj("endTime", endTime);

		return transBean ;
	}

	/**
	 * 主数据显示
	 */
	public void doMain() throws FindDataException,ClueOnException,UpdateDataException,AddDataException,DeleteDataException,Exception{

		super.doMain();
		// The cast needs setDAO to have installed a FinanceVoucherSequenceBusi.
		request.setAttribute("maindata",((FinanceVoucherSequenceBusi)DAOLocal).getMainData(transBean));
	}


	/**
	 * 切换时间段
	 * @throws FindDataException
	 */
	public String changeInterval() throws FindDataException{

		String interval = request.getParameter("interval");
		// Only a missing parameter returns null; an empty string is still forwarded.
		if(interval == null)return null;

		return ((FinanceVoucherSequenceBusi)DAOLocal).changeInterval(interval);
	}

}
