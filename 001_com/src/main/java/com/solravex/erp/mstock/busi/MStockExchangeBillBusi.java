/*
 * Manages materiel exchange bills, each a header record with detail lines of materiel and amount,
 * converting them between persisted objects and UI forms and moving them through the audit
 * workflow inherited from FlowPublicBusi. Each public method opens its own DAO session or
 * transaction. Methods that read bills turn each one into a form through po2form_bill, which runs
 * name lookups on the same DAO, so the session must stay open until conversion ends. postAdd and
 * postUpdate write the header and detail lines in one transaction and roll it back on any
 * exception. The after* hooks run inside the workflow's own DAO and only change the bill's flow
 * state.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.mstock.actionform.MStockExchangeBillActionForm;
import com.solravex.erp.mstock.actionform.MStockExchangeBillListActionForm;
import com.solravex.erp.mstock.dao.MStockExchangeBillDAO;
import com.solravex.erp.mstock.po.MStockExchangeBill;
import com.solravex.erp.mstock.po.MStockExchangeBillList;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class MStockExchangeBillBusi extends FlowPublicBusi {
	/**
	 * AUDITNAME is sent as the audit name in each FlowSubmitDTO, while GLIDENO_NAME keys both
	 * serial number generation in postAdd and the default auditor lookup in toAdd.
	 */
	private static final String AUDITNAME = "materielExchangeBill";// 审核编号

	private static final String GLIDENO_NAME = "materielExchangeBill";// 流水号编号

	/**
	 * Returns one page of bills as forms; the business object picks the tab, and the sort flag
	 * picks which DAO query builds the page.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String filterType = (String) transBean.getBussObj();
		String filter = null;
		// A missing tab value counts as "0", the pending tab; any other value, such as "1",
		// selects already-handled bills.
		if (filterType == null)
			filterType = "0";
		if (filterType.equals("0")) {
			filter = ErpConstant.FLOW_PENDINGSTATE;
		} else {
			filter = ErpConstant.FLOW_ALREADYSTATE;
		}
		MStockExchangeBillDAO billDao = new MStockExchangeBillDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if (transBean.isSort() == false)
			cutPage = billDao.getAllLst(transBean, filter, dao);
		else
			cutPage = billDao.getSortLst(transBean, filter, dao);
		List<MStockExchangeBillActionForm> formList = new ArrayList<MStockExchangeBillActionForm>();
		// Each row is converted before closeSession because po2form_bill resolves user, storage,
		// provider and dictionary names through the open DAO.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockExchangeBillActionForm form = po2form_bill(
					(MStockExchangeBill) cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		dao.closeSession();
		// The page's rows are replaced with forms, so callers receive MStockExchangeBillActionForm
		// objects, not persisted bills.
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * 把bill的数据库对象转换成用户界面对象
	 * 
	 * @param po
	 * @return
	 */
	private MStockExchangeBillActionForm po2form_bill(
			MStockExchangeBill po, IPublicDAO dao) throws FindDataException {
		// Each stored id is copied and paired with a display string looked up through the DAO:
		// four user ids become names, plus the storage, provider and reason dictionary entry.
		MStockExchangeBillActionForm form = new MStockExchangeBillActionForm();
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), dao));
		form.setBillId(po.getBillId());
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setStorageId(po.getStorageId());
		form.setStorageName(ErpCommon.getStorageNameByStorageId(dao, po
				.getStorageId()));
		form.setTransactor(po.getTransactor());
		form.setTransactorStr(Common.getUserNameByUserId(po.getTransactor(),
				dao));
		form.setFlowState(po.getFlowState());
		form.setFlowStateStr(getFlowStateName(po.getFlowState()));
		form.setApplyMan(po.getApplyMan());
		form.setApplyManStr(Common.getUserNameByUserId(po.getApplyMan(), dao));
		form.setProviderId(po.getProviderId());
		form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, po
				.getProviderId()));
		form.setReason(po.getReason());
		form.setReasonStr(Common.getDictNameByCode("mStockExchangeBillReason",
				po.getReason(), dao));
		String flowState = form.getFlowState();
		// canDel is the string "1" or "0", decided from the flow state together with the bill's
		// isAlready flag.
		if (FlowCommon.isCanDelState(flowState, po.getIsAlready()))
			form.setCanDel("1");
		else
			form.setCanDel("0");
		return form;
	}

	/**
	 * 把list的数据库对象转换成用户界面对象
	 * 
	 * @param po
	 * @return
	 */
	private MStockExchangeBillListActionForm po2form_List(
			MStockExchangeBillList po, IPublicDAO dao)
			throws FindDataException {
		// Amount is turned into text with String.valueOf, and the unit is looked up from the
		// materiel id already copied onto the form.
		MStockExchangeBillListActionForm form = new MStockExchangeBillListActionForm();
		form.setAmount(String.valueOf(po.getAmount()));
		form.setExchangeBillId(po.getExchangeBillId());
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, po
				.getMaterielId()));
		form.setAmount(String.valueOf(po.getAmount()));
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(), dao));
		return form;
	}

	/**
	 * Returns a two-element array: index 0 is the header form with storage and reason option
	 * lists, index 1 is the list of detail-line forms; the finally block closes the session even
	 * when a lookup throws.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, key, false);

		MStockExchangeBillActionForm billActionForm = po2form_bill(bill, dao);
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// A prompt entry with value "0" is put at index 0 so it comes before every real storage
		// option.
		storageList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setStorage_datadict(storageList);

		List<?> reasonList = Common.getHtmlDataDict("mStockExchangeBillReason", dao);
		billActionForm.setReason_datadict(reasonList);

		List<?> poList = new MStockExchangeBillDAO().getFormListByBillId(bill
				.getBillId(), dao);
		List<MStockExchangeBillListActionForm> formList = new ArrayList<MStockExchangeBillListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			MStockExchangeBillList temp = (MStockExchangeBillList) poList
					.get(i);
			MStockExchangeBillListActionForm form = po2form_List(temp, dao);
			// 查询当前物品的库存量,还要传入出库仓库的id
			form.setStorageId(bill.getStorageId());
			formList.add(form);
		}
		return new Object[] { billActionForm, formList };
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * Creates a bill and its detail lines in one transaction, then, if the form asks for it,
	 * submits the bill for audit in a second transaction.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		MStockExchangeBillActionForm form = (MStockExchangeBillActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		String billId;
		try {
		MStockExchangeBill bill = new MStockExchangeBill();
		bill = this.form2po_bill(form, bill);
		// New bills start live (state "0", which delByKey changes to "1"), pending submission, not
		// yet handled, and with a freshly generated serial number.
		bill.setState("0");
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		bill.setIsAlready("0");
		bill.setGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));
		// The id returned by save becomes the exchangeBillId of every detail line, so the header
		// must be saved before the lines; a null business object saves the header alone.
		billId = dao.save(bill, false);
		if (transBean.getBussObj() != null) {
			List<?> list = (List<?>) transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				MStockExchangeBillListActionForm listForm = (MStockExchangeBillListActionForm) list
						.get(i);
				MStockExchangeBillList temp = new MStockExchangeBillList();
				temp = this.form2po_list(listForm, temp);
				temp.setExchangeBillId(billId);
				dao.save(temp, false);
			}
		}
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
		// The commit must come before submitAudit, because that method opens its own transaction
		// and reloads the bill by id.
		dao.endTransaction(true);
		if (form.getIsSubmitAudit().equals("true")) {
			// submitAudit reads the bill id from the business object, so the detail list held
			// there is replaced by the new id.
			transBean.setBussObj(billId);
			this.submitAudit(transBean);
		}
		return null;
	}

	/**
	 * form->po的转换规则
	 * 
	 * @param form
	 * @param po
	 * @return
	 */

	private MStockExchangeBillList form2po_list(
			MStockExchangeBillListActionForm form, MStockExchangeBillList po) {
		// A null or blank amount leaves the line's amount as it was; text such as "2.5" becomes
		// 2.5f, and non-numeric text throws NumberFormatException, which rolls back the caller's
		// transaction.
		if (form.getAmount() != null && !form.getAmount().trim().equals(""))
			po.setAmount(Float.parseFloat(form.getAmount()));
		po.setMaterielId(form.getMaterielId());
		return po;
	}

	/**
	 * form->po的转换规则
	 * 
	 * @param form
	 * @param po
	 * @return
	 */
	private MStockExchangeBill form2po_bill(
			MStockExchangeBillActionForm form, MStockExchangeBill po)
			throws Exception {
		// Copies only editable header fields; billId, state, flow state and isAlready are left
		// alone, so postUpdate keeps them. inputTime is parsed at minute precision.
		po.setAuditMan(form.getAuditMan());
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setStorageId(form.getStorageId());
		po.setTransactor(form.getTransactor());
		po.setApplyMan(form.getApplyMan());
		po.setReason(form.getReason());
		po.setProviderId(form.getProviderId());
		return po;
	}

	/**
	 * Marks bills deleted rather than removing them: each key in the String[] business object gets
	 * state "1" in one transaction, with no save call, so the change rests on committing the
	 * loaded objects. A null business object does nothing.
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				MStockExchangeBill po = (MStockExchangeBill) dao.findByKey(
						MStockExchangeBill.class, keys[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * Overlays the form onto the stored header. When a detail list is given, delExist runs first
	 * and the list is then saved, so lines are replaced, not merged; an empty list leaves the bill
	 * with no lines, and a null one keeps the existing lines.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		MStockExchangeBillActionForm form = (MStockExchangeBillActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		try {
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, form.getBillId(), false);
		bill = this.form2po_bill(form, bill);
		if (transBean.getBussObj() != null) {
			MStockExchangeBillDAO stockBillDao = new MStockExchangeBillDAO();
			stockBillDao.delExist(bill.getBillId(), dao);
			List<?> list = (List<?>) transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				MStockExchangeBillListActionForm listForm = (MStockExchangeBillListActionForm) list
						.get(i);
				MStockExchangeBillList temp = new MStockExchangeBillList();
				temp = this.form2po_list(listForm, temp);
				temp.setExchangeBillId(bill.getBillId());
				dao.save(temp, false);
			}
		}
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
		dao.endTransaction(true);
	}

	/**
	 * The business object's string form is the query passed to findCutPage, after reInit hands the
	 * request to the DAO; each row is converted before the session closes.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<MStockExchangeBillActionForm> formList = new ArrayList<MStockExchangeBillActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockExchangeBillActionForm form = this.po2form_bill(
					(MStockExchangeBill) cutPage.getBussDataList().get(i),
					publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Reuses getViewByKey and returns only the header form at index 0, without the detail lines.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object temp[] = (Object[]) getViewByKey(object);
		return temp[0];
	}

	/**
	 * Prefills a new bill form: the current user is both input man and transactor, the input time
	 * is now, and the default auditor comes from getAuditer, with the id at index 1 and the name
	 * at index 0.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockExchangeBillActionForm form = new MStockExchangeBillActionForm();
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setStorage_datadict(storageList);
		List<?> reasonList = Common.getHtmlDataDict("mStockExchangeBillReason", dao);
		form.setReason_datadict(reasonList);
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());

		form.setTransactor(transBean.getUserId());
		form.setTransactorStr(inputMan);

		String temp[] = FlowCommon.getAuditer(dao, GLIDENO_NAME);
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);

		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	public Object toFind() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockExchangeBillActionForm form = new MStockExchangeBillActionForm();
		List<?> reasonList = Common.getHtmlDataDict("mStockExchangeBillReason", dao);
		form.setReason_datadict(reasonList);
		dao.closeSession();
		return form;
	}

	/**
	 * Returns an empty detail-line form for adding a line.
	 */
	public Object detailToAdd(TransBean transBean) {
		return new MStockExchangeBillListActionForm();
	}

	/**
	 * Runs StockCommon.getStockInfo in a short session of its own and returns its text.
	 */
	public String getCurStockInfo(StockDTO dto) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfo(dto, dao);
		dao.closeSession();
		return stockInfo;
	}

	/**
	 * Moves the bill to waiting-audit and records the submission in the same transaction: the
	 * audit id is the bill id, the receiving user is the bill's auditor, and the submitter is the
	 * current user.
	 */
	@Override
	public boolean submitAudit(TransBean transBean) throws FindDataException,
			AddDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, transBean.getBussObj().toString(),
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

	@Override
	public boolean applyEdit(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, transBean.getBussObj().toString(),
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
	 * Audit passed: the bill's flow state becomes passed; the caller's DAO owns the transaction.
	 */
	@Override
	protected void afterPass(String auditId, TransBean transBean, IPublicDAO dao)
			throws FindDataException, AddDataException {
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);
	}

	/**
	 * Edit request agreed: the bill returns to pending-submit, so it can be edited and submitted
	 * again.
	 */
	@Override
	protected void afterAgreeEdit(String auditId, IPublicDAO dao)
			throws FindDataException, AddDataException {
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
	}

	/**
	 * Audit refused: the bill is marked refused.
	 */
	@Override
	protected void afterRefuse(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);
	}

	/**
	 * Edit request denied: the bill is marked edit-refused.
	 */
	@Override
	protected void afterDissentEdit(String auditId, IPublicDAO dao)
			throws FindDataException {
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);
	}

	/**
	 * Audit rolled back: the bill is marked rolled back.
	 */
	@Override
	protected void afterRollback(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		MStockExchangeBill bill = (MStockExchangeBill) dao.findByKey(
				MStockExchangeBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);
	}

	@Override
	public String getFlowStateName(String flowState) {
		return FlowCommon.getFlowStateName(flowState);
	}

}
