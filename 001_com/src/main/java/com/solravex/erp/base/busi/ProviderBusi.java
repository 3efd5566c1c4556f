/*
 * Serves the supplier screens: it loads BaseProvider records through a DAO session, copies them
 * into ProviderActionForm objects with po2form, and fills display text from data dictionaries,
 * while form2po runs the other way for add and update. Read methods open a session with
 * createSession and close it only after every dictionary lookup, because the Common lookups query
 * through that same DAO. Write methods wrap their work in beginTransaction and
 * endTransaction(true). Deleting marks records with state "1", while form2po always writes state
 * "0", so removed suppliers stay in the table.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.ProviderActionForm;
import com.solravex.erp.base.dao.ProviderDAO;
import com.solravex.erp.base.po.BaseProvider;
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

public class ProviderBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		
		ProviderDAO dao = new ProviderDAO();
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		CutPageBean cutPage = null;
		//不排序
		if(!transBean.isSort()){
			// The sort flag on the TransBean picks getAllLst or getSortLst. Both receive the
			// already opened publicDAO, so the page is read in the same session as the dictionary
			// lookups below.
			cutPage = dao.getAllLst(transBean,publicDAO);
		}else{
			//排序
			cutPage = dao.getSortLst(transBean,publicDAO);
		}
		//封装表单
		List<ProviderActionForm> formList = new ArrayList<ProviderActionForm>();
		//封装表单
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			
			// Each row is cast to BaseProvider, so the DAO's page list must hold only supplier
			// objects. The trade code is turned into its dictionary name while the session is
			// still open.
			ProviderActionForm form = this.po2form((BaseProvider)cutPage.getBussDataList().get(i));
			//获得供应商行业
			form.setTradeStr(Common.getDictNameByCode("trade",form.getTrade(),publicDAO));
			formList.add(form);
		}
		// The session is closed only after the loop, because every dictionary lookup above runs
		// through publicDAO.
		publicDAO.closeSession();
		// The page keeps its paging data, but its list now holds forms instead of persistent
		// objects.
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Copies every supplier field into a new form, with the version date kept so later updates
	 * carry it back. Plain string fields are copied as they are, including nulls.
	 */
	private ProviderActionForm po2form(BaseProvider po) {
		ProviderActionForm form = new ProviderActionForm();
		form.setBankAccountName(po.getBankAccountName());
		form.setPaymentMode(po.getPaymentMode());
		form.setAddr(po.getAddr());
		form.setArea(po.getArea());
		form.setAttestation(po.getAttestation());
		form.setBank(po.getBank());
		form.setBankAccount(po.getBankAccount());
		// BigDecimal and date fields are turned into strings only when they are set. A null leaves
		// the form field at its default instead of writing the text "null".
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
		form.setProviderId(po.getProviderId());
		if(po.getRegDate()!=null){
		    // The date is formatted by Tools.changeDateFormatDay, and form2po parses the form
		    // value back with Tools.stringToDate.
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
		form.setBcNum(po.getBcNum());
		form.setPcNum(po.getPcNum());
		form.setPrcNum(po.getPrcNum());
		form.setTcNum(po.getTcNum());
		form.setCcNum(po.getCcNum());
		//设置版本号
		form.setVdate(po.getVdate());
		return form;
	}

	/**
	 * Loads one supplier by the string key in bussObj and adds dictionary names for six coded
	 * fields, all within one session. The payment mode name reads the code from po, and the others
	 * read the copied form values, which hold the same codes.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseProvider po = (BaseProvider) dao.findByKey(BaseProvider.class,key,false);
		//将po变为表单
		ProviderActionForm form = this.po2form(po);
		//发票类型
		form.setBillTypeStr(Common.getDictNameByCode("billType",form.getBillType(),dao));
		//供应商类型
		form.setKindStr(Common.getDictNameByCode("kind",form.getKind(),dao));
		//供应商人员数量
		form.setPersonNumStr(Common.getDictNameByCode("personNum",form.getPersonNum(),dao));
		//信誉等级
		form.setStandingStr(Common.getDictNameByCode("standing",form.getStanding(),dao));
		//供应商行业
		form.setTradeStr(Common.getDictNameByCode("trade",form.getTrade(),dao));
		//供应商付款方式
		form.setPaymentModeStr(Common.getDictNameByCode("paymentMode",po.getPaymentMode(),dao));
		dao.closeSession();
		return form;
	}

	/**
	 * Copies the form onto a new object, then asks Common.createGlideNo for a "provider" number
	 * inside the same transaction as the save. form2po never sets glideNo, so this is the only
	 * value it gets. Returns null.
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean transBean = (TransBean)obj;
		ProviderActionForm form = (ProviderActionForm) transBean.getActionForm();
		BaseProvider po = new BaseProvider();
		
		//将表单变为Po
		this.form2po(form,po);
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		//供应商流水号
		String providerGlideNo=Common.createGlideNo("provider",dao);
		po.setGlideNo(providerGlideNo);
		dao.save(po,false);
		dao.endTransaction(true);
		
		return null;
	}

	/**
	 * bussObj must be a String array of keys. A null bussObj skips everything, and no transaction
	 * is started. Each supplier is loaded and marked with state "1" instead of being removed. No
	 * save is called, so the change is left to the transaction closed below.
	 */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		TransBean transBean = (TransBean)obj;
		String key;
		if(transBean.getBussObj()!=null){
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[])transBean.getBussObj();

			for(int i=0;i<keys.length;i++){
				key = keys[i];
				BaseProvider po = (BaseProvider) dao.findByKey(BaseProvider.class,key,false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	/**
	 * Loads the existing supplier by the form's providerId and overwrites its fields in place
	 * inside the transaction. As in delByKey, no save is called.
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean transBean = (TransBean)obj;
		ProviderActionForm form = (ProviderActionForm)transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		BaseProvider po = (BaseProvider) dao.findByKey(BaseProvider.class,form.getProviderId(),false);
		this.form2po(form, po);
		dao.endTransaction(true);

	}
	/**
	 * Copies form fields onto po and always sets state "0", so an update also writes state "0"
	 * onto the record. The version date is copied back from the form. Blank numeric or date
	 * strings leave the po's existing values unchanged.
	 */
	private void form2po(ProviderActionForm form, BaseProvider po) throws Exception {
		po.setBankAccountName(form.getBankAccountName());
		po.setPaymentMode(form.getPaymentMode());
		po.setAddr(form.getAddr());
		po.setArea(form.getArea());
		po.setAttestation(form.getAttestation());
		po.setBank(form.getBank());
		po.setBankAccount(form.getBankAccount());
		if(form.getBillTax()!=null&&!form.getBillTax().trim().equals("")){
		    // Money values are parsed with BigDecimal and cut to two decimals with
		    // ROUND_HALF_DOWN: "12.345" becomes 12.34 and "12.346" becomes 12.35. Text that is not
		    // numeric throws NumberFormatException, which aborts the copy part way.
		    po.setBillTax(new BigDecimal(form.getBillTax()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		}
		po.setBillType(form.getBillType());
		po.setCorporation(form.getCorporation());
		po.setDealIn(form.getDealIn());
		po.setEmail(form.getEmail());
		po.setFax(form.getFax());
		po.setFullName(form.getFullName());
		// A blank short name falls back to the full name. This relies on setFullName having run
		// just above: full name "Supplier A" with an empty short name gives short name "Supplier
		// A".
		if(form.getShortName()!=null&&!form.getShortName().trim().equals("")){
			po.setShortName(form.getShortName());
		}else{
			po.setShortName(po.getFullName());
		}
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
		po.setStanding(form.getStanding());
		po.setTaxNum(form.getTaxNum());
		po.setTrade(form.getTrade());
		po.setWebUrl(form.getWebUrl());
		if(form.getYearSale()!=null&&!form.getYearSale().trim().equals("")){
		    po.setYearSale(new BigDecimal(form.getYearSale()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}
		//设置标识为未删除
		po.setState("0");
		po.setBcNum(form.getBcNum());
		po.setPcNum(form.getPcNum());
		po.setPrcNum(form.getPrcNum());
		po.setTcNum(form.getTcNum());
		po.setCcNum(form.getCcNum());
		//设置版本号
		po.setVdate(form.getVdate());
	}

	/**
	 * reInit prepares the DAO from the TransBean before findCutPage runs the query text held in
	 * bussObj. Rows are then converted and given trade names as in getLstByKey.
	 */
	public Object postFind(TransBean transBean)
			throws FindDataException, ClassNotFoundException {
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.createSession();
		publicDAO.reInit(transBean);
		
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
		//封装表单
		List<ProviderActionForm> formList = new ArrayList<ProviderActionForm>();
		//封装表单
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			ProviderActionForm form2 = this.po2form((BaseProvider)cutPage.getBussDataList().get(i));
			//供应商行业
			form2.setTradeStr(Common.getDictNameByCode("trade", form2.getTrade(), publicDAO));
			formList.add(form2);
		}
		publicDAO.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	/**
	 * Returns a new form carrying only the HTML option lists for six dictionaries, so the add page
	 * can render its choices.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		ProviderActionForm form = new ProviderActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		//查询发票类型
		form.setBillType_datadict(Common.getHtmlDataDict("billType",dao));
		//查询供应商类型
		form.setKind_datadict(Common.getHtmlDataDict("kind",dao));
		//查询供应商人员数量
		form.setPersonNum_datadict(Common.getHtmlDataDict("personNum",dao));
		//查询信誉等级
		form.setStanding_datadict(Common.getHtmlDataDict("standing",dao));
		//查询供应商行业
		form.setTrade_datadict(Common.getHtmlDataDict("trade",dao));
		//查询供应商付款方式
		form.setPaymentMode_datadict(Common.getHtmlDataDict("paymentMode",dao));
		dao.closeSession();
		return form;
	}

	/**
	 * Loads the supplier by key and adds the same six option lists as toAdd, so the edit page
	 * shows both current values and choices.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean)obj;
		String key = (String) transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		BaseProvider po = (BaseProvider) dao.findByKey(BaseProvider.class,key,false);
		//将po转为表单
		ProviderActionForm form = this.po2form(po);
		//查询发票类型
		form.setBillType_datadict(Common.getHtmlDataDict("billType",dao));
		//查询供应商类型
		form.setKind_datadict(Common.getHtmlDataDict("kind",dao));
		//查询供应商人员数量
		form.setPersonNum_datadict(Common.getHtmlDataDict("personNum",dao));
		//查询信誉等级
		form.setStanding_datadict(Common.getHtmlDataDict("standing",dao));
		//查询供应商行业
		form.setTrade_datadict(Common.getHtmlDataDict("trade",dao));
		//查询供应商付款方式
		form.setPaymentMode_datadict(Common.getHtmlDataDict("paymentMode",dao));
		dao.closeSession();
		return form;
	}

	/**
	 * The search form gets the area list, which the add and edit forms lack, and drops the
	 * standing and payment mode lists.
	 */
	public Object toFind() throws FindDataException {
		ProviderActionForm form = new ProviderActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		//查询地区
		form.setArea_datadict(Common.getHtmlDataDict("area",dao));
		//查询发票类型
		form.setBillType_datadict(Common.getHtmlDataDict("billType",dao));
		//查询供应商类型
		form.setKind_datadict(Common.getHtmlDataDict("kind",dao));
		//查询供应商人员数量
		form.setPersonNum_datadict(Common.getHtmlDataDict("personNum",dao));
		//查询供应商行业
		form.setTrade_datadict(Common.getHtmlDataDict("trade",dao));
		dao.closeSession();
		return form;
	}

	/**
	 * Printing shows the same data as the detail view.
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return getViewByKey(object);
	}
}
