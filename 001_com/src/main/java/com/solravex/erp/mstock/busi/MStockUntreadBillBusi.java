/*
 * Turns material return bills and their detail lines into display forms, and creates, edits,
 * soft-deletes and audits them through IPublicDAO. Read methods open a session, convert each
 * loaded bill through po2form_bill and close the session only after the conversion, because that
 * conversion runs lookups through the same dao. Write methods begin a transaction, change entities
 * fetched from the dao or save new ones, and end the transaction with true. Flow actions set the
 * bill's flowState and pass a FlowSubmitDTO keyed by the bill id to FlowCommon. The protected
 * after* callbacks use the dao they are given and begin no transaction of their own.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.mstock.actionform.MStockUntreadBillActionForm;
import com.solravex.erp.mstock.actionform.MStockUntreadBillListActionForm;
import com.solravex.erp.mstock.dao.MStockUntreadBillDAO;
import com.solravex.erp.mstock.po.MStockUntreadBill;
import com.solravex.erp.mstock.po.MStockUntreadBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.FlowCommon;
import com.solravex.erp.util.FlowSubmitDTO;
import com.solravex.erp.util.StockCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.erp.util.FlowPublicBusi;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * Stock moves in several places: postAdd adds each line, delByKey reverses the lines, and
 * postUpdate reverses the old lines and adds the new ones; the audit callbacks move no stock.
 * Changing one of these without its matching step leaves the storage count off.
 */
public class MStockUntreadBillBusi extends FlowPublicBusi {
	
	/**
	 * Audit flow name: toAdd uses it to look up the default auditor, and submitAudit and applyEdit
	 * pass it in the FlowSubmitDTO.
	 */
	private static final String	AUDITNAME		= "materielUntreadBill";
	
	/**
	 * Sequence key that postAdd passes to Common.createGlideNo for each new bill's number.
	 */
	private	static	final	String	GLIDENO_NAME	= "materielUntreadBill";

	/**
	 * Returns the page bean from MStockUntreadBillDAO with its data list swapped for forms, so the
	 * paging data it carries is kept. transBean.isSort() chooses the sorted query over the plain
	 * one.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
        TransBean transBean=(TransBean)obj;
		MStockUntreadBillDAO billDao=new	MStockUntreadBillDAO();
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		CutPageBean cutPage=null;
		if(!transBean.isSort()){
			cutPage=billDao.getAllLst(transBean,dao);
		}else{
			cutPage=billDao.getSortLst(transBean,dao);
		}
		List<MStockUntreadBillActionForm>	formList=new	ArrayList<MStockUntreadBillActionForm>();
		 // Converted while the session is still open, since po2form_bill resolves names and
		 // dictionary text through dao.
		 for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			 MStockUntreadBillActionForm form=po2form_bill((MStockUntreadBill)cutPage.getBussDataList().get(i),dao);
			 formList.add(form);
		 }
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Builds the header form. inputTime is formatted to the minute and untreadTime to the day, and
	 * each user id also gets a display name. For applyMan only the name is set.
	 */
	private	MStockUntreadBillActionForm	po2form_bill(MStockUntreadBill po,IPublicDAO	dao)	throws	FindDataException	{
		MStockUntreadBillActionForm form=new	MStockUntreadBillActionForm();
		form.setFlowState(po.getFlowState());
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(),dao));
		form.setBillId(po.getBillId());
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(),dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setReason(po.getReason());
		// The reason code copied two lines above is turned into its label from the
		// mStockUntreadBillReason dictionary.
		form.setReasonStr(Common.getDictNameByCode("mStockUntreadBillReason",form.getReason(), dao));
		form.setStorageId(po.getStorageId());
		form.setStorageName(ErpCommon.getStorageNameByStorageId(dao, po.getStorageId()));
		form.setTransactor(po.getTransactor());
		form.setTransactorStr(Common.getUserNameByUserId(po.getTransactor(),dao));
		form.setApplyManStr(Common.getUserNameByUserId(po.getApplyMan(),dao));
		// canDel is "1" for every bill, whatever its state or flowState.
		form.setCanDel("1");
		form.setIsBalance(po.getIsBalance());
		form.setUntreadTime(Tools.changeDateFormatDay(po.getUntreadTime()));
		return	form;
	}
	
	/**
	 * Builds a detail line form. The float amount becomes text through String.valueOf, so 3f shows
	 * as "3.0" and 2.5f as "2.5". Material name and work unit are looked up by materielId.
	 */
	private	MStockUntreadBillListActionForm	po2form_List(MStockUntreadBillList po,IPublicDAO	dao)	throws	FindDataException	{
		MStockUntreadBillListActionForm form=new	MStockUntreadBillListActionForm();
		form.setAmount(String.valueOf(po.getAmount()));
		form.setUntreadBillId(po.getUntreadBillId())	;
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao,po.getMaterielId()));
		form.setAmount(String.valueOf(po.getAmount()));
		form.setWorkUnit(ErpCommon.getMaterielWorkUnit(form.getMaterielId(), dao));
		return	form;
	}
	/**
	 * Returns a two-element array: index 0 is the header form with storage and reason choices
	 * filled in, and index 1 is the list of detail line forms for that bill. isAuditMan reflects
	 * whether the caller holds the StorageAuditMan role.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean=(TransBean)obj;
		String key=(String)transBean.getBussObj();
		IPublicDAO dao=createPublicDAO();
		dao.createSession();
		MStockUntreadBill bill=(MStockUntreadBill)dao.findByKey(MStockUntreadBill.class,key,false);
		MStockUntreadBillActionForm billActionForm=po2form_bill(bill,dao);
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// A "请选择" entry with value "0" goes in front of the storages so the list opens with no
		// real storage selected.
		storageList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setStorage_datadict(storageList);
		
		List<?> reasonList = Common.getHtmlDataDict("mStockUntreadBillReason", dao);
		billActionForm.setReason_datadict(reasonList);

		// Detail lines are read by the bill's id and converted before the session closes.
		List<?> poList = new MStockUntreadBillDAO().getFormListByBillId(bill.getBillId(), dao);
		List<MStockUntreadBillListActionForm> formList = new ArrayList<MStockUntreadBillListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			MStockUntreadBillList temp = (MStockUntreadBillList) poList.get(i);
			MStockUntreadBillListActionForm form = po2form_List(temp, dao);
			formList.add(form);
		}
		dao.closeSession();
		
		return new	Object[]{billActionForm,formList};
	}
	/**
	 * Copies a line form onto po. A null or blank amount leaves po's amount unchanged. Any other
	 * text goes to Float.parseFloat, which throws NumberFormatException if it is not a number,
	 * e.g. "abc".
	 */
	private	MStockUntreadBillList	form2po_list(MStockUntreadBillListActionForm	form,MStockUntreadBillList	po){
		if(form.getAmount()!=null&&!form.getAmount().trim().equals("")){
			po.setAmount(Float.parseFloat(form.getAmount()));			
		}
		po.setMaterielId(form.getMaterielId());
		return	po;
	}
	
	/**
	 * Saves a new bill and its lines in one transaction and returns null. Lines arrive as
	 * "materielId#amount" strings: "M01#5" gives material M01 and amount 5.0. Any text after a
	 * second '#' is ignored, and a string with no '#' throws ArrayIndexOutOfBoundsException,
	 * leaving the transaction unended.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean=(TransBean)obj;
		MStockUntreadBillActionForm form=(MStockUntreadBillActionForm)transBean.getActionForm();
		IPublicDAO dao=createPublicDAO();
		dao.beginTransaction();
		MStockUntreadBill bill=new MStockUntreadBill();
		bill=form2po_bill(form,bill);
		// State "0" marks a live bill. delByKey sets it to "1" and then skips any bill already
		// marked "1".
		bill.setState("0");
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		bill.setAuditMan(form.getAuditMan());
		// Set after form2po_bill, so this generated number replaces whatever glideNo the form
		// carried.
		bill.setGlideNo(Common.createGlideNo(GLIDENO_NAME,dao));
		// The id returned by save becomes each line's untreadBillId, so the header has to be saved
		// first.
		String billId=dao.save(bill,false);
		
		String storage=bill.getStorageId();
		if(form.getDetailList()!=null){
			String details[]=form.getDetailList();
			for (int i = 0; i < details.length; i++) {
				String detailTemp[]=details[i].split("#");
				MStockUntreadBillList temp=new	MStockUntreadBillList();
				temp.setMaterielId(detailTemp[0]);
				temp.setAmount(Float.parseFloat(detailTemp[1]));
				temp.setUntreadBillId(billId);
				dao.save(temp,false);
				// 增加入库库存 物料退料
				// Stock is added as soon as the bill is created, before any audit.
				StockCommon.addStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "", storage, dao), dao);
			}
		}
		
		
		dao.endTransaction(true);
		return null;
	}
	
	/**
	 * Copies the editable header fields, parsing inputTime to the minute and untreadTime to the
	 * day. It does not touch state, flowState, auditMan, isBalance or isAlready, so callers set
	 * those themselves.
	 */
	private	MStockUntreadBill	form2po_bill(MStockUntreadBillActionForm form,MStockUntreadBill	po) throws Exception{
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setStorageId(form.getStorageId());
		po.setTransactor(form.getTransactor());
		po.setApplyMan(form.getApplyMan());
		po.setReason(form.getReason());
		po.setUntreadTime(Tools.stringToDate(form.getUntreadTime()));
		return	po;
	}

	/**
	 * Soft-deletes every key in bussObj, a String array, inside one transaction. Rows are marked
	 * rather than removed. A null bussObj does nothing.
	 */
	public void delByKey(Object obj)
			throws DeleteDataException, FindDataException, AddDataException {
        TransBean transBean=(TransBean)obj;
		if(transBean.getBussObj()!=null){
			IPublicDAO dao=createPublicDAO();
			 MStockUntreadBillDAO	untreadBillDao=new	MStockUntreadBillDAO();
			dao.beginTransaction();
			String keys[]=(String[])transBean.getBussObj();	
			for (int i = 0; i < keys.length; i++) {
				//更新状态
				MStockUntreadBill po=(MStockUntreadBill)dao.findByKey(MStockUntreadBill.class,keys[i],false);
				// A bill already marked deleted is skipped, so deleting it a second time does not
				// take its stock out again.
				if ("1".equals(po.getState())) {
					continue;
				}
				po.setState("1");
				// 在这增加退料的退料单据的库存入库取消操作
				String storage = po.getStorageId();
				// The saved lines, not any form data, decide how much is taken out of the bill's
				// storage.
				List<?> reducelist=untreadBillDao.getFormListByBillId(po.getBillId(),dao);
				Iterator<?> iterator = reducelist.iterator();
				while (iterator.hasNext()) {
					MStockUntreadBillList temp = (MStockUntreadBillList) iterator.next();
					StockCommon.reduceStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "", storage, dao), dao);
				}
			}
			dao.endTransaction(true);
		}
		

	}
	
	
	/**
	 * Replaces a bill's header and lines in one transaction. The order matters: the old lines come
	 * out of the old storage before form2po_bill can change storageId, and new stock goes in only
	 * after it has.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean=(TransBean)obj;
		MStockUntreadBillActionForm form=(MStockUntreadBillActionForm)transBean.getActionForm();
		IPublicDAO dao=createPublicDAO();
		 MStockUntreadBillDAO	untreadBillDao=new	MStockUntreadBillDAO();
		dao.beginTransaction();
		MStockUntreadBill bill=(MStockUntreadBill)dao.findByKey(MStockUntreadBill.class,form.getBillId(),false);
		// Captured before form2po_bill runs, so the reversal hits the storage the stock was first
		// added to.
		String storage= bill.getStorageId();
		List<?> reducelist=untreadBillDao.getFormListByBillId(bill.getBillId(),dao);
		Iterator<?> iterator = reducelist.iterator();
		while (iterator.hasNext()) {
			MStockUntreadBillList temp = (MStockUntreadBillList) iterator.next();
					// 减少入库库存 物料退料取消
			StockCommon.reduceStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "", storage, dao), dao);
		}
		// The bill was loaded through dao, so the copied fields are written at commit without an
		// explicit save.
		form2po_bill(form,bill);
		// With a null detail list the saved lines stay as they are, and their stock is added
		// back below in the storage the form chose.
		if(transBean.getBussObj()!=null){
				// Old lines are removed before the new ones are saved, so lines are replaced
				// rather than added to.
				untreadBillDao.delExist(bill.getBillId(),dao);
				// bussObj here is a List of MStockUntreadBillListActionForm, not the String array
				// that delByKey takes.
				List<?>	list=(List<?>)transBean.getBussObj();
				for (int i = 0; i < list.size(); i++) {
					MStockUntreadBillListActionForm	listForm=(MStockUntreadBillListActionForm)list.get(i);
					MStockUntreadBillList	temp=new	MStockUntreadBillList();
					temp=form2po_list(listForm,temp);
					temp.setUntreadBillId(bill.getBillId());
					dao.save(temp,false);
				}
		}

		// Read again after form2po_bill, so when the form moves the bill to another storage, the
		// stock goes to that new storage.
		storage= bill.getStorageId();
		if(transBean.getBussObj()!=null){
			List<?> list=(List<?>)transBean.getBussObj();
			iterator = list.iterator();
			while (iterator.hasNext()) {
				MStockUntreadBillListActionForm temp = (MStockUntreadBillListActionForm) iterator.next();
				// 在这修改增加仓库库存
				// A blank amount counts as the 0 that form2po_list saves for the line.
				StockCommon.addStock(StockCommon.lineStock(temp.getMaterielId(), form2po_list(temp, new MStockUntreadBillList()).getAmount(), "", storage, dao), dao);
			}
		} else {
			// reducelist still holds the line entities read before any change, so the same amounts
			// are added back.
			iterator = reducelist.iterator();
			while (iterator.hasNext()) {
				MStockUntreadBillList temp = (MStockUntreadBillList) iterator.next();
				StockCommon.addStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "", storage, dao), dao);
			}
		}
		dao.endTransaction(true);	
	}

	
	/**
	 * Runs the query text held in bussObj through findCutPage after reInit has applied the
	 * transBean's settings to publicDAO. Each result is cast to MStockUntreadBill and converted to
	 * a form.
	 */
	@SuppressWarnings("unchecked")
	public Object postFind(TransBean transBean)
			throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);

		List<MStockUntreadBillActionForm> formList = new ArrayList<MStockUntreadBillActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockUntreadBillActionForm form = po2form_bill((MStockUntreadBill) cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	/**
	 * Reuses getViewByKey and keeps only the header form at index 0, dropping the detail lines.
	 */
	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] temp = (Object[]) this.getViewByKey(object);
		return temp[0];
	}
	@Override
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockUntreadBillActionForm form = new MStockUntreadBillActionForm();
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setStorage_datadict(storageList);
		
		List<?> reasonList = Common.getHtmlDataDict("mStockUntreadBillReason", dao);
		form.setReason_datadict(reasonList);

		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(),dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());
		form.setTransactor(transBean.getUserId());
		form.setTransactorStr(inputMan);
		form.setUntreadTime(Tools.getNowDate());
		// getAuditer's result is read as index 0 for the display name and index 1 for the user id.
		String[] temp = FlowCommon.getAuditer(dao, AUDITNAME);
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);
		
		dao.closeSession();
		return form;
	}
	@Override
	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}
	@Override
	public Object toFind() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockUntreadBillActionForm form = new MStockUntreadBillActionForm();

		List<?> reasonList = Common.getHtmlDataDict("mStockUntreadBillReason", dao);
		form.setReason_datadict(reasonList);

		dao.closeSession();
		return form;
	}
	/**
	 * Returns an empty line form for the detail entry row.
	 */
	public Object detailToAdd(TransBean transBean) {
		return new MStockUntreadBillListActionForm();
	}
	
	/**
	 * 退料单提交审核
	 */
	public boolean submitAudit(TransBean transBean) throws FindDataException, AddDataException {
		// Sets the bill to waiting-for-audit and submits it to FlowCommon in the same transaction.
		// The DTO names the bill's stored auditMan as the user who should act and bussObj's text
		// as the audit id.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		MStockUntreadBill bill = (MStockUntreadBill) dao.findByKey(
				MStockUntreadBill.class, transBean.getBussObj().toString(),
				false);
		bill.setFlowState(ErpConstant.FLOWSTATE_WAITAUDIT);

		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName(AUDITNAME);
		dto.setSubmitUserId(transBean.getUserId());
		dto.setAuditId(transBean.getBussObj().toString());
		dto.setGlideNo(bill.getGlideNo());
		dto.setUserId(bill.getAuditMan());
		FlowCommon.sumbitAudit(dao, dto);
		dao.endTransaction(true);
		return true;
	}

	/**
	 * 请求修改
	 */
	public boolean applyEdit(TransBean transBean) throws FindDataException {
		// Same sequence as submitAudit, but flowState becomes waiting-for-edit and the request
		// goes through FlowCommon.applyEdit.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		MStockUntreadBill bill = (MStockUntreadBill) dao.findByKey(
				MStockUntreadBill.class, transBean.getBussObj().toString(),
				false);
		bill.setFlowState(ErpConstant.FLOWSTATE_WAITEDIT);

		FlowSubmitDTO dto = new FlowSubmitDTO();
		dto.setAuditName(AUDITNAME);
		dto.setSubmitUserId(transBean.getUserId());
		dto.setAuditId(transBean.getBussObj().toString());
		dto.setGlideNo(bill.getGlideNo());
		dto.setUserId(bill.getAuditMan());
		FlowCommon.applyEdit(dao, dto);
		dao.endTransaction(true);
		return true;
	}

	/**
	 * 审核通过后需要额外操作的事情
	 */
	protected void afterPass(String auditId, TransBean transBean, IPublicDAO dao)
			throws FindDataException, AddDataException {
		// The bill is fetched through the caller's dao, so the change commits or rolls back with
		// the caller's flow work.
		MStockUntreadBill bill = (MStockUntreadBill) dao.findByKey(
				MStockUntreadBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);
		// "1" records the pass; the stock was added when the bill was saved.
		bill.setIsAlready("1");
	}

	/**
	 * 请求修改同意后需要做的操作
	 */
	protected void afterAgreeEdit(String auditId, IPublicDAO dao)
			throws FindDataException, AddDataException {
		// Returning to pending-submit makes the bill editable and submittable again.
		MStockUntreadBill bill = (MStockUntreadBill) dao.findByKey(
				MStockUntreadBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		
		// isAlready is "1" only after afterPass; before a pass it is still null.
		if("1".equals(bill.getIsAlready())){
			bill.setIsAlready("0");
		}
	}

	/**
	 * 否决审核后需要做的操作
	 */
	protected void afterRefuse(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		// Only the flow state changes; the stock added when the bill was saved stays in place.
		MStockUntreadBill bill = (MStockUntreadBill) dao.findByKey(
				MStockUntreadBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);
	}

	/**
	 * 不同意更改的操作
	 */
	protected void afterDissentEdit(String auditId, IPublicDAO dao) throws FindDataException {
		// Only the flow state changes; lines and stock are untouched.
		MStockUntreadBill bill = (MStockUntreadBill) dao.findByKey(
				MStockUntreadBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);
	}

	/**
	 * 回退的操作
	 */
	protected void afterRollback(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		// Only the flow state changes; lines and stock are untouched.
		MStockUntreadBill bill = (MStockUntreadBill) dao.findByKey(
				MStockUntreadBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);
	}

	/**
	 * Delegates to FlowCommon so state labels match the other flow documents.
	 */
	public String getFlowStateName(String flowState) {
		return FlowCommon.getFlowStateName(flowState);
	}
	
	/**
	 * Marks the bill audited by the calling user in its own transaction, writing the codes "1" and
	 * auditMan directly rather than through FlowCommon. If the lookup throws FindDataException,
	 * the transaction is ended with false, the trace is printed and the method returns without
	 * telling the caller.
	 */
	public void doAudit(TransBean transBean) {
		String key=(String)transBean.getBussObj();
		IPublicDAO dao=this.createPublicDAO();
		dao.beginTransaction();
		MStockUntreadBill inbill=null;
		try {
			inbill = (MStockUntreadBill)dao.findByKey(MStockUntreadBill.class,key,false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		inbill.setFlowState("1");
		inbill.setAuditMan(transBean.getUserId());
		dao.endTransaction(true);	
	}
	/**
	 * The reverse of doAudit: flowState goes to "0" and the auditor is cleared. A failed lookup is
	 * handled the same way, by rolling back and returning silently.
	 */
	public void doUnAudit(TransBean transBean) {
		String key=(String)transBean.getBussObj();
		IPublicDAO dao=this.createPublicDAO();
		dao.beginTransaction();
		MStockUntreadBill inbill=null;
		try {
			inbill = (MStockUntreadBill)dao.findByKey(MStockUntreadBill.class,key,false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		inbill.setFlowState("0");
		inbill.setAuditMan(null);
		dao.endTransaction(true);	
	}
}
