/*
 * Serves the salary item definition screens: a paged list, a detail view, a blank add form, saving
 * a new item, editing, and deleting items by marking them. Reads open a session with
 * createPublicDAO, fetch through SalaryItemDesignDAO or findByKey, and convert each stored record
 * with po2form before the session is closed. Delete and update run between beginTransaction and
 * endTransaction, with true to commit. A deleted item's state becomes "1" and the row is kept,
 * while a new item starts with state "0". toUpdate reuses getViewByKey, and the view and add forms
 * carry the same value-type choices.
 */
package com.solravex.erp.salary.busi.initSetup;

import com.solravex.erp.salary.actionform.initSetup.SalaryItemDesignActionForm;
import com.solravex.erp.salary.dao.initSetup.SalaryItemDesignDAO;
import com.solravex.erp.salary.po.SalaryItemDesign;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class SalaryItemDesignBusi extends BusiImpl {
	/**
	 * transBean.isSort() chooses between the default and the sorted query. The page's list of
	 * SalaryItemDesign records is then replaced with form beans, and the page bean itself is
	 * returned.
	 */
	public Object getLstByKey(Object obj) throws FindDataException  {
		TransBean transBean=(TransBean)obj;
		SalaryItemDesignDAO designDao=new SalaryItemDesignDAO();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage=null;
		if (!transBean.isSort()) {
			cutPage=designDao.getAllLst(transBean, dao);
		}
		else{
			cutPage=designDao.getSortLst(transBean, dao);
		}
		List<SalaryItemDesignActionForm> formList=new ArrayList<SalaryItemDesignActionForm>();
		// Each element is cast to SalaryItemDesign, so the query must return only that entity. A
		// page of 10 records gives 10 forms in the same order.
		for (int i=0;i<cutPage.getBussDataList().size();i++) {
			SalaryItemDesignActionForm form=po2form((SalaryItemDesign)cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies the display fields field by field; state is not copied. orderNum becomes text, so 3
	 * becomes "3".
	 */
	private SalaryItemDesignActionForm po2form(SalaryItemDesign po, IPublicDAO dao) throws FindDataException{
		SalaryItemDesignActionForm form=new SalaryItemDesignActionForm();
		form.setIsCompute(po.getIsCompute());
		form.setIsDefault(po.getIsDefault());
		form.setIsShow(po.getIsShow());
		form.setItemId(po.getItemId());
		form.setItemName(po.getItemName());
		form.setOrderNum(String.valueOf(po.getOrderNum()));
		form.setValueType(po.getValueType());
		form.setIsPrint(po.getIsPrint());
		return form;
	}
	/**
	 * bussObj holds the item key as a String. The loaded record is converted and given the
	 * value-type choices so the form can fill its dropdown.
	 */
	public Object getViewByKey(Object obj) throws FindDataException  {
		TransBean transBean=(TransBean)obj;
		String key=(String)transBean.getBussObj();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		SalaryItemDesign po=(SalaryItemDesign)dao.findByKey(SalaryItemDesign.class, key, false);
		SalaryItemDesignActionForm form=po2form(po, dao);
		form.setValueTypeList(getValueTypeList());
		dao.closeSession();
		return form;
	}

	/**
	 * form2po copies only the editable fields. state "0" is the value that
	 * SalaryPayoffDAO.getSalaryItem selects, so a new item joins the active item list straight
	 * away.
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean transBean=(TransBean)obj;
		SalaryItemDesignActionForm form=(SalaryItemDesignActionForm)transBean.getActionForm();
		SalaryItemDesign po=new SalaryItemDesign();
		form2po(form, po);

		//默认
		po.setState("0");
		po.setIsDefault("0");

		IPublicDAO dao=this.createPublicDAO();
		dao.save(po,true);
		return null;
	}

	/**
	 * bussObj must be a String[] of item keys, and null does nothing. Each record is loaded and
	 * its state set to "1" inside one transaction; no save call is made, and endTransaction(true)
	 * after the loop is the only commit.
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException {
		TransBean transBean=(TransBean)obj;
		if (transBean.getBussObj()!=null) {
			IPublicDAO dao=this.createPublicDAO();
			dao.beginTransaction();
			String[] keys=(String[])transBean.getBussObj();
			for (int i=0;i<keys.length;i++) {
				SalaryItemDesign po=(SalaryItemDesign)dao.findByKey(SalaryItemDesign.class, keys[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);

		}
	}

	/**
	 * Loads the stored record by the form's itemId and overwrites its editable fields. A
	 * RuntimeException from form2po, such as NumberFormatException from a non-numeric orderNum,
	 * ends the transaction with false before it is rethrown.
	 */
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean transBean=(TransBean)obj;
		SalaryItemDesignActionForm form=(SalaryItemDesignActionForm)transBean.getActionForm();
		IPublicDAO dao=this.createPublicDAO();
		dao.beginTransaction();
		SalaryItemDesign po=(SalaryItemDesign)dao.findByKey(SalaryItemDesign.class, form.getItemId(), false);
		try {
			form2po(form,po);
		} catch (RuntimeException e) {
			dao.endTransaction(false);
			throw e;
		}
		dao.endTransaction(true);
	}

	private void form2po(SalaryItemDesignActionForm form,SalaryItemDesign po) {
		po.setIsCompute(form.getIsCompute());
		po.setIsShow(form.getIsShow());
		po.setItemName(form.getItemName());
		// A null or blank orderNum leaves the record's current order value untouched.
		if (form.getOrderNum()!=null && ! form.getOrderNum().trim().equals("")) {
			po.setOrderNum(Integer.parseInt(form.getOrderNum()));
		}
		po.setIsPrint(form.getIsPrint());
		po.setValueType(form.getValueType());
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	/**
	 * A new item is computed, shown and printed by default ("1" each), and its form gets the
	 * value-type choices.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		SalaryItemDesignActionForm form= new SalaryItemDesignActionForm();
		form.setValueTypeList(getValueTypeList());

		//默认
		form.setIsCompute("1");
		form.setIsShow("1");
		form.setIsPrint("1");

		return form;
	}

	/**
	 * The first entry has value "0" and comes before the three stored valueType values "string",
	 * "int" and "decimal".
	 */
	private List<LabelValueBean> getValueTypeList() {
		List<LabelValueBean> list=new ArrayList<LabelValueBean>();
		list.add(new LabelValueBean("请选择", "0"));
		list.add(new LabelValueBean("字符型", "string"));
		list.add(new LabelValueBean("整数型","int"));
		list.add(new LabelValueBean("小数型","decimal"));
		return list;
	}

	/**
	 * The edit screen starts from the same loaded form as the view screen.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {

		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
