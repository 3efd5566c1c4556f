/*
 * Handles discard bills for stock, each being a header with detail lines that give an amount per
 * materiel in the header's storage, plus the workflow states of those bills. Saving a new bill
 * lowers stock by every line amount. Deleting marks the bill with state "1" and adds the amounts
 * back. Updating first adds back the stored lines in the old storage, then lowers stock again in
 * the bill's current storage. Each public method opens its own DAO session or transaction, while
 * the workflow hooks use the DAO their caller passes in. PO-to-form conversion resolves ids to
 * display names, so it must run while a session is open.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.mstock.actionform.MStockDiscardBillActionForm;
import com.solravex.erp.mstock.actionform.MStockDiscardBillListActionForm;
import com.solravex.erp.mstock.dao.MStockDiscardBillDAO;
import com.solravex.erp.mstock.po.MStockDiscardBill;
import com.solravex.erp.mstock.po.MStockDiscardBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.FlowCommon;
import com.solravex.erp.util.FlowPublicBusi;
import com.solravex.erp.util.FlowSubmitDTO;
import com.solravex.erp.util.StockCommon;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class MStockDiscardBillBusi extends FlowPublicBusi {
	/**
	 * Resolves the data item for a unit id through StockCommon, using a short-lived session opened
	 * and closed around the lookup.
	 */
	public String getUnitsDataItem(String units) throws FindDataException, UnsupportedEncodingException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String dataItem = StockCommon.getDataItemByUnitId(units, dao);
		dao.closeSession();
		return dataItem;
	}

	//重载获得单据信息
	public Object getLstByKey(Object obj) throws FindDataException {
		// Picks the unsorted or the sorted query by transBean.isSort(), then swaps the page's list
		// of MStockDiscardBill rows for action forms, so callers get a CutPageBean holding forms.
		// The session is closed in finally only after conversion, because po2form_bill still runs
		// name lookups on the same dao.
		TransBean transBean = (TransBean) obj;
		MStockDiscardBillDAO billDao = new MStockDiscardBillDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		CutPageBean cutPage = null;
		if (!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, dao);
		} else {
			cutPage = billDao.getSortLst(transBean, dao);
		}
		
		List<MStockDiscardBillActionForm> formList = new ArrayList<MStockDiscardBillActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockDiscardBillActionForm form = po2form_bill((MStockDiscardBill) cutPage
					.getBussDataList().get(i), dao);
			formList.add(form);
		}
		// Replaces the data list in the same CutPageBean, so paging totals from the query are
		// kept.
		cutPage.setBussDataList(formList);
		return cutPage;
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * Turns user ids into user names and the storage id into a storage name through the open dao.
	 * Input time is formatted to the minute and discard time to the day. canDel is set to "1"
	 * whatever the bill's state.
	 */
	private MStockDiscardBillActionForm po2form_bill(MStockDiscardBill po, IPublicDAO dao) throws FindDataException {
		MStockDiscardBillActionForm form = new MStockDiscardBillActionForm();
		form.setFlowState(po.getFlowState());
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), dao));
		form.setBillId(po.getBillId());
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setStorageId(po.getStorageId());
		form.setStorageName(ErpCommon.getStorageNameByStorageId(dao, po.getStorageId()));
		form.setTransactor(po.getTransactor());
		form.setTransactorStr(Common.getUserNameByUserId(po.getTransactor(), dao));
		form.setApplyMan(po.getApplyMan());
		form.setApplyManStr(Common.getUserNameByUserId(po.getApplyMan(), dao));
		form.setIsBalance(po.getIsBalance());
		form.setDiscardTime(Tools.changeDateFormatDay(po.getDiscardTime()));
		form.setCanDel("1");
		return form;
	}
	
	/**
	 * Converts one detail row and looks up the materiel name and unit from the materiel id through
	 * the dao. The float amount becomes text with String.valueOf, so 3.0f gives "3.0".
	 */
	private MStockDiscardBillListActionForm po2form_List(MStockDiscardBillList po,
			IPublicDAO dao) throws FindDataException{
		MStockDiscardBillListActionForm form = new MStockDiscardBillListActionForm();
		form.setAmount(String.valueOf(po.getAmount()));
		form.setDiscardBillId(po.getDiscardBillId());
		form.setListId(po.getListId());
					
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, po
				.getMaterielId()));
		
		form.setAmount(String.valueOf(po.getAmount()));
		form.setReason(po.getReason());
		form.setDisposal(po.getDisposal());
		
		form.setUnit(ErpCommon.getMaterielUnit(form
				.getMaterielId(), dao));
		return form;
	}
	//重载获得详细信息
	public Object getViewByKey(Object obj) throws FindDataException {
		// Returns a two-element array: the header form at index 0 and the list of detail forms at
		// index 1. toPrint relies on that order.
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		MStockDiscardBill bill = (MStockDiscardBill) dao
								.findByKey(MStockDiscardBill.class,
										key, false);
		MStockDiscardBillActionForm billActionForm = po2form_bill(bill, dao);
		// Sets isAuditMan from whether the requesting user holds the "StorageAuditMan" role.
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// Puts an extra entry with value "0" at index 0, ahead of the real storages. toAdd builds
		// its list the same way.
		storageList.add(0, new LabelValueBean("\u8bf7\u9009\u62e9", "0"));
		billActionForm.setStorage_datadict(storageList);
		
		
		List<?> poList = new MStockDiscardBillDAO()
				.getFormListByBillId(bill.getBillId(), dao);
		List<MStockDiscardBillListActionForm> formList = new ArrayList<MStockDiscardBillListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			MStockDiscardBillList temp = (MStockDiscardBillList) poList.get(i);
			MStockDiscardBillListActionForm form = po2form_List(temp, dao);
			// Copies the bill's storage id onto every detail form, because po2form_List does not
			// set it.
			form.setStorageId(bill.getStorageId());
			formList.add(form);
		}
		return new Object[]{billActionForm, formList};
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * 保存添加
	 */
	public Object postAdd(Object obj) throws Exception {
		// Saves the header first because each detail row needs the generated bill id. State starts
		// at "0" and the flow state at pending-submit. Any exception rolls back the whole
		// transaction, including stock reductions already made, and is rethrown.
		TransBean transBean = (TransBean) obj;
		MStockDiscardBillActionForm form = (MStockDiscardBillActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		try {
		MStockDiscardBill bill = new MStockDiscardBill();
		bill = form2po_bill(form, bill);
		bill.setState("0");
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		bill.setAuditMan(form.getAuditMan());
		// The glide number comes from the "materielDiscardBill" sequence and replaces whatever
		// form2po_bill copied from the form.
		bill.setGlideNo(Common.createGlideNo("materielDiscardBill",dao));
		
		// The key returned by save becomes the discardBillId of every detail row below.
		String billId = dao.save(bill, false);
		
		String storageId = bill.getStorageId();
		if (transBean.getBussObj() != null) {

			List<?> details = (List<?>) transBean.getBussObj();

			for (int i = 0; i < details.size(); i++) {
				MStockDiscardBillListActionForm detailTemp 
					= (MStockDiscardBillListActionForm) details.get(i);
				MStockDiscardBillList temp = new MStockDiscardBillList();
				temp.setMaterielId(detailTemp.getMaterielId());
				
				temp = form2po_list(detailTemp, temp);
				temp.setDiscardBillId(billId);
				// After each row is saved, stock of its materiel in the header's storage is
				// lowered by the row amount. lineStock builds the stock record with the literal
				// "unit", and reduceStock applies it.
				dao.save(temp, false);
				
				//减少库存
				StockCommon.reduceStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "unit", storageId, dao), dao);
				
			}
		}
		} catch (Exception e) {
			// Rolls back before rethrowing, so endTransaction(true) below runs only when every
			// save and stock change succeeded.
			dao.endTransaction(false);
			throw e;
		}
		dao.endTransaction(true);
		return null;
	}
	
	/**
	 * Parses the amount only when it is non-null and non-blank. "2.5" becomes 2.5f, a blank leaves
	 * the PO's current amount, and non-numeric text throws NumberFormatException.
	 */
	private MStockDiscardBillList form2po_list(MStockDiscardBillListActionForm form, MStockDiscardBillList po) {
		if (form.getAmount() != null && !form.getAmount().trim().equals("")) {
			po.setAmount(Float.parseFloat(form.getAmount()));
		}
		po.setMaterielId(form.getMaterielId());
		po.setDisposal(form.getDisposal());
		po.setReason(form.getReason());
		return po;
	}

	/**
	 * Copies only the header fields the form edits. Input time is parsed to the minute and discard
	 * time to the day. State, flow state and audit man are left for callers to set.
	 */
	private MStockDiscardBill form2po_bill(MStockDiscardBillActionForm form, MStockDiscardBill po) throws Exception {
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setStorageId(form.getStorageId());
		po.setTransactor(form.getTransactor());
		po.setApplyMan(form.getApplyMan());
		
		po.setDiscardTime(Tools.stringToDate(form.getDiscardTime()));
		return po;
	}
	
	//重载删除
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException, AddDataException {
		// Soft-deletes the bills whose keys arrive as a String[] in bussObj and does nothing when
		// bussObj is null. Each bill not yet in state "1" is marked "1", and every one of its
		// detail amounts is added back to its storage. No save call follows setState.
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			MStockDiscardBillDAO billDao = new MStockDiscardBillDAO();
			dao.beginTransaction();
			String[] keys =  (String[]) transBean.getBussObj();
			for(int i = 0; i < keys.length; i++){
				MStockDiscardBill po = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, keys[i], false);
				// Skipping bills already in state "1" keeps a repeated delete from adding the same
				// stock back twice.
				if ("1".equals(po.getState())) {
					continue;
				}
				po.setState("1");
			
				String storageId = po.getStorageId();
				List<?> addlist = billDao.getFormListByBillId(po.getBillId(), dao);
				for (Iterator<?> iterator = addlist.iterator(); iterator.hasNext();) {
					MStockDiscardBillList temp = (MStockDiscardBillList) iterator.next();

					//恢复库存
					StockCommon.addStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "unit", storageId, dao), dao);
				}
			}
			dao.endTransaction(true);
		}
	}
	
	/**
	 * Order matters here. Stock for the stored lines is added back in the old storage, the form is
	 * copied onto the bill (the storage may change), and the lines are replaced. Then stock is
	 * lowered in the current storage. Example: an old line of 10 in storage A and a new line of 8
	 * with the bill moved to B give A +10 and B −8.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		MStockDiscardBillActionForm form = (MStockDiscardBillActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		MStockDiscardBillDAO billDao = new MStockDiscardBillDAO();
		dao.beginTransaction();
		
		MStockDiscardBill bill = (MStockDiscardBill) dao
				.findByKey(MStockDiscardBill.class, form.getBillId(), false);
		
		// Read before form2po_bill, so the restore goes to the storage the amounts were originally
		// taken from.
		String storageId = bill.getStorageId();
		List<?> addlist = billDao.getFormListByBillId(bill.getBillId(), dao);
		for (Iterator<?> iterator = addlist.iterator(); iterator.hasNext();) {
			MStockDiscardBillList temp = (MStockDiscardBillList) iterator.next();

			//恢复库存
			StockCommon.addStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "unit", storageId, dao), dao);
		}
		

		bill = form2po_bill(form, bill);
		if (transBean.getBussObj() != null) {

			// Existing rows are removed before the submitted ones are saved, so the bill ends up
			// with exactly the new list.
			billDao.delExist(bill.getBillId(), dao);
			List<?> list = (List<?>) transBean.getBussObj();

			for (int i = 0; i < list.size(); i++) {
				MStockDiscardBillListActionForm listForm = (MStockDiscardBillListActionForm) list
						.get(i);
				MStockDiscardBillList temp = new MStockDiscardBillList();
				temp = form2po_list(listForm, temp);
				temp.setDiscardBillId(bill.getBillId());
				dao.save(temp, false);
			}
		}
		
		// Read again after form2po_bill, so the reductions below hit the bill's current storage.
		storageId = bill.getStorageId();
		if (transBean.getBussObj() != null) {

			List<?> list = (List<?>) transBean.getBussObj();

			for (Iterator<?> iterator = list.iterator(); iterator.hasNext();) {
				// The string amount is parsed through form2po_list into a throwaway PO, so blank
				// amounts follow the same rule as when saving.
				MStockDiscardBillListActionForm temp = (MStockDiscardBillListActionForm) iterator.next();

				//减少库存
				StockCommon.reduceStock(StockCommon.lineStock(temp.getMaterielId(), form2po_list(temp, new MStockDiscardBillList()).getAmount(), "unit", storageId, dao), dao);
			}
		} else {
			//明细未变，原明细在单据现在的仓库重新减少库存
			for (Iterator<?> iterator = addlist.iterator(); iterator.hasNext();) {
				// addlist was loaded before any change, so the unchanged lines are taken again
				// from the current storage. This balances the restore done above.
				MStockDiscardBillList temp = (MStockDiscardBillList) iterator.next();
				StockCommon.reduceStock(StockCommon.lineStock(temp.getMaterielId(), temp.getAmount(), "unit", storageId, dao), dao);
			}
		}
		dao.endTransaction(true);
	}
	
	//重载查询
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		// reInit prepares the DAO from transBean, and bussObj's string form is the query passed to
		// findCutPage. Results are converted to forms as in getLstByKey before the session closes.
		IPublicDAO publicDAO = createPublicDAO();
        publicDAO.createSession();
        try {
        publicDAO.reInit(transBean);
        CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
        List<MStockDiscardBillActionForm> formList = new ArrayList<MStockDiscardBillActionForm>();
        for(int i = 0; i < cutPage.getBussDataList().size(); i++) {
        	MStockDiscardBillActionForm form = po2form_bill((MStockDiscardBill)cutPage.getBussDataList().get(i), publicDAO);
            formList.add(form);
        }
        cutPage.setBussDataList(formList);
        return cutPage;
        } finally {
            publicDAO.closeSession();
        }
	}

	/**
	 * Reuses getViewByKey and returns only the header form at index 0, dropping the detail list.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] temp = (Object[])getViewByKey(object);
		return temp[0];
	}

	/**
	 * Builds a blank form with defaults. The current user becomes both input man and transactor,
	 * and the name is looked up once and used for both. Input time is now and discard time is
	 * today. The auditor comes from FlowCommon.getAuditer, whose index 1 is stored as the id and
	 * index 0 as the display name.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		MStockDiscardBillActionForm form = new MStockDiscardBillActionForm();
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("\u8bf7\u9009\u62e9", "0"));
		form.setStorage_datadict(storageList);
		
		//取得当前用户为验收人
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		
		//设置默认时间
		form.setInputTime(Tools.getCurrDateTime());
		
		//取得当前用户为经手人
		form.setTransactor(transBean.getUserId());
		form.setTransactorStr(inputMan);
		
		String[] temp = FlowCommon.getAuditer(dao, "materielDiscardBill");
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);
		
		//报废时间
		form.setDiscardTime(Tools.getNowDate());
		
		return form;
		} finally {
			dao.closeSession();
		}
	}

	public Object toUpdate(Object obj) throws FindDataException {
		//基本不可更新
		return null;
	}
	
	public Object toFind() throws FindDataException {
		return new MStockDiscardBillActionForm();
	}
	
	public Object detailToAdd(TransBean transBean) {
		return new MStockDiscardBillListActionForm();
	}
	
	/**
	 * Fetches stock info for the DTO from StockCommon inside its own short session.
	 */
	public String getCurStockInfo(StockDTO dto) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfo(dto, dao);
		dao.closeSession();
		return stockInfo;
	}
	
	/**********************工作流部分******************************/
	//报废单审核的NAME
	private static final String AUDITNAME = "materielDiscardBill";
	//报废单的GLIDENO_NAME
	private static final String GLIDENO_NAME = "materielDiscardBill";
	/**
	 * Sets the bill to wait-audit and sends it into the flow under AUDITNAME. The bill's audit man
	 * is the target user and the glide number identifies it. Everything is committed in one
	 * transaction and the method returns true on success.
	 */
	@Override
	public boolean submitAudit(TransBean transBean) throws FindDataException,
			AddDataException {
		
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockDiscardBill bill = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, 
				transBean.getBussObj().toString(), false);
		bill.setFlowState(ErpConstant.FLOWSTATE_WAITAUDIT);  //设为未审核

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
	 * Works like submitAudit but sets the wait-edit state and calls FlowCommon.applyEdit to
	 * request permission to change the bill.
	 */
	@Override
	public boolean applyEdit(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockDiscardBill bill = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, 
				transBean.getBussObj().toString(), false);
		bill.setFlowState(ErpConstant.FLOWSTATE_WAITEDIT);  //设为申请修改中
		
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
	 * Runs inside the caller's transaction through the given dao. Sets the passed state and
	 * isAlready "1" to record that the bill has gone through.
	 */
	@Override
	protected void afterPass(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException, AddDataException {
		MStockDiscardBill bill = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, 
					auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);  //设为执行中
		bill.setIsAlready("1");
	}

	/**
	 * Returns the bill to pending-submit so it can be edited again. isAlready is reset to "0" only
	 * when it was "1", and any other value is left unchanged.
	 */
	@Override
	protected void afterAgreeEdit(String auditId, IPublicDAO dao)
			throws FindDataException, AddDataException {
		MStockDiscardBill bill = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, 
					auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);  //设为编辑中
		
		//判断是否是执行后修改
		if("1".equals(bill.getIsAlready())){
			bill.setIsAlready("0");
		}
	}

	/**
	 * Marks the refused bill terminated. Stock is not touched here.
	 */
	@Override
	protected void afterRefuse(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		MStockDiscardBill bill = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, 
					auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);  //设为已终止
	}

	/**
	 * Records that the edit request was refused.
	 */
	@Override
	protected void afterDissentEdit(String auditId, IPublicDAO dao)
			throws FindDataException {
		MStockDiscardBill bill = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, 
					auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);  //设为不同意编辑
	}

	/**
	 * Records that the bill was rolled back in the flow.
	 */
	@Override
	protected void afterRollback(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		MStockDiscardBill bill = (MStockDiscardBill) dao.findByKey(MStockDiscardBill.class, 
					auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);  //设为回退
	}
	

	/**
	 * Delegates state-name lookup to FlowCommon, so every bill type shares the same labels.
	 */
	@Override
	public String getFlowStateName(String flowState) {
		return FlowCommon.getFlowStateName(flowState);
	}
	/**********************工作流部分******************************/
	
	/**
	 * 执行
	 * @param transBean
	 */
	public void doAudit(TransBean transBean) {
		// Sets the flow state to the literal "1" and records the acting user as audit man. If the
		// bill cannot be found, it rolls back, prints the stack trace and returns without
		// signalling the caller.
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockDiscardBill inbill = null;
		try {
			inbill = (MStockDiscardBill) dao
					.findByKey(MStockDiscardBill.class, key, false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}

		inbill.setFlowState("1");// 设为执行状态
		inbill.setAuditMan(transBean.getUserId());
		dao.endTransaction(true);
	}

	/**
	 * Mirrors doAudit: sets flow state "0" and clears the audit man, with the same silent return
	 * on a failed lookup.
	 */
	public void doUnAudit(TransBean transBean) {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockDiscardBill inbill = null;
		try {
			inbill = (MStockDiscardBill) dao
					.findByKey(MStockDiscardBill.class, key, false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}

		inbill.setFlowState("0");// 设为编辑状态
		inbill.setAuditMan(null);
		dao.endTransaction(true);
	}
}
