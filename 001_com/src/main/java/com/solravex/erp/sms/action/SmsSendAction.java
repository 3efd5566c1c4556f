/*
 * Dispatches SMS sending requests on the "act" parameter to an SmsSendDelegate. The list and
 * search acts call the delegate and return a view name. submitSend instead writes the delegate's
 * result string straight into the response as UTF-8 XML and returns null, as does any unknown act.
 */
package com.solravex.erp.sms.action;

import com.solravex.erp.sms.delegate.SmsSendDelegate;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmsSendAction extends PublicMainControl {

	protected Object setDelegate() throws Exception {
		return new SmsSendDelegate();
	}

	protected String doOther(HttpServletRequest request,HttpServletResponse response, Object delegate) throws Exception {
		// Several acts share a view: getClients and postFinds both return "list", and getEmployees
		// and employeePostFind both return "employeeList".
		if (request.getParameter("act").equals("getClients")) {
			((SmsSendDelegate) delegate).getClients();
			return "list";
		}else if(request.getParameter("act").equals("postFinds")){
			((SmsSendDelegate) delegate).postFinds();
			return "list";
		}else if(request.getParameter("act").equals("getEmployees")){
			((SmsSendDelegate) delegate).getEmployees();
			return "employeeList";
		}else if(request.getParameter("act").equals("employeeFind")){
			((SmsSendDelegate) delegate).employeeFind();
			return "employeeFind";
		}else if(request.getParameter("act").equals("employeePostFind")){
			((SmsSendDelegate) delegate).employeePostFind();
			return "employeeList";
		}else if(request.getParameter("act").equals("getAddressBook")){
			((SmsSendDelegate) delegate).getAddressBook();
			return "addressBookList";
		}else if(request.getParameter("act").equals("submitSend")){
			String returnVaule = "";
			returnVaule = ((SmsSendDelegate) delegate).submitSend();
			// The content type is set before getWriter so the UTF-8 charset applies to the printed
			// text; an IOException is only printed, and the method still returns null.
			response.setContentType("text/xml;charset=UTF-8");
			try {response.getWriter().print(returnVaule);
			} catch (IOException e) {e.printStackTrace();}
			return null;
		}else
		return null;
	}

}
