/*
 * Handles the quality-standard card screens on top of the base controller, choosing a branch by
 * the act request parameter. Configuration text from the delegate is written directly to the
 * response as UTF-8 XML. A saved configuration returns page 1 of the list, and the updateIsUpload
 * result is reduced to a two-value answer.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.UploadQualityCardDelegate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 上传电子质量标准卡
 * 
 *
 */
public class UploadQualityCardAction extends PublicMainControl{

	@Override
	protected Object setDelegate() throws Exception {
		return new UploadQualityCardDelegate();
	}

	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		if(request.getParameter("act").equals("configuration")){
			return "configuration";
		}else if(request.getParameter("act").equals("toConfiguration")){
			String temp=((UploadQualityCardDelegate)delegate).toConfiguration();
			response.setContentType("text/xml;charset=UTF-8");
			// An IOException from getWriter is not caught here, so it propagates out of doOther.
			response.getWriter().write(temp);
			return null;
		}else if(request.getParameter("act").equals("postConfiguration")){
			((UploadQualityCardDelegate)delegate).setConfiguration();
			return this.doList(1, delegate);
		}else if(request.getParameter("act").equals("getConfiguration")){
			String temp=((UploadQualityCardDelegate)delegate).getConfiguration();
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(temp);
			return null;
		}else if(request.getParameter("act").equals("updateIsUpload")){
			String returnText=((UploadQualityCardDelegate)delegate).updateIsUpload();
			String temp="add";
			response.setContentType("text/xml;charset=UTF-8");
			// Any delegate result other than the exact text "del" is reported as "add"; a null
			// result throws NullPointerException.
			if(returnText.equals("del")){
				temp="del";
			}
			response.getWriter().write(temp);
			return null;
		}else if(request.getParameter("act").equals("toExcel")){				//进行excel输出
			// The raw type parameter is copied into a request attribute of the same name before
			// the "excel" result is returned.
			request.setAttribute("type", request.getParameter("type"));
			return "excel";
		}
		return "error";
	}

}
