/*
 * Maintains the row definitions of a profit sheet layout, each holding a name, a row value,
 * expressions and an integer position rowNo. Reads turn persistent records into action forms
 * through po2form, and writes copy form fields back through form2po inside a transaction committed
 * with endTransaction(true). Within this class only postAdd and delByKey change rowNo, since
 * form2po never touches it. An add either inserts at a requested position and renumbers the
 * records returned for that position, or takes its number from getMaxRowNo, and a delete renumbers
 * what remains from 1.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.finance.actionform.report.FinanceProfitSheetDesignActionForm;
import com.solravex.erp.finance.dao.report.FinanceProfitSheetDesignDAO;
import com.solravex.erp.finance.po.FinanceProfitSheetDesign;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class FinanceProfitSheetDesignBusi extends BusiImpl {

	public Object getLstByKey(Object o) throws FindDataException {
		TransBean bean = (TransBean) o;
		FinanceProfitSheetDesignDAO dao = new FinanceProfitSheetDesignDAO();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.createSession();
		List poLst = dao.getAllLst(publicDao);
		// The session is closed before conversion, so po2form and the name handling below work
		// only on objects that are already loaded.
		publicDao.closeSession();

		List<FinanceProfitSheetDesignActionForm> formList = new ArrayList<FinanceProfitSheetDesignActionForm>();
		for (int i = 0; i < poLst.size(); i++) {
			FinanceProfitSheetDesignActionForm form = po2form((FinanceProfitSheetDesign) poLst.get(i));
			// Null names are skipped, so Tools.getTextareaContext is only called with a value.
			if(form.getName()!=null) {
				form.setName(Tools.getTextareaContext(form.getName()));
			}
			formList.add(form);
		}
		// Only the data list is filled in; no paging values are set on the CutPageBean.
		CutPageBean cutPage = new CutPageBean();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	private FinanceProfitSheetDesignActionForm po2form(FinanceProfitSheetDesign po) {
		FinanceProfitSheetDesignActionForm form = new FinanceProfitSheetDesignActionForm();
		form.setDesignId(po.getDesignId());
		form.setExpressions(po.getExpressions());
		form.setName(po.getName());
		form.setRow(po.getRow());
		// rowNo becomes text for the form, and form2po does not read it back, so saving an edited
		// form cannot move a row.
		form.setRowNo(String.valueOf(po.getRowNo()));
		return form;
	}

	public Object getViewByKey(Object o) throws FindDataException {
		TransBean bean = (TransBean) o;
		String id = (String) bean.getBussObj();
		IPublicDAO publicDao = this.createPublicDAO();
		FinanceProfitSheetDesign po = (FinanceProfitSheetDesign) publicDao.findByKey(FinanceProfitSheetDesign.class, id,
				true);
		return po2form(po);
	}

	public Object postAdd(Object o) throws AddDataException, FindDataException {
		TransBean bean = (TransBean) o;
		FinanceProfitSheetDesignActionForm form = (FinanceProfitSheetDesignActionForm) bean.getActionForm();
		FinanceProfitSheetDesign po = new FinanceProfitSheetDesign();
		form2po(form, po);
		// A non-numeric rowNo throws NumberFormatException here, before the transaction begins.
		if(form.getRowNo()!=null&&!form.getRowNo().trim().equals("")) {
			Integer.parseInt(form.getRowNo());
		}
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.beginTransaction();
		if(form.getRowNo()!=null&&!form.getRowNo().trim().equals("")) {
			// A non-numeric rowNo has already been rejected before the transaction began.
			int rowNo = Integer.parseInt(form.getRowNo());
			po.setRowNo(rowNo);
			FinanceProfitSheetDesignDAO dao = new FinanceProfitSheetDesignDAO();
			// Each record returned for the chosen position gets the next number in turn: inserting
			// at 3 with two returned records gives them 4 and 5, while the new record keeps 3.
			List poLst = dao.getAllLst(publicDao, rowNo);
			for (int i = 0; i < poLst.size(); i++) {
				FinanceProfitSheetDesign po1 = (FinanceProfitSheetDesign) poLst.get(i);
				rowNo++;
				po1.setRowNo(rowNo);
			}
			publicDao.save(po,false);
		}else {
			FinanceProfitSheetDesignDAO dao = new FinanceProfitSheetDesignDAO();
			// With no position given, the new record takes whatever getMaxRowNo returns as its
			// rowNo.
			int rowNo = dao.getMaxRowNo(publicDao);
			po.setRowNo(rowNo);
			publicDao.save(po,false);
		}
		// Both branches reach this single commit, so renumbered rows and the new record belong to
		// one transaction.
		publicDao.endTransaction(true);
		
		return null;
	}

	public void delByKey(Object o) throws DeleteDataException, FindDataException {
		TransBean transBean = (TransBean) o;
		// A null business object skips everything, including opening a transaction.
		if (transBean.getBussObj() != null) {
			IPublicDAO publicDao = this.createPublicDAO();
			publicDao.beginTransaction();
			String[] id = (String[]) transBean.getBussObj();
			for (int i = 0; i < id.length; i++) {
				publicDao.delete(FinanceProfitSheetDesign.class, id[i],false);
			}
			// After at least one delete, the remaining records are renumbered 1, 2, 3 and so on in
			// the order getAllLst returns them, which closes the gaps left by deleted rows.
			if(id.length>0) {
			FinanceProfitSheetDesignDAO dao = new FinanceProfitSheetDesignDAO();
			List poLst = dao.getAllLst(publicDao);
			for (int i = 0; i < poLst.size(); i++) {
				FinanceProfitSheetDesign po = (FinanceProfitSheetDesign) poLst.get(i);
				po.setRowNo(i+1);
			}
			}
			publicDao.endTransaction(true);
		}
	}

	public void postUpdate(Object o) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {
		TransBean bean = (TransBean) o;
		FinanceProfitSheetDesignActionForm form = (FinanceProfitSheetDesignActionForm) bean.getActionForm();
		IPublicDAO publicDao = this.createPublicDAO();
		publicDao.beginTransaction();
		FinanceProfitSheetDesign po = (FinanceProfitSheetDesign) publicDao.findByKey(FinanceProfitSheetDesign.class,
				form.getDesignId(), false);
		// Only name, row and expressions change; designId and rowNo keep their stored values, so
		// an update leaves the row's position as it was.
		form2po(form, po);
		publicDao.endTransaction(true);
	}

	private void form2po(FinanceProfitSheetDesignActionForm form, FinanceProfitSheetDesign po) {
		po.setExpressions(form.getExpressions());
		po.setName(form.getName());
		po.setRow(form.getRow());
	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean bean) throws FindDataException {
		FinanceProfitSheetDesignActionForm form = new FinanceProfitSheetDesignActionForm();
		// When an existing record id is passed, the new form is given that record's rowNo, so a
		// following postAdd is asked to insert at that same position.
		if(bean.getBussObj()!=null&&!bean.getBussObj().equals("")){
			IPublicDAO dao = createPublicDAO();
			FinanceProfitSheetDesign po = (FinanceProfitSheetDesign) dao.findByKey(FinanceProfitSheetDesign.class,
					bean.getBussObj().toString(), true);
			form.setRowNo(String.valueOf(po.getRowNo()));
		}
		return form;
	}

	public Object toUpdate(Object o) throws FindDataException {
		return getViewByKey(o);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object o) throws FindDataException, Exception {
		return null;
	}


}
