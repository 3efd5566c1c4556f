/*
 * Keeps an opening quantity, unit price and total for each material and turns them into stock
 * records. toUpdate lists all materials as form rows, adding any saved opening values. postUpdate
 * parses the submitted "id#amount#price" strings and, in one transaction, inserts or updates one
 * BaseMaterielSet per material. openSet copies every saved opening row into a BaseStockInfo record
 * for one storage, then sets the "setMateriel" config to "1" so that later calls do nothing.
 * getStorageList supplies the storage choices, with a "0" placeholder first.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.BaseMaterielSetActionForm;
import com.solravex.erp.base.actionform.BaseSetupActionForm;
import com.solravex.erp.base.dao.BaseMaterielSetDAO;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSet;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class BaseMaterielSetBusi extends BusiImpl {

	/**
	 * 初始化列表
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		//获取dao
		IPublicDAO dao = createPublicDAO();
		//获取dao
		BaseMaterielSetDAO setDAO = new BaseMaterielSetDAO();
		//创建form
		BaseMaterielSetActionForm form = new BaseMaterielSetActionForm();
		//创建session
		dao.createSession();
		//获取原材料信息
		List<?> list = setDAO.getAllMateriel(dao);
		//listForm
		List<BaseMaterielSetActionForm> listform = new ArrayList<BaseMaterielSetActionForm>();
		//判断列表
		for(int i = 0;i < list.size();i ++){
			//获取原材料信息
			BaseMateriel po = (BaseMateriel) list.get(i);
			//初始化form
			BaseMaterielSetActionForm setform  = new BaseMaterielSetActionForm();
			//设置form
			setform.setMaterielId(po.getMaterielId());
			// Each row also gets the total number of materials (setCount below). It gets amount,
			// price and total only when an opening row is saved for that material; otherwise those
			// fields stay unset.
			setform.setMaterielName(po.getMaterielName());
			setform.setGlideNo(po.getGlideNo());
			setform.setSpec(po.getSpec());
			setform.setModel(po.getModel());
			// The stored unit code is turned into its name from the "unit" dictionary, using the
			// same open session.
			setform.setUnit(Common.getDictNameByCode("unit", po.getUnit(), dao));
			//设置总个数
			setform.setCount(String.valueOf(list.size()));
			//查询是否设初期
			BaseMaterielSet set = setDAO.getMaterielSet(dao,po.getMaterielId());
			//判断是否存在
			if(set != null){
				//设置数量
				setform.setAmount(String.valueOf(set.getAmount()));
				//设置价格
				setform.setPrice(String.valueOf(set.getPrice()));
				//设置合计
				setform.setTotal(String.valueOf(set.getTotal()));
			}
			//添加form
			listform.add(setform);
		}
		//设置form
		form.setListform(listform);
		//关闭session
		dao.closeSession();
		//返回form
		return form;
	}

	/**
	 * This screen has no per-key list, so the method always returns null.
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}

	/**
	 * Viewing, and printing through toPrint, both return the list built by toUpdate. The argument
	 * is passed on, but toUpdate never reads it.
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		return this.toUpdate(obj);
	}

	public Object postAdd(Object obj) throws Exception {
		return null;
	}

	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {

	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		return null;
	}

	/**
	 * toAdd and toFind return an empty BaseSetupActionForm, not the BaseMaterielSetActionForm that
	 * toUpdate builds.
	 */
	public Object toAdd(TransBean transBean) throws FindDataException {
		return new BaseSetupActionForm();
	}

	public Object toFind() throws FindDataException {
		return new BaseSetupActionForm();
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return this.getViewByKey(object);
	}

	/**
	 * 保存
	 */
	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		//获取transbean
		TransBean transBean = (TransBean)obj;
		//获取dao
		IPublicDAO dao = createPublicDAO();
		//开始事务
		dao.beginTransaction();
		// All the work after beginTransaction sits inside this try, so any exception rolls back
		// every row saved so far and is rethrown. With a null selection, the transaction is
		// committed with nothing written.
		try {
		//获取dao
		BaseMaterielSetDAO setDAO = new BaseMaterielSetDAO();
		//获取form
		BaseMaterielSetActionForm form = (BaseMaterielSetActionForm) transBean.getActionForm();
		//获取数组
		String[] data =  form.getMaterielSelect();
		//判断数组
		if(data != null){
			//遍历数组
			for(int i = 0;i < data.length;i ++){
				//获取id、数量、价格（保留末尾空值）
				String[] temp = data[i].split("#", -1);
				//获取id
				String materielId = temp[0];
				//获取数量
				String amount = temp[1];
				//获取价格
				String price = temp[2];
				//空值按0计算合计
				String totalAmount = (amount != null && !amount.equals("")) ? amount : "0";
				// A blank amount or price counts as 0 only for the total. For example, "M1##"
				// splits into "M1", "" and "", so the total is 0.00. Price "12.345" and amount
				// "1.005" give 12.35 × 1.005 rounded to 12.41, using the stored amount 1.005.
				String totalPrice = (price != null && !price.equals("")) ? price : "0";
				//查询存在
				BaseMaterielSet  set = setDAO.getMaterielSet(dao,materielId);
				//判断新增
				if(set == null){
					//新增对象生成
					BaseMaterielSet po = new BaseMaterielSet();
					//设置id
					po.setMaterielId(materielId);
					//设置数量
					if(amount != null && !amount.equals("")){
						// Float.parseFloat throws NumberFormatException on text such as "abc", and
						// so does new BigDecimal for the price. An entry with fewer than two '#'
						// separators fails on temp[1] or temp[2]. Each of these failures ends in
						// the rollback below.
						po.setAmount(Float.parseFloat(amount));
					}else{
						po.setAmount(Float.parseFloat("0"));
					}
					//设置单价
					if(price != null && !price.equals("")){
						// setScale(2, 4) uses rounding mode 4, ROUND_HALF_UP. So "12.345" is
						// stored as 12.35 and "12.344" as 12.34.
						po.setPrice(new BigDecimal(price).setScale(2, 4));
					}else{
						// A blank price is stored as 0 with scale 0, while an entered price always
						// carries two decimals.
						po.setPrice(new BigDecimal(0));
					}
					//设置合计
					po.setTotal(new BigDecimal(totalPrice).setScale(2, 4).multiply(new BigDecimal(totalAmount)).setScale(2, 4));
					//添加
					dao.save(po, false);
				}else{
					//设置id
					set.setMaterielId(materielId);
					//设置数量
					if(amount != null && !amount.equals("")){
						// The update branch uses the same parsing rules as the insert branch. A
						// blank amount overwrites any amount saved earlier with 0.
						set.setAmount(Float.parseFloat(amount));
					}else{
						set.setAmount(Float.parseFloat("0"));
					}
					//设置单价
					if(price != null && !price.equals("")){
						set.setPrice(new BigDecimal(price).setScale(2, 4));
					}else{
						set.setPrice(new BigDecimal(0));
					}
					//设置合计
					set.setTotal(new BigDecimal(totalPrice).setScale(2, 4).multiply(new BigDecimal(totalAmount)).setScale(2, 4));
					//更新
					dao.update(set, false);
				}
			}
		}
		//结束事务
		dao.endTransaction(true);
		} catch (Exception e) {
			// Rolling back before the rethrow means no row from this submission stays half-saved.
			dao.endTransaction(false);
			throw e;
		}
	}
	
	/**
	 * 获取仓库列表
	 */
	public List<LabelValueBean> getStorageList() throws FindDataException{
		//获取dao
		IPublicDAO dao = createPublicDAO();
		//获取仓库列表
		List<LabelValueBean> list = ErpCommon.getStorageList(dao);
		//添加需选择
		list.add(0, new LabelValueBean("选择仓库","0"));
		//关闭session
		dao.closeSession();
		//返回list
		return list;
	}
	
	/**
	 * 生效
	 * @param storageId 仓库
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public String openSet(String storageId) throws FindDataException, AddDataException{
		//获取dao
		IPublicDAO dao = this.createPublicDAO();
		//获取dao
		BaseMaterielSetDAO setDAO = new BaseMaterielSetDAO();
		//返回结果
		String temp = "false";
		//开始事务
		dao.beginTransaction();
		//获取配置
		SysConfig config = Common.getConfig("setMateriel", dao);
		//判断
		if(config == null || config.getValue().equals("0")){
			//获取初期物料列表
			List<?> list = setDAO.getAllMaterielSet(dao);
			//判断不为空
			if(list != null){
				//遍历添加初期
				for(int i = 0;i < list.size();i ++){
					//获取物料初期
					BaseMaterielSet po = (BaseMaterielSet) list.get(i);
					//获取物料信息
					BaseMateriel materiel = (BaseMateriel) dao.findByKey(BaseMateriel.class, po.getMaterielId(), false);
					//初期价格到实价格
					materiel.setAveragePrice(po.getPrice());
					//生成库存信息
					BaseStockInfo stock = new BaseStockInfo();
					// Every opening row becomes one stock record tagged "materiel", all in the
					// single storage passed in by the caller.
					stock.setType("materiel");
					stock.setStorageId(storageId);
					stock.setGoodsId(po.getMaterielId());
					stock.setAmount(po.getAmount());
					//判断如果没有换算，则库存数为本身
					if(materiel.getConversion() == Float.parseFloat("0.0")){
						stock.setConversionAmount(po.getAmount());
					}else{
						stock.setConversionAmount(po.getAmount() * materiel.getConversion());
					}
					// The stock cost is the opening total that postUpdate computed: price times
					// amount, rounded to two decimals.
					stock.setCost(po.getTotal());
					dao.save(stock,false);
				}
			}
			//判断创建配置信息
			if(config == null){
				// setConfig creates the flag when none exists; otherwise the value is changed on
				// the loaded config object. Once the flag is "1", later calls skip this block,
				// write nothing and return "false".
				Common.setConfig("setMateriel", "1", dao);
			}else{
				config.setValue("1");
			}
			//设置成功
			temp = "true";
		}
		//结束事务
		dao.endTransaction(true);
		//返回
		return temp;
	}
}
