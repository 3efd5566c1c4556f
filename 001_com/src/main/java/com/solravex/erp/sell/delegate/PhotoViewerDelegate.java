/*
 * Serves a photo list tied to a bill. Each handler copies formType and billId from the request
 * into request attributes so the page can rebuild its links, and also into transBean when
 * PhotoViewerBusi is called. Viewing loads the photo collection, adding supplies formType, billId
 * and filePath, and deleting removes one upload and then reloads the same list within the request.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.erp.sell.busi.PhotoViewerBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.util.Collection;

public class PhotoViewerDelegate extends PublicDelegate {

	public PhotoViewerDelegate() throws Exception {
	}

	/**
	 * The casts to PhotoViewerBusi in doView and doDel depend on DAOLocal being set to that type
	 * here.
	 */
	protected void setDAO() throws Exception {

		DAOLocal = new PhotoViewerBusi();
	}

	public void doMain() throws FindDataException,ClueOnException, UpdateDataException,	AddDataException, DeleteDataException, Exception {

		super.doMain();
		request.setAttribute("formType",request.getParameter("formType"));
		request.setAttribute("billId",request.getParameter("billId"));
	}
	public void doView() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException,	ClueOnException, Exception {
		String formType = request.getParameter("formType");
		String billId = request.getParameter("billId");
		transBean.setBussObj("formType",formType);
		transBean.setBussObj("billId",billId);
		request.setAttribute("formType",formType);
		request.setAttribute("billId",billId);
		// getViewByKey is given transBean after the two business values are stored, so they must
		// be set before this call.
		Collection lstdata=(Collection)((PhotoViewerBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata", lstdata);
		
	}
	/**
	 * Returns the shared transBean rather than the incoming obj, carrying formType, billId and
	 * filePath.
	 */
	protected Object setPostAddObj(Object obj) throws FindDataException,UpdateDataException, AddDataException, DeleteDataException,ClueOnException, Exception {
		String formType = request.getParameter("formType");
		String billId = request.getParameter("billId");
		String filePath = request.getParameter("filePath");
		request.setAttribute("formType",formType);
		request.setAttribute("billId",billId);
		transBean.setBussObj("formType",formType);
		transBean.setBussObj("billId",billId);
		transBean.setBussObj("filePath",filePath);
		return transBean;
	}

	public void toAdd() throws FindDataException,ClueOnException, Exception {
		String formType = request.getParameter("formType");
		String billId = request.getParameter("billId");
		request.setAttribute("formType",formType);
		request.setAttribute("billId",billId);
	}
	
	public void doDel() throws FindDataException, UpdateDataException,AddDataException, DeleteDataException,	ClueOnException, Exception {
		String formType = request.getParameter("formType");
		String billId = request.getParameter("billId");
		String uploadId = request.getParameter("uploadId");
		transBean.setBussObj("formType",formType);
		transBean.setBussObj("billId",billId);
		transBean.setBussObj("uploadId",uploadId);
		((PhotoViewerBusi)DAOLocal).delByKey(transBean);
		// Reusing doView after the delete refills viewdata and the two attributes, so the page
		// shows the list without the removed upload.
		doView();
	}

	
}
