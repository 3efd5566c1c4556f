/*
 * Converts company records (BaseCompany) to and from CompanyActionForm for viewing, editing,
 * adding, deleting and paged search. po2form and form2po copy the fields one by one, formatting
 * the registration date and converting the two money fields between String and BigDecimal. The
 * view and edit loaders add display names or HTML dictionary lists read in the same session.
 * postAdd and postUpdate commit at the end, or roll back and rethrow on an exception, and
 * postUpdate also renames the top department to the company's short name. Deletion sets state "1",
 * and form2po sets state "0" on every add or update.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.CompanyActionForm;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysDepartment;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 公司信息
 */
public class CompanyBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Values are copied one to one; regDate, regMoney and yearSale are set only when non-null, so
	 * the form keeps its own defaults otherwise. Display strings such as areaStr are left to the
	 * callers.
	 */
	private CompanyActionForm po2form(BaseCompany po) {
		CompanyActionForm form = new CompanyActionForm();

		// 地址
		form.setAddr(po.getAddr());

		// 国家/地区
		form.setArea(po.getArea());
		// 质量认证
		form.setAttestation(po.getAttestation());
		// 开户银行
		form.setBank(po.getBank());
		// 银行账号
		form.setBankAccount(po.getBankAccount());
		// 法人代表
		form.setCorporation(po.getCorporation());
		// 简介
		form.setDealIn(po.getDealIn());
		// 邮箱
		form.setEmail(po.getEmail());
		// 传真
		form.setFax(po.getFax());
		// 公司全称
		form.setFullName(po.getFullName());
		// 性质
		form.setKind(po.getKind());
		// 联系人
		form.setLinkman(po.getLinkman());
		// 人员规模
		form.setPersonNum(po.getPersonNum());
		// 固定电话1
		form.setPhone1(po.getPhone1());
		// 固定电话2
		form.setPhone2(po.getPhone2());
		// 邮编
		form.setPostalcode(po.getPostalcode());
		// 编码
		form.setCompanyId(po.getCompanyId());
		// 成立日期
		if (po.getRegDate() != null)
			form.setRegDate(Tools.changeDateFormatDay(po.getRegDate()));
		// 注册资金
		if (po.getRegMoney() != null) {
			// BigDecimal.toString keeps the scale stored by form2po, so a value saved as 1000.50
			// comes back as "1000.50".
			form.setRegMoney(po.getRegMoney().toString());
		}
		// 缩写
		form.setShortName(po.getShortName());
		// 税号
		form.setTaxNum(po.getTaxNum());
		// 行业
		form.setTrade(po.getTrade());
		// 网址
		form.setWebUrl(po.getWebUrl());
		// 年销售额
		if (po.getYearSale() != null) {
			form.setYearSale(po.getYearSale().toString());
		}
		//营业执照号码
		form.setLicenseNumber(po.getLicenseNumber());
		//企业注册号
		form.setRegisterNumber(po.getRegisterNumber());
		return form;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean stb = (TransBean) obj;
		String key = (String) stb.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The session stays open until the finally block, so the area name and dictionary lookups
		// below can use the same dao.
		try {
		BaseCompany po = (BaseCompany) dao.findByKey(BaseCompany.class, key,
				false);
		CompanyActionForm form = po2form(po);
		
		// 国家
		if(form.getArea()!=null&&!form.getArea().equals(""))
			form.setAreaStr(ErpCommon.getAreaNameByAreaId(form.getArea(), dao));
		// 性质
		form.setKindStr(Common.getDictNameByCode("kind", form.getKind(), dao));
		// 人员规模
		form.setPersonNumStr(Common.getDictNameByCode("personNum", form
				.getPersonNum(), dao));
		// 行业
		form.setTradeStr(Common.getDictNameByCode("trade", form.getTrade(), dao));
		
		return form;
		} finally {
			dao.closeSession();
		}
	}

	public Object postAdd(Object obj) throws Exception {
		TransBean stb = (TransBean) obj;
		CompanyActionForm form = (CompanyActionForm) stb.getActionForm();
		// form2po runs before the transaction begins, so a number format error in the form fails
		// here without opening a transaction.
		BaseCompany po = new BaseCompany();
		// form->po
		form2po(form, po);

		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		try {
		// 新增
		dao.save(po, false);

		dao.endTransaction(true);
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}
		return null;
	}

	/**
	 * A null bussObj leaves all records unchanged; otherwise bussObj is cast to an array of keys,
	 * and each record is loaded and marked with state "1". No save call follows, so the write of
	 * state "1" is left to endTransaction.
	 */
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean stb = (TransBean) obj;
		if (stb.getBussObj() != null) {
			IPublicDAO dao = createPublicDAO();
			dao.beginTransaction();
			String[] keys = (String[]) stb.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				BaseCompany po = (BaseCompany) dao.findByKey(BaseCompany.class,
						keys[i], false);
				// 更新记录的状态为删除
				po.setState("1");
			}
			dao.endTransaction(true);
		}

	}

	/**
	 * The stored record is loaded by the form's companyId and overwritten by form2po, which also
	 * resets state to "0".
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean stb = (TransBean) obj;
		CompanyActionForm form = (CompanyActionForm) stb.getActionForm();

		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		try {
		BaseCompany po = (BaseCompany) dao.findByKey(BaseCompany.class,
				form.getCompanyId(), false);

		form2po(form, po);
		// 修改组织结构名称
		String topId = Common.getTopDeptId(dao);
		if (topId != null) {
			SysDepartment dept = (SysDepartment) dao.findByKey(
					SysDepartment.class, topId, false);
			dept.setDeptName(po.getShortName());
		}
		dao.endTransaction(true);
		} catch (Exception e) {
			dao.endTransaction(false);
			throw e;
		}

	}

	/**
	 * Blank date or money strings leave the record's existing values in place, so an update keeps
	 * the old ones and a new record leaves them unset. Money is rounded to two places with
	 * ROUND_HALF_DOWN: "12.345" becomes 12.34 and "12.346" becomes 12.35. A non-numeric money
	 * string throws NumberFormatException.
	 */
	private void form2po(CompanyActionForm form, BaseCompany po) throws Exception {
		po.setAddr(form.getAddr());
		po.setArea(form.getArea());
		po.setAttestation(form.getAttestation());
		po.setBank(form.getBank());
		po.setBankAccount(form.getBankAccount());
		po.setCorporation(form.getCorporation());
		po.setDealIn(form.getDealIn());
		po.setEmail(form.getEmail());
		po.setFax(form.getFax());
		po.setFullName(form.getFullName());
		po.setKind(form.getKind());
		po.setLinkman(form.getLinkman());
		po.setPersonNum(form.getPersonNum());
		po.setPhone1(form.getPhone1());
		po.setPhone2(form.getPhone2());
		po.setPostalcode(form.getPostalcode());
		po.setLicenseNumber(form.getLicenseNumber());/*营业执照号码*/
		po.setRegisterNumber(form.getRegisterNumber());
		if (form.getRegDate() != null && !form.getRegDate().trim().equals("")) {
			po.setRegDate(Tools.stringToDate(form.getRegDate()));
		}
		if (form.getRegMoney() != null && !form.getRegMoney().trim().equals("")) {
			po.setRegMoney(new BigDecimal(form.getRegMoney()).setScale(2,
					BigDecimal.ROUND_HALF_DOWN));
		}
		po.setShortName(form.getShortName());
		po.setTaxNum(form.getTaxNum());
		po.setTrade(form.getTrade());
		po.setWebUrl(form.getWebUrl());
		if (form.getYearSale() != null && !form.getYearSale().trim().equals("")) {
			po.setYearSale(new BigDecimal(form.getYearSale()).setScale(2,
					BigDecimal.ROUND_HALF_DOWN));
		}
		// State is set to "0" on every add or update, including an update of a record marked "1".
		po.setState("0");
	}

	/**
	 * reInit passes stb to the DAO, and the query text comes from bussObj. The page's record list
	 * is then swapped, in the same CutPageBean, for the converted forms, so the paging data is
	 * kept.
	 */
	public Object postFind(TransBean stb) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.reInit(stb);
		CutPageBean cutPage = publicDAO.findCutPage(stb.getBussObj().toString(),
				true);
		List<CompanyActionForm> formList = new ArrayList<CompanyActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			CompanyActionForm form = po2form((BaseCompany) cutPage
					.getBussDataList().get(i));
			formList.add(form);

		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	public Object toAdd(TransBean stb) throws FindDataException {
		return new CompanyActionForm();
	}

	/**
	 * Unlike getViewByKey, this fills HTML dictionary lists for kind, personNum and trade instead
	 * of their display names; the area is still shown by name.
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean stb = (TransBean) obj;
		String key = (String) stb.getBussObj();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		try {
		BaseCompany po = (BaseCompany) dao.findByKey(BaseCompany.class, key,
				false);
		CompanyActionForm form = po2form(po);
		
		// 国家/地区
		if(form.getArea()!=null&&!form.getArea().equals(""))
			form.setAreaStr(ErpCommon.getAreaNameByAreaId(form.getArea(), dao));
//		 性质
		form.setKind_datadict(Common.getHtmlDataDict("kind", dao));
//		人员规模
		form.setPersonNum_datadict(Common
				.getHtmlDataDict("personNum", dao));
//		行业
		form.setTrade_datadict(Common.getHtmlDataDict("trade", dao));
		return form;
		} finally {
			dao.closeSession();
		}
	}
	/**
	 * Loads five dictionary lists for the search form, including area and billType, which the edit
	 * form does not use.
	 */
	public Object toFind() throws FindDataException {
		CompanyActionForm form = new CompanyActionForm();
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
//		 地区
		form.setArea_datadict(Common.getHtmlDataDict("area", dao));
		// 税务
		form.setBillType_datadict(Common.getHtmlDataDict("billType", dao));
		// 性质
		form.setKind_datadict(Common.getHtmlDataDict("kind", dao));
//		人员规模
		form.setPersonNum_datadict(Common
				.getHtmlDataDict("personNum", dao));
//		行业
		form.setTrade_datadict(Common.getHtmlDataDict("trade", dao));
		dao.closeSession();
		return form;
	}
	
	public Object toPrint(Object obj) throws FindDataException, Exception {
		
		// Printing uses the same form as viewing, with display names filled in.
		return getViewByKey(obj);
	}

}
