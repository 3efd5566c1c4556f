/*
 * Sends photo-viewer requests to a PhotoViewerDelegate created in setDelegate, and overrides three
 * hooks of PublicMainControl. Adding calls the delegate's doPostAdd and then reuses doMain for the
 * result name. Deleting calls doDel and always answers "view". The only extra action, toReceive,
 * calls no delegate method and just names its page.
 */
package com.solravex.erp.sell.action;

import com.solravex.erp.sell.delegate.PhotoViewerDelegate;
import com.solravex.exception.ClueOnException;
import com.solravex.framework.IPublicOperate;
import com.solravex.framework.PublicMainControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PhotoViewerAction extends PublicMainControl {

	@Override
	protected Object setDelegate() throws Exception {
		return new PhotoViewerDelegate();
	}

	@Override
	protected String doPostAdd(Object delegate, HttpServletRequest request) throws ClueOnException, Exception {
		((IPublicOperate)delegate).doPostAdd();
		return doMain(delegate);
	}
	
	@Override
	protected String doPostDel(Object delegate, HttpServletRequest request)throws ClueOnException, Exception{
		((IPublicOperate)delegate).doDel();
		return "view";		
	}
	
	@Override
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		PhotoViewerDelegate billDelegate = (PhotoViewerDelegate)delegate;
		// The act parameter must be present, since equals is called on it directly; any other
		// value yields "error".
		if (request.getParameter("act").equals("toReceive"))
			return "toReceive";
		else	
			return "error";
	}

}
