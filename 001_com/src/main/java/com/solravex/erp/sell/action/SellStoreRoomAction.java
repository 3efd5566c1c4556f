/*
 * Dispatches the stock-centre screens for sales orders. The base controller gets a delegate
 * through setDelegate, and the overrides here hand it to the add-bill steps and to operations
 * chosen by act. toAdd and doPostAdd drive the add form. doOther tests the act request parameter
 * against a fixed chain of names and calls the matching delegate method. Most branches return a
 * result name or the inherited doView/doList result; the XML branches write the delegate's string
 * straight into the response and return null.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.SellStoreRoomDelegate;
import com.solravex.exception.ClueOnException;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 库存中心
 * 
 *
 */
public class SellStoreRoomAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {

		// A new delegate is built on each call, and every override casts its Object argument back
		// to this type, so any other delegate class would fail with ClassCastException.
		return new SellStoreRoomDelegate();
	}

	@Override
	protected String toAdd(Object delegate) throws ClueOnException, Exception {
		return ((SellStoreRoomDelegate) delegate).toAddBill();
	}

	@Override
	protected String doPostAdd(Object delegate, HttpServletRequest request)
			throws ClueOnException, Exception {
		// The delegate reports the save outcome as a string; only the exact value "1" counts as
		// success, and a null result throws NullPointerException at the equals call.
		String isShowSuccessed = ((SellStoreRoomDelegate) delegate)
				.doPostBillAdd();

		if (isShowSuccessed.equals("1"))
			return "addSuccess";
		else {
			((SellStoreRoomDelegate) delegate).toAddBill();
			// On any other outcome the add data is reloaded through toAddBill, whose return value
			// is ignored, and the add result is returned with the request attribute addSuccess set
			// to "1".
			request.setAttribute("addSuccess", "1");
			return "add";
		}
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// Branches are tested top to bottom and the first matching act wins; each test calls
		// getParameter again, so a request with no act parameter gets null and throws
		// NullPointerException here. An act that matches no name falls through to "error".
		if (request.getParameter("act").equals("enterWork")) {
			((SellStoreRoomDelegate) delegate).enterWork();
			// The result comes from the inherited doView after the delegate step, whereas previous
			// and next below return the fixed name "view".
			return this.doView(delegate);
		} else if (request.getParameter("act").equals("enters")) {
			((SellStoreRoomDelegate) delegate).enters();
			// The enters branch leads to the inherited list result, starting at page 1.
			return this.doList(1, delegate);
		} else if (request.getParameter("act").equals("toTest")) {
			((SellStoreRoomDelegate) delegate).toTest();
			return this.doView(delegate);
		} else if (request.getParameter("act").equals("toSuccessTest")) {
			((SellStoreRoomDelegate) delegate).toSuccessTest();
			return "toSuccessTest";
		} else if (request.getParameter("act").equals("postAgainModel")) {// 重新提报试用订单

			((SellStoreRoomDelegate) delegate).postAgainModel();

			return this.doView(delegate);

		} else if (request.getParameter("act").equals("successAgainModel")) {

			// 审核通过
			((SellStoreRoomDelegate) delegate).successAgainModel();

			return this.doView(delegate);
		} else if (request.getParameter("act").equals("successTest")) {// 审核通过
			((SellStoreRoomDelegate) delegate).successTest();
			return "success";
		} else if (request.getParameter("act").equals("toReturnWork")) {// 回单
			((SellStoreRoomDelegate) delegate).toReturnWork();
			return "toReturnWork";
		} else if (request.getParameter("act").equals("returnWork")) {
			((SellStoreRoomDelegate) delegate).returnWork();
			return "returnView";
		} else if (request.getParameter("act").equals("toUpdateSufferer")) {
			((SellStoreRoomDelegate) delegate).toUpdateSufferer();
			return "updateSufferer";
		} else if (request.getParameter("act").equals("toUntreadGoods")) {
			((SellStoreRoomDelegate) delegate).toUntreadGoods();
			return "untreadGoods";
		} else if (request.getParameter("act").equals("postUpdateSufferer")) {
			((SellStoreRoomDelegate) delegate).postUpdateSufferer();
			return "success";
		} else if(request.getParameter("act").equals("postUntreadGoods")){
			((SellStoreRoomDelegate) delegate).postUntreadGoods();
			return "success";
		}else if(request.getParameter("act").equals("toSuperUpdate")){                    //通过订单单号进入该订单详细信息编辑
			((SellStoreRoomDelegate) delegate).toSuperUpdate();
			return "superUpdate";
		}else if(request.getParameter("act").equals("postSuperUpdate")){                  //保存订单详细信息界面
			((SellStoreRoomDelegate) delegate).postSuperUpdate();
			return "view";
		}else if(request.getParameter("act").equals("postSuperDel")){                     //拖延删除订单时间
			((SellStoreRoomDelegate) delegate).postSuperDel();
			return "view";
		} else if (request.getParameter("act").equals("checkNumber")) {
			String checkedValue = ((SellStoreRoomDelegate) delegate).checkedValue();
			// The status string becomes the whole response body, with content type text/xml and no
			// charset. Returning null means no page result follows. An IOException from the writer
			// is only printed, so the method still returns null.
			response.setContentType("text/xml");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}else if (request.getParameter("act").equals("checkPay")) {               //检查付款单中的药品应付金额和实付金额
			String checkedValue = ((SellStoreRoomDelegate) delegate).checkPay();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("setChecked")) {
			String checkedValue = ((SellStoreRoomDelegate) delegate).setChecked();
			response.setContentType("text/xml");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("getClientXml")) {
			String xml = ((SellStoreRoomDelegate) delegate).getClientXml();
			// These XML lookups, and getDoctorRemark below, set GBK in the content type before
			// calling getWriter, so the writer encodes the delegate's text in that charset.
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("getOftenProductXml")) {
			String xml = ((SellStoreRoomDelegate) delegate).getOftenProductXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		} else if (request.getParameter("act").equals("getOftenDoctorXml")) {
			String xml = ((SellStoreRoomDelegate) delegate).getOftenDoctorXml();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}else if (request.getParameter("act").equals("getDoctorRemark")) {         //获得上一次给定医生的备注
			String remark = ((SellStoreRoomDelegate) delegate).getDoctorRemark();
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(remark);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}else if (request.getParameter("act").equals("previous")) {
			((SellStoreRoomDelegate) delegate).previous();
			return "view";
		} else if (request.getParameter("act").equals("next")) {
			((SellStoreRoomDelegate) delegate).next();
			return "view";
		}
		// Reached only when act matches none of the names above.
		return "error";
	}

}
