/*
 * Keeps material stock-move bills, each moving quantities of materials from an out storage to an
 * in storage through a list of detail lines. Reads load persisted bills and lines and turn them
 * into forms through po2form_bill and po2form_List, which look up user, storage, dictionary and
 * material names through the same open session. Writes change stock as soon as a bill is saved:
 * postAdd reduces stock at the out storage and adds it at the in storage for every line, delByKey
 * reverses those moves, and postUpdate reverses the old lines before applying the new ones. Audit
 * methods move the bill's flowState and hand the flow to FlowCommon. Most public methods create
 * their own DAO and open and close its session or transaction themselves.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.mstock.actionform.MStockMoveBillActionForm;
import com.solravex.erp.mstock.actionform.MStockMoveBillListActionForm;
import com.solravex.erp.mstock.dao.MStockMoveBillDAO;
import com.solravex.erp.mstock.po.MStockMoveBill;
import com.solravex.erp.mstock.po.MStockMoveBillList;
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

/**
 * The protected after* overrides receive a DAO from their caller and neither begin nor end a
 * transaction, so their changes to the loaded bill are not committed by this class itself.
 */
public class MStockMoveBillBusi extends FlowPublicBusi{
	
	/**
	 * Used as the audit name in every FlowSubmitDTO and to look up the default auditor in toAdd;
	 * GLIDENO_NAME below holds the same text but is only the key for generating serial numbers.
	 */
	private static final String AUDITNAME = "materielMoveBill";
	//流水号编号
	private static final String GLIDENO_NAME = "materielMoveBill";
	/**
	 * Opens a session only for the StockCommon lookup of the given unit id and closes it before
	 * returning the result.
	 */
	public  String getUnitsDataItem(String units) throws FindDataException, UnsupportedEncodingException{
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		String dataItem=StockCommon.getDataItemByUnitId(units,dao);
		dao.closeSession();
		return dataItem;
	}

	/**
	 * Picks getSortLst when the TransBean asks for sorting and getAllLst otherwise, then swaps the
	 * page's list of MStockMoveBill rows for forms, keeping the page's other data.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		MStockMoveBillDAO billDao = new MStockMoveBillDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;
		if (!transBean.isSort()) {
			cutPage = billDao.getAllLst(transBean, dao);
		} else {
			cutPage = billDao.getSortLst(transBean, dao);
		}

		List<MStockMoveBillActionForm> formList = new ArrayList<MStockMoveBillActionForm>();
		// Every element must be an MStockMoveBill, or the cast throws ClassCastException.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockMoveBillActionForm form = po2form_bill((MStockMoveBill) cutPage.getBussDataList().get(i),dao);
			formList.add(form);
		}
		
		// The session is closed only after the loop, because po2form_bill runs name lookups
		// through the same DAO.
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Copies the header and resolves ids to display text: four user ids to user names, both
	 * storage ids to storage names, and reason and traffic type through the "mStockMoveBillReason"
	 * and "trafficType" dictionaries. Input time is formatted to the minute, move time to the day.
	 */
	private MStockMoveBillActionForm po2form_bill(MStockMoveBill po, IPublicDAO dao) throws FindDataException{
		MStockMoveBillActionForm form = new MStockMoveBillActionForm();
		
		form.setFlowState(po.getFlowState());
		form.setAuditMan(po.getAuditMan());
		form.setAuditManStr(Common.getUserNameByUserId(po.getAuditMan(), dao));
		form.setBillId(po.getBillId());
        form.setGlideNo(po.getGlideNo());                             
        form.setInputMan(po.getInputMan());  
        form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(), dao));
        form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));                         
        form.setOutStorageId(po.getOutStorageId());
        form.setOutStorageName(ErpCommon.getStorageNameByStorageId(dao, po.getOutStorageId()));
        form.setInStorageId(po.getInStorageId());
        form.setInStorageName(ErpCommon.getStorageNameByStorageId(dao, po.getInStorageId()));
        form.setTransactor(po.getTransactor());  
        form.setTransactorStr(Common.getUserNameByUserId(po.getTransactor(), dao));
        form.setApplyMan(po.getApplyMan());
        form.setApplyManStr(Common.getUserNameByUserId(po.getApplyMan(), dao));
        form.setReason(po.getReason());
        form.setReasonStr(Common.getDictNameByCode("mStockMoveBillReason", po.getReason(), dao));
        form.setTrafficType(po.getTrafficType());
        form.setTrafficTypeStr(Common.getDictNameByCode("trafficType", po.getTrafficType(), dao));
        form.setIsBalance(po.getIsBalance());
        form.setMoveTime(Tools.changeDateFormatDay(po.getMoveTime()));
        // canDel is "1" for every bill, whatever its state or flowState.
        form.setCanDel("1");
		return form;
	}
	
	/**
	 * Builds a detail form; the float amount becomes text through String.valueOf, so 12.5f gives
	 * "12.5" and 3f gives "3.0", and form2po_list parses it back.
	 */
	private MStockMoveBillListActionForm po2form_List(MStockMoveBillList po,IPublicDAO dao) throws FindDataException{
		MStockMoveBillListActionForm form = new MStockMoveBillListActionForm();
		
		form.setAmount(String.valueOf(po.getAmount()));
		form.setMoveBillId(po.getMoveBillId());
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, po.getMaterielId()));
		form.setAmount(String.valueOf(po.getAmount()));
		// The unit is read with the materiel id just copied from the po, so it belongs to the same
		// material as the name.
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(), dao));

		return form;
	}

	/**
	 * Loads one bill by the String key in bussObj and returns a two-element array: the header form
	 * with its dropdown lists and audit-role flag, and the list of detail forms. The isAuditMan
	 * flag comes from the user's membership of the "StorageAuditMan" role.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean) obj;
		
		String key = (String) transBean.getBussObj(); 
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(MStockMoveBill.class, key, false);
		MStockMoveBillActionForm billActionForm = this.po2form_bill(bill,dao);
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));
		
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// Inserts a placeholder option with value "0" at the top of the storage list, as toAdd
		// does, so the storage select starts with a "0" entry.
		storageList.add(0, new LabelValueBean("请选择","0"));
		billActionForm.setStorage_datadict(storageList);

		List<?> reasonList = Common.getHtmlDataDict("mStockMoveBillReason",dao);
		billActionForm.setReason_datadict(reasonList);
		List<?> trafficTypeList =Common.getHtmlDataDict("trafficType", dao);
		billActionForm.setTrafficType_datadict(trafficTypeList);
		
		List<?> poList = new MStockMoveBillDAO().getFormListByBillId(bill.getBillId(), dao);

		List<MStockMoveBillListActionForm> formList = new ArrayList<MStockMoveBillListActionForm>();
		for (int i = 0; i < poList.size(); i++) {
			MStockMoveBillList temp=(MStockMoveBillList)poList.get(i);
			MStockMoveBillListActionForm form = this.po2form_List(temp, dao);
			// Each detail form carries the bill's out storage, the storage its stock is drawn
			// from.
			form.setStorageId(bill.getOutStorageId());
			formList.add(form);
		}
		
		dao.closeSession();
		
		// Callers read index 0 for the header form and index 1 for the detail list; toPrint keeps
		// only index 0.
		return new Object[]{billActionForm,formList};
	}

	/**
	 * Saves a new bill and its lines in one transaction and moves stock for each line as it is
	 * saved. Any exception ends the transaction with false and is rethrown unchanged; on success
	 * null is returned.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		MStockMoveBillActionForm form = (MStockMoveBillActionForm) transBean
				.getActionForm();

		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		try {
		MStockMoveBill bill = new MStockMoveBill();
		bill = this.form2po_bill(form, bill);
		// State "0" marks a live bill; delByKey sets "1" and skips bills already at "1".
		bill.setState("0");
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		bill.setAuditMan(form.getAuditMan());
		// Any glide number copied from the form by form2po_bill is replaced here by one generated
		// under GLIDENO_NAME.
		bill.setGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));
		
		// The key returned by save links every detail line saved below to this bill.
		String billId = dao.save(bill, false);
		
		// With no detail list the bill is saved on its own and no stock is changed.
		if (transBean.getBussObj() != null) {
			@SuppressWarnings("rawtypes")
			List list = (List) transBean.getBussObj();
			for (int i = 0; i < list.size(); i++) {
				MStockMoveBillListActionForm listForm = (MStockMoveBillListActionForm) list
						.get(i);

				// Each line is saved before its stock calls, so its amount and materiel id come
				// from form2po_list; a blank amount keeps the new po's default.
				MStockMoveBillList temp = new MStockMoveBillList();
				temp = this.form2po_list(listForm, temp);
				
				temp.setMoveBillId(billId);			
				//保存
				dao.save(temp, false);
				
				//更新库存量
				StockDTO sourceDto = new StockDTO();
				sourceDto.setAmount(temp.getAmount());
				sourceDto.setGoodsId(temp.getMaterielId());
				sourceDto.setStorageId(bill.getOutStorageId());
				sourceDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
				// The out side passes the literal "unit" while the in side passes the material's
				// unit from getMaterielUnit; both sides pass the same conversion.
				sourceDto.setUnit("unit");
				sourceDto.setStockType("materiel");

				// Example: a line of 10 of material M from storage A to storage B calls
				// reduceStock with 10 for M at A, then addStock with 10 for M at B.
				StockCommon.reduceStock(sourceDto, dao);	

				StockDTO descDto = new StockDTO();
				descDto.setAmount(temp.getAmount());
				descDto.setGoodsId(temp.getMaterielId());
				descDto.setStorageId(bill.getInStorageId());
				descDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
				descDto.setUnit(ErpCommon.getMaterielUnit(temp.getMaterielId(), dao));
				descDto.setStockType("materiel");
				
				// Only the in side gets a price, the material's average price from its
				// BaseMateriel record.
				BaseMateriel materiel = (BaseMateriel) dao.findByKey(BaseMateriel.class, temp.getMaterielId(), false);
				descDto.setPrice(materiel.getAveragePrice());
				StockCommon.addStock(descDto, dao);
			}			
		}
		
		dao.endTransaction(true);
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
		return null;
	}
	
	/**
	 * Writes only amount and materielId into the given po and returns it, so moveBillId must be
	 * set by the caller, as postAdd and postUpdate do.
	 */
	private MStockMoveBillList form2po_list(MStockMoveBillListActionForm form, MStockMoveBillList po){
		// A blank amount leaves the po amount unchanged. A non-numeric one makes Float.parseFloat
		// throw NumberFormatException, which makes postAdd roll back and leaves postUpdate before
		// endTransaction is reached.
		if(form.getAmount()==null||form.getAmount().trim().equals("")){
		}else{
			po.setAmount(Float.parseFloat(form.getAmount()));
		}
        po.setMaterielId(form.getMaterielId());
		return po;
	}
	
	/**
	 * Copies the editable header fields and parses input time to the minute and move time to the
	 * day; parse failures surface as the declared Exception. state, flowState, auditMan, billId
	 * and isAlready are left as they are, so postUpdate keeps the loaded values and postAdd sets
	 * them itself.
	 */
	private MStockMoveBill form2po_bill(MStockMoveBillActionForm form, MStockMoveBill po) throws Exception{
        po.setGlideNo(form.getGlideNo());                             
        po.setInputMan(form.getInputMan());
        po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));                         
        po.setOutStorageId(form.getOutStorageId());
        po.setInStorageId(form.getInStorageId());
        po.setTransactor(form.getTransactor());                              
        po.setApplyMan(form.getApplyMan());
        po.setReason(form.getReason());
        po.setTrafficType(form.getTrafficType());
        po.setMoveTime(Tools.stringToDate(form.getMoveTime()));
        
        return po;
	}

	/**
	 * Marks each bill whose key is in the String array as deleted by setting state "1", and
	 * reverses its stock: each line's amount is added back at the out storage and reduced at the
	 * in storage. Detail rows stay in place, and a null bussObj does nothing. All keys share one
	 * transaction.
	 */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException, AddDataException {		
		TransBean transBean = (TransBean) obj;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			MStockMoveBillDAO billDao=new MStockMoveBillDAO();
			dao.beginTransaction();
			
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				MStockMoveBill po = (MStockMoveBill) dao.findByKey(
						MStockMoveBill.class, keys[i], false);
				// Bills already at "1" are skipped so their stock is not reversed a second time.
				if ("1".equals(po.getState())) {
					continue;
				}
				po.setState("1");
				List<?> addlist = billDao.getFormListByBillId(po.getBillId(), dao);
				for (Iterator<?> iterator = addlist.iterator(); iterator.hasNext();) {
					MStockMoveBillList temp = (MStockMoveBillList) iterator.next();
					//修改入库库存
					StockDTO sourceDto = new StockDTO();
					sourceDto.setAmount(temp.getAmount());
					sourceDto.setGoodsId(temp.getMaterielId());
					sourceDto.setStorageId(po.getOutStorageId());
					sourceDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
					sourceDto.setUnit("unit");
					sourceDto.setStockType("materiel");
					
					StockCommon.addStock(sourceDto, dao);	
					
					StockDTO descDto = new StockDTO();
					descDto.setAmount(temp.getAmount());
					descDto.setGoodsId(temp.getMaterielId());
					descDto.setStorageId(po.getInStorageId());
					descDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
					descDto.setUnit("unit");
					descDto.setStockType("materiel");
					
					StockCommon.reduceStock(descDto, dao);
				}
			}
			dao.endTransaction(true);
		} 
	}
	
	/**
	 * Reverses the stock of the bill's current lines under the old storages, applies the edited
	 * header, deletes the current lines and saves the new ones, moving stock under the header's
	 * storages as it then stands. Example: a bill that moved 5 from A to B, edited to move 8 from
	 * A to C, gives A +5, B −5, then A −8, C +8.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean) obj;
		MStockMoveBillActionForm form = (MStockMoveBillActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		MStockMoveBillDAO billDao=new MStockMoveBillDAO();
		dao.beginTransaction();
		
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(MStockMoveBill.class, form.getBillId(), false);

		//先冲回原明细的库存变动
		List<?> addlist = billDao.getFormListByBillId(bill.getBillId(), dao);
		for (Iterator<?> iterator = addlist.iterator(); iterator.hasNext();) {
			MStockMoveBillList temp = (MStockMoveBillList) iterator.next();
			//修改入库库存
			StockDTO sourceDto = new StockDTO();
			sourceDto.setAmount(temp.getAmount());
			sourceDto.setGoodsId(temp.getMaterielId());
			sourceDto.setStorageId(bill.getOutStorageId());
			sourceDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
			sourceDto.setUnit("unit");
			sourceDto.setStockType("materiel");
					
			StockCommon.addStock(sourceDto, dao);	
				
			StockDTO descDto = new StockDTO();
			descDto.setAmount(temp.getAmount());
			descDto.setGoodsId(temp.getMaterielId());
			descDto.setStorageId(bill.getInStorageId());
			descDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
			descDto.setUnit("unit");
			descDto.setStockType("materiel");
					
			StockCommon.reduceStock(descDto, dao);
		}
	
		// The header is changed only after the reversal, so the reversal uses the old out and in
		// storages.
		bill = this.form2po_bill(form, bill);
		
		@SuppressWarnings("rawtypes")
		List detailList = (List) transBean.getBussObj();
		if (detailList == null) {
			// Without a new detail list the old details are applied again under the edited bill.
			List<MStockMoveBillListActionForm> oldForms = new ArrayList<MStockMoveBillListActionForm>();
			// Converting the old lines to forms lets them go through the same form2po_list path as
			// new ones; amounts go out through String.valueOf and back through Float.parseFloat.
			for (Iterator<?> it = addlist.iterator(); it.hasNext();) {
				oldForms.add(this.po2form_List((MStockMoveBillList) it.next(), dao));
			}
			detailList = oldForms;
		}
		
		if (detailList != null) {
			
			// Existing detail rows for the bill are removed before the new lines are saved, so
			// they are not kept alongside the new ones.
			billDao.delExist(bill.getBillId(), dao);
			
			@SuppressWarnings("rawtypes")
			List list = detailList;
			for (int i = 0; i < list.size(); i++) {
				MStockMoveBillListActionForm listForm = (MStockMoveBillListActionForm) list.get(i);
 
				MStockMoveBillList temp = new MStockMoveBillList();
				temp = this.form2po_list(listForm, temp);
				temp.setMoveBillId(bill.getBillId());
				
				//保存
				dao.save(temp, false);
				
				//更新库存量
				StockDTO sourceDto = new StockDTO();
				sourceDto.setAmount(temp.getAmount());
				sourceDto.setGoodsId(temp.getMaterielId());
				sourceDto.setStorageId(bill.getOutStorageId());
				sourceDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
				// Here both sides pass the literal "unit", and addStock gets no price, unlike in
				// postAdd.
				sourceDto.setUnit("unit");
				sourceDto.setStockType("materiel");

				StockCommon.reduceStock(sourceDto, dao);	

				StockDTO descDto = new StockDTO();
				descDto.setAmount(temp.getAmount());
				descDto.setGoodsId(temp.getMaterielId());
				descDto.setStorageId(bill.getInStorageId());
				descDto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(), dao));
				descDto.setUnit("unit");
				descDto.setStockType("materiel");
				StockCommon.addStock(descDto, dao);
			}			
		}
		
		dao.endTransaction(true);
		
	}

	/**
	 * Re-initialises the DAO from the TransBean and runs findCutPage with the text of bussObj,
	 * which must not be null; the rows are then turned into bill forms while the session is still
	 * open.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {        
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), false);
		List<MStockMoveBillActionForm> formList = new ArrayList<MStockMoveBillActionForm>();
				
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MStockMoveBillActionForm form=this.po2form_bill((MStockMoveBill)cutPage.getBussDataList().get(i),publicDAO);
		    formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 * Loads the full view, detail lines included, and returns only the header form.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		Object[] temp = (Object[]) this.getViewByKey(object);
		return temp[0];
	}

	/**
	 * Builds a blank bill form for entry: current user as input man and transactor, current
	 * date-time as input time, today as move time, the default auditor for AUDITNAME, and the
	 * storage, reason and traffic type dropdowns.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		
		MStockMoveBillActionForm form = new MStockMoveBillActionForm();

		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择","0"));
		form.setStorage_datadict(storageList);

		List<?> reasonList = Common.getHtmlDataDict("mStockMoveBillReason",dao);
		form.setReason_datadict(reasonList);
		
		List<?> trafficTypeList =Common.getHtmlDataDict("trafficType", dao);
		form.setTrafficType_datadict(trafficTypeList);
		
		form.setInputMan(transBean.getUserId());
		// The name is looked up once and used for both the input man and the transactor text.
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(), dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());
		form.setTransactor(transBean.getUserId());
		form.setTransactorStr(inputMan);
		// Element 0 is used as the auditor's display name and element 1 as the auditor's id, so
		// the array needs at least two elements.
		String[] temp=FlowCommon.getAuditer(dao, AUDITNAME);
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);
		
		form.setMoveTime(Tools.getNowDate());

		dao.closeSession();
		
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Only the reason dictionary is loaded for the search form; no storage or traffic type lists.
	 */
	public Object toFind() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MStockMoveBillActionForm form = new MStockMoveBillActionForm();

		List<?> reasonList = Common.getHtmlDataDict("mStockMoveBillReason",dao);
		form.setReason_datadict(reasonList);
		
		dao.closeSession();
		return form;
	}

	/**
	 * Returns an empty detail form; the TransBean is not read.
	 */
	public Object detailToAdd(TransBean transBean) {
		return new MStockMoveBillListActionForm();
	}
	
	/**
	 * Runs the StockCommon stock lookup for the given StockDTO in a session of its own.
	 */
	public String getCurStockInfo(StockDTO dto) throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfo(dto, dao);
		dao.closeSession();
		return stockInfo;
	}

	/**
	 * Sets the bill to waiting for audit and submits it through FlowCommon in the same
	 * transaction. The DTO carries AUDITNAME, the submitting user, the bill key as audit id, the
	 * glide number and the bill's auditMan as the user who receives it. Returns true whenever no
	 * exception is thrown.
	 */
	@Override
	public boolean submitAudit(TransBean transBean) throws FindDataException,AddDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(
				MStockMoveBill.class, transBean.getBussObj().toString(), false);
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
	 * Same steps as submitAudit, but sets the wait-for-edit state and calls FlowCommon.applyEdit.
	 */
	@Override
	public boolean applyEdit(TransBean transBean) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(
				MStockMoveBill.class, transBean.getBussObj().toString(), false);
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
	 * After a pass only flowState and isAlready change; no stock call is made.
	 */
	@Override
	protected void afterPass(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException,AddDataException {
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(
				MStockMoveBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);//审批通过
		// isAlready "1" records the pass; the stock was moved when the bill was saved.
		bill.setIsAlready("1");//审批通过

	}

	/**
	 * Returns the bill to pending submit so it can be edited and resubmitted; isAlready "1" is
	 * reset to "0", and any other value is left unchanged.
	 */
	@Override
	protected void afterAgreeEdit(String auditId, IPublicDAO dao) throws FindDataException,AddDataException {
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(
				MStockMoveBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);//重新录入
		
		// isAlready must be non-null here, since equals is called on it.
		if(bill.getIsAlready().equals("1")){
			bill.setIsAlready("0");
		}
	}

	/**
	 * A refusal changes only flowState; isAlready and stock are left as they are.
	 */
	@Override
	protected void afterRefuse(String auditId, TransBean transBean,	IPublicDAO dao) throws FindDataException {
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(
				MStockMoveBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);//审批未通过
	}

	/**
	 * Sets flowState to the refused-edit state; nothing else on the bill changes.
	 */
	@Override
	protected void afterDissentEdit(String auditId, IPublicDAO dao) throws FindDataException {
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(
				MStockMoveBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);//可修改
	}

	/**
	 * Sets flowState to the rollback state; stock and isAlready are untouched.
	 */
	@Override
	protected void afterRollback(String auditId, TransBean transBean, IPublicDAO dao) throws FindDataException {
		MStockMoveBill bill = (MStockMoveBill) dao.findByKey(
				MStockMoveBill.class, auditId, false);
		bill.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);//驳回
	}

	/**
	 * Delegates the state-name lookup to FlowCommon.
	 */
	@Override
	public String getFlowStateName(String flowState) {
		return FlowCommon.getFlowStateName(flowState);
	}
	
	/**
	 * Sets flowState to the literal "1" and records the current user as auditMan. If the lookup
	 * throws FindDataException, the transaction ends with false, the trace is printed and the
	 * method returns without changes.
	 */
	public void doAudit(TransBean transBean){
		String key = (String) transBean.getBussObj();//定义了string型主键名
		IPublicDAO dao=this.createPublicDAO();/**创建dao对象*/
		dao.beginTransaction();
		MStockMoveBill inbill=null;
		try {
			inbill=(MStockMoveBill) dao.findByKey(MStockMoveBill.class, key, false);/**取出相应的bill*/
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		inbill.setFlowState("1");/**修改单子状态*/
		inbill.setAuditMan(transBean.getUserId());/**修改审核人*/
		dao.endTransaction(true);
	}
	
	/**
	 * Sets flowState to the literal "0" and clears auditMan, with the same lookup-failure handling
	 * as doAudit.
	 */
	public void doUnAudit(TransBean transBean){
		String key = (String) transBean.getBussObj();//定义了string型主键名
		IPublicDAO dao=this.createPublicDAO();/**创建dao对象*/
		dao.beginTransaction();
		MStockMoveBill inbill=null;
		try {
			inbill=(MStockMoveBill) dao.findByKey(MStockMoveBill.class, key, false);/**取出相应的bill*/
		} catch (FindDataException e) {
			dao.endTransaction(false);
			e.printStackTrace();
			return;
		}
		inbill.setFlowState("0");/**修改单子状态*/
		inbill.setAuditMan(null);/**去掉审核人*/
		dao.endTransaction(true);		
	}

}
