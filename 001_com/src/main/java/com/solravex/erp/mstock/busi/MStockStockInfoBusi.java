/*
 * Builds the stock-inquiry views: it turns material records into display forms that carry unit
 * names, a category path, the stock quantity and a cost, and it recomputes stored conversion
 * amounts. getLstByKey, postFind and getWarnList each open a session on the public DAO and use an
 * MStockStockInfoDAO for stock queries. Those three fill their forms while the session is open and
 * close it before returning. A selector value of "0" means no filter and is mapped to null before
 * querying. Several framework entry points only return null or an empty form, or do nothing.
 */
package com.solravex.erp.mstock.busi;

import com.solravex.erp.base.actionform.MaterielActionForm;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.erp.mstock.actionform.MStockStockInfoActionForm;
import com.solravex.erp.mstock.dao.MStockStockInfoDAO;
import com.solravex.erp.util.ErpCommon;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class MStockStockInfoBusi extends BusiImpl {
	/**
	 * Pages the materials through the plain or the sorted query, depending on tb.isSort(). A
	 * storageId of "0" is the value of the all-storage entry that getStorageList puts first.
	 */
	public Object getLstByKey(Object pTransObj) throws FindDataException {
		TransBean tb = (TransBean) pTransObj;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String pKey = (String) tb.getBussObj("pKey");
		String storageId = (String) tb.getBussObj("storageId");
		if (pKey != null && pKey.equals("0"))
			pKey = null;
		if (storageId != null && storageId.equals("0"))
			storageId = null;
		MStockStockInfoDAO stock_dao = new MStockStockInfoDAO();
		CutPageBean rtnBean = null;
		if (!tb.isSort())
			rtnBean = stock_dao.getAllLst(tb, pKey, storageId, dao);
		else
			rtnBean = stock_dao.getSortLst(tb, pKey, storageId, dao);
		// Each BaseMateriel on the page is replaced by a form, and only the bean's data list is
		// swapped at the end, so the paging fields from the query stay as they were.
		List tmpLst = new ArrayList();
		for (int i = 0; i < rtnBean.getBussDataList().size(); i++) {
			BaseMateriel po = (BaseMateriel) rtnBean.getBussDataList().get(i);
			MStockStockInfoActionForm form = new MStockStockInfoActionForm();
			form.setGlideNo(po.getGlideNo());
			form.setMaterielId(po.getMaterielId());
			form.setMaterielName(po.getMaterielName());
			// The unit code is shown as its name from the "unit" dictionary.
			form.setUnit(Common.getDictNameByCode("unit", po.getUnit(), dao));
			if(po.getAveragePrice()!=null)form.setAveragePrice(po.getAveragePrice().toString());
			else form.setAveragePrice("0");
			form.setModel(po.getModel());
			form.setSpec(po.getSpec());
			// A failed category lookup only prints a notice, and the row is still listed without a
			// type path.
			try {
				form.setTypes(getTypePath(po.getTypeId(), dao));
			} catch (Exception e) {
				System.out.println("提醒："+po.getMaterielName()+" 的类别已被删除！");
			}
			String stockInfo = stock_dao.getStockInfo(po.getMaterielId(),
					storageId, dao);
			form.setStockInfo(stockInfo);

			// The stock text is parsed directly as a BigDecimal, so the product keeps its decimal
			// value.
			BigDecimal bzdj = new BigDecimal(stockInfo.trim());
			
			// The cost is the average price times the stock, rounded to two places with HALF_DOWN,
			// so 1.25 × 0.5 = 0.625 becomes 0.62. Without an average price no cost is set.
			if(po.getAveragePrice()!=null)form.setCost(String.valueOf(po.getAveragePrice().multiply(bzdj).setScale(2, BigDecimal.ROUND_HALF_DOWN)));
			
			
			tmpLst.add(form);
		}
		// The session stays open through the loop because the dictionary, category and stock
		// lookups all use it.
		dao.closeSession();
		rtnBean.setBussDataList(tmpLst);
		return rtnBean;
	}

	// category path of up to four levels, joined by "_"
	private String getTypePath(String nextPkey, IPublicDAO dao)
			throws FindDataException {
		// Climbs at most three parents and prepends each name. It stops when a parentId is null,
		// empty or "0", so C under B under A (whose parent is "0") gives "A_B_C". Any exception
		// from a lookup goes to the caller.
		StringBuffer result = new StringBuffer("");
		BaseMaterielSort bmsType = (BaseMaterielSort) dao.findByKey(
				BaseMaterielSort.class, nextPkey, false);
		result.append(bmsType.getSortName());
		if (bmsType.getParentId() == null || bmsType.getParentId().equals("")
				|| bmsType.getParentId().equals("0"))
			return result.toString();
		bmsType = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class,
				bmsType.getParentId(), false);
		result.insert(0, bmsType.getSortName() + "_");
		if (bmsType.getParentId() == null || bmsType.getParentId().equals("")
				|| bmsType.getParentId().equals("0"))
			return result.toString();
		bmsType = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class,
				bmsType.getParentId(), false);
		result.insert(0, bmsType.getSortName() + "_");
		if (bmsType.getParentId() == null || bmsType.getParentId().equals("")
				|| bmsType.getParentId().equals("0"))
			return result.toString();
		bmsType = (BaseMaterielSort) dao.findByKey(BaseMaterielSort.class,
				bmsType.getParentId(), false);
		// The fourth level is added without checking its parent, so deeper ancestors never appear.
		result.insert(0, bmsType.getSortName() + "_");
		return result.toString();
	}

	public Object postAdd(Object pTransObj) throws FindDataException,
			AddDataException, UpdateDataException, UploadFileException {
		return null;
	}

	public Object getViewByKey(Object pTransObj) throws FindDataException {
		return new MaterielActionForm();
	}

	/**
	 * In one transaction, sets each stock record's conversionAmount to its amount times the
	 * material's conversion; amount 4 with conversion 12 gives 48. All updates are committed
	 * together at the end.
	 */
	public void startSyn() throws FindDataException, UpdateDataException {
		IPublicDAO dao = createPublicDAO();
		MStockStockInfoDAO stock_dao = new MStockStockInfoDAO();
		dao.beginTransaction();
		List lst = stock_dao.getAllMateriel(dao);
		for (int i = 0; i < lst.size(); i++) {
			BaseMateriel materiel = (BaseMateriel) lst.get(i);
			materiel.getConversion();
			List stockLst = stock_dao.getStockByMaterielId(dao, materiel
					.getMaterielId());
			for (int j = 0; j < stockLst.size(); j++) {
				BaseStockInfo stock = (BaseStockInfo) stockLst.get(j);
				// A conversion of 0 is treated as one-to-one, so the amount is copied unchanged.
				if (materiel.getConversion() != 0)
					stock.setConversionAmount(stock.getAmount()
							* materiel.getConversion());
				else
					stock.setConversionAmount(stock.getAmount());
				dao.update(stock, false);
			}
		}
		dao.endTransaction(true);
	}

	public void delByKey(Object pKey) throws FindDataException {
	}

	public void postUpdate(Object pTransObj) throws FindDataException,
			AddDataException, UpdateDataException, UploadFileException,
			DeleteDataException {

	}

	public Object toAdd(TransBean tb) throws FindDataException {
		return null;
	}

	public Object toUpdate(Object pKey) throws FindDataException {
		return null;
	}

	/**
	 * Runs the query held in tb's business object as a paged search after reInit. The rows are
	 * then built as in getLstByKey, with a work unit and a conversion amount added.
	 */
	public Object postFind(TransBean tb) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		dao.reInit(tb);
		String storageId = (String) tb.getBussObj("storageId");
		if (storageId != null && storageId.equals("0"))
			storageId = null;
		MStockStockInfoDAO stock_dao = new MStockStockInfoDAO();
		CutPageBean rtnBean = dao.findCutPage(tb.getBussObj().toString(), false);
		List tmpLst = new ArrayList();
		for (int i = 0; i < rtnBean.getBussDataList().size(); i++) {
			BaseMateriel po = (BaseMateriel) rtnBean.getBussDataList().get(i);
			MStockStockInfoActionForm form = new MStockStockInfoActionForm();
			form.setGlideNo(po.getGlideNo());
			form.setMaterielId(po.getMaterielId());
			form.setMaterielName(po.getMaterielName());
			form.setUnit(Common.getDictNameByCode("unit", po.getUnit(), dao));
			try {
				// Unlike getLstByKey, a failed category lookup here leaves the path empty without
				// any notice.
				form.setTypes(getTypePath(po.getTypeId(), dao));
			} catch (Exception e) {
			}
			// The work unit falls back to the base unit when it is null or "0".
			if (po.getWorkUnit() != null && !po.getWorkUnit().equals("0"))
				form.setWorkUnit(Common.getDictNameByCode("unit", po
						.getWorkUnit(), dao));
			else
				form.setWorkUnit(Common.getDictNameByCode("unit", po.getUnit(),
						dao));
			String stockInfo = stock_dao.getStockInfo(po.getMaterielId(),
					storageId, dao);
			form.setModel(po.getModel());
			form.setSpec(po.getSpec());
			form.setStockInfo(stockInfo);
			// The converted quantity comes from a separate DAO query with the same material and
			// storage filter.
			String conversionAmount=stock_dao.getStockInfoConversion(po.getMaterielId(),
					storageId, dao);
			form.setConversionAmount(conversionAmount);
			BigDecimal bzdj = new BigDecimal(stockInfo.trim());
			
			// As in getLstByKey, the cost is rounded to two places with HALF_DOWN.
			if(po.getAveragePrice()!=null)form.setCost(String.valueOf(po.getAveragePrice().multiply(bzdj).setScale(2, BigDecimal.ROUND_HALF_DOWN)));
			
			tmpLst.add(form);
		}
		dao.closeSession();
		rtnBean.setBussDataList(tmpLst);
		return rtnBean;
	}

	public Object toFind() throws FindDataException {
		return new MStockStockInfoActionForm();
	}

	public Object toPrint(Object pKey) throws FindDataException, Exception {
		return this.getViewByKey(pKey);
	}
	
	/**
	 * Adds the "所有仓库" choice with value "0" at index 0, which the listing methods read as no
	 * storage filter.
	 */
	public List<LabelValueBean> getStorageList() throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		List<LabelValueBean> returnList = ErpCommon.getStorageList(dao);
		returnList.add(0, new LabelValueBean("所有仓库","0"));
		dao.closeSession();
		return returnList;
	}
	
	/**
	 * Loads the candidate list without paging and keeps only the materials whose total stock is at
	 * or below lowStock. For example, stock 5 with lowStock 5 is kept. The result is a new
	 * CutPageBean with only its data list set.
	 */
	public Object getWarnList(TransBean tb) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String pKey = (String) tb.getBussObj("pKey");
		if (pKey != null && pKey.equals("0"))
			pKey = null;
		MStockStockInfoDAO stock_dao = new MStockStockInfoDAO();
		List lst = null;
		if (!tb.isSort())
			lst = stock_dao.getWarnAllLst(tb, pKey, dao);
		else
			lst = stock_dao.getWarnSortLst(tb, pKey, dao);
		List tmpLst = new ArrayList();
		for (int i = 0; i < lst.size(); i++) {
			BaseMateriel po = (BaseMateriel) lst.get(i);
			// Stock is summed over all storages, since storageId is passed as null, and it is
			// parsed as a float for the comparison.
			float stockAmount = Float.parseFloat(stock_dao.getStockInfo(po
					.getMaterielId(), null, dao));
			if (stockAmount <= po.getLowStock()) {
				MStockStockInfoActionForm form = new MStockStockInfoActionForm();
				form.setGlideNo(po.getGlideNo());
				form.setMaterielId(po.getMaterielId());
				form.setMaterielName(po.getMaterielName());
				form.setUnit(Common
						.getDictNameByCode("unit", po.getUnit(), dao));
				form.setModel(po.getModel());
				form.setSpec(po.getSpec());
				form.setStockInfo(String.valueOf(stockAmount));
				form.setLowStock(String.valueOf(po.getLowStock()));
				// Here a failed type lookup still ends the whole call, after the session is closed.
				try {
					form.setTypes(getTypePath(po.getTypeId(), dao));
				} catch (FindDataException e) {
					dao.closeSession();
					throw e;
				} catch (RuntimeException e) {
					dao.closeSession();
					throw e;
				}
				tmpLst.add(form);
			}
		}
		// Reached only when no type lookup failed, because the catch blocks close the session
		// themselves and rethrow.
		dao.closeSession();
		CutPageBean rtnBean = new CutPageBean();
		rtnBean.setBussDataList(tmpLst);
		return rtnBean;
	}
}
