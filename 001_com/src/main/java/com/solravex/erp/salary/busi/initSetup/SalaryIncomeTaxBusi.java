/*
 * Maintains the income tax bracket table and the tax start amount kept in system configuration.
 * Each bracket row has a level, start and end amounts, a rate and a deduction. Money values are
 * rounded to two places on the way in and shown as text on the way out. Reads open a DAO session
 * and close it before returning, while deletes and updates run inside a transaction. The start
 * amount is read and written as the SysConfig entry keyed "incomeTaxStartMoney", not as a bracket
 * row.
 */
package com.solravex.erp.salary.busi.initSetup;

import com.solravex.erp.salary.actionform.initSetup.SalaryIncomeTaxActionForm;
import com.solravex.erp.salary.dao.initSetup.SalaryIncomeTaxDAO;
import com.solravex.erp.salary.po.SalaryIncomeTax;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SalaryIncomeTaxBusi extends BusiImpl {

	/**
	 * Picks the sorted or plain page query from bean.isSort(), then replaces the page's rows with
	 * forms while keeping its paging data.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean) obj;
		SalaryIncomeTaxDAO dao = new SalaryIncomeTaxDAO();
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		CutPageBean cutpage = null;
		if (bean.isSort()) {
			cutpage = dao.getSortLst(bean, pb);
		} else {
			cutpage = dao.getAllLst(bean, pb);
		}
		List<SalaryIncomeTaxActionForm> newLst = new ArrayList<SalaryIncomeTaxActionForm>();
		for (int i = 0; i < cutpage.getBussDataList().size(); i++) {
			SalaryIncomeTaxActionForm td = this.po2form(
					(SalaryIncomeTax) cutpage.getBussDataList().get(i), pb);
			newLst.add(td);
		}
		pb.closeSession();
		cutpage.setBussDataList(newLst);
		return cutpage;
	}

	
	/*
	 * 将数据po对象转换为form
	 */
	private SalaryIncomeTaxActionForm po2form(SalaryIncomeTax po,
			IPublicDAO pb) throws FindDataException {
		// pb is not used here. Each BigDecimal is shown only when non-null, so missing amounts
		// appear blank rather than "null".
		SalaryIncomeTaxActionForm newForm = new SalaryIncomeTaxActionForm();
		if(po.getDeductMoney()!=null)
			newForm.setDeductMoney(po.getDeductMoney().toString());
		if(po.getEndMoney()!=null)
			newForm.setEndMoney(po.getEndMoney().toString());
		newForm.setIncomeTaxId(po.getIncomeTaxId());
		newForm.setLevel(String.valueOf(po.getLevel()));
		
		if(po.getStartMoney()!=null)
			newForm.setStartMoney(po.getStartMoney().toString());
		if(po.getTaxRate()!=null)
			newForm.setTaxRate(po.getTaxRate().toString());
		return newForm;
	}

	/**
	 * Loads one bracket by the String key in bussObj; toUpdate reuses this to fill the edit form.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean) obj;
		String id = (String) bean.getBussObj();
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		SalaryIncomeTax po = (SalaryIncomeTax)pb.findByKey(
				SalaryIncomeTax.class, id, false);
		SalaryIncomeTaxActionForm newForm = this.po2form(po,pb);
		pb.closeSession();
		return newForm;
	}
	
	@Override
	public Object postAdd(Object obj) throws AddDataException {
		TransBean bean = (TransBean) obj;
		SalaryIncomeTaxActionForm form = (SalaryIncomeTaxActionForm) bean
				.getActionForm();

		SalaryIncomeTax po = new SalaryIncomeTax();
		this.form2po(form, po);
		IPublicDAO pb = this.createPublicDAO();
		// Saved directly without beginTransaction, while delete and update each use one.
		pb.save(po, true);
		return null;
	}
	
	
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean bean = (TransBean) obj;

		// bussObj must be a String[] of bracket ids; all are removed in one transaction, and null
		// means no change.
		if (bean.getBussObj() != null) {
			IPublicDAO pb = this.createPublicDAO();
			pb.beginTransaction();
			String[] keys = (String[]) bean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				pb.delete(SalaryIncomeTax.class, keys[i], false);
			}
			pb.endTransaction(true);
		}
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean bean = (TransBean) obj;
		SalaryIncomeTaxActionForm form = (SalaryIncomeTaxActionForm) bean
				.getActionForm();
		// Parse into a scratch object first so non-numeric input throws before the transaction opens.
		form2po(form, new SalaryIncomeTax());
		IPublicDAO pb = this.createPublicDAO();
		pb.beginTransaction();
		SalaryIncomeTax po = (SalaryIncomeTax)pb.findByKey(
				SalaryIncomeTax.class, form.getIncomeTaxId(), false);
		// Fields are written onto the record loaded inside the transaction; no save call follows.
		form2po(form, po);
		pb.endTransaction(true);
	}

	
	private void form2po(SalaryIncomeTaxActionForm form, SalaryIncomeTax po) {
		// Each field is set only when non-blank. On update a cleared field keeps its stored value;
		// on add it stays unset.
		if(form.getDeductMoney()!=null&&!form.getDeductMoney().trim().equals(""))
			po.setDeductMoney(new BigDecimal(form.getDeductMoney()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		if(form.getEndMoney()!=null&&!form.getEndMoney().trim().equals(""))
			po.setEndMoney(new BigDecimal(form.getEndMoney()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		if(form.getLevel()!=null&&!form.getLevel().trim().equals(""))
			po.setLevel(Integer.parseInt(form.getLevel()));
		if(form.getStartMoney()!=null&&!form.getStartMoney().trim().equals(""))
			po.setStartMoney(new BigDecimal(form.getStartMoney()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
		// The rate is also rounded to two places with HALF_DOWN: "0.2" becomes 0.20 and "0.125"
		// becomes 0.12, so a third decimal does not survive.
		if(form.getTaxRate()!=null&&!form.getTaxRate().trim().equals(""))
			po.setTaxRate(new BigDecimal(form.getTaxRate()).setScale(2,BigDecimal.ROUND_HALF_DOWN));
	}

	public Object postFind(TransBean persistent) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean persistent) throws FindDataException {
		SalaryIncomeTaxActionForm newForm = new SalaryIncomeTaxActionForm();// 初始化显示的数据
		return newForm;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}
	
	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

	/**
	 * Returns the configured start amount as stored text; the session is closed on both paths,
	 * before returning or before throwing.
	 */
	public Object toSetIncomeTaxStart() throws FindDataException {
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		SysConfig po = Common.getConfig("incomeTaxStartMoney",pb);
		if(po!=null){
			pb.closeSession();
			return po.getValue();
		}else{
			pb.closeSession();
			// A missing config row is reported as NullPointerException, which is not the declared
			// FindDataException.
			throw new NullPointerException("系统配置表没有个税起征点配置记录!");
		}
	}

	/**
	 * Overwrites the config value inside a transaction without parsing the input. The row must
	 * already exist, since no missing-row check is made here as toSetIncomeTaxStart does.
	 */
	public void postSetIncomeTaxStart(String incomeTaxStartMoney) throws FindDataException {
		IPublicDAO pb = this.createPublicDAO();
		pb.beginTransaction();
		SysConfig po = Common.getConfig("incomeTaxStartMoney",pb);
		po.setValue(incomeTaxStartMoney);
		pb.endTransaction(true);
	}
}
