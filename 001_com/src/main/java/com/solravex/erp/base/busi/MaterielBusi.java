/*
 * Business operations for materiel records: paged listing, search, view, add, update, soft delete
 * and preparing the add, edit, search and export forms. Each public method opens its own DAO, as a
 * read session or a transaction, runs every lookup on it and closes it before returning. po2form
 * and form2po convert between the BaseMateriel persistent object and MaterielActionForm; po2form
 * also resolves dictionary names and the sort path through getTypePath. Stock is read and created
 * through StockCommon with a StockDTO of stock type "materiel", and postAdd creates the stock row
 * in the same transaction as the record.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.MaterielActionForm;
import com.solravex.erp.base.dao.MaterielDAO;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.StockCommon;
import com.solravex.erp.util.StockDTO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.exception.UploadFileException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;
import com.solravex.util.uploadfile.UploadFileDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

public class MaterielBusi extends BusiImpl {
	/**
	 * Folder name passed to Common.uploadFile by postAdd and postUpdate.
	 */
	private static String FILEPATH = "materiel";

	/**
	 * Returns "unitCode#unitName#workUnitCode#workUnitName" for one materiel, for example
	 * "3#box#5#piece"; names come from MaterielDAO.getDataItem on the same session.
	 */
	public String getUnits(String materielId) throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		MaterielDAO meterielDao = new MaterielDAO();
		dao.createSession();

		BaseMateriel bm = (BaseMateriel) dao.findByKey(BaseMateriel.class, materielId, false);

		String unitName = meterielDao.getDataItem(bm.getUnit(), dao);
		String workUnitName = meterielDao.getDataItem(bm.getWorkUnit(), dao);

		// A null code or name is joined as the text "null", so callers split on '#' and always get
		// four fields.
		String temp = bm.getUnit() + "#" + unitName + "#" + bm.getWorkUnit() + "#" + workUnitName;

		dao.closeSession();
		return temp;
	}

	/**
	 * Returns "stock#conversion#price" for a materiel in one storage; conversion and price stay
	 * null, and are joined as "null", when units is empty.
	 */
	public String getAmount(String materielId, String storageId, String amount, String units) throws FindDataException {

		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();

		StockDTO dto = new StockDTO();
		dto.setGoodsId(materielId);
		dto.setStorageId(storageId);
		dto.setStockType("materiel");

		String curStockInfo = StockCommon.getStockInfo(dto, dao);
		String conversionAmount = StockCommon.getStockInfoConversion(dto, dao);

		String temp = curStockInfo;
		String conversion = null;
		String price = null;

		// If the caller's amount equals the current stock text, the converted stock text is
		// returned instead; otherwise the current stock text is returned.
		if (amount.equals(curStockInfo)) {
			temp = conversionAmount;
		}

		if ((units != null) && (!units.equals(""))) {
			BaseMateriel bm = (BaseMateriel) dao.findByKey(BaseMateriel.class, materielId, false);
			// Price per work unit is the average price divided by conversion: an average price of
			// 12 and a conversion of 4 give "4.0#3.0". A conversion of 0 returns the average price
			// unchanged and leaves conversion null, so no division by zero occurs.
			if (units.equals(bm.getWorkUnit())) {
				if (bm.getConversion() == 0.0D) {
					price = String.valueOf(bm.getAveragePrice());
				} else {
					conversion = String.valueOf(bm.getConversion());
					price = String.valueOf(Float.parseFloat(String.valueOf(bm.getAveragePrice())) / bm.getConversion());
				}

			} else {
				// Any unit other than the work unit is treated as the base unit, with conversion
				// "1".
				conversion = "1";
				price = String.valueOf(bm.getAveragePrice());
			}
		}

		dao.closeSession();

		return temp + "#" + conversion + "#" + price;
	}

	/**
	 * Pages materiels of one sort, from pKey, and fills stock figures when a storageId is
	 * supplied.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;

		String sortId = (String) transBean.getBussObj("pKey");
		String storageId = (String) transBean.getBussObj("storageId");

		// "0" is the root sort and means no filtering
		if ((sortId != null) && (sortId.equals("0"))) {
			sortId = null;
		}
		MaterielDAO meterielDao = new MaterielDAO();
		// The TransBean sort flag decides whether MaterielDAO.getSortLst or getAllLst builds the
		// page.
		if (!transBean.isSort())
			cutPage = meterielDao.getAllLst(transBean, sortId, dao);
		else {
			cutPage = meterielDao.getSortLst(transBean, sortId, dao);
		}
		// The page's persistent objects are replaced by forms in the same CutPageBean, which keeps
		// its paging data.
		List<MaterielActionForm> formList = new ArrayList<MaterielActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			BaseMateriel po = (BaseMateriel) cutPage.getBussDataList().get(i);
			MaterielActionForm form = po2form(po, dao);
			if (form.getLeaveAddress() != null) {
				form.setLeaveAddressStr(ErpCommon.getStorageNameByStorageId(dao, form.getLeaveAddress()));
			}
			// Here newPrice is the record's own price, while postFind asks
			// MaterielDAO.getNewPrice.
			if (po.getPrice() != null) {
				form.setNewPrice(po.getPrice().toString());
			}
			// Without a storageId the stock fields stay unset; with one, both the raw and the
			// converted stock text are filled.
			if (storageId != null) {
				StockDTO dto = new StockDTO();
				dto.setGoodsId(form.getMaterielId());
				dto.setStorageId(storageId);
				dto.setStockType("materiel");
				form.setCurStockInfo(StockCommon.getStockInfo(dto, dao));
				form.setConversionAmount(StockCommon.getStockInfoConversion(dto, dao));
			}

			formList.add(form);
		}

		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Float fields are turned into text with String.valueOf, so a high stock of 10 shows as
	 * "10.0".
	 */
	private MaterielActionForm po2form(BaseMateriel po, IPublicDAO dao) throws FindDataException {
		MaterielActionForm form = new MaterielActionForm();
		form.setCostType(po.getCostType());
		form.setGlideNo(po.getGlideNo());
		form.setHighStock(String.valueOf(po.getHighStock()));
		form.setLeaveAddress(po.getLeaveAddress());
		form.setLowBuy(String.valueOf(po.getLowBuy()));
		form.setLowStock(String.valueOf(po.getLowStock()));
		form.setMaterielId(po.getMaterielId());
		form.setMaterielName(po.getMaterielName());
		form.setModel(po.getModel());
		if (po.getPrice() != null) {
			form.setPrice(po.getPrice().toString());
		}
		form.setProvider(po.getProvider());
		form.setRemark(po.getRemark());
		form.setSpec(po.getSpec());
		form.setTypeId(po.getTypeId());
		form.setUnit(po.getUnit());
		form.setUpLoadId(po.getUpLoadId());

		String unitStr = Common.getDictNameByCode("unit", form.getUnit(), dao);
		form.setUnitStr(unitStr);
		// fall back to the base unit when no work unit is set
		if ((po.getWorkUnit() != null) && (!po.getWorkUnit().equals("")) && (!po.getWorkUnit().equals("0"))) {
			form.setWorkUnit(po.getWorkUnit());
			form.setWorkUnitStr(Common.getDictNameByCode("unit", form.getWorkUnit(), dao));
		} else {
			form.setWorkUnit(po.getUnit());
			form.setWorkUnitStr(unitStr);
		}

		form.setConversion(String.valueOf(po.getConversion()));
		form.setIsVirtual(po.getIsVirtual());

		// If the sort lookup fails, for example because the sort was deleted, a console notice is
		// printed, types stays unset and the form is still returned.
		try {
			form.setTypes(getTypePath(po.getTypeId(), dao));
		} catch (Exception e) {
			System.out.println("提醒：" + po.getMaterielName() + " 的类别已被删除！");
		}

		form.setTypeId(po.getTypeId());
		// A null average price is shown as "0".
		if (po.getAveragePrice() != null)
			form.setAveragePrice(po.getAveragePrice().toString());
		else {
			form.setAveragePrice("0");
		}
		form.setManufacturer(po.getManufacturer());
		return form;
	}

	// Builds "grandparent_parent_sort" style path, at most four levels deep
	private String getTypePath(String typeId, IPublicDAO dao) throws FindDataException {
		StringBuffer str = new StringBuffer("");

		// Each step loads the parent by parentId and prefixes its name with '_'; a null, empty or
		// "0" parent ends the walk. Sort C under B under root A gives "C", then "B_C", then
		// "A_B_C". Ancestors above the fourth level are not included.
		BaseMaterielSort type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class, typeId, false);
		str.append(type.getSortName());

		if ((type.getParentId() == null) || (type.getParentId().equals("")) || (type.getParentId().equals("0"))) {
			return str.toString();
		}

		type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class, type.getParentId(), false);
		str.insert(0, type.getSortName() + "_");

		if ((type.getParentId() == null) || (type.getParentId().equals("")) || (type.getParentId().equals("0"))) {
			return str.toString();
		}

		type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class, type.getParentId(), false);
		str.insert(0, type.getSortName() + "_");

		if ((type.getParentId() == null) || (type.getParentId().equals("")) || (type.getParentId().equals("0"))) {
			return str.toString();
		}

		type = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class, type.getParentId(), false);
		str.insert(0, type.getSortName() + "_");

		return str.toString();
	}

	public Object postAdd(Object obj) throws FindDataException, AddDataException, UpdateDataException, UploadFileException {
		TransBean transBean = (TransBean) obj;

		MaterielActionForm form = (MaterielActionForm) transBean.getActionForm();

		IPublicDAO publicDAO = this.createPublicDAO();

		UploadFileDTO uploadFileDTO = null;
		// The transaction begins before the upload, so the upload record, the materiel and its
		// stock row are committed together by endTransaction(true).
		publicDAO.beginTransaction();
		// With a blank file path, no upload takes place and upLoadId keeps whatever the form
		// carried.
		if ((form.getFilePath() != null) && (!form.getFilePath().trim().equals(""))) {
			String[] needDeleteFileName = { form.getFilePath() };
			uploadFileDTO = Common.uploadFile(needDeleteFileName, FILEPATH, null, publicDAO);
			form.setUpLoadId(uploadFileDTO.getUpLoadFileId());
		}

		BaseMateriel po = new BaseMateriel();
		po = form2po(form, po);

		// State "0" marks an active record; delByKey sets "1".
		po.setState("0");
		po.setGlideNo(Common.createGlideNo("materiel", publicDAO));
		// A new materiel always starts with an average price of 0, whatever the form holds.
		po.setAveragePrice(new BigDecimal(0));

		publicDAO.reInit(transBean);

		// save returns the generated id, which becomes the goods id of the stock row.
		String materielId = publicDAO.save(po, false);

		// create an empty stock record for the new materiel
		StockDTO dto = new StockDTO();

		// The initial stock row has zero amount and price in the leave-address storage, which is
		// null when the "0" placeholder was chosen; its unit is the dictionary name, not the code.
		dto.setAmount(0.0F);
		dto.setGoodsId(materielId);
		dto.setStorageId(po.getLeaveAddress());
		dto.setConversion(0.0F);
		dto.setUnit(Common.getDictNameByCode("unit", po.getUnit(), publicDAO));
		dto.setPrice(new BigDecimal(0));
		dto.setStockType("materiel");

		StockCommon.addStock(dto, publicDAO);

		publicDAO.endTransaction(true);

		return null;
	}

	/**
	 * The TransBean business object is the materiel id; the form also receives the cost type,
	 * storage and provider names and the attached files.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		MaterielActionForm form = new MaterielActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseMateriel po = (BaseMateriel) dao.findByKey(BaseMateriel.class, transBean.getBussObj().toString(), false);
		form = po2form(po, dao);
		form.setCostTypeStr(Common.getDictNameByCode("costType", po.getCostType(), dao));
		// Unlike the list methods, the storage name is looked up even when the leave address is
		// null.
		form.setLeaveAddressStr(ErpCommon.getStorageNameByStorageId(dao, po.getLeaveAddress()));
		if (po.getProvider() != null) {
			form.setProviderStr(ErpCommon.getProviderFullNameByProviderId(dao, po.getProvider()));
		}
		form.setFileList(Common.getFile(po.getUpLoadId(), dao));
		dao.closeSession();
		return form;
	}

	/**
	 * The TransBean business object is an array of materiel ids, all marked within one
	 * transaction.
	 */
	public void delByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		IPublicDAO publicDAO = this.createPublicDAO();

		String[] keys = (String[]) transBean.getBussObj();
		publicDAO.beginTransaction();
		for (int i = 0; i < keys.length; i++) {
			// No save call is made; only the state of each loaded object is changed before
			// endTransaction(true).
			BaseMateriel po = (BaseMateriel) publicDAO.findByKey(BaseMateriel.class, keys[i], false);

			// soft delete: mark the record as deleted
			po.setState("1");

		}
		publicDAO.endTransaction(true);
	}

	/**
	 * Copies the edited form onto the stored record and sets state "0", so an update also
	 * reactivates a soft-deleted record.
	 */
	public void postUpdate(Object obj) throws FindDataException, AddDataException, UpdateDataException, UploadFileException, DeleteDataException {
		TransBean transBean = (TransBean) obj;
		MaterielActionForm form = (MaterielActionForm) transBean.getActionForm();

		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		BaseMateriel po = (BaseMateriel) dao.findByKey(BaseMateriel.class, form.getMaterielId(), false);

		// form2po copies upLoadId from the form, but the branch below then sets it again.
		po = form2po(form, po);
		po.setState("0");
		UploadFileDTO uploadFileDTO = null;
		// A file path uploads against the current upLoadId; a blank path deletes the existing
		// attachment and clears the link, so clearing the field removes the file.
		if ((form.getFilePath() != null) && (!form.getFilePath().trim().equals(""))) {
			String[] needDeleteFileName = { form.getFilePath() };
			uploadFileDTO = Common.uploadFile(needDeleteFileName, FILEPATH, po.getUpLoadId(), dao);
			po.setUpLoadId(uploadFileDTO.getUpLoadFileId());
		} else {
			Common.delFile(po.getUpLoadId(), dao);
			po.setUpLoadId(null);
		}
		dao.endTransaction(true);
	}

	/**
	 * Defaults are lowBuy 1, lowStock 1, highStock 10 and cost type "1". transBean is not read,
	 * which lets toFind pass null.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		MaterielActionForm form = new MaterielActionForm();
		form.setLowBuy("1");
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		form.setUnit_datadict(Common.getHtmlDataDict("unit", dao));
		form.setWorkUnit_datadict(Common.getHtmlDataDict("unit", dao));
		form.setCostType_datadict(Common.getHtmlDataDict("costType", dao));
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		// The "0" placeholder added at index 0 is mapped back to null by form2po.
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setLeaveAddress_datadict(storageList);

		List<LabelValueBean> providerList = ErpCommon.getProviderList(dao);
		providerList.add(0, new LabelValueBean("请选择", "0"));
		form.setProvider_datadict(providerList);
		form.setCostType("1");
		form.setLowStock("1");
		form.setHighStock("10");
		dao.closeSession();
		return form;
	}

	/**
	 * Builds the edit form from the stored record with the same choice lists as toAdd.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseMateriel po = (BaseMateriel) dao.findByKey(BaseMateriel.class, transBean.getBussObj().toString(), false);
		MaterielActionForm form = po2form(po, dao);
		form.setUnit_datadict(Common.getHtmlDataDict("unit", dao));
		form.setWorkUnit_datadict(Common.getHtmlDataDict("unit", dao));
		form.setCostType_datadict(Common.getHtmlDataDict("costType", dao));
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setLeaveAddress_datadict(storageList);
		List<LabelValueBean> providerList = ErpCommon.getProviderList(dao);
		providerList.add(0, new LabelValueBean("请选择", "0"));
		form.setProvider_datadict(providerList);
		List<?> fileList = Common.getFile(po.getUpLoadId(), dao);
		// The first attachment's oldFileName is put into filePath, so saving without touching the
		// field takes postUpdate's upload branch instead of deleting the file.
		if ((fileList != null) && (fileList.size() > 0)) {
			form.setFilePath((String) ((Map<?, ?>) fileList.get(0)).get("oldFileName"));
		}
		form.setFileList(fileList);

		dao.closeSession();
		return form;
	}

	/**
	 * The TransBean business object, as text, is the query passed to findCutPage; storageId
	 * optionally adds stock figures.
	 */
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		String storageId = (String) transBean.getBussObj("storageId");

		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		dao.reInit(transBean);

		MaterielDAO meterielDao = new MaterielDAO();
		CutPageBean cutPage = dao.findCutPage(transBean.getBussObj().toString(), false);
		List<MaterielActionForm> formList = new ArrayList<MaterielActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			MaterielActionForm form = po2form((BaseMateriel) cutPage.getBussDataList().get(i), dao);

			// Storage name, unit name, latest price and stock are filled only for materiels with a
			// leave address.
			if (form.getLeaveAddress() != null) {
				form.setLeaveAddressStr(ErpCommon.getStorageNameByStorageId(dao, form.getLeaveAddress()));
				form.setUnitStr(Common.getDictNameByCode("unit", form.getUnit(), dao));
				form.setNewPrice(meterielDao.getNewPrice(form.getMaterielId(), dao));
				if (storageId != null) {
					StockDTO dto = new StockDTO();
					dto.setGoodsId(form.getMaterielId());
					dto.setStorageId(storageId);
					dto.setStockType("materiel");
					form.setCurStockInfo(StockCommon.getStockInfo(dto, dao));
				}
			}

			formList.add(form);
		}
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Blank numeric fields leave the record's existing values unchanged, so an update can't clear
	 * them; unparsable numbers throw NumberFormatException.
	 */
	private BaseMateriel form2po(MaterielActionForm form, BaseMateriel po) {
		po.setCostType(form.getCostType());
		po.setGlideNo(form.getGlideNo());
		if ((form.getHighStock() != null) && (!form.getHighStock().trim().equals(""))) {
			po.setHighStock(Float.parseFloat(form.getHighStock()));
		}
		po.setLeaveAddress(form.getLeaveAddress());
		if ((form.getLowBuy() != null) && (!form.getLowBuy().equals(""))) {
			po.setLowBuy(Float.parseFloat(form.getLowBuy()));
		}
		if ((form.getLowStock() != null) && (!form.getLowStock().trim().equals(""))) {
			po.setLowStock(Float.parseFloat(form.getLowStock()));
		}
		po.setMaterielName(form.getMaterielName());
		po.setModel(form.getModel());
		if ((form.getPrice() != null) && (!form.getPrice().trim().equals(""))) {
			// Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN at two decimals: "2.345" becomes 2.34
			// and "2.346" becomes 2.35.
			po.setPrice(new BigDecimal(form.getPrice()).setScale(2, 5));
		}
		po.setProvider(form.getProvider());
		po.setRemark(form.getRemark());
		po.setSpec(form.getSpec());
		// A sort chosen in the tree (sortId) takes precedence over typeId.
		if ((form.getSortId() == null) || (form.getSortId().equals(""))) {
			po.setTypeId(form.getTypeId());
		} else {
			po.setTypeId(form.getSortId());
		}
		po.setUnit(form.getUnit());
		po.setUpLoadId(form.getUpLoadId());
		po.setWorkUnit(form.getWorkUnit());

		if ((form.getConversion() != null) && (!form.getConversion().equals(""))) {
			po.setConversion(Float.parseFloat(form.getConversion()));
		}
		// Any non-blank isVirtual value, such as a checked box, is stored as "1"; otherwise "0".
		if ((form.getIsVirtual() != null) && (!form.getIsVirtual().trim().equals(""))) {
			po.setIsVirtual("1");
		} else {
			po.setIsVirtual("0");
		}

		// "0" is the "please select" placeholder value
		if ((po.getProvider() != null) && (po.getProvider().equals("0"))) {
			po.setProvider(null);
		}

		// The storage "please select" placeholder "0" is likewise stored as null.
		if ((po.getLeaveAddress() != null) && (po.getLeaveAddress().equals("0"))) {
			po.setLeaveAddress(null);
		}
		po.setManufacturer(form.getManufacturer());
		return po;
	}

	/**
	 * Builds the materiel sort tree within a read session.
	 */
	public Tree createTree() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		Tree tree = BuildErpTree.buildMaterielSortTree(dao);
		dao.closeSession();
		return tree;
	}

	/**
	 * The search form is the same as the add form, defaults and lists included.
	 */
	public Object toFind() throws FindDataException {
		return toAdd(null);
	}

	/**
	 * The print view uses the same data as getViewByKey.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return getViewByKey(object);
	}

	/**
	 * The export form carries only the storage list with its "0" placeholder.
	 */
	public Object toExcel() throws FindDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		MaterielActionForm form = new MaterielActionForm();
		List<LabelValueBean> storageList = ErpCommon.getStorageList(dao);
		storageList.add(0, new LabelValueBean("请选择", "0"));
		form.setLeaveAddress_datadict(storageList);
		dao.closeSession();
		return form;
	}
}
