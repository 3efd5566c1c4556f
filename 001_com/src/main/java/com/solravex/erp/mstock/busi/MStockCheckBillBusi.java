/*
 * Bills for counting stock in a storage are listed, viewed, created, edited, soft-deleted and
 * moved through an approval flow here, each bill being a header plus line rows. Read methods open
 * a plain session and turn persisted objects into action forms for display. Write methods run
 * inside one transaction that is committed at the end. The flow hooks inherited from
 * FlowPublicBusi set the bill's flow state. On approval, each line's result amount is added to
 * stock; when a later edit is agreed, that stock change is reversed.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.mstock.actionform.MStockCheckBillActionForm;
import com.solravex.erp.mstock.actionform.MStockCheckBillListActionForm;
import com.solravex.erp.mstock.dao.MStockCheckBillDAO;
import com.solravex.erp.mstock.po.MStockCheckBill;
import com.solravex.erp.mstock.po.MStockCheckBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.ErpConstant;
import com.solravex.erp.util.FlowCommon;
import com.solravex.erp.util.FlowPublicBusi;
import com.solravex.erp.util.FlowSubmitDTO;
import com.solravex.erp.util.SimpleMoneyFormat;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class MStockCheckBillBusi extends FlowPublicBusi {
	
	/**
	 * Used as the flow name sent with submissions and edit requests, and to look up the default
	 * auditor in toAdd; GLIDENO_NAME is the separate key passed to the serial-number generator.
	 */
	private static final String AUDITNAME = "materielCheckBill";
	private static final String GLIDENO_NAME = "materielCheckBill";
	
	public String getUnitsDataItem(String units) throws FindDataException,UnsupportedEncodingException{
		// Small lookup helpers like this one open their own session, so they can be called outside
		// any other method's session.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String dataItem = StockCommon.getDataItemByUnitId(units,dao);
		dao.closeSession();
		return dataItem;
	}

	/**
	 * The TransBean's sort flag picks the DAO query; each bill on the page is then converted while
	 * the session is still open, because the conversion looks up user and storage names.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		MStockCheckBillDAO billDao = new MStockCheckBillDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if (!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, dao);
		} else {
			cutPage = billDao.getSortLst(transBean, dao);
		}
		List formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockCheckBillActionForm form = po2form_bill((MStockCheckBill) cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		dao.closeSession();
		// The converted forms replace the raw bills in the same CutPageBean, so its paging data is
		// kept.
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * User ids for auditor, entry user and counter are each resolved to display names, and the
	 * storage id to its name, all through the caller's open DAO.
	 */
	private MStockCheckBillActionForm po2form_bill(MStockCheckBill po, IPublicDAO dao) throws FindDataException {
		MStockCheckBillActionForm form = new MStockCheckBillActionForm();
		form.setFlowState(po.getFlowState());
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(),dao));
		form.setBillId(po.getBillId());
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setStorageId(po.getStorageId());
		form.setStorageName(ErpCommon.getStorageNameByStorageId(dao, po.getStorageId()));
		form.setCheckMan(po.getCheckMan());
		form.setCheckManStr(Common.getUserNameByUserId(po.getCheckMan(),dao));
		form.setCheckTime(Tools.changeDateFormatDay(po.getCheckTime()));
		// Every listed bill is marked deletable, whatever its flow state.
		form.setCanDel("1");
		// Unlike the line prices in po2form_List, the total price is converted here without a null
		// check.
		form.setAllPrice(po.getAllPrice().toString());
		form.setIsBalance(po.getIsBalance());
		return form;
	}

	/**
	 * Copies one line row into a form, taking name, serial number, model and spec from the
	 * materiel record it references.
	 */
	private MStockCheckBillListActionForm po2form_List(MStockCheckBillList po, IPublicDAO dao) throws FindDataException {
		MStockCheckBillListActionForm form = new MStockCheckBillListActionForm();
		BaseMateriel materiel = (BaseMateriel) dao.findByKey(BaseMateriel.class, po.getMaterielId(), false);
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(materiel.getMaterielName());
		form.setGlideNo(materiel.getGlideNo());
		form.setModel(materiel.getModel());
		form.setSpec(materiel.getSpec());
		form.setCheckAmount(String.valueOf(po.getCheckAmount()));
		form.setCheckBillId(po.getCheckBillId());
		// A null price leaves the form field unset, so the page shows it as empty; the float
		// amounts below are always converted.
		if (po.getCheckPrice()!=null) {
			form.setCheckPrice(po.getCheckPrice().toString());
		}
		if (po.getCheckUnitPrice()!=null) {
			form.setCheckUnitPrice(po.getCheckUnitPrice().toString());
		}
		form.setResultAmount(String.valueOf(po.getResultAmount()));
		if (po.getResultPrice()!=null) {
			form.setResultPrice(po.getResultPrice().toString());
		}
		form.setStorageAmount(String.valueOf(po.getStorageAmount()));
		if (po.getStoragePrice()!=null) {
			form.setStoragePrice(po.getStoragePrice().toString());
		}
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(), dao));
		return form;
	}

	/**
	 * Returns a two-element array: index 0 is the header form, index 1 is the list of line forms.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, key, false);
		MStockCheckBillActionForm billActionForm =po2form_bill(bill, dao);
		// The bill total is also formatted as money words for display and printing.
		billActionForm.setAmountWords(SimpleMoneyFormat.getInstance().format(bill.getAllPrice().doubleValue()));
		//判断审批人
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// A placeholder entry with value "0" goes first, so no storage is preselected.
		storageList.add(0, new LabelValueBean("请选择","0"));
		billActionForm.setStorage_datadict(storageList);
		MStockCheckBillDAO billDAO = new MStockCheckBillDAO();
		List poList = billDAO.getFormListByBillId(bill.getBillId(), dao);
		List formList = new ArrayList();
		for (int i = 0; i < poList.size(); i++) {
			MStockCheckBillList temp = (MStockCheckBillList) poList.get(i);
			MStockCheckBillListActionForm form = po2form_List(temp, dao);
			// Each line carries the bill's storage id so the page can query stock for that
			// storage.
			form.setStorageId(bill.getStorageId());
			// The stored unit id is turned back into its data item; if that conversion fails, the
			// stack trace is printed and the line is still added with its units unset.
			try {
				form.setUnits(getUnitsDataItem(temp.getUnits()));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			formList.add(form);
		}
		dao.closeSession();
		return new Object[]{billActionForm, formList};
	}

	/**
	 * The header is saved first so its generated id can be set on each line; the bill total is the
	 * sum of the lines' result prices.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		MStockCheckBillActionForm form = (MStockCheckBillActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockCheckBill bill = new MStockCheckBill();
		bill = form2po_bill(form, bill);
		// A new bill starts with state "0" and is pending submission, so it must go through
		// submitAudit before any flow hook can act on it.
		bill.setState("0");
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		bill.setAuditMan(form.getAuditMan());
		//流水号
		bill.setGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));
		String billId = dao.save(bill,false);
		BigDecimal allPrice = new BigDecimal(0);
		if (transBean.getBussObj()!=null) {
			List list = (List) transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				MStockCheckBillListActionForm listForm = (MStockCheckBillListActionForm) list.get(i);
				MStockCheckBillList temp = new MStockCheckBillList();
				temp = form2po_list(listForm, temp);
				temp.setCheckBillId(billId);
				// The unit comes from the form's unit field as given, while postUpdate converts
				// the units data item to an id.
				temp.setUnits(listForm.getUnit());
				dao.save(temp, false);
				// Lines without a result price add nothing; for example, lines priced 12.12 and
				// 3.13 plus one blank give 15.25.
				if (temp.getResultPrice() != null) {
					allPrice = allPrice.add(temp.getResultPrice());
				}
			}
		}
		// The total is set on the already-saved bill inside the same transaction, before the
		// commit.
		bill.setAllPrice(allPrice.setScale(2, BigDecimal.ROUND_HALF_DOWN));
		dao.endTransaction(true);
		return null;
	}

	/**
	 * Blank or null fields are skipped, which leaves the row's own values in place. Prices are
	 * rounded to two places with HALF_DOWN, so "3.125" becomes 3.12 and "3.126" becomes 3.13. A
	 * non-numeric amount or price makes the parse throw.
	 */
	private MStockCheckBillList form2po_list(MStockCheckBillListActionForm form, MStockCheckBillList po) {
		po.setMaterielId(form.getMaterielId());
		if (form.getCheckAmount()!=null && !form.getCheckAmount().equals("")) {
			po.setCheckAmount(Float.parseFloat(form.getCheckAmount()));
		}
		if (form.getCheckPrice()!=null && !form.getCheckPrice().equals("")) {
			po.setCheckPrice(new BigDecimal(form.getCheckPrice()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		}
		if (form.getCheckUnitPrice()!=null && !form.getCheckUnitPrice().equals("")) {
			po.setCheckUnitPrice(new BigDecimal(form.getCheckUnitPrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		if (form.getResultAmount()!=null && !form.getResultAmount().equals("")) {
			po.setResultAmount(Float.parseFloat(form.getResultAmount()));
		}
		if (form.getResultPrice()!=null && !form.getResultPrice().equals("")) {
			po.setResultPrice(new BigDecimal(form.getResultPrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		if (form.getStorageAmount()!=null && !form.getStorageAmount().equals("")) {
			po.setStorageAmount(Float.parseFloat(form.getStorageAmount()));
		}
		if (form.getStoragePrice()!=null && !form.getStoragePrice().equals("")) {
			po.setStoragePrice(new BigDecimal(form.getStoragePrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		return po;
	}

	/**
	 * Only header fields the user can enter are copied; the flow state, auditor and total are set
	 * by the callers.
	 */
	private MStockCheckBill form2po_bill(MStockCheckBillActionForm form, MStockCheckBill po) throws Exception{
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setStorageId(form.getStorageId());
		po.setCheckMan(form.getCheckMan());
		po.setCheckTime(Tools.stringToDate(form.getCheckTime()));
		return po;
	}

	/**
	 * Deletion only sets each bill's state to "1"; the rows stay in place. A null key array does
	 * nothing.
	 */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException, AddDataException {
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				MStockCheckBill po = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, keys[i],false);
				po.setState("1");
			}
			dao.endTransaction(true);
			return;
		} else {
			return;
		}
	}

	/**
	 * The existing bill is loaded and overwritten from the form. Its lines are rebuilt only when a
	 * line list is supplied.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		MStockCheckBillActionForm form = (MStockCheckBillActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		MStockCheckBillDAO billDao = new MStockCheckBillDAO();
		dao.beginTransaction();
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, form.getBillId(), false);
		bill = form2po_bill(form, bill);
		if (transBean.getBussObj() != null) {
			// All existing lines are removed first and then saved again from the form, so lines
			// left off the form are dropped.
			billDao.delExist(bill.getBillId(), dao);
			BigDecimal allPrice = new BigDecimal(0);
			List list = (List) transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				MStockCheckBillListActionForm listForm = (MStockCheckBillListActionForm) list.get(i);
				MStockCheckBillList temp = new MStockCheckBillList();
				temp = form2po_list(listForm, temp);
				temp.setCheckBillId(bill.getBillId());
				// Here the unit arrives as a data item and is converted back to the stored unit
				// id.
				temp.setUnits(StockCommon.getUnitIdByDataItem(listForm.getUnits(), dao));
				if (temp.getResultPrice() != null) {
					allPrice = allPrice.add(temp.getResultPrice());
				}
				dao.save(temp, false);
			}
			// The total is recomputed only when lines were supplied; otherwise the old total
			// stays.
			bill.setAllPrice(allPrice.setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		dao.endTransaction(true);
	}

	/**
	 * The DAO is reinitialised from the TransBean before the query string in bussObj is run as a
	 * paged search; the results are converted like those in getLstByKey.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),false);
		List formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockCheckBillActionForm form = po2form_bill((MStockCheckBill) cutPage.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Reuses the full view but returns only the header form.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] temp = (Object[]) this.getViewByKey(object);
		return temp[0];
	}

	/**
	 * Prefills a new bill: the current user is both the entry user and the counter, with the
	 * current time and date.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockCheckBillActionForm form = new MStockCheckBillActionForm();
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0,new LabelValueBean("请选择","0"));
		form.setStorage_datadict(storageList);
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());
		form.setCheckMan(transBean.getUserId());
		form.setCheckManStr(inputMan);
		form.setCheckTime(Tools.getNowDate());
		// Index 1 of the result is stored as the audit man id and index 0 as the display name.
		String[] temp = FlowCommon.getAuditer(dao, AUDITNAME);
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);
		dao.closeSession();
		return form;
	}

	/**
	 * Editing is served by getViewByKey, so this returns nothing.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	public Object toFind() throws FindDataException {
		return new MStockCheckBillActionForm();
	}

	public Object detailToAdd(TransBean transBean) {
		return new MStockCheckBillListActionForm();
	}
	/**
	 * Both stock-info helpers pass the DTO straight to StockCommon within their own short session.
	 */
	public String getCurStockInfoConversion(StockDTO dto) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfoConversion(dto, dao);
		dao.closeSession();
		return stockInfo;
	}
	
	public String getCurStockInfo(StockDTO dto) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfo(dto, dao);
		dao.closeSession();
		return stockInfo;
	}
	
	/**
	 * Despite its name, this returns the unit id found for the given data item.
	 */
	public String getDataCodeByDataItem(String dataItem) throws UnsupportedEncodingException,FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String dataCode = StockCommon.getUnitIdByDataItem(dataItem,dao);
		dao.closeSession();
		return dataCode;
	}
	//根据材料id获得单位id
	public String getUnitIdByMaterielId(String materielId) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseMateriel bm=(BaseMateriel) dao.findByKey(BaseMateriel.class, materielId, false);
		// This throws if no materiel has the given id, because the lookup result is used without a
		// check.
		String unitId = bm.getUnit();
		dao.closeSession();
		return unitId;
	}

	/**
	 * The bill moves to waiting-for-audit, and a submission for the bill's stored auditor is
	 * recorded under AUDITNAME with the bill id and serial number; both happen in one transaction.
	 */
	@Override
	public boolean submitAudit(TransBean transBean) throws FindDataException,AddDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class,transBean.getBussObj().toString(), false);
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
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, transBean.getBussObj().toString(), false);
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
	
	@Override
	protected void afterPass(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException,AddDataException {
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);
		bill.setIsAlready("1");
		MStockCheckBillDAO checkBillDao = new MStockCheckBillDAO();
		List list = checkBillDao.getFormListByBillId(bill.getBillId(),dao);
		for(Iterator iterator = list.iterator();iterator.hasNext();){
			MStockCheckBillList temp = (MStockCheckBillList)iterator.next();
			// The counted result amount is added to materiel stock in the bill's storage for each
			// line.
			float resultAmount = temp.getResultAmount();
			StockDTO dto = new StockDTO();
			dto.setAmount(resultAmount);
			dto.setGoodsId(temp.getMaterielId());
			dto.setStorageId(bill.getStorageId());
			dto.setStockType("materiel");
			StockCommon.addStock(dto,dao);
		}
	}
	
	@Override
	protected void afterAgreeEdit(String auditId, IPublicDAO dao) throws FindDataException,AddDataException {
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		// Only bills whose stock was added by afterPass are reversed, with the same per-line
		// amounts, so stock goes back to where it was before approval.
		if(bill.getIsAlready().equals("1")){
			MStockCheckBillDAO checkBillDao = new MStockCheckBillDAO();
			List list = checkBillDao.getFormListByBillId(bill.getBillId(), dao);
			for(Iterator iterator = list.iterator();iterator.hasNext();){
				MStockCheckBillList temp = (MStockCheckBillList)iterator.next();
				float resultAmount = temp.getResultAmount();
				StockDTO dto = new StockDTO();
				dto.setAmount(resultAmount);
				dto.setGoodsId(temp.getMaterielId());
				dto.setStorageId(bill.getStorageId());
				dto.setStockType("materiel");
				StockCommon.reduceStock(dto,dao);
			}
			// The flag is cleared so a second approval adds stock again only once.
			bill.setIsAlready("0");
		}
	}
	
	@Override
	protected void afterRefuse(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException{
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);
	}

	@Override
	protected void afterDissentEdit(String auditId, IPublicDAO dao) throws FindDataException {
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);
	}

	@Override
	protected void afterRollback(String auditId, TransBean transBean,IPublicDAO dao) throws FindDataException {
		MStockCheckBill bill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);
	}

	@Override
	public String getFlowStateName(String flowState) {
		return FlowCommon.getFlowStateName(flowState);
	}
	
	//根据材料id获得流水号
	public String getGlideNoByMaterielId(String materielId) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String glideNo = ErpCommon.getMaterileGlideNoByMaterielId(materielId,dao);
		dao.closeSession();
		return glideNo;
	}
	/**
	 * Sets the flow state directly to "1" and records the current user as the auditor, without
	 * going through FlowCommon or the stock hooks.
	 */
	public void doAudit(TransBean transBean){
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockCheckBill inbill = null;
		try {
			inbill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, key, false);
		} catch (FindDataException e) {
			// If the bill cannot be found, the transaction is ended without commit and the method
			// returns quietly.
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		inbill.setFlowState("1");
		inbill.setAuditMan(transBean.getUserId());
		dao.endTransaction(true);
		return;
	}
	/**
	 * Reverses doAudit: the flow state goes back to "0" and the auditor is cleared; stock is not
	 * changed.
	 */
	public void doUnAudit(TransBean transBean){
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockCheckBill inbill = null;
		try {
			inbill = (MStockCheckBill) dao.findByKey(MStockCheckBill.class, key, false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		inbill.setFlowState("0");
		inbill.setAuditMan(null);
		dao.endTransaction(true);
		return;
	}
}
