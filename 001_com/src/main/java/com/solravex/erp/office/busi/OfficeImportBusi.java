/*
 * Manages office-supply stock-in records, where each import header (OfficeImport) owns detail
 * lines (OfficeImportDetail). Saving, updating or soft-deleting an import changes the stock count
 * on the matching OfficeInfo through addStock and reduceStock. Writes open a transaction on a
 * fresh IPublicDAO, change the loaded objects and commit at the end. Reads open a session, turn
 * each stored object into an action form with po2form or po2form_datail, then close the session.
 * The header total allPay is never taken from the form; postAdd and postUpdate recompute it as the
 * sum of the detail totals.
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.OfficeImportActionForm;
import com.solravex.erp.office.actionform.OfficeImportDetailActionForm;
import com.solravex.erp.office.dao.OfficeImportDAO;
import com.solravex.erp.office.po.OfficeImport;
import com.solravex.erp.office.po.OfficeImportDetail;
import com.solravex.erp.office.po.OfficeInfo;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 办公用品入库
 */
public class OfficeImportBusi extends BusiImpl {


	/**
	 * Soft delete: each import named in the key array gets state "1", and, unless it already had
	 * that state, each of its detail quantities is taken off stock. Everything runs in one transaction that is committed after
	 * the last key. A null key array does nothing.
	 */
	@Override
	public void delByKey(Object object) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
		TransBean transBean = (TransBean) object;
		OfficeImportDAO idao = new OfficeImportDAO();
		if (transBean.getBussObj() == null) {
		} else {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				OfficeImport po = (OfficeImport) dao.findByKey(OfficeImport.class,keys[i], false);
				// Skipping imports already in state "1" keeps a repeated delete from taking the
				// same quantities off stock twice.
				if ("1".equals(po.getState())) {
					continue;
				}
				po.setState("1");
				// The detail lines are read with the same dao, inside the transaction begun above.
				List detailList = idao.getFormListByImportId(po.getImportId(), dao);
				Iterator iterator = detailList.iterator();
				while(iterator.hasNext()){
					OfficeImportDetail detail = (OfficeImportDetail) iterator.next(); 
					// A throwaway OfficeInfo carries only the item id and the quantity to
					// subtract; reduceStock looks up the stored row and changes that row instead.
					OfficeInfo info = new OfficeInfo();
					info.setInfoId(detail.getInfoId());
					info.setInfoStockNumber(detail.getNumber());
					reduceStock(info, dao);
				}
			}
			dao.endTransaction(true);
		}
	}


	/**
	 * Adds info's stock number to the stored OfficeInfo whose infoId matches, found by query
	 * rather than by key. The quantity is applied to the loaded object in place, and no save call
	 * follows. A null info or null id throws NullPointerException.
	 */
	public void addStock(OfficeInfo info,IPublicDAO dao) throws FindDataException, AddDataException{
		List list = null;
		if(info!=null && info.getInfoId()!=null){
			// Single quotes in the id are doubled so the value stays inside the quoted HQL
			// literal; O'Brien becomes O''Brien.
			String query = "from OfficeInfo as info where info.infoId='"+info.getInfoId().replace("'", "''")+"'";
			list = dao.find(query, false);
			// When no row matches, a new OfficeInfo with stock 0 is saved, and the requested
			// quantity is not added anywhere.
			if(list.size()==0){
				OfficeInfo oi = new OfficeInfo();
				oi.setInfoStockNumber(0);
			    dao.save(oi, false);
			}else{
   				OfficeInfo oi = (OfficeInfo) list.get(0);
    			// Example: a stored count of 10 plus an incoming 4 leaves 14.
    			oi.setInfoStockNumber(oi.getInfoStockNumber()+info.getInfoStockNumber());
			}
		}else{
			throw new NullPointerException();
		}
		
	}

	/**
	 * Works like addStock but subtracts; the result is not bounded, so a stored 3 minus 5 gives
	 * -2.
	 */
	public void reduceStock(OfficeInfo info,IPublicDAO dao) throws FindDataException, AddDataException{
		List list = null;
		if(info!=null && info.getInfoId()!=null){
			String query = "from OfficeInfo as info where info.infoId='"+info.getInfoId().replace("'", "''")+"'";
			list = dao.find(query, false);
			if(list.size()==0){
				OfficeInfo oi = new OfficeInfo();
				oi.setInfoStockNumber(0);
				dao.save(oi, false);
			}else{
				OfficeInfo oi = (OfficeInfo) list.get(0);
				oi.setInfoStockNumber(oi.getInfoStockNumber()-info.getInfoStockNumber());
			}
		}else{
			throw new NullPointerException();
		}
		
	}
	/**
	 * Returns null instead of throwing when findByKey raises FindDataException, so callers check
	 * for null; only a null id throws.
	 */
	private OfficeInfo getOfficeInfoNameByInfoId(IPublicDAO dao,String infoId){
		OfficeInfo po;
		if(infoId == null) {
			throw new NullPointerException();
		}
		try {
			po = (OfficeInfo) dao.findByKey(OfficeInfo.class, infoId, false);
		} catch (FindDataException e) {
			po = null;
		}
		return po;
	}

	/**
	 * Turns the item's unit code into its display text by joining OfficeInfo.infoUnit with
	 * SysDataList entries of type office_assets_units. It returns the first dataItem, or null when
	 * nothing matches. String.valueOf turns a null id into the text "null" rather than failing.
	 */
	public String getOfficeInfoUnit(String infoId,IPublicDAO dao) throws FindDataException {
		String query="select d.dataItem from OfficeInfo as m,SysDataList as d where d.dataTypeCode='office_assets_units' and m.infoUnit=d.dataCode and m.infoId='"+String.valueOf(infoId).replace("'", "''")+"'";
		List list = dao.find(query, false);
		if(list.size()>0){
			return (String)list.get(0);
		}
		return null;
	}
	/**
	 * Builds the header form for lists and views; the employee name comes from
	 * Common.getUserNameByUserId, and allPay becomes text, so a null total shows as "null".
	 */
	private OfficeImportActionForm po2form(OfficeImport po,IPublicDAO dao) throws FindDataException{
		OfficeImportActionForm form = new OfficeImportActionForm();
		form.setImportId(po.getImportId());
		form.setImportTime(Tools.changeDateFormatDay(po.getImportTime()));
		form.setEmployeeId(po.getEmployeeId());
		form.setEmployeeName(Common.getUserNameByUserId(po.getEmployeeId(), dao));
		form.setState(po.getState());
		form.setAllPay(String.valueOf(po.getAllPay()));
		form.setRemark(po.getRemark());
		form.setInvoiceNumber(po.getInvoiceNumber());
		form.setSupplierId(po.getSupplierId());

		// The supplier lookup runs only for a non-blank supplier id; otherwise supplierName stays
		// unset.
		if ((po.getSupplierId() != null) && (!po.getSupplierId().trim().equals(""))) {
			form.setSupplierName(ErpCommon.getProviderFullNameByProviderId(dao, po.getSupplierId()));
		}
		return form;
	}
	
	/**
	 * Copies the editable header fields onto po but leaves allPay out, since the callers compute
	 * it from the details. The date text is parsed by Tools.stringToDate, and any exception from
	 * it passes up.
	 */
	private OfficeImport form2po(OfficeImportActionForm form,OfficeImport po) throws Exception{
		po.setImportId(form.getImportId());
		po.setImportTime(Tools.stringToDate(form.getImportTime()));
		po.setEmployeeId(form.getEmployeeId());
		po.setState(form.getState());
		po.setRemark(form.getRemark());
		po.setInvoiceNumber(form.getInvoiceNumber());
		po.setSupplierId(form.getSupplierId());
		return po;
	}
	/**
	 * Builds a detail form and adds the unit text and item name looked up by infoId. A missing
	 * item leaves infoName unset, and null prices stay unset rather than becoming "null".
	 */
	private OfficeImportDetailActionForm po2form_datail(OfficeImportDetail po,IPublicDAO dao) throws FindDataException{
		OfficeImportDetailActionForm form = new OfficeImportDetailActionForm();
		form.setDetailId(po.getDetailId());
		form.setImportId(po.getImportId());
		form.setInfoId(po.getInfoId());
		form.setNumber(po.getNumber());
		form.setInfoUnit(getOfficeInfoUnit(po.getInfoId(), dao));
		OfficeInfo info = getOfficeInfoNameByInfoId(dao, po.getInfoId());
		if (info != null) {
			form.setInfoName(info.getInfoName());
		}
		if(po.getInfoPrice() != null) {
			form.setInfoPrice(String.valueOf(po.getInfoPrice()));
		}
		if(po.getTotalPrice() !=null) {
			form.setTotalPrice(String.valueOf(po.getTotalPrice()));
		}
		return form;
	}
	/**
	 * A null or blank price or total becomes 0. Otherwise the text is parsed and rounded to 2
	 * places with mode 5 (ROUND_HALF_DOWN), so "3.145" gives 3.14 and "3.146" gives 3.15.
	 */
	private OfficeImportDetail form2po_datail(OfficeImportDetail po,OfficeImportDetailActionForm form) throws FindDataException{
		po.setDetailId(form.getDetailId());
		po.setNumber(form.getNumber());
		po.setImportId(form.getImportId());
		po.setInfoId(form.getInfoId());

		if ((form.getInfoPrice() != null) && (!form.getInfoPrice().equals(""))) {
			po.setInfoPrice(new BigDecimal(form.getInfoPrice()).setScale(2, 5));
		}
		else{
			po.setInfoPrice(new BigDecimal(0));
		}
		
		if ((form.getTotalPrice() != null) && (!form.getTotalPrice().equals(""))) {
			po.setTotalPrice(new BigDecimal(form.getTotalPrice()).setScale(2, 5));
		}
		else{
			po.setTotalPrice(new BigDecimal(0));
		}
		
		return po;
	}
	@Override
	public Object getLstByKey(Object object) throws FindDataException,
			ClueOnException {
		TransBean transBean = (TransBean)object;
		OfficeImportDAO idao = new OfficeImportDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CutPageBean cutPage=null;
		// isSort picks the sorted query in OfficeImportDAO; either way, the page's stored objects
		// are replaced with forms before returning.
		if(!transBean.isSort()){
			cutPage=idao.getAllLst(transBean, dao);
		}else{
			cutPage=idao.getSortLst(transBean, dao);
		}
		OfficeImportActionForm form;
		List listForm = new ArrayList();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			form = po2form((OfficeImport)cutPage.getBussDataList().get(i), dao);
			listForm.add(form);
		}
		// The session is closed only after the forms are built, because po2form runs more lookups
		// through dao.
		dao.closeSession();
		cutPage.setBussDataList(listForm);
		return cutPage;
	}

	@Override
	public Object getViewByKey(Object object) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		// BussObj holds the import key. The result is a two-element array: the header form first,
		// then the list of detail forms.
		TransBean transBean = (TransBean) object;
		String key = ((String) transBean.getBussObj());
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		OfficeImport po = (OfficeImport) dao.findByKey(OfficeImport.class,key,false);
		OfficeImportActionForm form = po2form(po,dao);
		OfficeImportDAO idao=new OfficeImportDAO();
		List poList = idao.getFormListByImportId(form.getImportId(), dao);
		List<OfficeImportDetailActionForm> listForm=new ArrayList<OfficeImportDetailActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			OfficeImportDetail detail=(OfficeImportDetail) poList.get(i);
			OfficeImportDetailActionForm detailForm = po2form_datail(detail,dao);
			listForm.add(detailForm);
		}
		return new Object[]{form,listForm};
		} finally {
			dao.closeSession();
		}
	}

	@Override
	public Object postAdd(Object object) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean transBean=(TransBean)object;
		OfficeImportActionForm form=(OfficeImportActionForm)transBean.getActionForm();
		IPublicDAO dao=createPublicDAO();
		dao.beginTransaction();
		try {
		OfficeImport po=new OfficeImport();
		po=form2po(form,po);
		po.setState("0");
		// The header is saved first so its generated id can be set on every detail line.
		String importId=dao.save(po, false);
		double allPay=0;
		if(form.getDetailList()!=null){
			String[] detail = form.getDetailList();
			for (int i = 0; i < detail.length; i++) {
				// 明细格式: infoId#单价#数量#总价
				String[] temp=detail[i].split("#");
				OfficeImportDetail formDetail=new OfficeImportDetail();
				// Example: "A01#2.5#4#10" gives price 2.50, quantity 4 and total 10, and raises
				// A01's stock by 4. A string with fewer than four parts throws
				// ArrayIndexOutOfBoundsException, which rolls everything back.
				formDetail.setInfoId(temp[0]);
				formDetail.setInfoPrice(new BigDecimal(temp[1]).setScale(2, BigDecimal.ROUND_HALF_DOWN));
				formDetail.setNumber(Integer.parseInt(temp[2]));
				// The total keeps 10 decimal places rounded toward positive infinity, while the
				// price keeps 2 places rounded half-down.
				formDetail.setTotalPrice(new BigDecimal(temp[3]).setScale(10, BigDecimal.ROUND_CEILING));
				formDetail.setImportId(importId);
				allPay+=formDetail.getTotalPrice().doubleValue();
				dao.save(formDetail, false);
				OfficeInfo oi = new OfficeInfo();
				oi.setInfoId(temp[0]);
				oi.setInfoStockNumber(Integer.parseInt(temp[2]));
				addStock(oi, dao);
			}
		}
		// allPay is summed as a double and then rounded to 2 places; totals of 10 and 2.5 give
		// 12.50. It is set on the header object saved earlier, and no second save call is made.
		po.setAllPay(new BigDecimal(allPay).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
		dao.endTransaction(true);
		return null;
	}
	/**
	 * The text of BussObj is the query handed to findCutPage, after reInit(transBean) has been
	 * applied to the DAO.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO=createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage=publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		OfficeImportActionForm form;
		List formList = new ArrayList();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			form=po2form((OfficeImport)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object detailToAdd(TransBean transBean) {
		return new OfficeImportDetailActionForm();
	}

	/**
	 * Reloads the header by the form's id, copies the form fields and resets state to "0". When
	 * BussObj holds a list of detail forms, the old quantities are taken off stock, the stored
	 * details are removed, and each new detail is saved and added to stock. Example: an old A01
	 * quantity of 4 and a new one of 6 give -4 then +6, a net +2. When BussObj is null, the
	 * details, the stock and allPay stay as they were.
	 */
	@Override
	public void postUpdate(Object object) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		TransBean transBean=(TransBean)object;
		OfficeImportActionForm form=(OfficeImportActionForm)transBean.getActionForm();
		OfficeImportDAO idao=new OfficeImportDAO();
		IPublicDAO dao=createPublicDAO();
		dao.beginTransaction();
		OfficeImport po=(OfficeImport)dao.findByKey(OfficeImport.class, form.getImportId(), false);
		po=form2po(form,po);
		po.setState("0");
		
		List detailList = idao.getFormListByImportId(po.getImportId(), dao);
		Iterator iterator = detailList.iterator();
		while(transBean.getBussObj() != null && iterator.hasNext()){
			OfficeImportDetail detail = (OfficeImportDetail) iterator.next(); 
			OfficeInfo info = new OfficeInfo();
			info.setInfoId(detail.getInfoId());
			info.setInfoStockNumber(detail.getNumber());
			reduceStock(info, dao);
		}
		
		if (transBean.getBussObj() == null) {
		} else {
			double allPay=0;
			// The old details are removed only after the loop above has read them to subtract
			// their quantities.
			idao.delExist(po.getImportId(), dao);
			List list=(List)transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				OfficeImportDetailActionForm listForm=(OfficeImportDetailActionForm)list.get(i);
				OfficeImportDetail podetail=new OfficeImportDetail();
				podetail=form2po_datail(podetail, listForm);
				podetail.setImportId(po.getImportId());
				allPay+=podetail.getTotalPrice().doubleValue();
				dao.save(podetail, false);
				
				OfficeInfo oi = new OfficeInfo();
				oi.setInfoId(listForm.getInfoId());
				oi.setInfoStockNumber(listForm.getNumber());
				addStock(oi, dao);
			}
			po.setAllPay(new BigDecimal(allPay).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		dao.endTransaction(true);
	}

	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
	    return new OfficeImportActionForm();
	}

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
	    return new OfficeImportActionForm();
	}

	@Override
	public Object toPrint(Object object) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	@Override
	public Object toUpdate(Object object) throws ClueOnException,
			FindDataException {
		return null;
	}
}
