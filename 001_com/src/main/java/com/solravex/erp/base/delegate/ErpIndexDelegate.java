/*
 * Stands alone, outside the generic delegate, and serves the ERP index page. Each method reads the
 * HttpServletRequest passed in and creates a new business object and TransBean for that call. The
 * main and view methods throw NullPointerException when the session has no userSessionForm, which
 * stops the request before any lookup. checkPower returns "1" or "0" for a function id and
 * operation. The card methods hand request parameters to ErpIndexBusi.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.ErpIndexBusi;
import com.solravex.erp.base.busi.InformBusi;
import com.solravex.erp.base.busi.NewsBusi;
import com.solravex.erp.sell.busi.SellOrderFormBusi;
import com.solravex.erp.sell.busi.SellReturnWorkBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.Constant;
import com.solravex.util.Power;
import com.solravex.util.TransBean;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ErpIndexDelegate {
	public ErpIndexDelegate() {

	}

	public void doMain(HttpServletRequest request) throws FindDataException,
			ClueOnException, UpdateDataException, AddDataException,
			DeleteDataException, Exception {
		// This check runs before any business call, so a request without a session user never
		// reaches ErpIndexBusi.
		if (request.getSession().getAttribute("userSessionForm") == null) {
			throw new NullPointerException();
		}

		// getWarn must return a Map; a key that is missing from it becomes a null request
		// attribute.
		Map map = (Map) new ErpIndexBusi().getWarn(new TransBean());
		request.setAttribute("sendGoodsWarn",map.get("sendGoodsWarn"));
		request.setAttribute("news", map.get("news"));
		request.setAttribute("inform",map.get("inform"));
	}

	public void viewOrderForm(HttpServletRequest request)
			throws FindDataException, ParseException,
			AddDataException {
		if (request.getSession().getAttribute("userSessionForm") == null) {
			throw new NullPointerException();
		}

		UserSessionForm sessionForm = (UserSessionForm) request.getSession()
				.getAttribute("userSessionForm");

		TransBean transBean = new TransBean();
		// The user id is attached for the order lookup; viewNews and viewInform below set no user
		// id.
		transBean.setUserId(sessionForm.getUserId());
		transBean.setBussObj(request.getParameter("primarykey"));
		
		request.setAttribute("viewdata", new SellOrderFormBusi().getViewByKey(transBean));
	}

	public void viewReturnForm(HttpServletRequest request)
			throws FindDataException {
		
		if (request.getSession().getAttribute("userSessionForm") == null) {
			throw new NullPointerException();
		}

		UserSessionForm sessionForm = (UserSessionForm) request.getSession()
				.getAttribute("userSessionForm");

		TransBean transBean = new TransBean();
		transBean.setUserId(sessionForm.getUserId());
		transBean.setBussObj(request.getParameter("primarykey"));
		request.setAttribute("viewdata", new SellReturnWorkBusi().getViewByKey(transBean));
	}
	
	public void viewNews(HttpServletRequest request) throws FindDataException{	
		
		if (request.getSession().getAttribute("userSessionForm") == null) {
			throw new NullPointerException();
		}
		
		TransBean transBean = new TransBean();
		transBean.setBussObj(request.getParameter("primarykey"));
		
		request.setAttribute("viewdata", new NewsBusi().getViewByKey(transBean));
	}

	public void viewInform(HttpServletRequest request) throws FindDataException{
	
		if (request.getSession().getAttribute("userSessionForm") == null) {
		throw new NullPointerException();
		}
		
		TransBean transBean = new TransBean();
		transBean.setBussObj(request.getParameter("primarykey"));
		
		request.setAttribute("viewdata", new InformBusi().getViewByKey(transBean));
	}

	public void searchCard(HttpServletRequest request) throws FindDataException, UnsupportedEncodingException {	
		
		TransBean transBean = new TransBean();
		
		String cardNo = request.getParameter("cardNo");
		String name = request.getParameter("name");
		
		// The lg parameter is both echoed to the page and passed to searchCard under the same key.
		request.setAttribute("lg", request.getParameter("lg"));
		
		transBean.setBussObj("cardNo",cardNo);
		transBean.setBussObj("name",name);
		transBean.setBussObj("lg", request.getParameter("lg"));
		
		request.setAttribute("viewdata", new ErpIndexBusi().searchCard(transBean));
	}

	public String checkPower(HttpServletRequest request){
		
		// Every path returns one of these two strings: "1" means allowed and "0" means denied.
		String no = "0";
		String yes = "1";
		
		String funcId = request.getParameter("funcId");
		String oper = request.getParameter("oper");
		
	
		HttpSession session = request.getSession();
		UserSessionForm userForm = null;

		if (session.getAttribute("userSessionForm") == null) {

			return no;

		} else {
			userForm = (UserSessionForm) session
					.getAttribute("userSessionForm");

			// The manager user id is granted everything before the power map is checked, even for
			// an unknown funcId or oper.
			if (Constant.MANAGER_USERID.equals(userForm.getUserId())) {

				return yes;
			}

			// A function with no Power entry is denied.
			if (userForm.getPowerMap().get(funcId) == null) {

				return no;

			} else {
				Power power = (Power) userForm.getPowerMap().get(funcId);

				// funcView acts as a gate: if it is false, every operation is denied. Past this
				// point oper must not be null, because oper.equals would throw.
				if (!power.isFuncView()) {

					return no;
				} else {
					// Each oper value maps to one flag. For example, with add and bAdd false the
					// result is "0", and an unrecognised value such as print also gives "0".
					if (oper.equals("view")) {

						if (power.bView) {
							return yes;
						} else {
							return no;
						}

					} else if (oper.equals("add")) {

						if (power.bAdd) {
							return yes;
						} else {
							return no;
						}

					} else if (oper.equals("update")) {

						if (power.bUpdate) {
							return yes;
						} else {
							return no;
						}

					} else if (oper.equals("del")) {
						if (power.bDel) {
							return yes;
						} else {
							return no;
						}

					}else{				
						return no;
					}
				}
			}
		}
	   
	}

	public String getCard(HttpServletRequest request){
		
		String keyword = request.getParameter("keyword");
		  
		
		return new ErpIndexBusi().getCard(keyword);
	}

	public String notiCardPrinted(HttpServletRequest request) throws FindDataException{
		
		String temp = request.getParameter("billIds");
		
		// With no bill ids the business call is skipped; the method returns null on every path.
		if(temp==null || temp.equals("")){
			return null;
		}
		  
		new ErpIndexBusi().notiCardPrinted(temp);
		
		return null;
	}
}
