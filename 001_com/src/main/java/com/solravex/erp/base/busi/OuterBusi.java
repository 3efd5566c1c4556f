/*
 * Maintains outer records by converting BaseOuter persistence objects to OuterActionForm view
 * forms and back. Lists and searches come back as paged results whose rows are converted forms,
 * and the single-record view turns dictionary codes into display names. toAdd, toUpdate and toFind
 * fill the dictionary option lists that the edit and search pages need. Writes run in
 * transactions: add assigns a new glide number, update overwrites fields on the loaded record, and
 * delete only marks the state as "1" while form2po sets it back to "0". Every method creates its
 * own DAO and ends its session or transaction before returning.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.OuterActionForm;
import com.solravex.erp.base.dao.OuterDAO;
import com.solravex.erp.base.po.BaseOuter;
import com.solravex.erp.util.ErpCommon;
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

public class OuterBusi  extends BusiImpl{

	/**
	 * The sort flag chooses OuterDAO.getSortLst over getAllLst; the page keeps its paging data but
	 * its rows become forms.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean trans = (TransBean)obj;
		OuterDAO outDao = new OuterDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CutPageBean cutPageBean = null;
		if(!trans.isSort()){
			cutPageBean = outDao.getAllLst(trans,dao);
		}else{
			cutPageBean = outDao.getSortLst(trans,dao);
		}
		List<OuterActionForm> viewList = new ArrayList<OuterActionForm>();
		for(int i = 0 ; i < cutPageBean.getBussDataList().size() ; i++){
			OuterActionForm form = this.po2form((BaseOuter)cutPageBean.getBussDataList().get(i));
			// List rows resolve only the trade code to a name; the other codes stay raw, unlike
			// getViewByKey.
			form.setTradeStr(Common.getDictNameByCode("trade",form.getTrade(),dao));
			viewList.add(form);
		}
		dao.closeSession();
		cutPageBean.setBussDataList(viewList);
		return cutPageBean;
	}
	
	/**
	 * Plain fields are copied as they are, including nulls. Decimal and date fields are converted
	 * only when present, so a null leaves the form field at its default; for example a BigDecimal
	 * 12.50 becomes "12.50" and regDate goes through Tools.changeDateFormatDay.
	 */
	private OuterActionForm po2form(BaseOuter po){
		OuterActionForm form = new OuterActionForm();
		form.setAddr(po.getAddr());
		form.setArea(po.getArea());
		form.setAttestation(po.getAttestation());
		form.setBank(po.getBank());
		form.setBankAccount(po.getBankAccount());
		if(po.getBillTax()!=null){
			form.setBillTax(po.getBillTax().toString());
		}
		form.setBillType(po.getBillType());
		form.setCorporation(po.getCorporation());
		form.setDealIn(po.getDealIn());
		form.setEmail(po.getEmail());
		form.setFax(po.getFax());
		form.setFullName(po.getFullName());
		form.setGlideNo(po.getGlideNo());
		form.setKind(po.getKind());
		form.setLinkman(po.getLinkman());
		form.setPayCycle(po.getPayCycle());
		form.setPersonNum(po.getPersonNum());
		form.setPhone1(po.getPhone1());
		form.setPhone2(po.getPhone2());
		form.setPostalcode(po.getPostalcode());
		form.setProvideCycle(po.getProvideCycle());
		form.setOuterId(po.getOuterId());
		if(po.getRegDate()!=null){
			form.setRegDate(Tools.changeDateFormatDay(po.getRegDate()));
		}
		if(po.getRegMoney()!=null){
			form.setRegMoney(po.getRegMoney().toString());
		}
		form.setShortName(po.getShortName());
		form.setStanding(po.getStanding());
		form.setTaxNum(po.getTaxNum());
		form.setTrade(po.getTrade());
		form.setWebUrl(po.getWebUrl());
		if(po.getYearSale()!=null){
			form.setYearSale(po.getYearSale().toString());
		}
		return form;
	}

	/**
	 * Loads one record by key and converts it. The area name is looked up only for a non-empty
	 * area code, and five dictionary codes are then turned into display names on the same session.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean trans = (TransBean)obj;
		String key = (String)trans.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseOuter po = (BaseOuter)dao.findByKey(BaseOuter.class,key,false);
		OuterActionForm form = this.po2form(po);
		if(form.getArea()!=null&&!form.getArea().equals("")){
			form.setAreaStr(ErpCommon.getAreaNameByAreaId(form.getArea(),dao));
		}
		form.setBillTypeStr(Common.getDictNameByCode("billType",form.getBillType(),dao));
		form.setKindStr(Common.getDictNameByCode("kind",form.getKind(),dao));
		form.setPersonNumStr(Common.getDictNameByCode("personNum",form.getPersonNum(),dao));
		form.setStandingStr(Common.getDictNameByCode("standing",form.getStanding(),dao));
		form.setTradeStr(Common.getDictNameByCode("trade",form.getTrade(),dao));
		dao.closeSession();
		return form;
	}

	/**
	 * Fields are copied before the transaction opens, so a NumberFormatException from form2po
	 * happens before any database work. The glide number from the "outer" sequence is taken inside
	 * the transaction, so it is ended together with the save.
	 */
	public Object postAdd(Object obj) throws Exception{
		TransBean trans = (TransBean)obj;
		OuterActionForm form = (OuterActionForm)trans.getActionForm();
		BaseOuter po = new BaseOuter();
		this.form2po(form, po);
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// Stays false unless both steps finish, so an exception makes the finally block end the
		// transaction with false and then lets the exception pass to the caller.
		boolean committed = false;
		try {
			po.setGlideNo(Common.createGlideNo("outer",dao));
			dao.save(po, false);
			committed = true;
		} finally {
			dao.endTransaction(committed);
		}
		return null;
	}

	/**
	 * The business object is an array of keys. Each record only gets state "1" and no save call
	 * follows; the change is made on objects loaded in this transaction, which
	 * endTransaction(true) then ends. A null business object skips all work.
	 */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		TransBean trans = (TransBean)obj;
		if(trans.getBussObj()!=null){
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[])trans.getBussObj();
			for(int i = 0 ; i < keys.length ; i++){
				BaseOuter po = (BaseOuter)dao.findByKey(BaseOuter.class, keys[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * Loads the record named by the form's outerId and overwrites its fields with no save call.
	 * Because form2po resets state to "0", updating a record marked "1" also sets it back to "0".
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean trans = (TransBean)obj;
		OuterActionForm form = (OuterActionForm)trans.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean committed = false;
		try {
			BaseOuter po = (BaseOuter)dao.findByKey(BaseOuter.class, form.getOuterId(), false);
			this.form2po(form, po);
			committed = true;
		} finally {
			dao.endTransaction(committed);
		}
	}
	
	/**
	 * Numeric strings are parsed to BigDecimal and rounded to two places with HALF_DOWN, so
	 * "3.145" becomes 3.14 and "3.146" becomes 3.15. Null or blank numeric and date inputs are
	 * skipped, which leaves the record's earlier value on update and null on add. Malformed input
	 * throws, hence the broad throws clause. The key and glide number are never set here.
	 */
	private void form2po(OuterActionForm form,BaseOuter po )throws Exception{
		po.setAddr(form.getAddr());
		po.setArea(form.getArea());
		po.setAttestation(form.getAttestation());
		po.setBank(form.getBank());
		po.setBankAccount(form.getBankAccount());
		if(form.getBillTax()!=null&&!form.getBillTax().trim().equals("")){
			po.setBillTax(new BigDecimal(form.getBillTax()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		po.setBillType(form.getBillType());
		po.setCorporation(form.getCorporation());
		po.setDealIn(form.getDealIn());
		po.setEmail(form.getEmail());
		po.setFax(form.getFax());
		po.setFullName(form.getFullName());
		po.setKind(form.getKind());
		po.setLinkman(form.getLinkman());
		po.setPayCycle(form.getPayCycle());
		po.setPersonNum(form.getPersonNum());
		po.setPhone1(form.getPhone1());
		po.setPhone2(form.getPhone2());
		po.setPostalcode(form.getPostalcode());
		po.setProvideCycle(form.getProvideCycle());
		if(form.getRegDate()!=null&&!form.getRegDate().trim().equals("")){
			po.setRegDate(Tools.stringToDate(form.getRegDate()));
		}
		if(form.getRegMoney()!=null&&!form.getRegMoney().trim().equals("")){
			po.setRegMoney(new BigDecimal(form.getRegMoney()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		po.setShortName(form.getShortName());
		po.setStanding(form.getStanding());
		po.setTaxNum(form.getTaxNum());
		po.setTrade(form.getTrade());
		po.setWebUrl(form.getWebUrl());
		if(form.getYearSale()!=null&&!form.getYearSale().trim().equals("")){
			po.setYearSale(new BigDecimal(form.getYearSale()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		// State "0" is written on every add and update; delByKey is the only place that sets "1".
		po.setState("0");
	}
	/**
	 * reInit prepares the DAO from the TransBean, and the business object's string form is passed
	 * to findCutPage, so it must be non-null. As in the list, each row is converted and only trade
	 * is resolved.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,ClassNotFoundException {
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		dao.reInit(transBean);
		CutPageBean cutPageBean = dao.findCutPage(transBean.getBussObj().toString(),false);
		List viewList = new ArrayList();
		for(int i = 0 ; i < cutPageBean.getBussDataList().size() ; i++){
			OuterActionForm form = this.po2form((BaseOuter)cutPageBean.getBussDataList().get(i));
			form.setTradeStr(Common.getDictNameByCode("trade",form.getTrade(),dao));
			viewList.add(form);
		}
		dao.closeSession();
		cutPageBean.setBussDataList(viewList);
		return cutPageBean;
	}

	/**
	 * Returns an empty form carrying option lists for five dictionaries, for the add page.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		OuterActionForm form = new OuterActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		form.setBillType_datadict(Common.getHtmlDataDict("billType",dao));
		form.setKind_datadict(Common.getHtmlDataDict("kind",dao));
		form.setPersonNum_datadict(Common.getHtmlDataDict("personNum",dao));
		form.setStanding_datadict(Common.getHtmlDataDict("standing",dao));
		form.setTrade_datadict(Common.getHtmlDataDict("trade",dao));
		dao.closeSession();
		return form;
	}

	/**
	 * Loads like getViewByKey, but attaches option lists for editing instead of resolved names;
	 * only the area name is still resolved.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean trans = (TransBean)obj;
		String key = (String)trans.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseOuter po = (BaseOuter)dao.findByKey(BaseOuter.class,key,false);
		OuterActionForm form = this.po2form(po);
		if(form.getArea()!=null&&!form.getArea().equals("")){
			form.setAreaStr(ErpCommon.getAreaNameByAreaId(form.getArea(),dao));
		}
		form.setBillType_datadict(Common.getHtmlDataDict("billType",dao));
		form.setKind_datadict(Common.getHtmlDataDict("kind",dao));
		form.setPersonNum_datadict(Common.getHtmlDataDict("personNum",dao));
		form.setStanding_datadict(Common.getHtmlDataDict("standing",dao));
		form.setTrade_datadict(Common.getHtmlDataDict("trade",dao));
		dao.closeSession();
		return form;
	}
	//弹出框查询，查询条件提供
	public Object toFind() throws FindDataException {
		// The search form adds area options and leaves out standing, unlike toAdd and toUpdate.
		OuterActionForm form = new OuterActionForm();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		form.setArea_datadict(Common.getHtmlDataDict("area",dao));
		form.setBillType_datadict(Common.getHtmlDataDict("billType",dao));
		form.setKind_datadict(Common.getHtmlDataDict("kind",dao));
		form.setPersonNum_datadict(Common.getHtmlDataDict("personNum",dao));
		form.setTrade_datadict(Common.getHtmlDataDict("trade",dao));
		dao.closeSession();
		return form;
	}
	/**
	 * Printing reuses the resolved single-record view.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return this.getViewByKey(object);
	}
	
}
