/*
 * Keeps a data-type record's detail items as a list of forms in the HTTP session, so items can be
 * added, viewed, edited and removed over several requests before the record is saved. toAdd clears
 * that list and doView reloads it from the business layer. The doDetail handlers address items by
 * the "primarykey" parameter, used as a list index. setPostAddObj and setPostUpdateObj put the
 * session list into the shared transfer bean for saving, and postFind builds the name-filtered
 * list query.
 */
package com.solravex.system.delegate;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.actionform.DataListActionForm;
import com.solravex.system.busi.DataBusi;

import java.util.ArrayList;
import java.util.List;

public class DataDelegate extends PublicDelegate
{
	/**
	 * Session key for the detail list; every method here reads or writes the same list under it.
	 */
	private static final String DATA_FORM_LIST = "dataFormList";

	public DataDelegate() throws Exception
	{
		super();
	}

	protected void setDAO() throws Exception
	{
		DAOLocal = new DataBusi();
	}
	
	public void doDetailList(){		
	}
	
    public void doDetailPostAdd(){
		// Each call appends one form. The first call creates the list and stores it; later calls
		// add to the stored list in place.
		DataListActionForm form = new DataListActionForm();
		form.setDataCode(request.getParameter("dataCode"));
		form.setDataItem(request.getParameter("dataItem"));
		form.setPriority(request.getParameter("priority"));
		if(request.getSession().getAttribute(DATA_FORM_LIST)!=null)
		{
			List list = (List)request.getSession().getAttribute(DATA_FORM_LIST);
			list.add(form);
		}else {
			List list = new ArrayList();
			list.add(form);
			request.getSession().setAttribute(DATA_FORM_LIST,list);
		}
	}
	
    public void toAdd() throws FindDataException,Exception 
	{
		super.toAdd();
    	// Drops detail items left from an earlier edit, so a new record starts with an empty list.
    	request.getSession().removeAttribute(DATA_FORM_LIST);
	}
    
	public void toUpdate() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception 
	{
		// Editing goes through the view path so the session detail list is reloaded for this
		// record.
		doView();		
	}
	
	protected Object setPostAddObj(Object obj) throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception
	{
		// With no detail list in session, transBean is returned without this method setting its
		// business object.
		if(request.getSession().getAttribute(DATA_FORM_LIST)!=null)
		{
			List list = (List)request.getSession().getAttribute(DATA_FORM_LIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}
	
	protected Object setPostUpdateObj(Object obj){
		if(request.getSession().getAttribute(DATA_FORM_LIST)!=null)
		{
			List list = (List)request.getSession().getAttribute(DATA_FORM_LIST);
			transBean.setBussObj(list);
		}
		return transBean;
	}
	
	public void doDetailDel()
	{
		// Keys are list indexes. Removing from the last key to the first keeps lower indexes valid
		// when keys arrive ascending: with keys 1 and 3, index 3 goes first, then 1.
		String[] keys = request.getParameterValues("primarykey");
		if(keys!=null&&keys.length>0)
		{
			List list =(List)request.getSession().getAttribute(DATA_FORM_LIST);
			for(int i=keys.length-1;i>=0;i--)
				list.remove(Integer.parseInt(keys[i]));
		}
	}
	
	
	public void doDetailView()
	{
		// The index is echoed as "iteratorId" so the detail page can post back to the same
		// position.
		String key = request.getParameter("primarykey");
		if(key!=null&&!"".equals(key))
		{
			List list =(List)request.getSession().getAttribute(DATA_FORM_LIST);
			DataListActionForm form = (DataListActionForm)list.get(Integer.parseInt(key));
			request.setAttribute("dViewData",form);
			request.setAttribute("iteratorId",key);
		}		
	}
	
	public void doView() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception {
		setDoViewData();
		// getViewByKey returns a two-element array: [0] is the main record for the page, [1] the
		// detail list that replaces the session list.
		request.getSession().removeAttribute(DATA_FORM_LIST);
		Object[] temp = (Object[])((DataBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata",temp[0]);
		request.getSession().setAttribute(DATA_FORM_LIST,temp[1]);
	}
	
	public void doDetailPostUpdate()
	{
		String key = request.getParameter("primarykey");
		if(key!=null&&!"".equals(key))
		{
			List list =(List)request.getSession().getAttribute(DATA_FORM_LIST);
			// The form is changed in place; the session list holds this same object, so it needs
			// no re-store.
			DataListActionForm form = (DataListActionForm)list.get(Integer.parseInt(key));
			form.setDataCode(request.getParameter("dataCode"));
			form.setDataItem(request.getParameter("dataItem"));
			form.setPriority(request.getParameter("priority"));
		}
	}
	
	public Object postFind() throws Exception
	{
		String typeName = request.getParameter("typeName");
		if(typeName!=null)
		{
			// The parameter's bytes are read as ISO-8859-1 and decoded as GB2312, and single
			// quotes are doubled before the value goes into the HQL literal. When the parameter is
			// absent, the empty string gives like '%%', which matches every active type.
			typeName = new String(typeName.getBytes("ISO8859_1"),"gb2312");
			//单引号转义
			typeName = typeName.replace("'","''");
		}
		else
			typeName = "";
		StringBuilder findStr = new StringBuilder(); 
		findStr.append("from SysDataType as type where type.state='0' and type.dataTypeName like '%").append(typeName).append("%' order by type.dataTypeName");
		setFindQuery(findStr.toString());
		return ((DataBusi)DAOLocal).postFind(transBean);
	}
}
