/*
 * Handles the sales order form: creating orders, moving them through the work, test, stock-room,
 * return-work and goods-return steps, and answering many small XML lookups. setDelegate creates a
 * SellOrderFormDelegate, and every hook casts the delegate back to that type. doOther picks a
 * branch by the act parameter. Branches that change the page call a delegate step, then either
 * name a page or reuse doView or doList(1, ...) to show the record or the first list page again.
 * Lookup branches write the delegate's string to the response and return null. doPostAdd chooses
 * between a success page and a new add form.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellOrderFormDelegate;
import com.solravex.exception.ClueOnException;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SellOrderFormAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new SellOrderFormDelegate();
	}

	@Override
	protected String toAdd(Object delegate) throws ClueOnException, Exception {		
		// The add form is prepared by toAddBill, and the string it returns is passed on unchanged
		// as the result name.
		return ((SellOrderFormDelegate)delegate).toAddBill();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// The act parameter must be present, since equals is called on it in every test; an act
		// that matches nothing returns "error".
		if (request.getParameter("act").equals("enterWork")) {
			((SellOrderFormDelegate)delegate).enterWork();
			// After entering work, the same record is shown again through the inherited doView
			// step.
			return doView(delegate);
		} else if (request.getParameter("act").equals("enters")) {
			((SellOrderFormDelegate)delegate).enters();
			// Batch entry and the stock-room step go back to page 1 of the list instead of a
			// single record.
			return doList(1, delegate);
		} else if (request.getParameter("act").equals("getShowMore")) {
			String xml = ((SellOrderFormDelegate)delegate).getShowMore();
			// Lookups here declare GBK, while checkNumber, checkPay and setChecked send text/xml
			// with no charset.
			response.setContentType("text/xml;charset=GBK");
			try {
				// A failed write is only printed; the branch still returns null because the body
				// is handled here.
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;			
		} else if (request.getParameter("act").equals("toStoreRoom")) {
			((SellOrderFormDelegate)delegate).toStoreRoom();
			return doList(1, delegate);
		} else if (request.getParameter("act").equals("toTest")) {
			((SellOrderFormDelegate)delegate).toTest();
			return doView(delegate);
		} else if (request.getParameter("act").equals("toSuccessTest")) {
			((SellOrderFormDelegate)delegate).toSuccessTest();
			return "toSuccessTest";
		} else if (request.getParameter("act").equals("postAgainModel")) {
			((SellOrderFormDelegate)delegate).postAgainModel();
			return doView(delegate);
		} else if (request.getParameter("act").equals("successAgainModel")) {
			((SellOrderFormDelegate)delegate).successAgainModel();
			return doView(delegate);
		} else if (request.getParameter("act").equals("successTest")) {
			((SellOrderFormDelegate)delegate).successTest();
			return "success";
		} else if (request.getParameter("act").equals("toReturnWork")) {
			((SellOrderFormDelegate)delegate).toReturnWork();
			return "toReturnWork";
		} else if (request.getParameter("act").equals("returnWork")) {
			((SellOrderFormDelegate)delegate).returnWork();
			return "returnView";
		} else if (request.getParameter("act").equals("toUpdateSufferer")) {
			((SellOrderFormDelegate)delegate).toUpdateSufferer();
			return "updateSufferer";
		} else if (request.getParameter("act").equals("toUntreadGoods")) {
			((SellOrderFormDelegate)delegate).toUntreadGoods();
			return "untreadGoods";
		} else if (request.getParameter("act").equals("postUpdateSufferer")) {
			((SellOrderFormDelegate)delegate).postUpdateSufferer();
			// postUpdateSufferer and postUntreadGoods share the generic success page, as does
			// successTest.
			return "success";
		} else if (request.getParameter("act").equals("postUntreadGoods")) {
			((SellOrderFormDelegate)delegate).postUntreadGoods();
			return "success";
		} else if (request.getParameter("act").equals("toSuperUpdate")) {
			((SellOrderFormDelegate)delegate).toSuperUpdate();
			return "superUpdate";
		} else if (request.getParameter("act").equals("postSuperUpdate")) {
			((SellOrderFormDelegate)delegate).postSuperUpdate();
			// postSuperUpdate, postSuperDel and postBreakoff each end on the view page after their
			// delegate step.
			return "view";
		} else if (request.getParameter("act").equals("postSuperDel")) {
			((SellOrderFormDelegate)delegate).postSuperDel();
			return "view";
		} else if (request.getParameter("act").equals("postBreakoff")) {
			((SellOrderFormDelegate)delegate).postBreakoff();
			return "view";
		} else if (request.getParameter("act").equals("checkNumber")) {
			String checkedValue = ((SellOrderFormDelegate)delegate).checkedValue();
			response.setContentType("text/xml");				
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}				
			return null;
		} else if (request.getParameter("act").equals("checkPay")) {
			// 判断销售单的收款情况
			String checkedValue = ((SellOrderFormDelegate)delegate).checkPay();
			response.setContentType("text/xml");				
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}				
			return null;
		} else if (request.getParameter("act").equals("setChecked")) {
			String checkedValue = ((SellOrderFormDelegate)delegate).setChecked();
			response.setContentType("text/xml");				
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}				
			return null;		
		} else if (request.getParameter("act").equals("getClientXml")) {
			String xml = ((SellOrderFormDelegate)delegate).getClientXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("getOftenProductXml")) {
			String xml = ((SellOrderFormDelegate)delegate).getOftenProductXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("getOftenDoctorXml")) {
			String xml = ((SellOrderFormDelegate)delegate).getOftenDoctorXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;		
		} else if (request.getParameter("act").equals("getDoctorRemark")) {
			String remark = ((SellOrderFormDelegate)delegate).getDoctorRemark();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(remark);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		/**
		 * 获取摄像头截屏暂存文件名称
		 * */	
		} else if (request.getParameter("act").equals("getCameraTemp")) {
			// The string from getCameraTemp is written unchanged, so any separator between names
			// is whatever the delegate produces.
			String fileNames = ((SellOrderFormDelegate)delegate).getCameraTemp();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(fileNames);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("previous")) {
			((SellOrderFormDelegate)delegate).previous();
			return "view";
		} else if (request.getParameter("act").equals("next")) {
			((SellOrderFormDelegate)delegate).next();
			return "view";
		} else
			return "error";
	}
	
	@Override
	protected String doPostAdd(Object delegate, HttpServletRequest request) throws ClueOnException, Exception {
		// doPostBillAdd returns a flag string, and only exactly "1" leads to the addSuccess page;
		// the flag must not be null, because equals is called on it.
		String isShowSuccessed = ((SellOrderFormDelegate)delegate).doPostBillAdd();
		if (isShowSuccessed.equals("1")) {
			return "addSuccess";
		} else {
			((SellOrderFormDelegate)delegate).toAddBill();			
			request.setAttribute("addSuccess", "1");
			return "add";			
		}		
	}
	 
}
