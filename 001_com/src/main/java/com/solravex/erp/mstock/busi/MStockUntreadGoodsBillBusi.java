/*
 * Handles material return-goods bills: paging and searching them, viewing one with its detail
 * rows, adding, editing and soft-deleting them, and moving them through the audit flow that
 * FlowPublicBusi drives. Most public methods open their own IPublicDAO session or transaction,
 * turn persistent bills and detail rows into action forms while the session is still open, then
 * close it. Saving details reduces materiel stock in the bill's storage, while deleting adds that
 * stock back and editing adds it back then reduces it again. The after* callbacks only change
 * flags on the bill inside the DAO their caller passes in.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.mstock.actionform.MStockUntreadGoodsBillActionForm;
import com.solravex.erp.mstock.actionform.MStockUntreadGoodsBillListActionForm;
import com.solravex.erp.mstock.dao.MStockUntreadGoodsBillDAO;
import com.solravex.erp.mstock.po.MStockUntreadGoodsBill;
import com.solravex.erp.mstock.po.MStockUntreadGoodsBillList;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class MStockUntreadGoodsBillBusi extends FlowPublicBusi{

	/**
	 * Both constants hold the same text but feed different lookups: AUDITNAME names the audit flow
	 * for FlowCommon and FlowSubmitDTO, GLIDENO_NAME is the sequence key handed to
	 * Common.createGlideNo.
	 */
	private static final String AUDITNAME = "materielUntreadGoodsBill";
	private static final String GLIDENO_NAME = "materielUntreadGoodsBill";

	/**
	 * Returns a CutPageBean of bills, using the sorted query when transBean.isSort() is true and
	 * the plain one otherwise, then swaps the page's persistent objects for action forms.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {

		TransBean transBean = (TransBean)obj;
		MStockUntreadGoodsBillDAO billDao = new MStockUntreadGoodsBillDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;

		if(!transBean.isSort()){
			cutPage = billDao.getAllLst(transBean, dao);
		}else{
			cutPage = billDao.getSortLst(transBean, dao);
		}

		List<MStockUntreadGoodsBillActionForm> formList = new ArrayList<MStockUntreadGoodsBillActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			MStockUntreadGoodsBillActionForm form = this.po2form_bill((MStockUntreadGoodsBill)cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		// The session is closed only after conversion because po2form_bill resolves user, storage,
		// provider and dictionary names through this dao.
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies header fields and resolves each id to a display name through dao, so the session must
	 * be open. Input time is formatted to the minute and return time to the day; canDel is always
	 * "1". allPrice must be non-null here.
	 */
	private MStockUntreadGoodsBillActionForm po2form_bill(MStockUntreadGoodsBill po, IPublicDAO dao) throws FindDataException{
		MStockUntreadGoodsBillActionForm form = new MStockUntreadGoodsBillActionForm();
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
		form.setProviderId(po.getProviderId());
		form.setProviderName(ErpCommon.getProviderFullNameByProviderId(dao, po.getProviderId()));
		form.setReason(po.getReason());
		form.setReasonStr(Common.getDictNameByCode("mStockUntreadGoodsBillReason", po.getReason(), dao));
		form.setCanDel("1");
		form.setIsBalance(po.getIsBalance());
		form.setUntreadGoodsTime(Tools.changeDateFormatDay(po.getUntreadGoodsTime()));
		form.setAllPrice(po.getAllPrice().toString());

        return form;
	}

	/**
	 * Converts one detail row; a null price leaves the form's price unset, and the unit is looked
	 * up from the materiel id already copied onto the form.
	 */
	private MStockUntreadGoodsBillListActionForm po2form_List(MStockUntreadGoodsBillList po, IPublicDAO dao) throws FindDataException{
		MStockUntreadGoodsBillListActionForm form = new MStockUntreadGoodsBillListActionForm();
		form.setAmount(String.valueOf(po.getAmount()));
		form.setUntreadGoodsBillId(po.getUntreadGoodsBillId());
		form.setListId(po.getListId());
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(ErpCommon.getMaterielNameByMaterileId(dao, po.getMaterielId()));
		if (po.getPrice()!=null) {
			form.setPrice(po.getPrice().toString());
		}
		form.setAmount(String.valueOf(po.getAmount()));
		form.setUnit(ErpCommon.getMaterielUnit(form.getMaterielId(), dao));
		return form;
	}

	/**
	 * Returns a two-element array of the header form and the list of detail forms, also filling
	 * the storage and reason dropdowns; the finally block closes the session even when findByKey
	 * fails.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();

		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {

		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, key, false);
		MStockUntreadGoodsBillActionForm billActionForm = po2form_bill(bill, dao);
		// isAuditMan reflects whether the viewing user holds the StorageAuditMan role.
		billActionForm.setIsAuditMan(Common.isInRole("StorageAuditMan", transBean.getUserId(), dao));
		//应对多选的字典类型
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// The returned list is changed in place: a placeholder with value "0" is put at index 0
		// before the real storages.
		storageList.add(0,new LabelValueBean("请选择","0"));
		billActionForm.setStorage_datadict(storageList);

		List reasonList = Common.getHtmlDataDict("mStockUntreadGoodsBillReason", dao);
		billActionForm.setReason_datadict(reasonList);

		//list of po,幅值给form
		List poList = new MStockUntreadGoodsBillDAO().getFormListByBillId(bill.getBillId(), dao);
		List<MStockUntreadGoodsBillListActionForm> formList = new ArrayList<MStockUntreadGoodsBillListActionForm>();

		for(int i=0;i<poList.size();i++){
			MStockUntreadGoodsBillList temp = (MStockUntreadGoodsBillList)poList.get(i);
			MStockUntreadGoodsBillListActionForm form = po2form_List(temp,dao);
			// Detail rows carry no storage of their own, so each form gets the bill's.
			form.setStorageId(bill.getStorageId());
			formList.add(form);
		}


		//返回值是个数组，第一个元素是billActionForm，第二个是明细list
		return new Object[]{billActionForm,formList};
		} finally {
			dao.closeSession();
		}
	}

	/**
	 * Runs in one transaction: builds the bill from the form, marks it not deleted (state "0",
	 * which delByKey flips to "1") and pending submit, gives it a new glide number, saves it, then
	 * saves each detail line and reduces its stock. Any exception rolls back and is rethrown; the
	 * method returns null.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean)obj;
		MStockUntreadGoodsBillActionForm form = (MStockUntreadGoodsBillActionForm)transBean.getActionForm();

		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		try {

		MStockUntreadGoodsBill bill = new MStockUntreadGoodsBill();
		bill = form2po_bill(form,bill);
		bill.setState("0");
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		bill.setAuditMan(form.getAuditMan());
		bill.setGlideNo(Common.createGlideNo(GLIDENO_NAME, dao));
		// The bill must be saved first because the returned billId is the foreign key every detail
		// row needs.
		String billId = dao.save(bill, false);

		String storageId = bill.getStorageId();
		BigDecimal allPrice = new BigDecimal(0);

		if(form.getDetailList()!=null){
			String[] details = form.getDetailList();
			//量化下list表
			for(int i=0;i<details.length;i++){
				// Each entry is "materielId#amount#price"; e.g. "M1#3#12.345" gives amount 3.0 and
				// price 12.34, since HALF_DOWN drops an exact trailing 5. An entry with fewer than
				// three parts throws and rolls the whole add back.
				String[] detailTemp = details[i].split("#");

				MStockUntreadGoodsBillList temp = new MStockUntreadGoodsBillList();
				temp.setMaterielId(detailTemp[0]);
				temp.setAmount(Float.parseFloat(detailTemp[1]));
				temp.setUntreadGoodsBillId(billId);
				BigDecimal unitPrice = new BigDecimal(detailTemp[2]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
				temp.setPrice(unitPrice);
				dao.save(temp, false);

				StockDTO dto = new StockDTO();
				dto.setAmount(temp.getAmount());
				dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
				// "del" is the unit marker postUpdate also uses when reducing stock.
				dto.setUnit("del");
				dto.setPrice(unitPrice);
				dto.setGoodsId(temp.getMaterielId());
				dto.setStorageId(storageId);
				dto.setStockType("materiel");
				StockCommon.reduceStock(dto, dao);
				StockCommon.setAveragePriceToDel(dao,temp.getMaterielId());
				allPrice = allPrice.add(unitPrice.multiply(new BigDecimal(temp.getAmount())));
			}
		}
		// No further save follows; the code relies on endTransaction(true) to write this change to
		// the already saved bill.
		bill.setAllPrice(allPrice.setScale(2, BigDecimal.ROUND_HALF_DOWN));
		//这个结束，其实是就是提交！
		dao.endTransaction(true);
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
		return null;
	}

	/**
	 * 转换内部在list中的对象，form to po
	 */
	private MStockUntreadGoodsBillList form2po_list(	MStockUntreadGoodsBillListActionForm form, MStockUntreadGoodsBillList po){
		// A null or blank amount or price leaves that field of po as it was; a price is rounded
		// half down to two places.
		if((form.getAmount()!=null)&&(!form.getAmount().trim().equals("")))
			po.setAmount(Float.parseFloat(form.getAmount()));
		po.setMaterielId(form.getMaterielId());
		if((form.getPrice()!=null)&&(!form.getPrice().trim().equals("")))
		po.setPrice(new BigDecimal(form.getPrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        return po;
	}

	/**
	 * Copies only header fields and parses both dates, letting parse errors propagate; callers set
	 * state, flow state, audit man and total themselves, and postAdd overwrites the copied glide
	 * number.
	 */
	private MStockUntreadGoodsBill form2po_bill(MStockUntreadGoodsBillActionForm form, MStockUntreadGoodsBill po) throws Exception{
		po.setGlideNo(form.getGlideNo());
		po.setInputMan(form.getInputMan());
		po.setInputTime(Tools.stringToDateMinute(form.getInputTime()));
		po.setStorageId(form.getStorageId());
		po.setTransactor(form.getTransactor());
		po.setApplyMan(form.getApplyMan());
		po.setReason(form.getReason());
		po.setProviderId(form.getProviderId());
		po.setUntreadGoodsTime(Tools.stringToDate(form.getUntreadGoodsTime()));
        return po;
	}

	/**
	 * Soft-deletes each given bill by setting state "1" and adding every detail amount back to
	 * stock in the bill's storage. A bill already in state "1" is skipped, so its stock is never
	 * added back twice. A null key array does nothing.
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException, AddDataException {
		TransBean transBean = (TransBean)obj;
		if(transBean.getBussObj()!=null){
			IPublicDAO dao = createPublicDAO();

			MStockUntreadGoodsBillDAO untreadGoodsBillDao = new MStockUntreadGoodsBillDAO();
			dao.beginTransaction();
			String [] keys = (String[])transBean.getBussObj();
			for(int i=0;i<keys.length;i++){//匹配该单冲的单据下的物料的amount到库存里
				MStockUntreadGoodsBill po = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, keys[i], false);
				if ("1".equals(po.getState())) {
					continue;
				}
				po.setState("1");

				String storageId = po.getStorageId();

				List reducelist = untreadGoodsBillDao.getFormListByBillId(po.getBillId(), dao);
				Iterator iterator = reducelist.iterator();
				while (iterator.hasNext()) {
					MStockUntreadGoodsBillList temp = (MStockUntreadGoodsBillList) iterator.next();

					StockDTO dto = new StockDTO();
					dto.setAmount(temp.getAmount());
					dto.setGoodsId(temp.getMaterielId());
					dto.setStorageId(storageId);
					dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
					dto.setUnit("unit");
					dto.setPrice(temp.getPrice());
					dto.setStockType("materiel");
					// Rows without a price still go back into stock but leave average price and
					// cost unchanged.
					if(temp.getPrice()!=null)
						StockCommon.setAveragePriceAndCost(dao,temp.getMaterielId(),storageId,temp.getAmount(),temp.getPrice());
					dto.setIsAdd("noAdd");
					StockCommon.addStock(dto, dao);
				}
			}


			//这个结束，其实是就是提交！
			dao.endTransaction(true);
		}
	}

	/**
	 * Order matters: stock from the old rows is added back to the old storage, then the header is
	 * overwritten (possibly with a new storage), then the detail rows are replaced if new ones
	 * came in bussObj, and finally stock is reduced in the bill's current storage.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean)obj;
		MStockUntreadGoodsBillActionForm form = (MStockUntreadGoodsBillActionForm)transBean.getActionForm();

		IPublicDAO dao = createPublicDAO();
		MStockUntreadGoodsBillDAO untreadGoodsBillDao = new MStockUntreadGoodsBillDAO();
		dao.beginTransaction();

		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, form.getBillId(), false);

		//还原库存,还原前将金额还原
		String storageId = bill.getStorageId();

		// The old rows are read before delExist runs, so the else branch below can still reduce
		// them again.
		List reducelist = untreadGoodsBillDao.getFormListByBillId(bill.getBillId(), dao);
		Iterator iterator = reducelist.iterator();
		while (iterator.hasNext()) {
			MStockUntreadGoodsBillList temp = (MStockUntreadGoodsBillList) iterator.next();
			StockDTO dto = new StockDTO();
			dto.setAmount(temp.getAmount());
			dto.setGoodsId(temp.getMaterielId());
			dto.setStorageId(storageId);
			dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
			dto.setUnit("unit");
			dto.setPrice(temp.getPrice());
			dto.setStockType("materiel");
			if(temp.getPrice()!=null)
				StockCommon.setAveragePriceAndCost(dao,temp.getMaterielId(),storageId,temp.getAmount(),temp.getPrice());
			dto.setIsAdd("noAdd");
			StockCommon.addStock(dto, dao);
		}

		// After this copy, bill.getStorageId() returns the storage from the form, which is why
		// storageId is read again below.
		form2po_bill(form,bill);


		//如有Listvo则把新的list插入
		if(transBean.getBussObj()!=null){
			//将多的删除
			untreadGoodsBillDao.delExist(bill.getBillId(), dao);
			// The total is rebuilt only from the new rows, and rows with no price add nothing;
			// when no new rows come, allPrice keeps its old value.
			BigDecimal allPrice = new BigDecimal(0);

			//重新添加新的
			List list = (List)transBean.getBussObj();
				// Each element must be a MStockUntreadGoodsBillListActionForm; it is saved as a
				// fresh row linked to this bill.
				for(int i=0;i<list.size();i++){
					MStockUntreadGoodsBillListActionForm listForm = (MStockUntreadGoodsBillListActionForm)list.get(i);

					MStockUntreadGoodsBillList temp = new MStockUntreadGoodsBillList();
					temp = form2po_list(listForm,temp);
					temp.setUntreadGoodsBillId(bill.getBillId());
				    if (temp.getPrice()!=null)
				    	allPrice = allPrice.add(temp.getPrice().multiply(new BigDecimal(temp.getAmount())));
					dao.save(temp, false);
				}
			bill.setAllPrice(allPrice.setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}

		//减库存
		storageId = bill.getStorageId();
		//in 里面出来是个list，针对list循环添加
		if(transBean.getBussObj()!=null){
			List list = (List)transBean.getBussObj();
			iterator = list.iterator();
			while (iterator.hasNext()) {
				MStockUntreadGoodsBillListActionForm temp = (MStockUntreadGoodsBillListActionForm) iterator.next();

				StockDTO dto = new StockDTO();
				// The amount goes through form2po_list on a throwaway row so it is parsed by the
				// same rules as the saved row.
				dto.setAmount(form2po_list(temp, new MStockUntreadGoodsBillList()).getAmount());
				dto.setGoodsId(temp.getMaterielId());
				dto.setStorageId(storageId);
				dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
				//这里一定要写死del。表示执行减库存操作
				dto.setUnit("del");
				// A blank price leaves the DTO price unset; otherwise it is rounded half up, e.g.
				// "1.005" becomes 1.01.
				if((temp.getPrice()!=null)&&(!temp.getPrice().trim().equals("")))
					dto.setPrice(new BigDecimal(temp.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
				dto.setStockType("materiel");
				StockCommon.reduceStock(dto, dao);
				StockCommon.setAveragePriceToDel(dao,temp.getMaterielId());
			}
		}else{
			//明细未变，原明细在单据现在的仓库重新减库存
			iterator = reducelist.iterator();
			// With no new details, the old rows are reduced in the bill's current storage, so a
			// storage change moves their stock from the old storage to the new one.
			while (iterator.hasNext()) {
				MStockUntreadGoodsBillList temp = (MStockUntreadGoodsBillList) iterator.next();
				StockDTO dto = new StockDTO();
				dto.setAmount(temp.getAmount());
				dto.setGoodsId(temp.getMaterielId());
				dto.setStorageId(storageId);
				dto.setConversion(ErpCommon.getConversionByMaterielId(temp.getMaterielId(),dao));
				dto.setUnit("del");
				dto.setPrice(temp.getPrice());
				dto.setStockType("materiel");
				StockCommon.reduceStock(dto, dao);
				StockCommon.setAveragePriceToDel(dao,temp.getMaterielId());
			}
		}
		//这个结束，其实是就是提交！
		dao.endTransaction(true);
	}

	/**
	 * bussObj holds the query text passed to findCutPage; reInit takes the transBean before the
	 * query runs, and each result is converted like in getLstByKey before the session closes.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
	ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);

		//因为这里传进来的是一个sql～
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(),false);

		List<MStockUntreadGoodsBillActionForm> formList = new ArrayList<MStockUntreadGoodsBillActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			MStockUntreadGoodsBillActionForm form = this.po2form_bill((MStockUntreadGoodsBill)cutPage.getBussDataList().get(i),publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

    /**
     * Reuses getViewByKey and keeps only the header form, dropping the detail list.
     */
    public Object toPrint(Object object) throws FindDataException, Exception {
            Object[] temp = (Object [])this.getViewByKey(object);
            return temp[0];
    }

	/**
	 * Builds a blank add form: storage and reason dropdowns, the current user as both input man
	 * and transactor, the current time, today as return date, and the default auditor for this
	 * flow.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		MStockUntreadGoodsBillActionForm form = new MStockUntreadGoodsBillActionForm();

		//设置基本字典数据

		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0,new LabelValueBean("请选择","0"));
		form.setStorage_datadict(storageList);

		List reasonList = Common.getHtmlDataDict("mStockUntreadGoodsBillReason", dao);
		form.setReason_datadict(reasonList);

		form.setInputMan(transBean.getUserId());
		// The name is looked up once and reused for transactorStr, since both fields hold the same
		// user.
		String inputMan = Common.getUserNameByUserId(transBean.getUserId(),dao);
		form.setInputManStr(inputMan);
		form.setInputTime(Tools.getCurrDateTime());
		form.setTransactor(transBean.getUserId());
		form.setTransactorStr(inputMan);

		// 审核者
		String[] temp = FlowCommon.getAuditer(dao,AUDITNAME);

		// getAuditer's result gives the auditor id at index 1 and the display name at index 0.
		form.setAuditMan(temp[1]);
		form.setAuditManStr(temp[0]);

		//单据退货日期默认为当天
		form.setUntreadGoodsTime(Tools.getNowDate());
		dao.closeSession();
		return form;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		// Always returns null without opening a session.
		return null;
	}


	/**
	 * Builds the search form, which needs only the reason dictionary.
	 */
	public Object toFind() throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		MStockUntreadGoodsBillActionForm form = new MStockUntreadGoodsBillActionForm();

		List reasonList = Common.getHtmlDataDict("mStockUntreadGoodsBillReason", dao);
		form.setReason_datadict(reasonList);
		dao.closeSession();
		return form;
	}

	//用与添加的单额，点击添加按钮时
	public Object detailToAdd(TransBean transBean) {
		// A blank detail form; no DAO is needed.
		return new MStockUntreadGoodsBillListActionForm();
	}

	//返回与仓库中的数量和当前输出的数量的比较状态和当前准备输出的不含税的单价。
	public String getCurStockInfo(StockDTO dto) throws FindDataException{
		// Wraps StockCommon.getStockInfo in its own short session.
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String stockInfo = StockCommon.getStockInfo(dto, dao);
		dao.closeSession();
		return stockInfo;
	}

	/**
	 * 提交审核，对于业务单据，每一个需要审核的去实现它
	 */
	@Override
	public boolean submitAudit(TransBean transBean)
	throws FindDataException,AddDataException {
		// In one transaction moves the bill to waiting-audit and hands FlowCommon the audit name,
		// submitter, bill id as audit id, glide number and the bill's audit man as the receiving
		// user. Returns true whenever no exception is thrown.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();

		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, transBean.getBussObj().toString(),false);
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
	 * 申请编辑，对于业务单据，每一个需要审核的去实现它
	 */
	@Override
	public boolean applyEdit(TransBean transBean) throws FindDataException {

		// Same steps as submitAudit, but sets the waiting-edit state and calls
		// FlowCommon.applyEdit.
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();

		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, transBean.getBussObj().toString(),false);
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
	 * Called with the caller's dao, so no transaction is opened or ended here; marks the bill
	 * passed and sets isAlready to "1".
	 */
	@Override
	protected void afterPass(String auditId, TransBean transBean, IPublicDAO dao)
			throws FindDataException,AddDataException {
		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, auditId,false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PASSAUDIT);
		bill.setIsAlready("1");
	}

	/**
	 * Returns the bill to pending submit so it can be edited and sent again, and clears the
	 * isAlready flag that afterPass set.
	 */
	@Override
	protected void afterAgreeEdit(String auditId, IPublicDAO dao) throws FindDataException,AddDataException {
		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, auditId,false);
		bill.setFlowState(ErpConstant.FLOWSTATE_PENDINGSUBMIT);
		if(bill.getIsAlready().equals("1"))
		{
		  bill.setIsAlready("0");
		}
	}

	/**
	 * Only records the refused state; stock and detail rows are left as they are.
	 */
	@Override
	protected void afterRefuse(String auditId, TransBean transBean, IPublicDAO dao)
			throws FindDataException {
		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, auditId,false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEAUDIT);

	}

	/**
	 * Records that the edit request was turned down.
	 */
	@Override
	protected void afterDissentEdit(String auditId, IPublicDAO dao)
			throws FindDataException {
		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, auditId,false);
		bill.setFlowState(ErpConstant.FLOWSTATE_REFUSEEDIT);
	}

	/**
	 * Records the rolled-back state with the caller's dao.
	 */
	@Override
	protected void afterRollback(String auditId, TransBean transBean,
			IPublicDAO dao) throws FindDataException {
		MStockUntreadGoodsBill bill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, auditId,false);
		bill.setFlowState(ErpConstant.FLOWSTATE_ROLLBACK);
	}

	/**
	 * 得到单据状态中文名称
	 */
	@Override
	public String getFlowStateName(String flowState){
		return FlowCommon.getFlowStateName(flowState);
	}

	/**
	 * Sets flow state to "1" and the audit man to the acting user directly, outside the FlowCommon
	 * flow. A missing bill rolls back and is rethrown as a RuntimeException.
	 */
	public void doAudit(TransBean transBean) {
		String key = (String)transBean.getBussObj();

		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockUntreadGoodsBill inbill = null;
		try {
			inbill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, key, false);
		} catch (FindDataException e) {    //未找到
			dao.endTransaction(false);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		inbill.setFlowState("1");
		inbill.setAuditMan(transBean.getUserId());
		dao.endTransaction(true);

	}

	/**
	 * Resets flow state to "0" and clears the audit man; a missing bill rolls back and the method
	 * returns without raising an error.
	 */
	public void doUnAudit(TransBean transBean) {
		String key = (String)transBean.getBussObj();

		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		MStockUntreadGoodsBill inbill = null;
		try {
			inbill = (MStockUntreadGoodsBill)dao.findByKey(MStockUntreadGoodsBill.class, key, false);
		} catch (FindDataException e) {    //未找到
			dao.endTransaction(false);
			e.printStackTrace();
			return ;
		}
		inbill.setFlowState("0");
		inbill.setAuditMan(null);
		dao.endTransaction(true);

	}

}
