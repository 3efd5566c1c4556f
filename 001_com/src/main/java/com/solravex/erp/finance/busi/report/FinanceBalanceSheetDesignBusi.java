/*
 * Maintains the ordered row definitions of a balance-sheet design. Each row holds two names, two
 * expressions, two row fields and a row number. Listing, viewing and editing convert between the
 * persistent object and the action form through po2form and form2po. form2po never touches the row
 * number, so only postAdd and delByKey change the ordering. postAdd inserts at a requested
 * position by renumbering the rows it loads for that position, and delByKey renumbers every
 * remaining row from 1 after deleting. toAdd can prefill the position from an existing row.
 */
package com.solravex.erp.finance.busi.report;

import com.solravex.erp.finance.actionform.report.FinanceBalanceSheetDesignActionForm;
import com.solravex.erp.finance.dao.report.FinanceBalanceSheetDesignDAO;
import com.solravex.erp.finance.po.FinanceBalanceSheetDesign;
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

public class FinanceBalanceSheetDesignBusi extends BusiImpl {

	/**
	 * Reads every design row in its own session, which is closed before conversion starts. Returns
	 * them in a CutPageBean's data list, in the order getAllLst yields them.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean)obj;
		FinanceBalanceSheetDesignDAO balanceSheetDesignDAO = new FinanceBalanceSheetDesignDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		List<?> list = balanceSheetDesignDAO.getAllLst(dao);
		dao.closeSession();
		List<FinanceBalanceSheetDesignActionForm> listForm = new ArrayList<FinanceBalanceSheetDesignActionForm>();
		FinanceBalanceSheetDesignActionForm balanceSheetDesignForm ;
		for ( int i = 0; i < list.size(); i++ ) {
			balanceSheetDesignForm = po2form((FinanceBalanceSheetDesign)list.get(i));
			// Both names go through Tools.getTextareaContext for the list view only. A null name
			// is left null rather than passed in.
			if ( balanceSheetDesignForm.getName1() != null ) {
				balanceSheetDesignForm.setName1(Tools.getTextareaContext(balanceSheetDesignForm.getName1()));
			}
			if ( balanceSheetDesignForm.getName2() != null ) {
				balanceSheetDesignForm.setName2(Tools.getTextareaContext(balanceSheetDesignForm.getName2()));
			}
			listForm.add(balanceSheetDesignForm);
		}
		CutPageBean pagebean = new CutPageBean();
		pagebean.setBussDataList(listForm);
		return pagebean;
	}
	
	/**
	 * Copies each shown field to a new form. The row number is the one value whose type changes:
	 * String.valueOf turns it into a string.
	 */
	private FinanceBalanceSheetDesignActionForm po2form(FinanceBalanceSheetDesign po) {
		FinanceBalanceSheetDesignActionForm form = new FinanceBalanceSheetDesignActionForm();
		form.setDesignId(po.getDesignId());
		form.setExpressions1(po.getExpressions1());
		form.setExpressions2(po.getExpressions2());
		form.setName1(po.getName1());
		form.setName2(po.getName2());
		form.setRow1(po.getRow1());
		form.setRow2(po.getRow2());
		form.setRowNo(String.valueOf(po.getRowNo()));
		return form;
	}
	
	/**
	 * The business object is the design id string. The row is looked up without a session being
	 * opened here, and the result is the converted form.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean)obj;
		String designId = (String)bean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		FinanceBalanceSheetDesign po = (FinanceBalanceSheetDesign)dao.findByKey(FinanceBalanceSheetDesign.class, designId, true);
		return po2form(po);
	}

	public Object postAdd(Object obj) throws AddDataException, FindDataException {
		TransBean bean = (TransBean)obj;
		FinanceBalanceSheetDesignActionForm form = (FinanceBalanceSheetDesignActionForm)bean.getActionForm();
		FinanceBalanceSheetDesign po = new FinanceBalanceSheetDesign();
		form2po(form,po);
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// ended is set just before the successful commit. If anything earlier throws, including a
		// NumberFormatException from a non-numeric row number, the finally block ends the
		// transaction with false.
		boolean ended = false;
		try {
			int rowNo;
			if ( form.getRowNo() != null && !form.getRowNo().trim().equals("") ) {
				rowNo = Integer.parseInt(form.getRowNo());
				po.setRowNo(rowNo);
				// The rows loaded for the requested position are renumbered one after another in
				// list order. Inserting at 3 with three loaded rows gives them 4, 5 and 6. They
				// are changed on the loaded objects only; no save call is made for them here.
				List<?> list = new FinanceBalanceSheetDesignDAO().getAllLst(dao,rowNo);
				FinanceBalanceSheetDesign temp;
				for ( int i = 0; i < list.size(); i++ ) {
					temp = (FinanceBalanceSheetDesign)list.get(i);
					rowNo = rowNo + 1;
					temp.setRowNo(rowNo);
				}
				dao.save(po, false);
			} else {
				// When no position is given, getMaxRowNo's result is used unchanged as the new
				// row's number.
				rowNo = new FinanceBalanceSheetDesignDAO().getMaxRowNo(dao);
				po.setRowNo(rowNo);
				dao.save(po, false);
			}
			ended = true;
			dao.endTransaction(true);
		} finally {
			if ( !ended ) {
				dao.endTransaction(false);
			}
		}
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean bean = (TransBean)obj;
		if ( bean.getBussObj() != null ) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			// The business object must be a String array of design ids. All the deletes share one
			// transaction, and a null object skips everything.
			String[] designIds = (String[])bean.getBussObj();
			for ( int i = 0; i < designIds.length; i++ ) {
				dao.delete(FinanceBalanceSheetDesign.class, designIds[i], false);
			}	
			// 删除后重新排序
			if ( designIds.length > 0 ) {
				// Renumbers the remaining rows 1, 2, 3 and so on in getAllLst order. Deleting row
				// 2 of five leaves rows numbered 1 to 4. An empty array skips this step but still
				// begins and ends the transaction.
				List<?> list = new FinanceBalanceSheetDesignDAO().getAllLst(dao);
				for ( int i = 0; i < list.size(); i++ ) {
					FinanceBalanceSheetDesign po = (FinanceBalanceSheetDesign)list.get(i);
					po.setRowNo(i + 1);
				}
			}
			dao.endTransaction(true);
		}
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean bean = (TransBean)obj;
		FinanceBalanceSheetDesignActionForm form = (FinanceBalanceSheetDesignActionForm)bean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		// Only the six fields that form2po copies change; the row number and id stay as stored.
		FinanceBalanceSheetDesign po = (FinanceBalanceSheetDesign)dao.findByKey(FinanceBalanceSheetDesign.class, form.getDesignId(), false);
		form2po(form,po);
		dao.endTransaction(true);
	}
	
	private void form2po(FinanceBalanceSheetDesignActionForm form, FinanceBalanceSheetDesign po) {
		po.setExpressions1(form.getExpressions1());
		po.setExpressions2(form.getExpressions2());
		po.setName1(form.getName1());
		po.setName2(form.getName2());
		po.setRow1(form.getRow1());
		po.setRow2(form.getRow2());
	}

	public Object postFind(TransBean bean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean bean) throws FindDataException {
		FinanceBalanceSheetDesignActionForm form = new FinanceBalanceSheetDesignActionForm();
		// With no business object the form starts blank. Otherwise the object is an existing
		// design id, and its row number is copied into the form, so postAdd later takes the
		// numbered-insert path at that position.
		if ( bean.getBussObj() == null || bean.getBussObj().equals("") ) {
			
		} else {
			IPublicDAO dao = createPublicDAO();
			FinanceBalanceSheetDesign po = (FinanceBalanceSheetDesign)dao.findByKey(FinanceBalanceSheetDesign.class, bean.getBussObj().toString(), true);
			form.setRowNo(String.valueOf(po.getRowNo()));
		}
		return form;
	}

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
