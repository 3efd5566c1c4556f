/*
 * Runs the purchase-bill business layer. It lists, views, adds, updates, soft-deletes, searches,
 * approves and revokes bills, converting StockApplyBill and StockApplyBillList records to and from
 * their Struts forms. Most public methods open their own IPublicDAO: reads go through
 * createSession/closeSession and writes through beginTransaction/endTransaction. Conversions that
 * look up names run before the session closes. Approval (doAudit) calls addInceptAndPayment to
 * create a receiving bill with one row per materiel and a payment bill, skipping any part that
 * already exists. doUnAudit voids those parts while they are still untouched. getShowMore returns
 * an XML summary of one bill.
 */
package com.solravex.erp.stock.busi;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.stock.actionform.StockApplyBillActionForm;
import com.solravex.erp.stock.actionform.StockApplyBillListActionForm;
import com.solravex.erp.stock.dao.StockApplyBillDAO;
import com.solravex.erp.stock.po.StockApplyBill;
import com.solravex.erp.stock.po.StockApplyBillList;
import com.solravex.erp.stock.po.StockInceptGoods;
import com.solravex.erp.stock.po.StockInceptGoodsList;
import com.solravex.erp.stock.po.StockPayment;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class StockApplyBillBusi extends BusiImpl {
    private static final String AUDITNAME = "stockApplyBill";
    /**
     * Key handed to Common.createGlideNo in postAdd to draw each new bill's serial number.
     */
    private static final String GLIDENO_NAME = "stockApplyBill";

    /**
     * The TransBean's sort flag picks getSortLst or getAllLst. The page's records are then
     * converted by po2form_bill while the session is still open, because the conversion looks up
     * user and provider names through dao.
     */
    public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		StockApplyBillDAO billDao = new StockApplyBillDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if (!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, dao);
		} else {
			cutPage = billDao.getSortLst(transBean, dao);
		}
		List<StockApplyBillActionForm> formList = new ArrayList<StockApplyBillActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			StockApplyBillActionForm form = po2form_bill((StockApplyBill) cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		dao.closeSession();
		// Replaces the page's records with forms; the shown code touches no other part of the
		// CutPageBean.
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies a bill record into a form, resolving the auditor, buyer and entry user ids to names
	 * through the open dao. The provider lookup is skipped for a null or blank providerId, leaving
	 * providerName unset. allPay is likewise left unset when it is null.
	 */
	private StockApplyBillActionForm po2form_bill(StockApplyBill po, IPublicDAO dao) throws FindDataException {
		StockApplyBillActionForm form = new StockApplyBillActionForm();
		form.setFlowState(po.getFlowState());
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), dao));
		form.setBillId(po.getBillId());
		form.setStockMan(po.getStockMan());
		form.setStockManStr(Common.getUserNameByUserId(po.getStockMan(), dao));
		form.setGlideNo(po.getGlideNo());
		form.setInputMan(po.getInputMan());
		form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
		// Input time is formatted to the minute, but order and pay times only to the day. This
		// matches the parsers in form2po_bill: stringToDateMinute for input time and stringToDate
		// for the other two.
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setProviderId(po.getProviderId());
		if (po.getProviderId() != null && !po.getProviderId().trim().equals("")) {
			form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, po.getProviderId()));
		}
		form.setRemark(po.getRemark());
		form.setBillName(po.getBillName());
		form.setOrderTime(Tools.changeDateFormatDay(po.getOrderTime()));
		form.setIsAlready(po.getIsAlready());
		form.setPayTime(Tools.changeDateFormatDay(po.getPayTime()));
		if (po.getAllPay() != null) {
			form.setAllPay(po.getAllPay().toString());
		}
		form.setIsBalance(po.getIsBalance());

		return form;
	}

	/**
	 * Converts one detail row, looking up materiel name and unit by materielId. A null subtotal or
	 * unit price leaves the form field unset. amount goes through String.valueOf, so an amount of
	 * 5 shows as "5.0".
	 */
	private StockApplyBillListActionForm po2form_List(StockApplyBillList po, IPublicDAO dao) throws FindDataException {
		StockApplyBillListActionForm form = new StockApplyBillListActionForm();
		form.setApplyBillId(po.getApplyBillId());
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, po.getMaterielId()));

		if (po.getSubtotal() != null) {
			form.setSubtotal(po.getSubtotal().toString());
		}
		if (po.getUnitPrice() != null) {
			form.setUnitPrice(po.getUnitPrice().toString());
		}
		form.setAmount(String.valueOf(po.getAmount()));
		form.setDeliverTime(Tools.changeDateFormatDay(po.getDeliverTime()));
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(), dao));
		return form;
	}

	/**
	 * Loads the bill by key and returns a two-element array. Element 0 is the bill form with
	 * dropdown lists and isAuditMan, which is true when the requesting user holds the
	 * "StorageAuditMan" role. Element 1 is the detail forms, in the order getFormListByBillId
	 * returns them.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		StockApplyBill inbill = (StockApplyBill) dao.findByKey(StockApplyBill.class, key, false);
		StockApplyBillActionForm billActionForm = po2form_bill(inbill, dao);
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));

		// The placeholder inserted at index 0 carries value "0", so an untouched dropdown posts
		// "0" rather than a user id.
		List<LabelValueBean> stockManList = Common.getUsersByRoleName("buyer", dao);
		// buyer
		stockManList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setStockMan_datadict(stockManList);

		// The storage dropdown gets the same "0" placeholder at index 0.
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setStorage_datadict(storageList);

		List<?> poList = (new StockApplyBillDAO()).getFormListByBillId(inbill.getBillId(),
				dao);
		List<StockApplyBillListActionForm> formList = new ArrayList<StockApplyBillListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			StockApplyBillList temp = (StockApplyBillList) poList.get(i);
			StockApplyBillListActionForm form = po2form_List(temp, dao);
			formList.add(form);
		}
		dao.closeSession();
		return new Object[] { billActionForm, formList };
	}

	/**
	 * The bill is saved first to obtain billId, which each detail row needs as applyBillId. state
	 * and flowState start at "0". When isAlready is "1", the posted pay time is replaced by the
	 * current time. allPay is set on the bill object after its save, inside the same transaction.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		StockApplyBillActionForm form = (StockApplyBillActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		StockApplyBill bill = new StockApplyBill();
		bill = form2po_bill(form, bill);
		bill.setState("0");
		bill.setFlowState("0");
		// form2po_bill defaults a blank isAlready to "0", so this equals never runs on null.
		if (bill.getIsAlready().equals("1")) {
			bill.setPayTime(Tools.getCurrentTime());
		}
		bill.setGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));
		String billId = dao.save(bill, false);
		double allPay = 0;
		bill.getStorageId();
		if (form.getDetailList() != null) {
			// A row with fewer than four '#'-separated fields, or a non-numeric field, rolls the
			// transaction back and throws. Prices and subtotals round half-up to two places,
			// e.g. 3.145 becomes 3.15.
			String[] details = form.getDetailList();
			try {
				for (int i = 0; i < details.length; i++) {
					// 明细格式：物料id#单价#数量#小计
					String[] detailTemp = details[i].split("#");
					StockApplyBillList temp = new StockApplyBillList();
					temp.setMaterielId(detailTemp[0]);
					temp.setUnitPrice(new BigDecimal(detailTemp[1]).setScale(2, BigDecimal.ROUND_HALF_UP));
					// The amount is parsed as a float without rounding, unlike price and subtotal.
					temp.setAmount(Float.parseFloat(detailTemp[2]));
					temp.setSubtotal(new BigDecimal(detailTemp[3]).setScale(2, BigDecimal.ROUND_HALF_UP));
					temp.setApplyBillId(billId);
					// The total uses the posted subtotal; it is not recomputed from price times
					// amount.
					allPay += temp.getSubtotal().doubleValue();
					dao.save(temp, false);
				}
			} catch (RuntimeException e) {
				dao.endTransaction(false);
				throw e;
			}
		}
		// The double sum of subtotals is rounded half-up to two places once more. For example,
		// subtotals 3.15 and 2.10 sum to a double near 5.25, which is stored as 5.25.
		bill.setAllPay(new BigDecimal(allPay).setScale(2, BigDecimal.ROUND_HALF_UP));
		dao.endTransaction(true);
		return null;
	}

	/**
	 * 采购计划明细form转换成PO
	 * 
	 * @param form
	 *            StockApplyBillListActionForm
	 * @param po
	 *            StockApplyBillList
	 * @return StockApplyBillList
	 */
	private StockApplyBillList form2po_list(StockApplyBillListActionForm form, StockApplyBillList po)
			throws Exception {
		// A null or blank amount, subtotal or unit price leaves the record's value as it was.
		// postUpdate passes a fresh record, so such fields keep that record's initial values.
		if (form.getAmount() != null && !form.getAmount().trim().equals("")) {
			po.setAmount(Float.parseFloat(form.getAmount()));
		}

		po.setMaterielId(form.getMaterielId());

		if (form.getSubtotal() != null && !form.getSubtotal().trim().equals("")) {
			po.setSubtotal(new BigDecimal(form.getSubtotal()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		if (form.getUnitPrice() != null && !form.getUnitPrice().trim().equals("")) {
			po.setUnitPrice(new BigDecimal(form.getUnitPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		// deliverTime is overwritten unconditionally with whatever Tools.stringToDate returns for
		// the text.
		po.setDeliverTime(Tools.stringToDate(form.getDeliverTime()));
		return po;
	}

	/**
	 * Copies form fields onto the given record, overwriting each one even when the form value is
	 * null; only isAlready gets a default, "0", when blank. state, flowState, allPay, auditMan and
	 * billId are not copied. That lets postUpdate edit a loaded bill without touching its workflow
	 * state or total.
	 */
	private StockApplyBill form2po_bill(StockApplyBillActionForm form, StockApplyBill po) throws Exception {
		po.setStockMan(form.getStockMan());
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setProviderId(form.getProviderId());
		po.setRemark(form.getRemark());
		po.setBillName(form.getBillName());
		po.setOrderTime(Tools.stringToDate(form.getOrderTime()));
		if (form.getIsAlready() == null || form.getIsAlready().trim().equals("")) {
			po.setIsAlready("0");
		} else {
			po.setIsAlready(form.getIsAlready());
		}
		po.setPayTime(Tools.stringToDate(form.getPayTime()));
		return po;
	}

	/**
	 * Soft delete: each key's bill gets state "1" within one transaction, and its rows stay in
	 * storage. bussObj must be a String[]; when it is null, nothing is opened or changed.
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException, AddDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = null;
		if (transBean.getBussObj() != null) {
			dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			StockApplyBill po;
			for (int i = 0; i < keys.length; i++) {
				po = (StockApplyBill) dao.findByKey(StockApplyBill.class, keys[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
		return;
	}

	/**
	 * Reloads the bill by the form's billId and copies the form onto it. Detail rows are replaced
	 * only when bussObj carries a list: delExist removes the old rows, each listed form is saved
	 * as a new row, and allPay is recomputed. With a null bussObj, the old rows and allPay stay.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		StockApplyBillActionForm form = (StockApplyBillActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		StockApplyBillDAO stockApplyBillDao = new StockApplyBillDAO();
		dao.beginTransaction();
		StockApplyBill bill = (StockApplyBill) dao.findByKey(StockApplyBill.class, form.getBillId(), false);
		bill = form2po_bill(form, bill);
		if (transBean.getBussObj() != null) {
			double allPay = 0;
			stockApplyBillDao.delExist(bill.getBillId(), dao);

			List<?> list = (List<?>) transBean.getBussObj();

			// Catches Exception rather than only RuntimeException, because form2po_list declares
			// checked exceptions. Any failure rolls back the deletion done by delExist as well.
			try {
				for (int i = 0; i < list.size(); i++) {
					StockApplyBillListActionForm listForm = (StockApplyBillListActionForm) list.get(i);
					StockApplyBillList temp = new StockApplyBillList();
					temp = form2po_list(listForm, temp);
					temp.setApplyBillId(bill.getBillId());
					// A row without a subtotal adds nothing to allPay.
					if (temp.getSubtotal() != null) {
						allPay += temp.getSubtotal().doubleValue();
					}
					dao.save(temp, false);
				}
			} catch (Exception e) {
				dao.endTransaction(false);
				throw e;
			}
			bill.setAllPay(new BigDecimal(allPay).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		dao.endTransaction(true);
	}

	/**
	 * reInit(transBean) runs before the query. bussObj's string form is then passed to
	 * findCutPage, and the records are converted as in getLstByKey.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		List<StockApplyBillActionForm> formList = new ArrayList<StockApplyBillActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			StockApplyBillActionForm form = po2form_bill((StockApplyBill) cutPage.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Reuses getViewByKey and returns only element 0, the bill form, dropping the detail list.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] temp = (Object[]) this.getViewByKey(object);
		return temp[0];
	}

	/**
	 * Prepares a blank add form: buyer and storage dropdowns, each with its "0" placeholder,
	 * today's order date, and the current user's id, name and time as the entry data.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();

		StockApplyBillActionForm form = new StockApplyBillActionForm();
		// 采购员
		List<LabelValueBean> stockManList = Common.getUsersByRoleName("buyer", dao);
		stockManList.add(0, new LabelValueBean("请选择", "0"));
		form.setStockMan_datadict(stockManList);

		form.setOrderTime(Tools.getNowDate());

		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);

		form.setInputTime(Tools.getCurrDateTime());
		
		// 仓库
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setStorage_datadict(storageList);
		
		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	public Object toFind() throws FindDataException {
		StockApplyBillActionForm form = new StockApplyBillActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<LabelValueBean> stockManList = Common.getUsersByRoleName("buyer", dao);
		// The session closes before the placeholder is added, since only the already-fetched list
		// is used after it.
		dao.closeSession();
		stockManList.add(0, new LabelValueBean("请选择", "0"));
		form.setStockMan_datadict(stockManList);
		return form;
	}

	public Object detailToAdd(TransBean transBean) {
		return new StockApplyBillListActionForm();
	}

	/**
	 * 采购计划审核
	 * 
	 * @param transBean
	 *            TransBean
	 */
	public void doAudit(TransBean transBean) {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		StockApplyBill inbill = null;
		// A missing bill rolls back and returns after printing the stack trace, so the caller gets
		// no exception.
		try {
			inbill = (StockApplyBill) dao.findByKey(StockApplyBill.class, key, false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		// Approval sets flowState "1" and records the current user as auditor, and makes the
		// receiving bill and the payment bill of the order. doUnAudit reverses them.
		inbill.setFlowState("1");
		inbill.setAuditMan(transBean.getUserId());
		// A failure while creating the receiving or payment bill also rolls back the flowState and
		// auditor change, then is rethrown unchecked.
		try {
			addInceptAndPayment(inbill, dao);
		} catch (Exception e) {
			dao.endTransaction(false);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		dao.endTransaction(true);
		return;
	}

	/**
	 * 由采购单生成收货总单(同一物料合为一行)和付款单；反审核时保留下来的不再生成
	 */
	private void addInceptAndPayment(StockApplyBill bill, IPublicDAO dao) throws FindDataException, AddDataException {
		StockApplyBillDAO billDao = new StockApplyBillDAO();
		// A part is created only when getInceptGoods or getPayment returns null for this bill. A
		// second approval therefore makes nothing new for a part those lookups still return.
		if (billDao.getInceptGoods(bill.getBillId(), dao) == null) {
			StockInceptGoods incept = new StockInceptGoods();
			incept.setApplyBillId(bill.getBillId());
			incept.setApplyGlideNo(bill.getGlideNo());
			incept.setBillName(bill.getBillName());
			incept.setProviderId(bill.getProviderId());
			incept.setOrderTime(bill.getOrderTime());
			incept.setStockMan(bill.getStockMan());
			incept.setInputTime(Tools.getCurrentTime());
			incept.setInceptState("0"); // 未收货
			incept.setState("0");
			String inceptId = dao.save(incept, false);
			// Rows of the same materiel merge into one receiving row. For example, detail rows of
			// 4 and 6 units of one materiel give a single row with amount 10. Merging relies on
			// getInceptGoodsList finding a row saved earlier in this same loop.
			List<?> detailList = billDao.getFormListByBillId(bill.getBillId(), dao);
			for (int i = 0; i < detailList.size(); i++) {
				StockApplyBillList detail = (StockApplyBillList) detailList.get(i);
				StockInceptGoodsList goods = billDao.getInceptGoodsList(inceptId, detail.getMaterielId(), dao);
				if (goods == null) {
					goods = new StockInceptGoodsList();
					goods.setInceptId(inceptId);
					goods.setMaterielId(detail.getMaterielId());
					dao.save(goods, false);
				}
				// The amount is added after the save on the same object, so a new row's total
				// starts from its initial amount.
				goods.setAmount(goods.getAmount() + detail.getAmount());
			}
		}
		if (billDao.getPayment(bill.getBillId(), dao) == null) {
			StockPayment payment = new StockPayment();
			payment.setApplyBillId(bill.getBillId());
			payment.setApplyGlideNo(bill.getGlideNo());
			payment.setBillName(bill.getBillName());
			payment.setProviderId(bill.getProviderId());
			// The payment takes the bill's allPay as it stands at approval. needPay starts equal
			// to it, and alreadyPay starts at zero.
			payment.setAllPay(bill.getAllPay());
			payment.setAlreadyPay(new BigDecimal(0));
			payment.setNeedPay(bill.getAllPay());
			payment.setPayState("0"); // 未付
			payment.setState("0");
			payment.setInputTime(Tools.getCurrentTime());
			dao.save(payment, false);
		}
	}

	/**
	 * 采购计划反审核
	 * 
	 * @param transBean
	 *            TransBean
	 */
	public void doUnAudit(TransBean transBean) {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		StockApplyBill inbill = null;
		try {
			inbill = (StockApplyBill) dao.findByKey(StockApplyBill.class, key, false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		// flowState returns to "0" and the auditor is cleared, whether or not the linked records
		// can be voided.
		inbill.setFlowState("0");
		inbill.setAuditMan(null);
		// 尚未收货的收货总单、尚未付款的付款单随反审核作废
		StockApplyBillDAO billDao = new StockApplyBillDAO();
		// A null receiving bill or payment is skipped. Once goods are received or payment is made
		// (state no longer "0"), that record stays active after revocation.
		try {
			StockInceptGoods incept = billDao.getInceptGoods(key, dao);
			if (incept != null && incept.getInceptState().equals("0")) {
				incept.setState("1");
			}
			StockPayment payment = billDao.getPayment(key, dao);
			if (payment != null && payment.getPayState().equals("0")) {
				payment.setState("1");
			}
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		dao.endTransaction(true);
		return;
	}

	/**
	 * Builds XML for one bill: a billMoney element holding allPay, then one materiel element per
	 * detail row. Each carries name, amount (through Tools.deleteZero), unit price, unit name from
	 * the "unit" dictionary, and subtotal. Only the name and unit text go through escapeXml; the
	 * numbers are appended as they are. Attributes are single-quoted, so an apostrophe in a name
	 * must be escaped too.
	 */
	public String getShowMore(String billId) throws FindDataException {
		StringBuffer xml = new StringBuffer("<?xml version='1.0' encoding='GBK'?><showMore>");
		IPublicDAO dao = this.createPublicDAO();
		StockApplyBillDAO billDao = new StockApplyBillDAO();
		dao.createSession();
		StockApplyBill  bill = (StockApplyBill) dao.findByKey(StockApplyBill.class, billId, false);
		xml.append("<billMoney value='").append(bill.getAllPay().toString())
				.append("' ></billMoney>");
		List<?> detailList = billDao.getFormListByBillId(billId, dao);
		BaseMateriel materiel;
		for (int i = 0; i < detailList.size(); i++) {
			StockApplyBillList detail = (StockApplyBillList) detailList.get(i);
			materiel = (BaseMateriel) dao.findByKey(BaseMateriel.class, detail.getMaterielId(), false);
			xml.append("<materiel materielName='").append(escapeXml(materiel.getMaterielName())).append("' amount='").append(
					Tools.deleteZero(detail.getAmount())).append("' unitPrice='").append(detail.getUnitPrice())
					.append("' unit='").append(escapeXml(Common.getDictNameByCode("unit", materiel.getUnit(), dao))).append(
							"' subTotal='").append(detail.getSubtotal()).append("'>").append("</materiel>");
		}
		dao.closeSession();
		xml.append("</showMore>");
		return xml.toString();
	}

	// XML属性值转义
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// '&' is replaced first so the entities added by the later replacements are not escaped
		// again; e.g. a<b&c becomes a&lt;b&amp;c. A null value is returned as null.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}
}
