/*
 * Serves selection of fixed-asset registry entries: it lists assets under a chosen type page by
 * page, shows one entry, and runs a query through the public DAO. Each reading method opens a
 * session and closes it in a finally block. While the session is open, po2form turns each
 * FaRegistryInfo into a FaRegistryInfoActionForm, using the same DAO to look up display names. The
 * add, delete and update operations do nothing, and the preparation methods return an empty form
 * or null.
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.FaRegistryInfoActionForm;
import com.solravex.erp.office.dao.SelectAssetsDAO;
import com.solravex.erp.office.po.FaRegistryInfo;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SelectAssetsBusi extends BusiImpl {

	private static Log log = LogFactory.getLog(SelectAssetsBusi.class);

	public SelectAssetsBusi() {
		super();
	}

	@Override
	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	@Override
	public void delByKey(Object obj) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {

	}

	@Override
	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
	}

	@Override
	public Object toAdd(TransBean tb) throws ClueOnException,
			FindDataException {
		return new FaRegistryInfoActionForm();
	}

	/**
	 * Copies the registry fields and adds display text fetched through dao: unit and status names
	 * from the dictionary under the codes "office_assets_units" and "status", plus the employee
	 * and department names. It must be called while dao's session is open, so each caller converts
	 * before its finally block runs.
	 */
	private FaRegistryInfoActionForm po2form(FaRegistryInfo po, IPublicDAO dao)
			throws FindDataException {
		FaRegistryInfoActionForm form = new FaRegistryInfoActionForm();
		form.setFarId(po.getFarId());
		form.setName(po.getName());
		form.setNorms(po.getNorms());
		form.setModel(po.getModel());
		form.setTypeId(po.getTypeId());
		form.setDealer(po.getDealer());
		form.setUnits(po.getUnits());
		form.setUnitsStr(Common.getDictNameByCode("office_assets_units",
				po.getUnits(), dao));
		form.setLocation(po.getLocation());
		// The years value is stored on the form as its decimal text.
		form.setYears(String.valueOf(po.getYears()));
		form.setEmployeeId(po.getEmployeeId());
		form.setEmployeeName(Common.getUserNameByUserId(po.getEmployeeId(), dao));
		form.setDeptId(po.getDeptId());
		// Both dates go through Tools.changeDateFormatDay before reaching the form.
		form.setDatetime(Tools.changeDateFormatDay(po.getDatetime()));
		form.setBuytime(Tools.changeDateFormatDay(po.getBuytime()));
		form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(), dao));
		form.setFarNumber(po.getFarNumber());
		form.setState(po.getState());
		form.setRemark(po.getRemark());
		form.setStatus(po.getStatus());
		form.setStatusStr(Common.getDictNameByCode("status", po.getStatus(),
				dao));
		return form;

	}

	// Returns the id of the top-level assets type (parent id "0")
	public String getTopTypeId(IPublicDAO dao) throws FindDataException {
		// Looks up the ids of asset types whose parentId is '0'. If there are none, it logs and
		// throws FindDataException; if there are several, the first one in the result wins.
		String query = "select a.typeId from AssetsType as a "
				+ "where a.parentId='0'";
		List list = dao.find(query, false);
		if (list.size() == 0) {
			log.info("没有设置顶级资产类型，请检查配置！");
			throw new FindDataException();
		}
		return (String) list.get(0);
	}

	/**
	 * Reads the type id from the business object under the key "pKey". It uses the sorted DAO
	 * query when isSort is set and the unsorted one otherwise, then returns the page with its
	 * entries replaced by forms.
	 */
	@Override
	public Object getLstByKey(Object obj) throws FindDataException,
			ClueOnException {
		TransBean tbean = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {

		// Selecting the top-level type lists assets of all types
		String typeId = (String) tbean.getBussObj("pKey");
		// getTopTypeId runs only for a non-null type id, so a missing top-level type fails only
		// when a type was chosen.
		if (typeId != null && typeId.equals(this.getTopTypeId(dao))) {
			typeId = null;
		}

		SelectAssetsDAO sdao = new SelectAssetsDAO();
		CutPageBean cutPage = null;
		List<FaRegistryInfoActionForm> listForm = new ArrayList<FaRegistryInfoActionForm>();

		if (!tbean.isSort()) {
			cutPage = sdao.getAllLst(tbean, typeId, dao);
		} else{
			cutPage = sdao.getSortLst(tbean, typeId, dao);
		}

		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			FaRegistryInfoActionForm form = po2form(
					(FaRegistryInfo) cutPage.getBussDataList().get(i), dao);
			listForm.add(form);
		}

		cutPage.setBussDataList(listForm);
		return cutPage;
		} finally {
			dao.closeSession();
		}

	}

	/**
	 * Loads the entry whose key is the text of the business object and converts it before the
	 * session closes.
	 */
	@Override
	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean tbean = (TransBean) obj;
		FaRegistryInfoActionForm form = new FaRegistryInfoActionForm();
		IPublicDAO dao = this.createPublicDAO();

		dao.createSession();
		try {

		FaRegistryInfo po = (FaRegistryInfo) dao.findByKey(
				FaRegistryInfo.class, tbean.getBussObj().toString(), false);

		form = po2form(po, dao);

		} finally {
			dao.closeSession();
		}

		return form;
	}

	/**
	 * reInit prepares the DAO from the TransBean, and the business object's text is run as the
	 * query. Every result must be a FaRegistryInfo, and all are converted to forms before the
	 * finally block closes the session.
	 */
	public Object postFind(TransBean tb) throws FindDataException,
			ClassNotFoundException {

		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		try {

		publicDAO.reInit(tb);

		CutPageBean cutPage = publicDAO.findCutPage(tb.getBussObj().toString(),
				false);

		List formList = new ArrayList();

		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			FaRegistryInfoActionForm form = po2form(
					(FaRegistryInfo) cutPage.getBussDataList().get(i),
					publicDAO);
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
		} finally {
			publicDAO.closeSession();
		}

	}

	/**
	 * Delegates to toAdd, so the search page starts from an empty registry form.
	 */
	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		return toAdd(null);
	}

	/**
	 * Ignores its argument and returns an empty form.
	 */
	@Override
	public Object toUpdate(Object obj) throws ClueOnException,
			FindDataException {
		return new FaRegistryInfoActionForm();
	}

	@Override
	public Object toPrint(Object object) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

}
