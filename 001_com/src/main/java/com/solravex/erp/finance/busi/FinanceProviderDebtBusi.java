/*
 * Builds per-provider balance rows for display. Each query row is an Object[] holding the provider
 * id, a total amount and a balance, and both amounts are copied as text without any calculation.
 * Each row is enriched with the provider's full name, number and standing name by loading
 * BaseProvider in the same session. getLstByKey takes its list from FinanceProviderDebtDAO, while
 * postFind runs the TransBean's query text directly, and both close the session before wrapping
 * the forms in a new CutPageBean that carries only the sort settings. The remaining entry points
 * return null or a blank form, or do nothing.
 */
package com.solravex.erp.finance.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.finance.actionform.FinanceProviderDebtActionForm;
import com.solravex.erp.finance.dao.FinanceProviderDebtDAO;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class FinanceProviderDebtBusi
    extends BusiImpl {

   public Object getLstByKey(Object obj) throws FindDataException {
    TransBean tbean = (TransBean)obj;
    FinanceProviderDebtDAO dao = new FinanceProviderDebtDAO();
    IPublicDAO pdao = this.createPublicDAO();
    pdao.createSession();
    List datalist = null;
    List rList = new ArrayList();
    try {
    // Unlike the client version, the DAO here returns the row list itself rather than a page bean.
    datalist = dao.getAllLst(tbean, pdao);
    for (int i = 0; i < datalist.size(); i++) {
    	Object[] temp = (Object[])datalist.get(i);
      FinanceProviderDebtActionForm af = new FinanceProviderDebtActionForm();
      af.setAllMoney(String.valueOf(temp[1]));
      // The third column is used as the balance directly, with no subtraction from the total.
      af.setBalanceMoney(String.valueOf(temp[2]));
      af.setProviderId(String.valueOf(temp[0]));
      // Runs one provider lookup per row inside the open session, and the standing code is
      // translated through the "standing" dictionary.
      BaseProvider providerinfo = (BaseProvider)pdao.findByKey(BaseProvider.class, af.getProviderId(), false);
      af.setProviderName(providerinfo.getFullName());
      af.setProviderGlideNo(providerinfo.getGlideNo());
      af.setProviderStanding(Common.getDictNameByCode("standing", providerinfo.getStanding(), pdao));
      rList.add(af);
    }
    } finally {
    // The session closes even when a lookup fails, and the forms built so far are discarded along
    // with the exception.
    pdao.closeSession();
    }
    CutPageBean cp = new CutPageBean();
    cp.setSort(tbean.getSort());
    cp.setSortType(tbean.getSortType());
    cp.setBussDataList(rList);
    return cp;
  }

  public Object getViewByKey(Object obj) throws FindDataException {
    TransBean tbean = (TransBean)obj;
    String key = (String)tbean.getBussObj();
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
	      FinanceProviderDebtActionForm af = new FinanceProviderDebtActionForm();
	      af.setAllMoney(String.valueOf(temp[1]));
	      af.setBalanceMoney(String.valueOf(temp[2]));
	      af.setProviderId(String.valueOf(temp[0]));
	      BaseProvider providerinfo = (BaseProvider)pdao.findByKey(BaseProvider.class, af.getProviderId(), false);
	      af.setProviderName(providerinfo.getFullName());
	      af.setProviderGlideNo(providerinfo.getGlideNo());
	      af.setProviderStanding(Common.getDictNameByCode("standing", providerinfo.getStanding(), pdao));
	      rList.add(af);
	    }
	    } finally {
	    pdao.closeSession();
	    }
	    // Like getLstByKey, returns a fresh page bean that holds the converted rows plus the
	    // TransBean's sort field and sort type.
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
      Exception {
    return null;
  }

  
}
