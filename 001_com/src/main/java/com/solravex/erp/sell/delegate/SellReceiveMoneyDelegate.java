/*
 * Handles the sales receive-money screens: setDAO makes a SellReceiveMoneyBusi the shared
 * DAOLocal, and each action copies request parameters into transBean before handing it to that
 * object. postFind builds the search query. enterpay and toChangePay load a record by primarykey
 * for the form. postEnterPay, cancelPay and postChangePay carry out the change. doDetailList is
 * overridden to do nothing.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.util.Common;
import com.solravex.erp.sell.busi.SellReceiveMoneyBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

import java.text.ParseException;

public class SellReceiveMoneyDelegate extends PublicDelegate {

	public SellReceiveMoneyDelegate() throws Exception {
		
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SellReceiveMoneyBusi();
	}
	
	/**
	 * Replaces the inherited detail-list action with an empty body, so that request does no work
	 * here.
	 */
	public void doDetailList(){
		return;
	}

	public Object postFind() throws Exception {
		String glideNo=request.getParameter("glideNo");
		String clientId=request.getParameter("clientId");
		String acceptTime_start=request.getParameter("acceptTime_start");
		String acceptTime_end=request.getParameter("acceptTime_end");
		
		//==================添加查询条件
		StringBuffer findBuf=new StringBuffer();
		// sub starts as ' and ' because the base text already opens the where clause.
		String sub=" and ";
		findBuf.append("select po from SellReceiveMoney as po,CrmAccessPurview as access ");
		findBuf.append("where po.clientId=access.clientId and access.userId='").append(transBean.getUserId()).append("' ");
		// A parameter that is present but empty still adds a condition; for glideNo this gives
		// like '%%', which matches any non-null value.
		if(glideNo!=null){
			// Reads the parameter's characters back as ISO-8859-1 bytes and decodes them as GBK;
			// only glideNo is converted, and the other parameters are used as read.
			glideNo=new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(Common.escapeQuote(glideNo)).append("%' ");
			sub=" and ";
		}
		if(clientId!=null){
			findBuf.append(sub).append(" po.clientId = '").append(Common.escapeQuote(clientId)).append("' ");
			if(sub.equals(" where ")){sub=" and ";}
		}
		if(acceptTime_start!=null){
			findBuf.append(sub).append(" po.acceptTime >= '").append(Common.escapeQuote(acceptTime_start)).append("' ");
			if(sub.equals(" where ")){sub=" and ";}
		}
		if(acceptTime_end!=null){
			findBuf.append(sub).append(" po.acceptTime <= '").append(Common.escapeQuote(acceptTime_end)).append("' ");
			if(sub.equals(" where ")){sub=" and ";}
		}
		// Because sub is ' and ' at this point, state='0' is added as one more and-condition.
		if(sub.equals(" where ")){findBuf.append(" where po.state='0' ");
		}else{findBuf.append(" and po.state='0' ");}
		// Sorted ascending by acceptTime, oldest first.
		findBuf.append(" order by po.acceptTime");
		this.setFindQuery(findBuf.toString());
		return ((SellReceiveMoneyBusi)DAOLocal).postFind(transBean);
	}
	
	public void enterpay() throws FindDataException {
		// Stores primarykey as the bean's single business object; the record that enterpay returns
		// becomes the adddata attribute for the form.
		transBean.setBussObj(request.getParameter("primarykey"));
		request.setAttribute("adddata", ((SellReceiveMoneyBusi)DAOLocal).enterpay(transBean));
	}

	/**
	 * Reads no request parameters itself and passes transBean on as it stands.
	 */
	public void postEnterPay() throws FindDataException, ParseException,AddDataException {
		((SellReceiveMoneyBusi)DAOLocal).postEnterPay(transBean);
	}

	public String cancelPay() throws FindDataException, AddDataException,	DeleteDataException {
		transBean.setBussObj(request.getParameter("primarykey"));
		return ((SellReceiveMoneyBusi)DAOLocal).cancelPay(transBean);
	}

	public void toChangePay() throws FindDataException {
		transBean.setBussObj(request.getParameter("primarykey"));
		Object obj=((SellReceiveMoneyBusi)DAOLocal).toChangePay(transBean);
		request.setAttribute("adddata", obj);
	}

	public void postChangePay() throws FindDataException, AddDataException {
		// Sets named entries rather than a single object; any missing parameter is stored as null.
		transBean.setBussObj("receiveId",request.getParameter("receiveId"));
		transBean.setBussObj("payYear",request.getParameter("payYear"));
		transBean.setBussObj("payMonth",request.getParameter("payMonth"));
		((SellReceiveMoneyBusi)DAOLocal).postChangePay(transBean);
	}

}
