/*
 * Serves the ERP home page as a plain Struts Action rather than through PublicMainControl. execute
 * reads the act parameter, calls the matching ErpIndexDelegate method with the request, and then
 * either forwards to a named mapping or writes XML directly. Each branch builds its own delegate,
 * so no delegate object is reused between requests.
 */
package com.solravex.erp.base.action;

import com.solravex.erp.base.delegate.ErpIndexDelegate;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ErpIndexAction extends Action{

	/**
	 * Each test checks act for null before comparing it, so a missing or unknown act reaches the
	 * final "success" forward. Six act values forward to views. "checkPower", "getCard" and
	 * "notiCardPrinted" write text and return null, which tells Struts the response is already
	 * complete.
	 */
	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		if(request.getParameter("act")!=null&&request.getParameter("act").equals("main")){
			new ErpIndexDelegate().doMain(request);
			return actionMapping.findForward("main"); 
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("viewOrderForm")){
			new ErpIndexDelegate().viewOrderForm(request);
			return actionMapping.findForward("orderForm");
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("viewReturnForm")){
			new ErpIndexDelegate().viewReturnForm(request);
			return actionMapping.findForward("returnForm");
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("viewNews")){
			new ErpIndexDelegate().viewNews(request);
			return actionMapping.findForward("news");
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("viewInform")){
			new ErpIndexDelegate().viewInform(request);
			return actionMapping.findForward("inform");
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("searchCard")){
			new ErpIndexDelegate().searchCard(request);
			return actionMapping.findForward("cardInfo");
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("checkPower")){
			String checkedValue=new ErpIndexDelegate().checkPower(request);
			// This branch sets text/xml with no charset, while the card branches below use GBK.
			response.setContentType("text/xml");
			// An IOException from the writer is printed and swallowed, and the method still
			// returns null.
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("getCard")){
			String xml = new ErpIndexDelegate().getCard(request);
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		else if(request.getParameter("act")!=null&&request.getParameter("act").equals("notiCardPrinted")){
			String xml = new ErpIndexDelegate().notiCardPrinted(request);
			response.setContentType("text/xml;charset=GBK");
			try {
				response.getWriter().print(xml);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		// Also reached when act is absent, so the plain home request lands here.
		return actionMapping.findForward("success");
	}


}
