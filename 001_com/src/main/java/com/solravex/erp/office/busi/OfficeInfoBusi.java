/*
 * Maintains the office-supply item catalogue (OfficeInfo): listing, searching, viewing, adding,
 * editing and soft-deleting items, each through a fresh IPublicDAO session or transaction. Reads
 * convert each stored item into an OfficeInfoActionForm with po2form. That conversion also
 * resolves the unit code through the office_assets_units dictionary and turns the item's category
 * into a path of names with getTypePath. Writes copy the form text into the item with form2po,
 * where blank numbers become 0, and set state to "0" before committing.
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.OfficeInfoActionForm;
import com.solravex.erp.office.dao.OfficeInfoDAO;
import com.solravex.erp.office.po.OfficeInfo;
import com.solravex.erp.office.po.OfficeType;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 办公用品类
 */
public class OfficeInfoBusi extends BusiImpl {

	/**
	 * Soft delete: each key's item gets state "1" in one transaction. Stock numbers are not
	 * touched, and a null key array does nothing.
	 */
	@Override
	public void delByKey(Object object) throws FindDataException, ClueOnException, DeleteDataException, AddDataException,
			Exception {
		TransBean transBean = (TransBean) object;
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) transBean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				OfficeInfo po = (OfficeInfo) dao.findByKey(OfficeInfo.class, keys[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	@Override
	public Object getLstByKey(Object object) throws FindDataException, ClueOnException {
		// 取列表, BussObj 为分类ID ("0" 表示全部)
		TransBean transBean = (TransBean) object;
		OfficeInfoDAO officeInfoDao = new OfficeInfoDAO();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		String sortId = (String) transBean.getBussObj();
		if (sortId != null && sortId.equals("0")) {
			sortId = null;
		}
		CutPageBean cutPage = null;
		// isSort selects the sorted query; both queries receive the category id, which is null
		// when all items are wanted.
		if (!transBean.isSort()) {
			cutPage = officeInfoDao.getAllLst(transBean, sortId, dao);
		} else {
			cutPage = officeInfoDao.getSortLst(transBean, sortId, dao);
		}
		OfficeInfoActionForm form;
		List<OfficeInfoActionForm> formList = new ArrayList<OfficeInfoActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			form = po2form((OfficeInfo) cutPage.getBussDataList().get(i), dao);
			formList.add(form);
		}
		// The session stays open until every form is built, since po2form queries the dictionary
		// and the category tree.
		dao.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		// The text of BussObj is used as the query for findCutPage, after reInit(transBean).
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		OfficeInfoActionForm form;
		List<OfficeInfoActionForm> formList = new ArrayList<OfficeInfoActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			form = po2form((OfficeInfo) cutPage.getBussDataList().get(i), publicDAO);
			formList.add(form);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Numeric fields become text through String.valueOf, so a null price shows as "null"; typeName
	 * holds the category path, such as "Writing_Pens".
	 */
	private OfficeInfoActionForm po2form(OfficeInfo po, IPublicDAO dao) throws FindDataException {
		OfficeInfoActionForm form = new OfficeInfoActionForm();
		form.setInfoId(po.getInfoId());
		form.setInfoNumber(po.getInfoNumber());
		form.setInfoName(po.getInfoName());
		form.setInfoNorms(po.getInfoNorms());
		form.setInfoModel(po.getInfoModel());
		form.setInfoUnit(po.getInfoUnit());
		form.setInfoUnitStr(Common.getDictNameByCode("office_assets_units", po.getInfoUnit(), dao));
		form.setInfoPrice(String.valueOf(po.getInfoPrice()));
		form.setInfoMaxStock(String.valueOf(po.getInfoMaxStock()));
		form.setInfoMinStock(String.valueOf(po.getInfoMinStock()));
		form.setInfoMnemonicCode(po.getInfoMnemonicCode());
		form.setInfoStockNumber(String.valueOf(po.getInfoStockNumber()));
		form.setTypeId(po.getTypeId()); 
		// getTypePath loads the type by key, so typeId is expected to name a stored OfficeType.
		form.setTypeName(getTypePath(po.getTypeId(), dao));
		form.setState(po.getState());
		return form;
	}

	/**
	 * Number fields that are null or empty become 0; other text is parsed, so "abc" throws
	 * NumberFormatException. The price is rounded to 2 places with mode 5 (ROUND_HALF_DOWN), so
	 * "1.005" gives 1.00.
	 */
	private OfficeInfo form2po(OfficeInfoActionForm form, OfficeInfo po) {
		po.setInfoId(form.getInfoId());
		po.setInfoNumber(form.getInfoNumber());
		po.setInfoName(form.getInfoName());
		po.setInfoNorms(form.getInfoNorms());
		po.setInfoModel(form.getInfoModel());
		po.setInfoUnit(form.getInfoUnit());

		if ((form.getInfoPrice() != null) && (!form.getInfoPrice().equals(""))) {
			po.setInfoPrice(new BigDecimal(form.getInfoPrice()).setScale(2, 5));
		}else{
			po.setInfoPrice(new BigDecimal(0));
		}

		if ((form.getInfoMaxStock() != null) && (!form.getInfoMaxStock().equals(""))) {
			po.setInfoMaxStock(Integer.parseInt(form.getInfoMaxStock()));
		}else{
			po.setInfoMaxStock(0);
		}
		
		if ((form.getInfoMinStock() != null) && (!form.getInfoMinStock().equals(""))) {
			po.setInfoMinStock(Integer.parseInt(form.getInfoMinStock()));
		}else{
			po.setInfoMinStock(0);
		}
		
		po.setInfoMnemonicCode(form.getInfoMnemonicCode());

		if ((form.getInfoStockNumber() != null) && (!form.getInfoStockNumber().equals(""))) {
			po.setInfoStockNumber(Integer.parseInt(form.getInfoStockNumber()));
		}else{
			po.setInfoStockNumber(0);
		}
		
		// A non-blank type field takes precedence over typeId.
		if ((form.getType() != null) && (!form.getType().equals(""))) {
			po.setTypeId(form.getType());
		}else{
			po.setTypeId(form.getTypeId());
		}
		po.setState(po.getState());
		return po;
	}
	
    @Override
    public Object getViewByKey(Object object) throws FindDataException,
                    ClueOnException, AddDataException, Exception {
           OfficeInfoActionForm form = new OfficeInfoActionForm();
           TransBean transBean = (TransBean) object;
           IPublicDAO dao = createPublicDAO();
           dao.createSession();
           // The text of BussObj is the item key.
           OfficeInfo po = (OfficeInfo) dao
                           .findByKey(OfficeInfo.class, transBean
                                           .getBussObj().toString(), false);
           form = po2form(po,dao);
           dao.closeSession();
           
           return form;
    }

	@Override
	public Object postAdd(Object object) throws FindDataException, ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean) object;
		OfficeInfoActionForm form = (OfficeInfoActionForm) transBean.getActionForm();
		IPublicDAO publicDAO = createPublicDAO();
		OfficeInfo po = new OfficeInfo();
		po = form2po(form, po);
		// form2po runs before the transaction begins, so a bad number fails before anything is
		// opened.
		publicDAO.beginTransaction();
		po.setState("0");
		// The item number is always generated by Common.createGlideNo with the key "officeInfo",
		// replacing the value form2po copied from the form.
		po.setInfoNumber(Common.createGlideNo("officeInfo", publicDAO));
		publicDAO.reInit(transBean);
		publicDAO.save(po, false);
		publicDAO.endTransaction(true);
		return null;
	}

	@Override
	public void postUpdate(Object object) throws UpdateDataException, FindDataException, ClueOnException, Exception {
		TransBean transBean = (TransBean) object;
		OfficeInfoActionForm form = (OfficeInfoActionForm) transBean.getActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		OfficeInfo po = (OfficeInfo) dao.findByKey(OfficeInfo.class, form.getInfoId(), false);
		// Only NumberFormatException from form2po triggers the rollback here; on success the state
		// is forced back to "0" before the commit.
		try {
			po = form2po(form, po);
		} catch (NumberFormatException e) {
			dao.endTransaction(false);
			throw e;
		}
		po.setState("0");
		dao.endTransaction(true);
	}

	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException, FindDataException {
		OfficeInfoActionForm form = new OfficeInfoActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The form carries the unit dictionary's HTML choices; transBean is never read.
		form.setInfoUnit_datadict(Common.getHtmlDataDict("office_assets_units", dao));
		dao.closeSession();
		return form;
	}

	@Override
	public Object toUpdate(Object object) throws ClueOnException, FindDataException {
		TransBean transBean = (TransBean) object;
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		OfficeInfo po = (OfficeInfo) dao.findByKey(OfficeInfo.class, transBean.getBussObj().toString(), false);
		OfficeInfoActionForm form = po2form(po, dao);
		// The edit form gets the stored values plus the same unit choices that toAdd supplies.
		form.setInfoUnit_datadict(Common.getHtmlDataDict("office_assets_units", dao));
		dao.closeSession();
		return form;
	}

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		// toAdd never reads its argument, so passing null works here.
		return toAdd(null);
	}

	@Override
	public Object toPrint(Object object) throws ClueOnException, FindDataException, Exception {
		// Printing shows the same form as the detail view.
		return getViewByKey(object);
	}

	/**
	 * 拼接办公用品分类路径(最多四级), 以 "_" 分隔
	 * @param typeId
	 * @return typePath
	 * @throws FindDataException
	 */
	private String getTypePath(String typeId, IPublicDAO dao) throws FindDataException {
		StringBuffer path = new StringBuffer("");
		OfficeType type = (OfficeType)dao.findByKey(OfficeType.class, typeId, false);
		path.append(type.getTypeName());
		// A parent id that is null, empty or "0" ends the walk. Example: Pens under Writing, whose
		// parent is "0", gives "Writing_Pens".
		if(type.getParentId()==null||type.getParentId().equals("")||type.getParentId().equals("0")){
			return path.toString();
		}
		type = (OfficeType)dao.findByKey(OfficeType.class, type.getParentId(), false);
		path.insert(0, type.getTypeName()+"_");
		if(type.getParentId()==null||type.getParentId().equals("")||type.getParentId().equals("0")){
			return path.toString();
		}
		type = (OfficeType)dao.findByKey(OfficeType.class, type.getParentId(), false);
		path.insert(0, type.getTypeName()+"_");
		if(type.getParentId()==null||type.getParentId().equals("")||type.getParentId().equals("0")){
			return path.toString();
		}
		// The fourth lookup returns without checking its parent, so any higher ancestors are left
		// out of the path.
		type = (OfficeType)dao.findByKey(OfficeType.class, type.getParentId(), false);
		path.insert(0, type.getTypeName()+"_");
		return path.toString();
	}
}
