/*
 * Builds paged lists of sell order records for quality-card uploading and keeps one shared
 * upload-settings record. getLstByKey and postFind each fetch a CutPageBean page. They pass every
 * SellOrderForm in it through po2form_bill on one DAO session, which resolves names, products,
 * tooth positions and colours into display forms. setConfiguration writes the single
 * SellQuelityCardUploadData record, and toConfiguration and getConfiguration read it back as one
 * '#'-joined string. updateIsUpload sets or clears a bill's upload mark in its own transaction.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.actionform.SellOrderFormActionForm;
import com.solravex.erp.sell.actionform.SellOrderFormToothListActionForm;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.dao.UploadQualityCardDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellQuelityCardUploadData;
import com.solravex.erp.util.ErpCommon;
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

public class UploadQualityCardBusi extends BusiImpl {

	public void delByKey(Object key) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
	}

	public Object getLstByKey(Object key) throws FindDataException,
			ClueOnException {
		// The key must be a TransBean; any other object fails the cast with a ClassCastException.
		TransBean transBean = (TransBean) key;
		UploadQualityCardDAO uploadDao = new UploadQualityCardDAO();
		// This one session serves the page query and every lookup made by po2form_bill, and is
		// closed in the finally block once all records are converted.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPage = null;

		// The isSort flag picks between the sorted and unsorted page queries; both return the same
		// CutPageBean shape.
		if (!transBean.isSort()) {
			cutPage = uploadDao.getAllLst(transBean, dao);
		} else {
			cutPage = uploadDao.getSortLst(transBean, dao);
		}
		List<SellOrderFormActionForm> formList = new ArrayList<SellOrderFormActionForm>();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		try {
			// Records are converted in page order, so formList keeps the order of the original
			// query.
			for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
				SellOrderForm po = (SellOrderForm) cutPage.getBussDataList().get(i);
				SellOrderFormActionForm form = this.po2form_bill(transBean, po, dao, uploadDao, orderFormDao);
				formList.add(form);
			}
		} finally {
			dao.closeSession();
		}
		// The page keeps its paging data, but its data list now holds SellOrderFormActionForm
		// objects instead of SellOrderForm records.
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object getViewByKey(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		SellOrderFormActionForm billActionForm = null;
		// As in getLstByKey, the argument must be a TransBean.
		TransBean transBean = (TransBean) obj;
		billActionForm = this.getViewData(transBean, dao);
		dao.closeSession();
		return billActionForm;
	}

	private SellOrderFormActionForm getViewData(TransBean transbean,
			IPublicDAO dao) throws FindDataException {
		return null;
	}

	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws ClueOnException,
			FindDataException {
		return null;
	}

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
	}

	public Object toFind() throws ClueOnException, FindDataException {
		// Each call returns a new, empty form object.
		return new SellOrderFormActionForm();
	}

	public Object toPrint(Object obj) throws ClueOnException,
			FindDataException, Exception {
		return null;
	}

	public List<?> getToothColorDataDict(String appendCode, IPublicDAO dao)
			throws FindDataException {
		// The caller's DAO is passed through, so the caller owns opening and closing its session.
		UploadQualityCardDAO uploadCardDao = new UploadQualityCardDAO();
		return uploadCardDao.getToothColorDataDict(appendCode, dao);
	}

	private SellOrderFormActionForm po2form_bill(TransBean transBean,
			SellOrderForm po, IPublicDAO dao, UploadQualityCardDAO uploadDao,
			SellOrderFormDAO orderFormDao) throws FindDataException {
		SellOrderFormActionForm form = new SellOrderFormActionForm();
		// Null, empty and "0" all become an empty mark; any other value, such as the "√" written
		// by updateIsUpload, is copied as it stands.
		if (po.getIsUpload() == null || po.getIsUpload().equals("")) {
			form.setIsUpload("");
		} else {
			if (po.getIsUpload().equals("0"))
				form.setIsUpload("");
			else
				form.setIsUpload(po.getIsUpload());
		}
		// The accept, requested and actual delivery dates all go through Tools.changeDateFormatDay
		// for the same day-level format.
		form.setAcceptTime(Tools.changeDateFormatDay(po.getAcceptTime()));
		form.setBillId(po.getBillId());
		form.setClientName(ErpCommon.getClientNameByClientId(dao, po
				.getClientId()));
		form.setToothColor(po.getToothColor());
		form.setOtherColor(po.getOtherColor());
		// The doctor name is only looked up for a non-empty id; otherwise doctorName stays unset
		// on the form.
		if (po.getDoctorId() != null && !po.getDoctorId().equals("")) {
			form.setDoctorName(ErpCommon.getLinkmanNameById(dao, po
					.getDoctorId()));
		}
		// The operator field holds a user id, which is resolved to an employee whose name is
		// shown.
		if (po.getOperationer() != null && !po.getOperationer().equals(""))
			form.setOperationerName(ErpCommon.getEmployeeByUserId(
					po.getOperationer(), dao).getEmployeeName());
		form.setGlideNo(po.getGlideNo());
		form.setRequestDeliverTime(Tools.changeDateFormatDay(po
				.getRequestDeliverTime()));
		form.setFactDeliverTime(Tools.changeDateFormatDay(po.getFactDeliverTime()));
		form.setSuffererName(po.getSuffererName());
		form.setFlowState(po.getFlowState());
		// flowState must not be null here. Only state "0" yields canDel "1"; every other state
		// yields "0".
		if (po.getFlowState().equals("0")) {
			form.setCanDel("1");
		} else {
			form.setCanDel("0");
		}
		form.setAgainModelState(po.getAgainModelState());
		form.setIsPrintedCard(po.getIsPrintedCard());
		form.setIsTest(po.getIsTest());
		form.setIsUrgent(po.getIsUrgent());
		form.setIsInteriorDemand(po.getIsInteriorDemand());
		form.setBoxNumber(po.getBoxNumber());
		// The isTest code is shown both raw and as its name from the "testType" dictionary.
		form.setTestTypeStr(Common.getDictNameByCode("testType", po.getIsTest(),
				dao));
		form.setIsChecked(po.getIsChecked());
		form.setOtherRemark(po.getOtherRemark());
		// Builds a product summary from the bill's price lines, each product's name followed by
		// its amount in brackets and a slash. For example, lines for A with amount 2 and B with
		// amount 1 give "A(2)/B(1)/", trimmed to "A(2)/B(1)"; no lines give "".
		List<?> productList = ErpCommon.getProductList("0", po.getBillId(), dao);
		StringBuffer tempProductName = new StringBuffer();
		for (int i = 0; i < productList.size(); i++) {
			SellProductPrice price = (SellProductPrice) productList.get(i);
			BaseProduct product = (BaseProduct) dao.findByKey(
					BaseProduct.class, price.getProductId(), false);
			tempProductName.append(product.getProductName()).append("(").append(
					price.getAmount()).append(")/");
		}
		String tempPro = tempProductName.toString();
		if (tempPro.endsWith("/"))
			tempPro = tempPro.substring(0, tempPro.length() - 1);
		form.setProductName(tempPro);
		if (po.getOrderMoney() != null) {
			form.setOrderMoney(po.getOrderMoney().toString());
		}

		String lt = "";
		String lb = "";
		String rt = "";
		String rb = "";
		// Each tooth entry is routed by its location code into one of four quadrant strings; codes
		// other than LT, LB, RT and RB are ignored. location must not be null.
		List<?> toothList = orderFormDao.getToothList(po.getBillId(), dao);
		for (int i = 0; i < toothList.size(); i++) {
			SellOrderFormToothList pToothPO = (SellOrderFormToothList) toothList
					.get(i);
			String location = pToothPO.getLocation();
			String pToothNumber = pToothPO.getNumber();
			// Left quadrants prepend and right quadrants append. So LT numbers 1 then 2 give "21",
			// while RT numbers 1 then 2 give "12".
			if (location.equals("LT")) {
				lt = pToothNumber + lt;
			} else if (location.equals("LB")) {
				lb = pToothNumber + lb;
			} else if (location.equals("RT")) {
				rt = rt + pToothNumber;
			} else if (location.equals("RB")) {
				rb = rb + pToothNumber;
			}

		}
		// Only when the tooth list filled no quadrant are the four strings taken from the bill's
		// SellOtherPlace record of type "2".
		if (lt.equals("") && lb.equals("") && rt.equals("") && rb.equals("")) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", po
					.getBillId(), "2", dao);
			if (otherPlace != null) {
				lt = otherPlace.getLt();
				lb = otherPlace.getLb();
				rt = otherPlace.getRt();
				rb = otherPlace.getRb();
			}
		}
		// If type "2" also left all four empty, the type "3" record is tried as a further
		// fallback.
		if (lt.equals("") && lb.equals("") && rt.equals("") && rb.equals("")) {
			SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0", po
					.getBillId(), "3", dao);
			if (otherPlace != null) {
				lt = otherPlace.getLt();
				lb = otherPlace.getLb();
				rt = otherPlace.getRt();
				rb = otherPlace.getRb();
			}
		}
		// Quadrants are written as upper-left, upper-right, lower-left, lower-right, skipping
		// empty ones, each followed by a space. For example, lt "21" and rb "3" give "左上:21 右下:3
		// ".
		StringBuffer tempLocation = new StringBuffer();
		
		if (!lt.equals(""))
			tempLocation.append("左上:").append(lt).append(" ");
		if (!rt.equals(""))
			tempLocation.append("右上:").append(rt).append(" ");
		if (!lb.equals(""))
			tempLocation.append("左下:").append(lb).append(" ");
		if (!rb.equals(""))
			tempLocation.append("右下:").append(rb).append(" ");
		form.setToothLocation(tempLocation.toString());

		// allColor is set only when a tooth colour exists, with the other colour added after " ,
		// ", e.g. "A2 , B1".
		if (form.getToothColor() != null && !form.getToothColor().equals("")) {
			String color = "";
			color = form.getToothColor();
			if (form.getOtherColor() != null && !form.getOtherColor().equals(""))
				color = color + " , " + form.getOtherColor();
			form.setAllColor(color);
		}
		form.setArea(uploadDao.getArea(dao, po.getClientId()));
		form.setOperationerTel(uploadDao.getOperationerTel(dao, po.getOperationer()));
		// Unlike the name lookup above, the phone lookup also skips doctor id "0"; such bills get
		// an empty doctorTel while still going through the name lookup.
		if (po.getDoctorId() != null && !po.getDoctorId().equals("")
				&& !po.getDoctorId().equals("0")) {
			CrmLinkman man = (CrmLinkman) dao.findByKey(CrmLinkman.class, po
					.getDoctorId(), false);
			form.setDoctorTel(man.getMobilePhone());
		} else {
			form.setDoctorTel("");
		}
		form.setAge(String.valueOf(po.getAge()));
		// Sex is stored as a code and shown as its name from the "sex" dictionary.
		form.setSex(Common.getDictNameByCode("sex", po.getSex(), dao));
		return form;
	}

	/**
	 * Copies a tooth list record field by field into its form; only the product name needs a
	 * lookup, resolved through ErpCommon on the given DAO.
	 */
	private SellOrderFormToothListActionForm po2form_tooth(
			SellOrderFormToothList po, IPublicDAO dao) {
		SellOrderFormToothListActionForm form = new SellOrderFormToothListActionForm();
		form.setColor(po.getColor());
		form.setListId(po.getListId());
		form.setLocation(po.getLocation());
		form.setNumber(po.getNumber());
		form.setOrderFormId(po.getOrderFormId());
		form.setProductId(po.getProductId());
		form.setProductName(ErpCommon.getProductNameByProductId(dao, po
				.getProductId()));
		form.setIsLose(po.getIsLose());
		return form;
	}

	public Object postFind(TransBean transbean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		// reInit loads the query settings from the TransBean before findCutPage runs the query
		// named by the bean's bussObj, converted to a string.
		publicDAO.reInit(transbean);
		CutPageBean pageBean = publicDAO.findCutPage(transbean.getBussObj()
				.toString(), false);
		List<SellOrderFormActionForm> formList = new ArrayList<SellOrderFormActionForm>();
		SellOrderFormDAO orderFormDao = new SellOrderFormDAO();
		UploadQualityCardDAO cardDao = new UploadQualityCardDAO();
		// Each record goes through the same po2form_bill conversion as in getLstByKey, so both
		// list paths produce identical forms.
		for (int i = 0; i < pageBean.getBussDataList().size(); i++) {
			SellOrderForm po = (SellOrderForm) pageBean.getBussDataList()
					.get(i);
			SellOrderFormActionForm form = this.po2form_bill(transbean, po, publicDAO, cardDao, orderFormDao);
			formList.add(form);
		}
		publicDAO.closeSession();
		pageBean.setBussDataList(formList);
		return pageBean;
	}

	/**
	 * Keeps at most one settings record. The DAO's returned key selects it, an empty key means
	 * none exists yet, and all eighteen values are stored exactly as passed.
	 */
	public void setConfiguration(String url, String glideNo, String barCode,
			String acceptTime, String factDeliverTime, String operationerName,
			String clientName, String doctorName, String suffererName,
			String sex, String age, String productName, String allColor,
			String toothLocation, String operationerTel, String doctorTel,
			String area, String car) throws FindDataException,
			UpdateDataException, AddDataException {
		UploadQualityCardDAO udao = new UploadQualityCardDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// The key is fetched twice, once for the test and once for the lookup; both calls run
		// inside the same transaction.
		if (!udao.getQuelityCardUploadDataSize(dao).equals("")) {
			SellQuelityCardUploadData po = (SellQuelityCardUploadData) dao
					.findByKey(SellQuelityCardUploadData.class, udao
							.getQuelityCardUploadDataSize(dao), false);
			po.setUrl(url);
			po.setGlideNo(glideNo);
			po.setBarCode(barCode);
			po.setAcceptTime(acceptTime);
			po.setFactDeliverTime(factDeliverTime);
			po.setOperationerName(operationerName);
			po.setClientName(clientName);
			po.setDoctorName(doctorName);
			po.setSuffererName(suffererName);
			po.setSex(sex);
			po.setAge(age);
			po.setProductName(productName);
			po.setAllColor(allColor);
			po.setToothLocation(toothLocation);
			po.setOperationerTel(operationerTel);
			po.setArea(area);
			po.setDoctorTel(doctorTel);
			po.setCar(car);
			// The existing record is updated in place, so earlier values are fully replaced, not
			// merged.
			dao.update(po, false);
		} else {
			SellQuelityCardUploadData po = new SellQuelityCardUploadData();
			po.setUrl(url);
			po.setGlideNo(glideNo);
			po.setBarCode(barCode);
			po.setAcceptTime(acceptTime);
			po.setFactDeliverTime(factDeliverTime);
			po.setOperationerName(operationerName);
			po.setClientName(clientName);
			po.setDoctorName(doctorName);
			po.setSuffererName(suffererName);
			po.setSex(sex);
			po.setAge(age);
			po.setProductName(productName);
			po.setAllColor(allColor);
			po.setToothLocation(toothLocation);
			po.setOperationerTel(operationerTel);
			po.setArea(area);
			po.setDoctorTel(doctorTel);
			po.setCar(car);
			// With no existing record a new one is saved; the single endTransaction(true) below
			// commits either path.
			dao.save(po, false);
		}
		dao.endTransaction(true);
	}

	/**
	 * Returns "" when no settings record exists, unlike getConfiguration, which returns "false" in
	 * that case.
	 */
	public String toConfiguration() throws FindDataException {
		UploadQualityCardDAO udao = new UploadQualityCardDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		String temp = "";
		String uploadId = udao.getQuelityCardUploadDataSize(dao);
		if (!uploadId.equals("")) {
			SellQuelityCardUploadData po = (SellQuelityCardUploadData) dao
					.findByKey(SellQuelityCardUploadData.class, uploadId,
							false);
			// Fields are joined in this order: url, glideNo, barCode, acceptTime, factDeliverTime,
			// operationerName, clientName, doctorName, suffererName, sex, age, productName,
			// allColor, toothLocation, area, doctorTel, operationerTel, car. The last four differ
			// from setConfiguration's parameter order, so anyone splitting the string must follow
			// this order. A null field becomes the text "null".
			temp = po.getUrl() + "#" + po.getGlideNo() + "#" + po.getBarCode()
					+ "#" + po.getAcceptTime() + "#" + po.getFactDeliverTime()
					+ "#" + po.getOperationerName() + "#" + po.getClientName()
					+ "#" + po.getDoctorName() + "#" + po.getSuffererName()
					+ "#" + po.getSex() + "#" + po.getAge() + "#"
					+ po.getProductName() + "#" + po.getAllColor() + "#"
					+ po.getToothLocation() + "#" + po.getArea() + "#"
					+ po.getDoctorTel() + "#" + po.getOperationerTel() + "#"
					+ po.getCar();
		}
		dao.closeSession();
		return temp;
	}

	public String getConfiguration() throws FindDataException {
		UploadQualityCardDAO udao = new UploadQualityCardDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// "false" is the marker for a missing settings record; otherwise the string has the same
		// eighteen-field layout as toConfiguration.
		String temp = "false";
		if (!udao.getQuelityCardUploadDataSize(dao).equals("")) {
			SellQuelityCardUploadData po = (SellQuelityCardUploadData) dao
					.findByKey(SellQuelityCardUploadData.class, udao
							.getQuelityCardUploadDataSize(dao), false);
			temp = po.getUrl() + "#" + po.getGlideNo() + "#" + po.getBarCode()
					+ "#" + po.getAcceptTime() + "#" + po.getFactDeliverTime()
					+ "#" + po.getOperationerName() + "#" + po.getClientName()
					+ "#" + po.getDoctorName() + "#" + po.getSuffererName()
					+ "#" + po.getSex() + "#" + po.getAge() + "#"
					+ po.getProductName() + "#" + po.getAllColor() + "#"
					+ po.getToothLocation() + "#" + po.getArea() + "#"
					+ po.getDoctorTel() + "#" + po.getOperationerTel() + "#"
					+ po.getCar();
		}
		dao.closeSession();
		return temp;
	}

	/**
	 * flag must not be null. "add" sets the mark to "√", and any other value sets "0", which
	 * po2form_bill then shows as empty.
	 */
	public void updateIsUpload(String billId, String flag)
			throws FindDataException, UpdateDataException {
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// committed is set only after the commit succeeds, so an exception from the lookup or the
		// update makes the finally block roll back with endTransaction(false).
		boolean committed = false;
		try {
			SellOrderForm po = (SellOrderForm) dao.findByKey(SellOrderForm.class, billId, false);
			if (flag.equals("add")) {
				po.setIsUpload("√");
			} else {
				po.setIsUpload("0");
			}
			dao.update(po, false);
			dao.endTransaction(true);
			committed = true;
		} finally {
			if (!committed)
				dao.endTransaction(false);
		}
	}
}
