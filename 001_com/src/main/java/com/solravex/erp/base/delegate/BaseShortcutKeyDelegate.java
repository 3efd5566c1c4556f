package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.BaseShortcutKeyBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.util.List;
import java.util.Map;

/**
 * Manages shortcut keys through BaseShortcutKeyBusi. getAllKey returns every stored key.
 * doPostUpdate replaces the base update with postOtherUpdate and publishes the resulting map to
 * the servlet context.
 */
public class BaseShortcutKeyDelegate extends PublicDelegate {
	
	public BaseShortcutKeyDelegate() throws Exception{		
	}
	
	@Override
	protected void setDAO() throws Exception {
		DAOLocal = new BaseShortcutKeyBusi();
	}
	
	@Override
	public Object postFind() throws Exception {
		return null;
	}
	
	public List<?> getAllKey() throws FindDataException{
		
		return ((BaseShortcutKeyBusi)DAOLocal).getAllKey();
	}
	
	@Override
	public void doPostUpdate() throws CheckExistException,
			FindDataException, UpdateDataException, AddDataException,
			ClueOnException, DeleteDataException, Exception {

		// super.doPostUpdate is not called; the business object built from the request goes
		// straight to postOtherUpdate.
		Map hm = ((BaseShortcutKeyBusi)DAOLocal).postOtherUpdate(setPostUpdateObj(request));
		
		// The map is stored in the ServletContext, not the session, so every session of the
		// application sees the new keys.
		request.getSession().getServletContext().setAttribute("ShortcutKey",hm);
	}
}
