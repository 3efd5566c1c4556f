/*
 * Drives the sales return-work screens through a SellReturnWorkBusi held in DAOLocal. Request
 * parameters go into transBean or a query string, the business object does the work, and results
 * come back as request attributes such as showMessage, viewdata and updatedata. enterWork,
 * postSuperDel, toTest and toSuccessTest require a non-blank primarykey and throw
 * NullPointerException otherwise. toAdd and toUpdate clear the Camera_Temporary_Session map, and
 * the matching post steps pass any map found there to transBean as cameraMap, so only a map stored
 * after the form was opened is sent.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.util.Common;
import com.solravex.erp.sell.actionform.SellReturnWorkActionForm;
import com.solravex.erp.sell.busi.SellReturnWorkBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.text.ParseException;
import java.util.TreeMap;

import javax.servlet.http.HttpSession;

public class SellReturnWorkDelegate extends PublicDelegate {

	public SellReturnWorkDelegate() throws Exception {
		
	}

	protected void setDAO() throws Exception {
		DAOLocal = new SellReturnWorkBusi();
	}

	public Object postFind() throws Exception {
		String mainSearch = request.getParameter("mainSearch");
		String glideNo = request.getParameter("glideNo");
		String acceptTime_start = request.getParameter("acceptTime_start");
		String acceptTime_end = request.getParameter("acceptTime_end");
		String clientId = request.getParameter("clientId");
		String barCode = request.getParameter("barCode");
		String operationer = request.getParameter("operationer");
		
		StringBuffer findBuf = new StringBuffer();
		String sub = " and ";
		findBuf.append("select po from SellReturnWorkForm as po,CrmAccessPurview as access ");
		findBuf.append("where  po.clientId=access.clientId  and access.userId='")
			   .append(transBean.getUserId()).append("' ");
		// mainSearch matches rows whose glideNo or returnBarCode contains the text; each present
		// parameter adds one more and-condition.
		if (mainSearch != null) {
			// Each text parameter is read back as ISO-8859-1 bytes and decoded as GBK before
			// escaping. A value that is present but empty still adds its condition, and for the
			// like filters that matches any non-null value.
			mainSearch = new String(mainSearch.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" (po.glideNo like '%").append(Common.escapeQuote(mainSearch)).append("%' or po.returnBarCode like '%")
					.append(Common.escapeQuote(mainSearch)).append("%') ");
			sub = " and ";
		}
		if (glideNo != null) {
			glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.glideNo like '%").append(Common.escapeQuote(glideNo))
					.append("%' ");
			sub = " and ";
		}
		if (barCode != null) {
			barCode = new String(barCode.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.returnBarCode like '%").append(Common.escapeQuote(barCode)).append("%' ");
			sub = " and ";
		}
		if (clientId != null) {
			clientId = new String(clientId.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.clientId='").append(Common.escapeQuote(clientId)).append("' ");
			sub = " and ";
		}
		if (operationer != null) {
			operationer = new String(operationer.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.operationer='").append(Common.escapeQuote(operationer)).append("' ");
			sub = " and ";
		}
		// acceptTime_start and acceptTime_end are inclusive bounds, compared against quoted values
		// in the query text.
		if (acceptTime_start != null) {
			acceptTime_start = new String(acceptTime_start.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.acceptTime>='").append(Common.escapeQuote(acceptTime_start)).append("' ");
			sub = " and ";
		}
		if (acceptTime_end != null) {
			acceptTime_end = new String(acceptTime_end.getBytes("ISO8859_1"),"GBK");
			findBuf.append(sub).append(" po.acceptTime<='").append(Common.escapeQuote(acceptTime_end)).append("' ");
			sub = " and ";
		}
		if(sub.equals(" where ")){findBuf.append(" where po.state='0' ");
		}else{findBuf.append(" and po.state='0' ");}
		// Newest first, the reverse of the receive-money search.
		findBuf.append(" order by po.acceptTime desc");
		this.setFindQuery(findBuf.toString());
		return ((SellReturnWorkBusi)DAOLocal).postFind(transBean);
	}

	@Override
	protected Object setDoLstData() throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			Exception {
		// Base setup runs first; pKey is then set as the bean's single business object and is null
		// when the parameter is absent.
		super.setDoLstData();
		String pKey=request.getParameter("pKey");
		transBean.setBussObj(pKey);
		return transBean;
	}

	public void enterWork() throws FindDataException, AddDataException,
			DeleteDataException {
		String billId=request.getParameter("primarykey");
		// A blank primarykey, after trimming, throws before any business call is made.
		if(billId!=null&&!billId.trim().equals("")){
			transBean.setBussObj(billId);
			((SellReturnWorkBusi)DAOLocal).enterWork(transBean);
			// showMessage is set only after enterWork returns, so a call that throws leaves it
			// unset.
			request.setAttribute("showMessage", "reData");
		}else{
			throw new NullPointerException();
		}
	}
	
	public String checkedValue() throws FindDataException {
		String barCode = request.getParameter("barCode");
		// Returns the business object's answer for the raw barCode parameter straight to the
		// caller.
		return ((SellReturnWorkBusi)DAOLocal).checkNumber(barCode);
	}

	public void postSuperDel() throws FindDataException, AddDataException,
			DeleteDataException {
		String billId=request.getParameter("primarykey");
		if(billId!=null&&!billId.trim().equals("")){
			transBean.setBussObj(billId);
			((SellReturnWorkBusi)DAOLocal).postSuperDel(transBean);
			// After the delete, an empty SellReturnWorkActionForm replaces the view data.
			request.setAttribute("viewdata", new SellReturnWorkActionForm());
			request.setAttribute("showMessage", "superDel");
		}else{
			throw new NullPointerException();
		}
	}

	public String setChecked() throws FindDataException {
		String billId=request.getParameter("billId");
		String isChecked=request.getParameter("isChecked");
		// A missing isChecked defaults to '0'. Without a billId nothing is changed, and the empty
		// string is returned in both cases.
		if(billId!=null&&!billId.equals("")){
			if(isChecked==null||isChecked.equals("")){isChecked="0";}
			((SellReturnWorkBusi)DAOLocal).setChecked(billId, isChecked);
			return "";
		}else{
			return "";
		}
	}

	public void toTest() throws FindDataException, AddDataException {
		String billId=request.getParameter("primarykey");
		if(billId!=null&&!billId.trim().equals("")){
			transBean.setBussObj(billId);
			((SellReturnWorkBusi)DAOLocal).toTest(transBean);
			request.setAttribute("showMessage", "reData");
		}else{
			throw new NullPointerException();
		}
	}
	
	public void toSuccessTest() throws FindDataException {
		String billId=request.getParameter("primarykey");
		if(billId!=null&&!billId.trim().equals("")){
			transBean.setBussObj(billId);
			// Exposes the loaded record as updatedata; unlike toTest, this sets no showMessage.
			Object form=((SellReturnWorkBusi)DAOLocal).toSuccessTest(transBean);
			request.setAttribute("updatedata", form);
		}else{
			throw new NullPointerException();
		}
	}

	/**
	 * Works only on transBean as it already stands and reads no request parameters.
	 */
	public void successTest() throws FindDataException, ParseException {
		((SellReturnWorkBusi)DAOLocal).successTest(transBean);
	}

	public String searchProcess()throws FindDataException{
		String glideNo=request.getParameter("glideNo");
		return ((SellReturnWorkBusi)DAOLocal).searchProcess(glideNo);
	}

	@Override
	public void toAdd() throws FindDataException, ClueOnException, Exception {
		super.toAdd();
		// Removes any camera map left in the session by an earlier form, so a new add starts
		// without one.
		request.getSession().removeAttribute("Camera_Temporary_Session");
	}
	
	@Override
	protected Object setPostAddObj(Object obj) throws FindDataException,
			UpdateDataException, AddDataException, DeleteDataException,
			ClueOnException, Exception {
		HttpSession session=request.getSession();
		StringBuffer targetFileName=new StringBuffer("");
		
		// The map is passed on only when the session holds one. It stays in the session after this
		// call, and super.setPostAddObj runs either way.
		if(session.getAttribute("Camera_Temporary_Session")!=null){
			TreeMap map=(TreeMap)session.getAttribute("Camera_Temporary_Session");
			if(map!=null){
				transBean.setBussObj("cameraMap",map);
			}
		}
		
		return super.setPostAddObj(obj);
	}

	@Override
	public void toUpdate() throws FindDataException, ClueOnException,
			UpdateDataException, AddDataException, DeleteDataException,	Exception {
		super.toUpdate();
		// Same clearing as toAdd, applied when an update form opens.
		request.getSession().removeAttribute("Camera_Temporary_Session");
	}

	@Override
	protected Object setPostUpdateObj(Object obj) {
		HttpSession session=request.getSession();
		StringBuffer targetFileName=new StringBuffer("");
		
		// Same hand-over as setPostAddObj, applied to updates.
		if(session.getAttribute("Camera_Temporary_Session")!=null){
			TreeMap map=(TreeMap)session.getAttribute("Camera_Temporary_Session");
			if(map!=null){
				transBean.setBussObj("cameraMap",map);
			}
		}
		
		return super.setPostUpdateObj(obj);
	}

}
