/*
 * Feeds the SMS send pages. Each lookup method asks SmsSendBusi, set in DAOLocal by setDAO, for
 * clients, employees or address-book entries and stores the list as "listdata"; the employee find
 * result is stored as "finddata" instead. submitSend takes the recipient list and message text
 * from the request and returns the business object's result string.
 */
package com.solravex.erp.sms.delegate;

import com.solravex.erp.sms.busi.SmsSendBusi;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SmsSendDelegate extends PublicDelegate {

	public SmsSendDelegate() throws Exception {
		super();
	}
	/* 设置业务对象 */
	protected void setDAO() throws Exception {
		DAOLocal=new SmsSendBusi();
	}

	public void getClients() throws FindDataException{
		List list = ((SmsSendBusi)DAOLocal).getClients(transBean);
		request.setAttribute("listdata", list);
	}

	public void getEmployees() throws FindDataException{
		List list = ((SmsSendBusi)DAOLocal).getEmployees(transBean);
		request.setAttribute("listdata", list);
	}

	public void postFinds() throws Exception{
		// The filters are passed raw and may be null; SmsSendBusi interprets them.
		String clientId = request.getParameter("clientId");
		String doctorId = request.getParameter("doctorId");
		String areaId = request.getParameter("areaId");
		
		List list = ((SmsSendBusi)DAOLocal).postFind(transBean, clientId, doctorId, areaId);
		request.setAttribute("listdata", list);
	}
	
	public void employeePostFind() throws Exception{
		String employeeName = request.getParameter("employeeName");
		String deptId = request.getParameter("deptId");
		String techTitle = request.getParameter("techTitle");
		
		List list =((SmsSendBusi)DAOLocal).employeePostFind(transBean,employeeName, deptId, techTitle);
		request.setAttribute("listdata",list);
	}

	public void getAddressBook() throws FindDataException{
		List list = ((SmsSendBusi)DAOLocal).getAddressBook(transBean);
		request.setAttribute("listdata", list);
	}
	public void employeeFind() throws FindDataException{
		Object obj = ((SmsSendBusi)DAOLocal).employeeFind();
		request.setAttribute("finddata", obj);
	}

	public String submitSend() throws UnsupportedEncodingException{
		String str = request.getParameter("clients");
		String message = request.getParameter("content");
		// If either parameter is missing, the send stops with "error" before the business layer is
		// called.
		if(str==null || message==null){
			return "error";
		}
		// The message is re-decoded from its ISO-8859-1 bytes as GBK to recover Chinese text.
		message = new String(message.getBytes("ISO8859_1"),"GBK");
		// Recipients arrive dash-separated, so "a-b-c" becomes three entries; an empty string
		// gives one empty entry.
		String[] temp = str.split("-");
		return ((SmsSendBusi)DAOLocal).submitSend(message,temp,transBean);
	}
}
