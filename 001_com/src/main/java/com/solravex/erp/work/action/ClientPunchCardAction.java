/*
 * Struts action that answers punch-card clients with XML written straight to the response. execute
 * builds its own WorkPunchCardDelegate, hands it the request, picks the operation from the act
 * parameter and returns null on every path, so Struts forwards nowhere.
 */
package com.solravex.erp.work.action;

import com.solravex.erp.work.delegate.WorkPunchCardDelegate;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ClientPunchCardAction extends Action {
	/**
	 * Request parameter that selects the operation; a request without it makes the equals calls
	 * throw NullPointerException.
	 */
	public static String ACT = "act";
	
	protected Object setDelegate() throws Exception{
		return new WorkPunchCardDelegate();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		WorkPunchCardDelegate punchCardDelegate = new WorkPunchCardDelegate();
		punchCardDelegate.setRequest(request);
		//进行打卡操作
		if (request.getParameter(ACT).equals("punchCard")) {
			String checkedValue = punchCardDelegate.punchCard();
			// punchCard answers as gb2312, while postScan and postInfo answer as GBK.
			response.setContentType("text/xml;charset=gb2312");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		
		//依据ACT的变化执行不同的操作
		}else if(request.getParameter(ACT).equals("postScan")){
			String xml = punchCardDelegate.getBillXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}else if(request.getParameter(ACT).equals("postInfo")){
			String xml = punchCardDelegate.postInfo();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		// An act matching none of the three names writes nothing and still returns null.
		return null;
	}

}
