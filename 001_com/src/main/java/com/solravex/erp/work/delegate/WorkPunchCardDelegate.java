/*
 * Backs the scan-station actions through WorkPunchCardBusi. It records a punch from a number and a
 * bar code, builds a bill's XML, and fetches feedback text for a subject. Each returns the
 * business layer's string unchanged.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.busi.WorkPunchCardBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

import java.io.UnsupportedEncodingException;

public class WorkPunchCardDelegate  extends PublicDelegate{

	public WorkPunchCardDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkPunchCardBusi();

	}
	
	
	/**
	 * 
	 *员工刷卡
	 */
	public String punchCard() throws FindDataException, AddDataException{
		String number = request.getParameter("number");
		String barCode = request.getParameter("barCode");
		// Both values go into the transfer bean by name, possibly null, for the business layer to
		// read.
		transBean.setBussObj("barCode",barCode);
		transBean.setBussObj("number",number);
		return ((WorkPunchCardBusi)DAOLocal).punchCard(transBean);
	}
	
	
	/**
	 * 获得单据的xml
	 *
	 */
	public String getBillXml() throws FindDataException, UnsupportedEncodingException{
		String barCode = request.getParameter("barCode");
		String glideNo = request.getParameter("glideNo");
		String suffererName = request.getParameter("suffererName");
		
		// barCode and glideNo are required, because a missing one makes getBytes throw
		// NullPointerException; suffererName is optional and stays null when absent.
		barCode= new String(barCode.getBytes("ISO8859_1"),"GBK");
		glideNo= new String(glideNo.getBytes("ISO8859_1"),"GBK");
		if(suffererName!=null){
			suffererName =  new String(suffererName.getBytes("ISO8859_1"),"GBK");
		}
		
		return ((WorkPunchCardBusi)DAOLocal).getBillXml(barCode,glideNo,suffererName);
	}
	
	
	/**
	 * 获得反馈信息
	 */
	public String postInfo() throws FindDataException{
		String subject = request.getParameter("subject");
		return ((WorkPunchCardBusi)DAOLocal).postInfo(subject);
	}
}
