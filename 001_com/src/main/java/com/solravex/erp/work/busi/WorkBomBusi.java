/*
 * Serves the bill-of-materials rows of a product: it reads WorkBomList records through WorkBomDAO
 * or the shared IPublicDAO and turns each into a WorkBomListActionForm with po2form, and it writes
 * forms back through form2po. po2form looks up the goods name and the unit label through the same
 * open session, so each read method opens a session with createSession and closes it only after
 * every row is converted. The write methods run between beginTransaction and endTransaction,
 * committing with true, and they roll back with false when form2po throws.
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.work.actionform.WorkBomListActionForm;
import com.solravex.erp.work.dao.WorkBomDAO;
import com.solravex.erp.work.po.WorkBomList;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WorkBomBusi extends BusiImpl{
    //****************************类函数************************/
	/**
	 * 取得一对多结合列表
	 */
	public Object getLstByKey(Object obj) 
	throws FindDataException{
		TransBean t=(TransBean)obj;
		String productId = (String)t.getBussObj();
		// An empty or null product id returns an empty CutPageBean without opening a session.
		if(productId == null || productId.equals(""))
			return new CutPageBean();
		WorkBomDAO dao = new WorkBomDAO();
		IPublicDAO sd=this.createPublicDAO();
		sd.createSession();
		List bomlist = null;
		// The sort flag on the TransBean picks the sorted query over the plain one; both filter by
		// productId.
		if(!t.isSort()){
			bomlist=dao.getAllLst(t,productId,sd);
		}else{
			bomlist=dao.getSortLst(t,productId,sd);
		}			
		List<WorkBomListActionForm> formList = new ArrayList<WorkBomListActionForm>();
		for(int i=0;i<bomlist.size();i++){
			WorkBomListActionForm form = po2form((WorkBomList)bomlist.get(i),sd);
			formList.add(form);
		}
		// The session stays open through the loop above because po2form resolves names through sd.
		sd.closeSession();
		CutPageBean cutPage = new CutPageBean();
		cutPage.setBussDataList(formList);
		return cutPage;
	}	
	/**
	 * po转form
	 * @throws FindDataException 
	 */
	private WorkBomListActionForm po2form(WorkBomList po,IPublicDAO sd) throws FindDataException{
		WorkBomListActionForm form = new WorkBomListActionForm();
		// The float amount becomes text through String.valueOf, so an amount of 2 shows as "2.0".
		form.setAmount(String.valueOf(po.getAmount()));
		form.setBomListId(po.getBomListId());
		form.setGoodsId(po.getGoodsId());
		form.setGoodsName(ErpCommon.getMaterielNameByMaterileId(sd,po.getGoodsId()));
		form.setProductId(po.getProductId());
		form.setUnit(po.getUnit());
		form.setUnitStr(Common.getDictNameByCode("unit",po.getUnit(),sd));
		form.setWaste(po.getWaste().toString());
		return form;
	}
    /**
     * 获得一个对象的详细信息(非分页)
     */
	public Object getViewByKey(Object obj) throws FindDataException{
		TransBean t=(TransBean)obj;
		String productId=(String)t.getBussObj();
		IPublicDAO sd=this.createPublicDAO();
		sd.createSession();
        // The business object of the TransBean is used as the WorkBomList key.
        WorkBomList po=(WorkBomList) sd.findByKey(WorkBomList.class, productId, false);
        WorkBomListActionForm bomActionForm=po2form(po,sd);
        sd.closeSession();
		return bomActionForm;		
	}
	/**
	 * 保存取到的form、并保存成po
	 * @param obj transBean中装有form
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean ts=(TransBean)obj;
		WorkBomListActionForm form = (WorkBomListActionForm)ts.getActionForm();
		IPublicDAO sd=this.createPublicDAO();
		// The transaction opens before the conversion, so a parse failure in form2po rolls it back
		// and is rethrown to the caller.
		sd.beginTransaction();
		WorkBomList bom = new WorkBomList();
		try{
			bom = form2po(form, bom);
		}catch(Exception e){
			sd.endTransaction(false);
			throw e;
		}
		sd.save(bom, false);
		sd.endTransaction(true);
		return null;
	}
	/**
	 * form转po
	 * @throws Exception
	 */
	private WorkBomList form2po(WorkBomListActionForm form,WorkBomList po) throws Exception{
		// The text fields must parse: amount "1.5" becomes 1.5f, and waste "0.05" becomes a
		// BigDecimal that keeps its exact scale.
		po.setAmount(Float.parseFloat(form.getAmount()));
		po.setGoodsId(form.getGoodsId());
		po.setProductId(form.getProductId());
		po.setUnit(form.getUnit());
		po.setWaste(new BigDecimal(form.getWaste()));
		return po;
	}
    /**
     * 删除
     */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		TransBean t=(TransBean)obj;
		if(t.getBussObj() != null){
			IPublicDAO sd=this.createPublicDAO();
			sd.beginTransaction();
		    // The business object must be a String[] of keys; every row is loaded and deleted, and
		    // all of them are committed together at the end.
		    String[] workarrayCodes =(String[]) t.getBussObj();
			for(int i=0;i<workarrayCodes.length;i++){
				WorkBomList po=(WorkBomList) sd.findByKey(WorkBomList.class,workarrayCodes[i],false);
				sd.delete(po,false);
			}
			sd.endTransaction(true);
		}
	}
	/**
	 * form保存为po
	 */
	public void postUpdate(Object obj) throws Exception{
		TransBean ts=(TransBean)obj;
		WorkBomListActionForm form = (WorkBomListActionForm)ts.getActionForm();
		IPublicDAO sd=this.createPublicDAO();
		sd.beginTransaction();
		// The existing row is loaded by bomListId and changed in place; no save call follows
		// before the commit.
		WorkBomList bom = (WorkBomList)sd.findByKey(WorkBomList.class,form.getBomListId(),false);
		try{
			form2po(form, bom);
		}catch(Exception e){
			sd.endTransaction(false);
			throw e;
		}
		sd.endTransaction(true);
	}
	/**
	 * 执行查询
	 */
	public Object postFind(TransBean t)
			throws FindDataException, ClassNotFoundException { 
		IPublicDAO sd=this.createPublicDAO();
		sd.createSession();
		// reInit hands the TransBean's paging settings to the DAO before findCutPage runs the
		// query text taken from the business object.
		sd.reInit(t);
		CutPageBean cutPage=sd.findCutPage(t.getBussObj().toString(),false);
		List<WorkBomListActionForm> formList = new ArrayList<WorkBomListActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			WorkBomListActionForm form = po2form((WorkBomList)cutPage.getBussDataList().get(i),sd);
			formList.add(form);
		}
		sd.closeSession();
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	public Object toPrint(Object object) throws FindDataException, Exception{
		// Printing shows the same form as the detail view.
		return this.getViewByKey(object);
	}
	//**************************类函数**************************/
	public Object toAdd(TransBean t) throws FindDataException {
		IPublicDAO sd=this.createPublicDAO();
		sd.createSession();
		// The add page starts from a blank form.
		WorkBomListActionForm form = new WorkBomListActionForm();
		sd.closeSession();
		return form;
	}
	
	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException {
		return new WorkBomListActionForm();
	}
	
	 public Object detailToAdd(TransBean t){
		 return new WorkBomListActionForm();
	 }
}
