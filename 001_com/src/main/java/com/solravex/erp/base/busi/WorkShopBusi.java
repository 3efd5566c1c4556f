/*
 * Handles workshop records for the business layer: paged lists with optional sorting, a single
 * view, add, update, and a "delete" that only marks records as discarded. Persistence objects are
 * turned into forms by po2form. po2form also resolves the principal's user name through whatever
 * DAO session is open, so reads keep the session open until every row is converted. Reads pair
 * createSession with closeSession, while delByKey and postUpdate run inside
 * beginTransaction/endTransaction(true). form2po stamps state "0" on every add and update.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.dao.WorkShopDAO;
import com.solravex.erp.base.po.BaseWorkShop;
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

public class WorkShopBusi extends BusiImpl {
	
	/**
	 * 获得车间列表
	 * @param obj TransBean
	 * @return CutPageBean
	 * @throws FindDataException
	 */
	public Object getLstByKey(Object obj)throws FindDataException{
		TransBean trans=(TransBean)obj;
		WorkShopDAO dao=new WorkShopDAO();
		IPublicDAO publicDAO=this.createPublicDAO();
		publicDAO.createSession();
		CutPageBean result=null;
		// isSort picks between the DAO's default ordering and the caller's sort column. Both calls
		// share publicDAO, whose session must stay open for the name lookups in the loop below.
		if(!trans.isSort()){
			result=dao.getAllLst(trans,publicDAO);
		}else{
			result=dao.getSortLst(trans,publicDAO);
		}
		List<WorkShopActionForm> list=new ArrayList<WorkShopActionForm>();
		// Only the data list is swapped for forms; the rest of the CutPageBean returned by the DAO
		// goes back to the caller unchanged.
		for(int i=0;i<result.getBussDataList().size();i++){
			WorkShopActionForm form=po2form((BaseWorkShop)(result.getBussDataList().get(i)),publicDAO);
			list.add(form);
		}
		result.setBussDataList(list);
		// Closed only after the loop, because po2form queries user names through this same
		// session.
		publicDAO.closeSession();
		return result;
	}
	
	private WorkShopActionForm po2form(BaseWorkShop po,IPublicDAO dao)throws FindDataException{
		WorkShopActionForm form=new WorkShopActionForm();
		form.setRemark(po.getRemark());
		form.setShopId(po.getShopId());
		form.setShopName(po.getShopName());
		form.setPrincipal(po.getPrincipal());
		//以下为特殊情况
		form.setPrincipalStr(Common.getUserNameByUserId(po.getPrincipal(), dao));
		return form;
	}
	
	/**
	 * 获得车间详细信息
	 */
	public Object getViewByKey(Object obj)throws FindDataException{
		TransBean trans=(TransBean)obj;
		// Here bussObj holds a single shop id string, whereas delByKey expects a String array.
		String shopId=(String)trans.getBussObj();
		IPublicDAO dao=this.createPublicDAO();
		dao.createSession();
		BaseWorkShop po=(BaseWorkShop)dao.findByKey(BaseWorkShop.class,shopId,false);
		WorkShopActionForm form=po2form(po,dao);
		dao.closeSession();
		return form;
	}
	
	/**
	 * 新增车间
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean trans=(TransBean)obj;
		WorkShopActionForm form=(WorkShopActionForm)trans.getActionForm();
		BaseWorkShop po=new BaseWorkShop();
		// form2po does not copy shopId and forces state "0", so a new workshop always starts
		// active.
		form2po(form,po);
		IPublicDAO dao=this.createPublicDAO();
		dao.save(po,true);
		return null;
	}
	
	/**
	 * 不算删除，而是把状态调整为废弃
	 */
	public void delByKey(Object obj)throws DeleteDataException,FindDataException{
		TransBean trans=(TransBean)obj;
		// A null bussObj makes the call a no-op and no transaction is opened.
		if(trans.getBussObj()!=null){
			IPublicDAO dao=this.createPublicDAO();
			dao.beginTransaction();
			String [] shopIds=(String[])trans.getBussObj();
			for(int i=0;i<shopIds.length;i++){
				BaseWorkShop po=(BaseWorkShop)dao.findByKey(BaseWorkShop.class,shopIds[i],false);
				// No save is called. The state change is made on the loaded objects inside the
				// transaction committed by endTransaction(true), and the rows stay in the table.
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean trans=(TransBean)obj;
		WorkShopActionForm form=(WorkShopActionForm)trans.getActionForm();
		IPublicDAO dao=this.createPublicDAO();
		dao.beginTransaction();
		BaseWorkShop po=(BaseWorkShop)dao.findByKey(BaseWorkShop.class,form.getShopId(),false);
		// Because form2po resets state to "0", saving an edit of a discarded workshop also makes
		// it active again.
		form2po(form,po);
		dao.endTransaction(true);
	}
	
	private void form2po(WorkShopActionForm form,BaseWorkShop po){
		po.setRemark(form.getRemark());
		po.setShopName(form.getShopName());
		po.setPrincipal(form.getPrincipal());
		// Every write through this helper sets the active state, whatever the form holds.
		po.setState("0");
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO dao=this.createPublicDAO();
		// reInit applies the TransBean's paging settings before the session is opened. Here
		// bussObj carries the query text itself.
		dao.reInit(transBean);
		dao.createSession();
		CutPageBean result=dao.findCutPage(transBean.getBussObj().toString(),false);
		List<WorkShopActionForm> list=new ArrayList<WorkShopActionForm>();
		for(int i=0;i<result.getBussDataList().size();i++){
			WorkShopActionForm form=po2form((BaseWorkShop)result.getBussDataList().get(i),dao);
			list.add(form);
		}
		result.setBussDataList(list);
		dao.closeSession();
		return result;
	}

	public Object toAdd(TransBean transBean) {
		return new WorkShopActionForm();
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object printTrans) throws FindDataException,
			Exception {
		return null;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		// Editing starts from the same form, principal name included, that the detail view shows.
		return this.getViewByKey(obj);
	}
}
