/*
 * Builds per-client balance rows. Each query row is an Object[] holding the client id, a total
 * amount and a second amount, and the balance shown is the total minus that second amount, or the
 * total alone when it is null. Each row is then enriched with the client's full name, number and
 * grade name by loading CrmClientInfo in the same session. getLstByKey takes rows from
 * FinanceClientDebtDAO, while postFind runs the TransBean's query text directly, and both wrap the
 * forms in a new CutPageBean that carries only the sort settings. The remaining entry points
 * return null or a blank form, or do nothing.
 */
package com.solravex.erp.finance.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.finance.actionform.FinanceClientDebtActionForm;
import com.solravex.erp.finance.dao.FinanceClientDebtDAO;
import com.solravex.exception.AddDataException;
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

public class FinanceClientDebtBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean tbean = (TransBean) obj;
		FinanceClientDebtDAO dao = new FinanceClientDebtDAO();
		IPublicDAO pdao = this.createPublicDAO();
		pdao.createSession();
		List rList = new ArrayList();
		try {
		// Only the DAO page's data list is used. The CutPageBean returned further down is built
		// fresh and takes just the sort field and sort type from the TransBean.
		List datalist = dao.getAllLst(tbean, pdao).getBussDataList();
		for (int i = 0; i < datalist.size(); i++) {
			Object[] temp = (Object[])datalist.get(i);
			FinanceClientDebtActionForm af = new FinanceClientDebtActionForm();
			af.setAllMoney(String.valueOf(temp[1]));
			// Indices 1 and 2 are cast to BigDecimal when index 2 is present; for example, a total
			// of 500 and a second amount of 120 give "380", while a null second amount gives
			// "500".
			af.setBalanceMoney(String.valueOf(temp[2] == null ? temp[1] : ((BigDecimal) temp[1]).subtract((BigDecimal) temp[2])));
			af.setClientId(String.valueOf(temp[0]));
			// Runs one client lookup per row inside the open session, and the grade code is
			// translated through the "clientGrade" dictionary.
			CrmClientInfo clientinfo =(CrmClientInfo)pdao.findByKey(CrmClientInfo.class, af.getClientId(), false);
			af.setClientName(clientinfo.getFullName());
			af.setClientGlideNo(clientinfo.getGlideNo());
			af.setClientGrade(Common.getDictNameByCode("clientGrade", clientinfo.getClientGrade(), pdao));
			rList.add(af);
		}
		} finally {
			pdao.closeSession();
		}
		CutPageBean cp = new CutPageBean();
		cp.setSort(tbean.getSort());
		cp.setSortType(tbean.getSortType());
		cp.setBussDataList(rList);
		return cp;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean tbean = (TransBean) obj;
		String key = (String) tbean.getBussObj();
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
	FindDataException {

	}

	public void postUpdate(Object obj) throws FindDataException,
	UpdateDataException, DeleteDataException, AddDataException {
	}

	public Object postFind(TransBean pbean) throws FindDataException,
	ClassNotFoundException {
		// The TransBean is loaded into the DAO before the session opens, and the business object's
		// text is run as an unpaged query whose rows share the getLstByKey layout.
		IPublicDAO pdao = this.createPublicDAO();
		pdao.reInit(pbean);
		pdao.createSession();
		List rList = new ArrayList();
		try {
		List datalist = pdao.find(pbean.getBussObj().toString(),false);
		for (int i = 0; i < datalist.size(); i++) {
			Object[] temp = (Object[])datalist.get(i);
			FinanceClientDebtActionForm af = new FinanceClientDebtActionForm();
			af.setAllMoney(String.valueOf(temp[1]));
			// Computes the balance the same way as getLstByKey: total minus the second amount, or
			// the total alone when the second amount is null.
			af.setBalanceMoney(String.valueOf(temp[2] == null ? temp[1] : ((BigDecimal) temp[1]).subtract((BigDecimal) temp[2])));
			af.setClientId(String.valueOf(temp[0]));
			CrmClientInfo clientinfo =(CrmClientInfo)pdao.findByKey(CrmClientInfo.class, af.getClientId(), false);
			af.setClientName(clientinfo.getFullName());
			af.setClientGlideNo(clientinfo.getGlideNo());
			af.setClientGrade(Common.getDictNameByCode("clientGrade", clientinfo.getClientGrade(), pdao));
			rList.add(af);
		}
		} finally {
			pdao.closeSession();
		}
		CutPageBean cp = new CutPageBean();
		cp.setSort(pbean.getSort());
		cp.setSortType(pbean.getSortType());
		cp.setBussDataList(rList);
		return cp;
	}

	public Object toAdd(TransBean tbean) {
		return new WorkShopActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object)
	throws FindDataException,
	Exception{
		return null;
	}

}
