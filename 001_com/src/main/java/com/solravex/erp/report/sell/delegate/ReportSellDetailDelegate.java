/*
 * Gathers the many optional filters of the sales detail report and passes them, along with the
 * logged-in user's session form, to ReportSellDetailBusi. setDoLstData does the gathering and also
 * marks in the request which filters were supplied. doLst runs setDoLstData, then publishes the
 * result both as the "viewdata" request attribute and in the session under
 * "SellDetailReport_Session". doMain supplies the drop-down data as "maindata", and changeInterval
 * forwards an interval value to the business layer.
 */
package com.solravex.erp.report.sell.delegate;

import com.solravex.erp.report.sell.busi.ReportSellDetailBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.actionform.UserSessionForm;

public class ReportSellDetailDelegate extends PublicDelegate {

	public ReportSellDetailDelegate() throws Exception {
		super();
	}

	protected void setDAO() throws Exception {
		this.DAOLocal = new ReportSellDetailBusi(); 
	}
	
	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		// None of these sixteen parameters is required or validated, so any that are absent reach
		// the business layer as null.
		String dayTime = request.getParameter("dayTime");
		String clientId = request.getParameter("clientId");
		String areaId = request.getParameter("areaId");
		String acceptTimeStart = request.getParameter("acceptTime_start");
		String acceptTimeEnd = request.getParameter("acceptTime_end");
		String requestDeliverTime_start = request.getParameter("requestDeliverTime_start");
		String requestDeliverTime_end = request.getParameter("requestDeliverTime_end");
		String sendTimeStart = request.getParameter("sendTime_start");
		String sendTimeEnd = request.getParameter("sendTime_end");
		String operationer = request.getParameter("operationer");
		String doctorId = request.getParameter("doctorId");
		String isSended = request.getParameter("isSended");
		String productProperty = request.getParameter("productProperty");
		String isUrgent = request.getParameter("isUrgent");
		String isReturn = request.getParameter("isReturn");
		String sortByDoctor = request.getParameter("sortByDoctor");
		
		// The attribute's value is its own name, so only its presence carries information; the
		// actual id goes only into transBean. The check does not trim, so a value of spaces still
		// counts as supplied.
		if ((areaId != null) && (!areaId.equals(""))) {
			request.setAttribute("areaId", "areaId");
		}
		if ((clientId != null) && (!clientId.equals(""))){
			request.setAttribute("clientId", "clientId");
		}
		if ((dayTime != null) && (!dayTime.equals(""))){
			request.setAttribute("dayTime", "dayTime");
		}
		// Accept-time bounds get both a presence marker and, under the "Str" names, the raw value.
		if ((acceptTimeStart != null) && (!acceptTimeStart.equals(""))) {
			request.setAttribute("acceptTimeStart", "acceptTimeStart");
			request.setAttribute("acceptTimeStartStr", acceptTimeStart);
		}
		if ((acceptTimeEnd != null) && (!acceptTimeEnd.equals(""))){
			request.setAttribute("acceptTimeEnd", "acceptTimeEnd");
			request.setAttribute("acceptTimeEndStr", acceptTimeEnd);
		}
		// Send-time bounds are set unconditionally, so these attributes are null when the
		// parameters are missing.
		request.setAttribute("sendTimeStart", sendTimeStart);
		request.setAttribute("sendTimeEnd", sendTimeEnd);
		
		// Reads the whole user form stored in the session. It is null if the session has no
		// "userSessionForm" attribute, and the cast throws if that attribute holds another type.
		UserSessionForm userSeeionForm = (UserSessionForm) request.getSession().getAttribute("userSessionForm");
		// These keys are what the business layer must read. Some are renamed, such as
		// acceptTime_start becoming acceptTimeStart, while requestDeliverTime_start keeps its
		// parameter name, and the user form is stored under "userSeeionForm" as spelled.
		transBean.setBussObj("dayTime", dayTime);
		transBean.setBussObj("clientId",clientId);
		transBean.setBussObj("areaId",areaId);
		transBean.setBussObj("userSeeionForm", userSeeionForm);
		transBean.setBussObj("acceptTimeStart", acceptTimeStart);
		transBean.setBussObj("acceptTimeEnd", acceptTimeEnd);
		transBean.setBussObj("requestDeliverTime_start", requestDeliverTime_start);
		transBean.setBussObj("requestDeliverTime_end", requestDeliverTime_end);
		transBean.setBussObj("sendTimeStart", sendTimeStart);
		transBean.setBussObj("sendTimeEnd", sendTimeEnd);
		transBean.setBussObj("operationer", operationer);
		transBean.setBussObj("doctorId", doctorId);
		transBean.setBussObj("isSended", isSended);
		transBean.setBussObj("isUrgent", isUrgent);
		transBean.setBussObj("isReturn", isReturn);
		transBean.setBussObj("sortByDoctor", sortByDoctor);
		transBean.setBussObj("productProperty", productProperty);
		return transBean;
	}
	
	/**
	 * 初始化查询条件下拉列表
	 */
	@Override
	public void doMain() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		super.doMain();
		request.setAttribute("maindata",((ReportSellDetailBusi)this.DAOLocal).getMainData(this.transBean));
		
	}
	
	/**
	 * 查询报表列表，并存入会话供后续使用
	 */
	@Override
	public void doLst(int pageNum) throws FindDataException,
			UpdateDataException, AddDataException, ClueOnException,
			DeleteDataException, Exception {
		Object obj = ((ReportSellDetailBusi) this.DAOLocal).getLstByKey(setDoLstData());
		request.setAttribute("viewdata", obj);
		// The session copy is replaced by each new query and otherwise stays for the life of the
		// session.
		request.getSession().setAttribute("SellDetailReport_Session", obj);
	}
	
	
	public String changeInterval() throws FindDataException{
		String interval = request.getParameter("interval");
		// A missing "interval" parameter yields null immediately; any present value is forwarded
		// as-is.
		if(interval==null){
			return null;
		}
		return ((ReportSellDetailBusi)this.DAOLocal).changeInterval(interval);
	}
}
