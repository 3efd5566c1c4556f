/*
 * Maintains precious-metal records, each with a name, price and wastage rate. Listing and search
 * turn entities into forms through po2form, while add and update fill entities through form2po.
 * form2po always sets state "0", and delByKey sets state "1" instead of removing rows, so deleting
 * is a state change that a later update of the same record reverses.
 */
package com.solravex.erp.sell.busi;

import com.solravex.erp.sell.actionform.SellPreciousMetalActionForm;
import com.solravex.erp.sell.dao.SellPreciousMetalDAO;
import com.solravex.erp.sell.po.SellPreciousMetal;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 贵金属维护子系统业务逻辑类
 *
 */
public class SellPreciousMetalBusi extends BusiImpl {

	public Object getLstByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean) obj;
		SellPreciousMetalDAO dao = new SellPreciousMetalDAO();
		CutPageBean cutPage = null;
		if(!transBean.isSort()){
			cutPage = dao.getAllLst(transBean);
		}
		else
			cutPage = dao.getSortLst(transBean);
		List<SellPreciousMetalActionForm> formList = new ArrayList<SellPreciousMetalActionForm>();
		SellPreciousMetalActionForm form;
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			form = this.po2form((SellPreciousMetal)cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	/**
	 *由po转化
	 * @param po
	 * @return
	 */
	private SellPreciousMetalActionForm po2form(SellPreciousMetal po){
		SellPreciousMetalActionForm form = new SellPreciousMetalActionForm();
		form.setMetalId(po.getMetalId());
		form.setMetalName(po.getMetalName());
		// Price is shown with two decimals rounded half down, so 12.345 shows as 12.34 and 12.346
		// as 12.35; wastage is the float's plain text, with 0.5 giving "0.5".
		form.setPrice(po.getPrice().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
		form.setWastage(String.valueOf(po.getWastage()));		
		return form;
	}
	
	/**
	 * 得到贵金属信息
	 */
	public Object getViewByKey(Object obj) throws FindDataException{
		TransBean transBean = (TransBean)obj;
		String key = (String)transBean.getBussObj();
		IPublicDAO dao = this.createPublicDAO();
		SellPreciousMetal po = (SellPreciousMetal)dao.findByKey(SellPreciousMetal.class, key, true);
		return this.po2form(po);
	}
	
	/**
	 * 新增操作
	 */
	public Object postAdd(Object obj) throws AddDataException{
		TransBean transBean = (TransBean)obj;
		SellPreciousMetalActionForm form = (SellPreciousMetalActionForm)transBean.getActionForm();
		SellPreciousMetal po = new SellPreciousMetal();
		// form2po copies name, price and wastage but not metalId, so save receives the new entity
		// without a key from the form.
		this.form2po(form,po);
		IPublicDAO dao = this.createPublicDAO();
		dao.save(po, true);
		return null;
	}
	
	/**
	 * 删除操作
	 */
	public void delByKey(Object obj) throws DeleteDataException, FindDataException{
		TransBean transBean = (TransBean)obj;
		if(transBean.getBussObj() != null){
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String keys[] = (String[])transBean.getBussObj();
			SellPreciousMetal po;
			for(int i = 0; i < keys.length; i++){
				// Each key is loaded and marked with state "1" inside the transaction; nothing is
				// saved explicitly, and the state change is left to the commit.
				po = (SellPreciousMetal)dao.findByKey(SellPreciousMetal.class, keys[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}
	
	/**
	 * 更新操作
	 */
	public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException{
		TransBean transBean = (TransBean)obj;
		SellPreciousMetalActionForm form = (SellPreciousMetalActionForm)transBean.getActionForm();
		// This first form2po fills a throwaway entity, so a price or wastage that cannot be parsed
		// throws before the transaction begins.
		this.form2po(form, new SellPreciousMetal());
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// The record is found by the form's metalId and overwritten in place, which also resets
		// its state to "0".
		SellPreciousMetal po = (SellPreciousMetal)dao.findByKey(SellPreciousMetal.class, form.getMetalId(), false);
		this.form2po(form,po);
		dao.endTransaction(true);
	}
	
	private void form2po(SellPreciousMetalActionForm form, SellPreciousMetal po){
		po.setMetalName(form.getMetalName());
		// Price and wastage must be numeric text, because new BigDecimal and Float.parseFloat
		// throw NumberFormatException on anything else.
		po.setPrice(new BigDecimal(form.getPrice()));
		po.setWastage(Float.parseFloat(form.getWastage()));
		po.setState("0");
	}
	
	public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException{
		IPublicDAO publicDAO = this.createPublicDAO();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), true);
		List<SellPreciousMetalActionForm> formList = new ArrayList<SellPreciousMetalActionForm>();
		SellPreciousMetalActionForm form;
		for(int i = 0; i < cutPage.getBussDataList().size(); i++){
			form = this.po2form((SellPreciousMetal)cutPage.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}
	
	public Object toAdd(TransBean transBean) {
		return new SellPreciousMetalActionForm();
	}

	public Object toUpdate(Object obj) throws FindDataException{
		// The update page opens prefilled with the record named by the business object.
		return this.getViewByKey(obj);
	}

	public Object toFind() throws FindDataException{
		return null;
	}
	
	public Object toPrint(Object object) throws FindDataException, Exception{
		return null;
	}
}
