/*
 * Handles inbound stock-apply bills: it turns stored bill headers and detail lines into form beans
 * for list, view, print and expand-row screens, and it creates, updates, soft-deletes and audits
 * bills. Creating a bill saves its header and then each detail line, and books every line into
 * stock through StockCommon with an average-price update. Updating with new lines first reverses
 * the stored lines out of stock, then replaces them and books the new ones back in. Each public
 * method opens its own DAO session or transaction and closes it at the end. The po2form helpers
 * run inside that open session because they look up names through the same DAO.
 */
package com.solravex.erp.stock.busi;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.stock.actionform.StockApplyBillActionForm;
import com.solravex.erp.stock.actionform.StockApplyBillListActionForm;
import com.solravex.erp.stock.dao.StockApplyInBillDAO;
import com.solravex.erp.stock.po.StockApplyInBill;
import com.solravex.erp.stock.po.StockApplyInBillList;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.StockCommon;
import com.solravex.erp.util.StockDTO;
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
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * Extends BusiImpl, whose createPublicDAO supplies a fresh IPublicDAO for each call; the class
 * keeps no mutable state of its own.
 */
public class StockApplyInBillBusi extends BusiImpl {
	private final static String _AUDITNAME = "stockApplyInBill";
	/**
	 * Key passed to Common.createGlideNo in postAdd to draw the serial number of a new bill.
	 */
	private final static String _GLIDENO_NAME = "stockApplyInBill";
	/**
	 * The TransBean's sort flag chooses between getAllLst and getSortLst; the page's entity list
	 * is then replaced by a list of header forms.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		StockApplyInBillDAO billDao = new StockApplyInBillDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if(!transBean.isSort()){
			cutPage = billDao.getAllLst(transBean, dao);
		}else{
			cutPage = billDao.getSortLst(transBean, dao);
		}
		List<StockApplyBillActionForm> formList = new ArrayList<StockApplyBillActionForm>();
			// Conversion runs before closeSession because po2form_bill queries user, provider and
			// storage names through the same DAO.
			for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
				StockApplyBillActionForm form = po2form_bill((StockApplyInBill) cutPage.getBussDataList().get(i),
						dao);
				formList.add(form);
			}
			dao.closeSession();
			cutPage.setBussDataList(formList);
		return cutPage;
	}
	/**
	 * Copies a bill entity into its form and resolves the ids of the audit man, stock man, input
	 * man, provider and storage to display names. Input time is formatted to the minute, while
	 * order time and pay time are formatted to the day.
	 */
	private StockApplyBillActionForm po2form_bill(StockApplyInBill po ,IPublicDAO dao)throws FindDataException{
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
		form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
		form.setProviderId(po.getProviderId());
		// A null or blank provider id skips the lookup, so providerName stays unset.
		if(po.getProviderId()!= null && !po.getProviderId().trim().equals("")){
			form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao,po.getProviderId()));
		}
		form.setRemark(po.getRemark());
		form.setBillName(po.getBillName());
		form.setOrderTime(Tools.changeDateFormatDay(po.getOrderTime()));
		form.setIsAlready(po.getIsAlready());
		form.setPayTime(Tools.changeDateFormatDay(po.getPayTime()));
		// The guard is needed because calling toString on a null BigDecimal would throw.
		if(po.getAllPay() != null){
			form.setAllPay(po.getAllPay().toString());
		}
		form.setStorageId(po.getStorageId());
		form.setStorageName(ErpCommon.getStorageNameByStorageId(dao, po.getStorageId()));
		form.setIsBalance(po.getIsBalance());
		return form;
	}
	/**
	 * Builds a detail-row form; the unit is looked up from the materiel id that was already copied
	 * onto the form.
	 */
	private StockApplyBillListActionForm po2form_List(StockApplyInBillList po ,IPublicDAO dao)throws FindDataException{
		StockApplyBillListActionForm form = new StockApplyBillListActionForm();
		form.setApplyBillId(po.getApplyBillId());
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao,po.getMaterielId()));
		if(po.getSubtotal() != null ){
			form.setSubtotal(po.getSubtotal().toString());
		}
		if(po.getUnitPrice() != null){
		form.setUnitPrice(po.getUnitPrice().toString());
		}
		form.setAmount(String.valueOf(po.getAmount()));
		form.setDeliverTime(Tools.changeDateFormatDay(po.getDeliverTime()));
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(),dao));
		form.setApplyAmount(String.valueOf(po.getApplyAmount()));
		form.setBatchNumber(po.getBatchNumber());
		return form;
	}
	/**
	 * Loads one bill by the key string in bussObj and returns a two-element array. The first
	 * element is the header form with its audit permission, undo-audit flag and dropdowns. The
	 * second is the list of its detail-row forms.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean) obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		StockApplyInBill inbill = (StockApplyInBill) dao.findByKey(StockApplyInBill.class, key, false);
		StockApplyBillActionForm billActionForm = po2form_bill(inbill,dao);

		// 设定是否能进行审核权限判断
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));

		// 已经生成科目流水，不允许撤销
		if (inbill.getDueRecordId() != null
				&& !inbill.getDueRecordId().equals("")) {
			// StockCommon.canUnAudit decides from the due record id; when it returns false, or
			// when the bill has no due record id, canUnAudit is left unset.
			boolean canUnAudit = StockCommon.canUnAudit(inbill.getDueRecordId(), dao);
			if (canUnAudit) {
				billActionForm.setCanUnAudit("1"); // 可撤销审核
			}
		}
		List<LabelValueBean> stockManList = Common.getUsersByRoleName("buyer",
				dao);
		// A prompt entry with value "0" is put at index 0 so the dropdown starts unselected; the
		// storage list gets the same entry.
		stockManList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setStockMan_datadict(stockManList);
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		billActionForm.setStorage_datadict(storageList);
		// Detail rows are read through a new StockApplyInBillDAO but in the same session.
		List poList = new StockApplyInBillDAO().getFormListByBillId(inbill.getBillId(), dao);
		List<StockApplyBillListActionForm> formList = new ArrayList<StockApplyBillListActionForm>();
		for(int i = 0; i < poList.size(); i++){
			StockApplyInBillList temp = (StockApplyInBillList)poList.get(i);
			StockApplyBillListActionForm form = po2form_List(temp,dao);
			formList.add(form);
		}
		dao.closeSession();
		return new Object[] { billActionForm, formList };
	}

	/**
	 * Creates a bill and its detail lines in one transaction. The header is saved first so that
	 * its generated id can go on every detail row. Each '#'-separated detail string is then parsed
	 * and saved, fed into the average-price calculation, and added to stock.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean)obj;
		StockApplyBillActionForm form = (StockApplyBillActionForm)transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		//设置入库单头信息
		dao.beginTransaction();
		StockApplyInBill bill = new StockApplyInBill();
		bill = form2po_bill(form,bill);

		// New bills start with state "0" and flowState "0"; delByKey sets state "1" and doAudit
		// sets flowState "1".
		bill.setState("0");
		bill.setFlowState("0");
		// form2po_bill defaults isAlready to "0", so this call never sees null; "1" replaces the
		// form's pay time with the current time.
		if(bill.getIsAlready().equals("1")){
			bill.setPayTime(Tools.getCurrentTime());
		}


		// Replaces whatever glide number form2po_bill copied from the form.
		bill.setGlideNo(Common.createGlideNo(_GLIDENO_NAME,dao));
		// The returned id becomes applyBillId of each detail row.
		String billId = dao.save(bill,false);
		//设置入库单明细信息
		//设一个总金额，设为入库单总金额
		double allPay = 0;
		//仓库id
		String storageId = bill.getStorageId();
		if(form.getDetailList() != null)
		{
			String[] details = form.getDetailList();
			for(int i=0;i<details.length;i++)
			{
				//物料Id#单价#数量#小计#单位#批号，根据选择的单位设置入库单成本价
				String[] detailTemp = details[i].split("#");
				// For "M01#12.345#10#123.45#box#B7", field 0 gives the materiel M01 and field 1
				// gives a unit price of 12.35 after rounding HALF_UP to two decimals. Field 2 is
				// the amount 10, field 3 the subtotal 123.45, field 4 the unit and field 5 the
				// batch number. A string with fewer than four fields throws
				// ArrayIndexOutOfBoundsException here.
				StockApplyInBillList temp = new StockApplyInBillList();
				temp.setMaterielId(detailTemp[0]);
				temp.setUnitPrice(new BigDecimal(detailTemp[1]).setScale(2, BigDecimal.ROUND_HALF_UP));
				temp.setAmount(Float.parseFloat(detailTemp[2]));
				temp.setSubtotal(new BigDecimal(detailTemp[3]).setScale(2, BigDecimal.ROUND_HALF_UP));
				try
				{
					// A missing sixth field throws ArrayIndexOutOfBoundsException, which is caught
					// so the batch number stays unset.
					temp.setBatchNumber(detailTemp[5]);
				}catch(Exception e)
				{
					// 批号可以不填
				}
				temp.setApplyBillId(billId);
				// The bill total sums the rounded subtotals as sent, not unit price times amount;
				// subtotals 10.00 and 5.50 give 15.50.
				allPay += temp.getSubtotal().doubleValue();
				dao.save(temp, false);
				//系统需要进行出/入库操作
				StockDTO dto = new StockDTO();
				dto.setAmount(temp.getAmount());
				dto.setGoodsId(temp.getMaterielId());
				dto.setStorageId(storageId);
				dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
				// The unit goes on the DTO only when a non-empty fifth field exists; otherwise it
				// is left unset.
				if(detailTemp.length > 4 && detailTemp[4] != null && !detailTemp[4].equals("")){
					dto.setUnit(detailTemp[4]);
				}
				dto.setPrice(new BigDecimal(detailTemp[1]).setScale(2, BigDecimal.ROUND_HALF_UP));
				dto.setStockType("materiel");

				//生成平均单价
				StockCommon.setAveragePriceAndCost(dao, temp.getMaterielId(),
						storageId, Float.parseFloat(detailTemp[2]), new BigDecimal(detailTemp[1]).setScale(2, BigDecimal.ROUND_HALF_UP));
				// The average price and cost are updated before addStock, using the same amount
				// and rounded price; postUpdate uses the same "noAdd" flag when it re-adds lines.
				dto.setIsAdd("noAdd");
				StockCommon.addStock(dto, dao);
			}
		}
			// The running total is a double, so it is rounded HALF_UP to two decimals; for example
			// 15.499999 becomes 15.50.
			bill.setAllPay(new BigDecimal(allPay).setScale(2, BigDecimal.ROUND_HALF_UP));
			// Commits and returns null; the caller does not get the new bill id.
			dao.endTransaction(true);
			return null;
	}
	/**
	 * Blank or null amount, subtotal and unit price leave the entity's current values in place.
	 * Subtotal and unit price are rounded HALF_UP to two decimals, so "3.456" becomes 3.46.
	 * Non-numeric text throws NumberFormatException.
	 */
	private StockApplyInBillList form2po_list(StockApplyBillListActionForm form, StockApplyInBillList po)throws Exception{
		if(form.getAmount() != null && !form.getAmount().trim().equals("")) {
		po.setAmount(Float.parseFloat(form.getAmount()));
		}
		po.setMaterielId(form.getMaterielId());
		if(form.getSubtotal() != null && !form.getSubtotal().trim().equals("")){
		po.setSubtotal(new BigDecimal(form.getSubtotal()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		if(form.getUnitPrice() != null && !form.getUnitPrice().trim().equals("")){
			po.setUnitPrice(new BigDecimal(form.getUnitPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		po.setDeliverTime(Tools.stringToDate(form.getDeliverTime()));
		return po;
	}
	/**
	 * Copies header fields onto the entity and stores a blank or null isAlready as "0". postUpdate
	 * applies it to a loaded bill, so every header field there, including the audit man and glide
	 * number, is overwritten from the form.
	 */
	private StockApplyInBill form2po_bill(StockApplyBillActionForm form,StockApplyInBill po)throws Exception{
		po.setAuditMan(form.getAuditMan());
		po.setStockMan(form.getStockMan());
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setProviderId(form.getProviderId());
		po.setRemark(form.getRemark());
		po.setBillName(form.getBillName());
		po.setOrderTime(Tools.stringToDate(form.getOrderTime()));
		po.setStorageId(form.getStorageId());
		if(form.getIsAlready() != null && !form.getIsAlready().trim().equals("")){
			po.setIsAlready(form.getIsAlready());
		}else{
			po.setIsAlready("0");
			}
		po.setPayTime(Tools.stringToDate(form.getPayTime()));
		return po;
	}

	/**
	 * Soft-deletes each bill whose key is in the String array in bussObj by setting state "1",
	 * then takes every detail line back out of stock and recalculates that materiel's average
	 * price. All keys share one transaction that commits at the end, and a null bussObj does
	 * nothing.
	 */
	@SuppressWarnings("unchecked")
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException, AddDataException {

		TransBean transBean = (TransBean) obj;
		StockApplyInBillDAO applyBillDAO = new StockApplyInBillDAO();
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				StockApplyInBill po = (StockApplyInBill) dao.findByKey(StockApplyInBill.class,
						keys[i], false);
				// 设置状态
				po.setState("1");

				String storageId = po.getStorageId();
				List detailList = applyBillDAO
				.getFormListByBillId(po.getBillId(), dao);
				for (Iterator iterator = detailList.iterator(); iterator.hasNext();) {
					StockApplyInBillList temp = (StockApplyInBillList) iterator.next();
					// 相当于出库操作
					StockDTO dto = new StockDTO();
					dto.setAmount(temp.getAmount());
					dto.setGoodsId(temp.getMaterielId());
					dto.setStorageId(storageId);
					dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
					// The "del" unit marker is also used by postUpdate when it reverses old lines;
					// the stored unit price is passed as it is.
					dto.setUnit("del");
					dto.setPrice(temp.getUnitPrice());
					dto.setStockType("materiel");

					StockCommon.reduceStock(dto, dao);

					StockCommon.setAveragePriceToDel(dao,
							temp.getMaterielId());
				}

			}
			dao.endTransaction(true);
		}
	}
/**
 * Rewrites a bill in one transaction. When bussObj carries a new list of detail forms, the stored
 * lines are reversed out of stock and deleted, new lines are saved, the total is recomputed, and
 * each new line is booked into stock. When bussObj is null only the header fields change and stock
 * is left untouched.
 */
@SuppressWarnings("unchecked")
	public void postUpdate(Object obj) throws Exception {

		TransBean transBean = (TransBean) obj;
		StockApplyBillActionForm form = (StockApplyBillActionForm) transBean
				.getActionForm();

		IPublicDAO dao = createPublicDAO();
		StockApplyInBillDAO stockApplyBillDao = new StockApplyInBillDAO();

		dao.beginTransaction();

		StockApplyInBill bill = (StockApplyInBill) dao.findByKey(StockApplyInBill.class,
				form.getBillId(), false);
		// Captured before form2po_bill can change it, so old lines are removed from the storage
		// they were booked into.
		String storageId = bill.getStorageId();
		// With a null bussObj an empty list is used, so a header-only edit reverses nothing.
		List detailList = transBean.getBussObj() == null ? new ArrayList() : stockApplyBillDao
		.getFormListByBillId(bill.getBillId(), dao);
		// The reversal must run before delExist, because it reads the stored lines that delExist
		// removes.
		for (Iterator iterator = detailList.iterator(); iterator.hasNext();) {
			StockApplyInBillList temp = (StockApplyInBillList) iterator.next();
			// 相当于出库操作
			StockDTO dto = new StockDTO();
			dto.setAmount(temp.getAmount());
			dto.setGoodsId(temp.getMaterielId());
			dto.setStorageId(storageId);
			dto.setUnit("del");
			dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
			dto.setStockType("materiel");
			dto.setPrice(temp.getUnitPrice());
			StockCommon.reduceStock(dto, dao);

			StockCommon.setAveragePriceToDel(dao,
					temp.getMaterielId());
		}
		// 如果包含明细表
		form2po_bill(form, bill);
		if (transBean.getBussObj() != null) {
			double allPay  = 0d;
			// 先删除存在的明细,然后再添加新的子表
			stockApplyBillDao.delExist(bill.getBillId(),dao);
			List list = (List) transBean.getBussObj();
			try {
				for (int i = 0; i < list.size(); i++) {
					StockApplyBillListActionForm listForm = (StockApplyBillListActionForm) list
							.get(i);
					StockApplyInBillList temp = new StockApplyInBillList();
					temp = form2po_list(listForm, temp);
					temp.setApplyBillId(bill.getBillId());
					temp.setBatchNumber(listForm.getBatchNumber());
					// Rows with a blank subtotal add nothing to the total.
					if (temp.getSubtotal() != null) {
						allPay += temp.getSubtotal().doubleValue();
					}
					dao.save(temp,false);
				}
			} catch (Exception e) {
				// Any failure while rebuilding the lines rolls back the whole transaction,
				// including the reversal above, before rethrowing.
				dao.endTransaction(false);
				throw e;
			}
			bill.setAllPay(new BigDecimal(allPay).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		// Re-read after form2po_bill so that the new lines go into the storage chosen on the form.
		storageId = bill.getStorageId();
		// Stock is booked from the submitted forms, not from the saved entities, so amounts are
		// parsed again from the form text.
		if (transBean.getBussObj() != null) {
			List list = (List) transBean.getBussObj();
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				StockApplyBillListActionForm temp = (StockApplyBillListActionForm) iterator.next();
				// 数量、单价为空时按0入库
				float amount = temp.getAmount() == null || temp.getAmount().trim().equals("") ? 0 : Float.parseFloat(temp.getAmount());
				BigDecimal unitPrice = temp.getUnitPrice() == null || temp.getUnitPrice().trim().equals("") ? new BigDecimal(0) : new BigDecimal(temp.getUnitPrice());
				// 相当于入库操作
				StockDTO dto = new StockDTO();
				dto.setAmount(amount);
				dto.setGoodsId(temp.getMaterielId());
				dto.setStorageId(storageId);
				dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
				// As in postAdd, an empty unit leaves the DTO's unit unset.
				if(temp.getUnit() != null && !temp.getUnit().equals("")){
					dto.setUnit(temp.getUnit());
				}
				dto.setStockType("materiel");
				// The raw price is rounded HALF_UP to two decimals for both the DTO and the
				// average-price call, so "2.005" becomes 2.01.
				dto.setPrice(unitPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
				// 修改平均单价和存货
				StockCommon.setAveragePriceAndCost(dao, temp.getMaterielId(),
						storageId, amount,  unitPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
				dto.setIsAdd("noAdd");
				StockCommon.addStock(dto, dao);
			}



		}

		dao.endTransaction(true);
	}
/**
 * Runs the query text held in bussObj through findCutPage once reInit has been given the
 * TransBean. Each bill is then converted to a header form, as in getLstByKey.
 */
public Object postFind(TransBean transBean) throws FindDataException,
ClassNotFoundException {
IPublicDAO pulicDAO = createPublicDAO();
pulicDAO.createSession();
pulicDAO.reInit(transBean);
CutPageBean cutPage = pulicDAO.findCutPage(transBean
		.getBussObj().toString(), false);
List<StockApplyBillActionForm> formList = new ArrayList<StockApplyBillActionForm>();
for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
	StockApplyBillActionForm form = po2form_bill((StockApplyInBill) cutPage.getBussDataList().get(i),
			pulicDAO);
	formList.add(form);
}
pulicDAO.closeSession();
cutPage.setBussDataList(formList);
return cutPage;
}
	/**
	 * Reuses getViewByKey and returns only element 0, the header form, leaving out the detail
	 * list.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] temp = (Object[]) this.getViewByKey(object);
		return temp[0];
	}

	/**
	 * Prepares a blank header form: buyer and storage dropdowns with the "0" prompt first, today's
	 * order date, and the current user as input man stamped with the current time.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {

		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		StockApplyBillActionForm form = new StockApplyBillActionForm();

		List<LabelValueBean> stockManList = Common.getUsersByRoleName("buyer",
				dao);
		stockManList.add(0, new LabelValueBean("请选择", "0"));
		form.setStockMan_datadict(stockManList);
		form.setOrderTime(Tools.getNowDate());
		form.setInputMan(transBean.getUserId());
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(),
				dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setStorage_datadict(storageList);
		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Builds a search form that carries only the buyer dropdown, with the same "0" prompt first.
	 */
	public Object toFind() throws FindDataException {
		StockApplyBillActionForm form = new StockApplyBillActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		List<LabelValueBean> stockManList = Common.getUsersByRoleName("buyer",
				dao);
		dao.closeSession();
		stockManList.add(0, new LabelValueBean("请选择", "0"));
		form.setStockMan_datadict(stockManList);
		return form;
	}

	/**
	 * Returns an empty detail form; the TransBean is not read.
	 */
	public Object detailToAdd(TransBean transBean) {
		return new StockApplyBillListActionForm();
	}

	/**
	 * Sets flowState "1" and records the current user as audit man; stock is not touched. If the
	 * lookup fails, it rolls back, prints the trace and returns without reporting an error to the
	 * caller.
	 */
	public void doAudit(TransBean transBean) {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		StockApplyInBill inbill = null;
		try {
			inbill = (StockApplyInBill) dao.findByKey(StockApplyInBill.class, key, false);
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
	 * Undoes doAudit by clearing the audit man and returning flowState to "0". A failed lookup is
	 * handled the same way as in doAudit.
	 */
	public void doUnAudit(TransBean transBean) {
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = createPublicDAO();

		dao.beginTransaction();
		StockApplyInBill inbill = null;
		try {
			inbill = (StockApplyInBill) dao.findByKey(StockApplyInBill.class, key, false);
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		// 设置为审核中

		inbill.setFlowState("0");
		inbill.setAuditMan(null);
		dao.endTransaction(true);

	}

	/**
	 * datagrid展开项支持
	 *
	 * @param billId
	 * @return 展开项的xml
	 * @throws FindDataException
	 */
	public String getShowMore(String billId) throws FindDataException {
		// Writes one billMoney element carrying the bill total, then one materiel element per
		// detail line with name, amount, unit price, unit name and subtotal as single-quoted
		// attributes.
		StringBuffer xml = new StringBuffer(
				"<?xml version='1.0' encoding='GBK'?><showMore>");
		IPublicDAO dao = createPublicDAO();
		StockApplyInBillDAO billDao = new StockApplyInBillDAO();
		dao.createSession();
		StockApplyInBill bill = (StockApplyInBill) dao.findByKey(StockApplyInBill.class, billId, false);
		// Numeric values are appended without escaping; only the free-text materiel name and unit
		// name pass through escapeXml.
		xml.append("<billMoney value='").append(bill.getAllPay().toString())
				.append("' ></billMoney>");
		List detailList = billDao.getFormListByBillId(
				billId, dao);
		for (int i = 0; i < detailList.size(); i++) {
			StockApplyInBillList detail = (StockApplyInBillList) detailList.get(i);
			// Each detail line costs a separate materiel lookup, which gives the name and the unit
			// code.
			BaseMateriel materiel = (BaseMateriel) dao.findByKey(
					BaseMateriel.class, detail.getMaterielId(), false);
			xml.append("<materiel materielName='").append(
					escapeXml(materiel.getMaterielName())).append("' amount='").append(
					Tools.deleteZero(detail.getAmount())).append("' unitPrice='").append(detail
					.getUnitPrice()).append("' unit='").append(
					escapeXml(Common.getDictNameByCode("unit",materiel.getUnit(),dao))).append("' subTotal='").append(detail.getSubtotal()).append(
					"'>").append("</materiel>");
		}
		dao.closeSession();
		xml.append("</showMore>");
		return xml.toString();
	}

	// 转义xml属性值中的特殊字符
	private static String escapeXml(String value) {
		// A null name comes back as null, and StringBuffer.append then writes the text "null" into
		// the attribute.
		if (value == null) {
			return null;
		}
		// & is replaced first so that the entities added later are not escaped twice; "A<B"
		// becomes "A&lt;B", not "A&amp;lt;B".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}
}
