/*
 * Serves piece-work pay records (SalaryPieceStat) to the web layer for the list, view, add,
 * update, delete and query screens. Reads open a public DAO session and load records. Each record
 * is converted to a form with po2form while the session is still open, because employee name and
 * number are fetched per row; the session is then closed. Writes run between beginTransaction and
 * endTransaction(true) and fill records through form2po. The add, find and view/edit screens also
 * receive the craft path list to choose from.
 */
package com.solravex.erp.salary.busi;

import com.solravex.erp.salary.actionform.SalaryPieceStatActionForm;
import com.solravex.erp.salary.dao.SalaryPieceStatDAO;
import com.solravex.erp.salary.po.SalaryPieceStat;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SalaryPieceStatBusi extends BusiImpl {

	/**
	 * Chooses the sorted or plain page query from bean.isSort(), then swaps the page's row list
	 * for forms so the caller keeps the paging data but gets display values.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean) obj;
		SalaryPieceStatDAO dao = new SalaryPieceStatDAO();
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		CutPageBean cutpage = null;
		if (bean.isSort()) {
			cutpage = dao.getSortLst(bean, pb);
		} else {
			cutpage = dao.getAllLst(bean, pb);
		}
		List<SalaryPieceStatActionForm> newLst = new ArrayList<SalaryPieceStatActionForm>();
		for (int i = 0; i < cutpage.getBussDataList().size(); i++) {
			SalaryPieceStatActionForm td = this.po2form(
					(SalaryPieceStat) cutpage.getBussDataList().get(i), pb);
			newLst.add(td);
		}
		// The session is closed only after the loop, because po2form still queries employee
		// records through pb.
		pb.closeSession();
		cutpage.setBussDataList(newLst);
		return cutpage;
	}

	
	/*
	 * 将数据po对象转换为form
	 */
	private SalaryPieceStatActionForm po2form(SalaryPieceStat po,
			IPublicDAO pb) throws FindDataException {
		// Fields are copied to strings for display, and prices stay unset when null so the form
		// shows blank rather than "null". Employee name and number come from the employee record,
		// not from the number stored on this row.
		SalaryPieceStatActionForm newForm = new SalaryPieceStatActionForm();
		newForm.setCraftPathId(po.getCraftPathId());
		newForm.setEmployeeId(po.getEmployeeId());
		// The lookup is skipped when no employee is linked, which leaves name and number empty.
		if(po.getEmployeeId()!=null){
			EmployeeBaseInfo em = (EmployeeBaseInfo)pb.findByKey(EmployeeBaseInfo.class,po.getEmployeeId(),false);
			newForm.setEmployeeName(em.getEmployeeName());
			newForm.setEmployeeNum(em.getNumber());
		}
		newForm.setMachiningTime(Tools.changeDateFormatDay(po
				.getMachiningTime()));
		newForm.setPieceAmount(String.valueOf(po.getPieceAmount()));
		newForm.setRemark(po.getRemark());
		newForm.setStatId(po.getStatId());
		if(po.getSumPrice()!=null)
			newForm.setSumPrice(po.getSumPrice().toString());
		if(po.getUnitPrice()!=null)
			newForm.setUnitPrice(po.getUnitPrice().toString());
		return newForm;
	}

	/**
	 * Loads one record by the String id in bean.getBussObj() and adds the craft path list, so the
	 * same form serves both view and edit (toUpdate calls here).
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean) obj;
		String id = (String) bean.getBussObj();
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		SalaryPieceStat po = (SalaryPieceStat)pb.findByKey(
				SalaryPieceStat.class, id, false);
		SalaryPieceStatActionForm newForm = this.po2form(po,pb);
		newForm.setCraftPathList(this.getCraftPathList(pb));
		pb.closeSession();
		return newForm;
	}
	
	@Override
	public Object postAdd(Object obj) throws AddDataException,FindDataException {
		TransBean bean = (TransBean) obj;
		SalaryPieceStatActionForm form = (SalaryPieceStatActionForm) bean
				.getActionForm();

		SalaryPieceStat po = new SalaryPieceStat();
		form2po(form, po);
		IPublicDAO pb = this.createPublicDAO();
		// The employee lookup runs inside the transaction, so the stored employee number is the
		// one on the employee record at save time.
		pb.beginTransaction();
		if(po.getEmployeeId()!=null){
			EmployeeBaseInfo em = (EmployeeBaseInfo)pb.findByKey(EmployeeBaseInfo.class,po.getEmployeeId(),false);
			po.setEmployeeNum(em.getNumber());
		}
		// Who entered the record and when are stamped only on add; form2po never touches these
		// fields, so updates keep them.
		po.setInputMan(bean.getUserId());
		po.setInputTime(Tools.getCurrentTime());
		
		pb.save(po, false);
		pb.endTransaction(true);
		return null;
	}

	
	/**
	 * Expects bussObj to be a String[] of record keys; all deletes share one transaction, and a
	 * null bussObj does nothing.
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean bean = (TransBean) obj;

		if (bean.getBussObj() != null) {
			IPublicDAO pb = this.createPublicDAO();
			pb.beginTransaction();
			String[] keys = (String[]) bean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				pb.delete(SalaryPieceStat.class, keys[i], false);
			}
			pb.endTransaction(true);
		}
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean bean = (TransBean) obj;
		SalaryPieceStatActionForm form = (SalaryPieceStatActionForm) bean
				.getActionForm();
		// A throwaway record is filled first so a non-numeric piece amount or price throws
		// NumberFormatException before any transaction is opened.
		form2po(form, new SalaryPieceStat());
		IPublicDAO pb = this.createPublicDAO();
		pb.beginTransaction();
		SalaryPieceStat po = (SalaryPieceStat)pb.findByKey(
				SalaryPieceStat.class, form.getStatId(), false);
		// The form values are written onto the record loaded inside this transaction; no save call
		// follows.
		form2po(form, po);
		pb.endTransaction(true);
	}

	
	private void form2po(SalaryPieceStatActionForm form, SalaryPieceStat po) {
		// Ids and remark are copied as they are, null included. The numeric fields below are set
		// only when non-blank, so on update a blank field keeps the value already on the record.
		po.setCraftPathId(form.getCraftPathId());
		po.setEmployeeId(form.getEmployeeId());
		try {
			po.setMachiningTime(Tools.stringToDate(form.getMachiningTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (form.getPieceAmount() != null
				&& !form.getPieceAmount().trim().equals(""))
			po.setPieceAmount(Integer.parseInt(form.getPieceAmount()));
		po.setRemark(form.getRemark());
		if (form.getSumPrice() != null
				&& !form.getSumPrice().trim().equals(""))
			po.setSumPrice(new BigDecimal(form.getSumPrice()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		if (form.getUnitPrice() != null
				&& !form.getUnitPrice().trim().equals(""))
			po.setUnitPrice(new BigDecimal(form.getUnitPrice()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
	}
	
	public Object postFind(TransBean tb) throws FindDataException,ClassNotFoundException {
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		// pb is re-initialised from tb before findCutPage is given tb's business object as a
		// string; the rows are then converted like getLstByKey's.
		pb.reInit(tb);
		CutPageBean cutpb=pb.findCutPage(tb.getBussObj().toString(),false);
		
		List<SalaryPieceStatActionForm> newLst = new ArrayList<SalaryPieceStatActionForm>();
		for (int i = 0; i < cutpb.getBussDataList().size(); i++) {
			SalaryPieceStatActionForm newForm = this
					.po2form((SalaryPieceStat) cutpb.getBussDataList().get(i), pb);
			newLst.add(newForm);
		}
		pb.closeSession();
		cutpb.setBussDataList(newLst);
		return cutpb;
	}

	public Object toAdd(TransBean tb) throws FindDataException {
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		SalaryPieceStatActionForm newForm = new SalaryPieceStatActionForm();
		newForm.setCraftPathList(this.getCraftPathList(pb));// 初始化显示的数据
		pb.closeSession();
		return newForm;
	}
	
	/*
	 * 取工艺路线
	 */
	private List<?> getCraftPathList(IPublicDAO pb)
			throws FindDataException {
		SalaryPieceStatDAO dao = new SalaryPieceStatDAO();
		return dao.getCraftPathList(pb);
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}
	
	/**
	 * Prepares the search form with the craft path list only; no records are loaded.
	 */
	public Object toFind() throws FindDataException {
		IPublicDAO pb = this.createPublicDAO(); 
		pb.createSession();
		SalaryPieceStatActionForm newForm = new SalaryPieceStatActionForm();
		newForm.setCraftPathList(this.getCraftPathList(pb));
		pb.closeSession();
		return newForm;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	
	public String getUnitPrice(String craftPathId) throws FindDataException{
		return null;
	}
}
