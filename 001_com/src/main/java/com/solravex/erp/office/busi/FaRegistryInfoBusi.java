/*
 * Business logic for fixed-asset registry records. It turns stored records into display forms and
 * back, and handles listing, viewing, adding, updating, soft deletion and search. Each public
 * method opens its own session or transaction from createPublicDAO. Read paths pass that same open
 * DAO to po2form, which resolves the type path and the dictionary, user and department names, so
 * the session is closed only after conversion. Writes set state "0" on add and update, and
 * delByKey marks records with state "1" instead of removing them.
 */
package com.solravex.erp.office.busi;

import com.solravex.erp.office.actionform.FaRegistryInfoActionForm;
import com.solravex.erp.office.dao.FaRegistryInfoDAO;
import com.solravex.erp.office.po.AssetsType;
import com.solravex.erp.office.po.FaRegistryInfo;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class FaRegistryInfoBusi extends BusiImpl {
	@Override
	public void delByKey(Object source) throws FindDataException,
			ClueOnException, DeleteDataException, AddDataException, Exception {
		//判断业务对象是否存在
		TransBean transBean = (TransBean) source;
		// A null business object means nothing is deleted and no transaction is opened.
		if (transBean.getBussObj() != null) {
			IPublicDAO dao = this.createPublicDAO();
			dao.beginTransaction();
			String[] farIds = (String[])transBean.getBussObj();
			// No save call follows setState; the loop only changes the loaded records before the
			// transaction ends with true.
			for (int i = 0; i < farIds.length; i++) {
				//进行假删除
				FaRegistryInfo po = (FaRegistryInfo)dao.findByKey(FaRegistryInfo.class, farIds[i], false);
				po.setState("1");
			}
			dao.endTransaction(true);
		}
	}

	public Object getLstByKey(Object source) throws FindDataException,
			ClueOnException {
		TransBean transBean = (TransBean) source;
		FaRegistryInfoDAO dao = new FaRegistryInfoDAO();
		IPublicDAO idao = this.createPublicDAO();
		idao.createSession();
		
		CutPageBean cpb = null;
		String officeId = (String) transBean.getBussObj();
		// An officeId of "0" is passed on as null, so the DAO receives no office value.
		if(officeId!=null && officeId.equals("0")){
			officeId = null;
		}
		//如果没有经行排序
		if(!transBean.isSort()){
			//进行分页查询处理
			cpb = dao.getAllLst(transBean,officeId,idao);
		}else{
			//进行排序处理
			cpb = dao.getSortLst(transBean,officeId,idao);
			
		}
		//将原本要返回的PO对象结果集转换成为FaRegistryInfoActionForm结果集
		List<FaRegistryInfoActionForm> listForm = new ArrayList<FaRegistryInfoActionForm>(); 
		// Conversion needs the still-open session because po2form runs lookups, so closeSession
		// waits until after this loop.
		for (int i = 0; i < cpb.getBussDataList().size(); i++) {
			FaRegistryInfoActionForm form = po2form(
					(FaRegistryInfo) cpb.getBussDataList().get(i), idao); //此方法生成FaRegistryInfoActionForm对象。
			listForm.add(form); //将form对象加入到listForm结果集中
		}
		idao.closeSession();
		// The page bean's record list is replaced with forms, so callers receive forms with the
		// same paging data.
		cpb.setBussDataList(listForm); //转换结果集
		return cpb;
	}

	public Object getViewByKey(Object source) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean)source;
		FaRegistryInfoActionForm form = new FaRegistryInfoActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		try {
			// The finally block closes the session even when the lookup or conversion throws.
			FaRegistryInfo po = (FaRegistryInfo)dao.findByKey(FaRegistryInfo.class, transBean.getBussObj().toString(), false);
			form = po2form(po,dao);
		} finally {
			dao.closeSession();
		}
		return form;
	}

	public Object postAdd(Object source) throws FindDataException,
			ClueOnException, AddDataException, Exception {
		TransBean transBean = (TransBean) source;
		FaRegistryInfoActionForm form = (FaRegistryInfoActionForm) transBean
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean committed = false;
		try {
			FaRegistryInfo po = new FaRegistryInfo();
			po = form2po(form, po); //form转换成po对象
			po.setState("0");//设置正常状态
			
			//自动生成 FNumber
			String fNumber = Common.createGlideNo("faRegistryInfo", dao);
			po.setFarNumber(fNumber);
			// reInit receives the transBean before the save.
			dao.reInit(transBean);
			// 保存
			dao.save(po, false);
			// committed becomes true only after save returns, so an exception ends the transaction
			// with false.
			committed = true;
		} finally {
			dao.endTransaction(committed);// 提交事务
		}
		return null;
	}
	
	/**
	 * Every name field (type path, units, employee, department, status) costs a lookup on dao, so
	 * callers must pass an open session.
	 */
	private FaRegistryInfoActionForm po2form(FaRegistryInfo po,IPublicDAO dao) throws FindDataException{
		FaRegistryInfoActionForm form =  new FaRegistryInfoActionForm();
		form.setFarId(po.getFarId());
		form.setName(po.getName());
		form.setNorms(po.getNorms());
		form.setModel(po.getModel());
		form.setTypeId(po.getTypeId());
		//设置typeName
		String typeName = this.getTypePath(po.getTypeId(), dao);
		form.setTypeName(typeName);
		form.setDealer(po.getDealer());
		form.setUnits(po.getUnits());
		form.setUnitsStr(Common.getDictNameByCode("office_assets_units", po.getUnits(), dao));
		form.setLocation(po.getLocation());
		form.setPrice(String.valueOf(po.getPrice()));
		form.setYears(String.valueOf(po.getYears()));
		form.setEmployeeId(po.getEmployeeId());
		form.setEmployeeName(Common.getUserNameByUserId(po.getEmployeeId(),dao));
		form.setDeptId(po.getDeptId());
		form.setDatetime(Tools.changeDateFormatDay(po.getDatetime()));
		form.setBuytime(Tools.changeDateFormatDay(po.getBuytime()));
		form.setDeptName(Common.getDeptNameByDeptId(po.getDeptId(), dao));
		form.setFarNumber(po.getFarNumber());
		form.setState(po.getState());
		form.setRemark(po.getRemark());
		form.setStatus(po.getStatus());
		form.setStatusStr(Common.getDictNameByCode("status", po.getStatus(), dao));
		return form;
	}
	
	private FaRegistryInfo form2po(FaRegistryInfoActionForm form,FaRegistryInfo po) throws Exception{
		po.setFarId(form.getFarId());
		po.setName(form.getName());
		po.setNorms(form.getNorms());
		po.setModel(form.getModel());
		po.setUnits(form.getUnits());
		po.setDealer(form.getDealer());
		po.setLocation(form.getLocation());
		// An empty or missing price is stored as zero; otherwise it is parsed and scaled to 10
		// decimals rounding up, e.g. "12.5" becomes 12.5000000000, and non-numeric text throws
		// NumberFormatException.
		if(form.getPrice()!=null && !form.getPrice().equals("")){
			po.setPrice(new BigDecimal(form.getPrice()).setScale(10, BigDecimal.ROUND_CEILING));
		}else{
			po.setPrice(new BigDecimal(0));
		}
		// A non-empty type field overrides typeId.
		if(form.getType()!=null && !form.getType().equals("")){
			po.setTypeId(form.getType());
		}else{
			po.setTypeId(form.getTypeId());
		}
		
		//初始使用年限
		if(form.getYears()!=null && !"".equals(form.getYears())){
			po.setYears(Integer.parseInt(form.getYears()));
		}
		po.setEmployeeId(form.getEmployeeId());
		po.setDeptId(form.getDeptId());
		po.setDatetime(Tools.stringToDate(form.getDatetime()));
		po.setBuytime(Tools.stringToDate(form.getBuytime()));
		// postAdd overwrites the farNumber with a generated number; postUpdate keeps the one the
		// update form sends. Both callers set the state to "0".
		po.setFarNumber(form.getFarNumber());
		po.setState(form.getState());
		po.setRemark(form.getRemark());
		po.setStatus(form.getStatus());
		return po;
	}

	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		//获取dao
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		//设置参数
		dao.reInit(transBean);
		//进行查询
		CutPageBean cpb = dao.findCutPage(transBean.getBussObj().toString(),false);
		List<FaRegistryInfoActionForm> listForm = new ArrayList<FaRegistryInfoActionForm>();
		for(int i=0 ;i<cpb.getBussDataList().size();i++){
			FaRegistryInfoActionForm	form = po2form((FaRegistryInfo)cpb.getBussDataList().get(i),dao);
			listForm.add(form);
		}
		//关闭连接
		dao.closeSession();
		//结果集转换
		cpb.setBussDataList(listForm);
		return cpb;
	}
	

	@Override
	public Object toAdd(TransBean transBean) throws ClueOnException,
			FindDataException {
		FaRegistryInfoActionForm form = new FaRegistryInfoActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		//获取部门列表
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		// A placeholder entry with value "0" is inserted at the top of the department list.
		deptList.add(0, new LabelValueBean("请选择", "0"));
		//获取状态列表
		form.setStatus_datadict(Common.getHtmlDataDict("status", dao));
		form.setUnits_datadict(Common.getHtmlDataDict("office_assets_units", dao));
		// New records default to today's date.
		form.setDatetime(Tools.getNowDate());
		form.setDeptList(deptList);
		
		dao.closeSession();
		return form;
	}

	@Override
	public Object toFind() throws ClueOnException, FindDataException {
		// toAdd never reads its transBean, so passing null gives the find page the same lists and
		// default date.
		return this.toAdd(null);
	}

	@Override
	public Object toPrint(Object source) throws ClueOnException,
			FindDataException, Exception {
		
		return null;
	}

	@Override
	public Object toUpdate(Object source) throws ClueOnException,
			FindDataException {
		TransBean transBean = (TransBean) source;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// Same select lists as toAdd, but the date comes from the stored record instead of today.
		FaRegistryInfo po = (FaRegistryInfo) dao.findByKey(
				FaRegistryInfo.class, transBean.getBussObj().toString(), false);
		FaRegistryInfoActionForm form = po2form(po,dao);
		
		//获取部门列表
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		deptList.add(0, new LabelValueBean("请选择", "0"));
		//获取状态列表
		form.setStatus_datadict(Common.getHtmlDataDict("status", dao));
		form.setUnits_datadict(Common.getHtmlDataDict("office_assets_units", dao));
		form.setDeptList(deptList);
		
		dao.closeSession();
		return form;
	}

	@Override
	public void postUpdate(Object source) throws UpdateDataException,
			FindDataException, ClueOnException, Exception {
		TransBean transBean = (TransBean) source;
		FaRegistryInfoActionForm form = (FaRegistryInfoActionForm) transBean.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		boolean committed = false;
		try {
			// The record is loaded by the form's farId inside the transaction; form2po then
			// overwrites its fields, and there is no save call before the transaction ends with
			// committed true.
			FaRegistryInfo po = (FaRegistryInfo) dao.findByKey(FaRegistryInfo.class, form.getFarId(), false);
			/** 基本信息 **/
			po = form2po(form, po); //将form转换成po对象
			po.setState("0");//设置正常状态
			committed = true;
		} finally {
			dao.endTransaction(committed);// 提交事务
		}
	}
	
	/**
	 * 拼接资产类别路径（最多四级），各级名称以“_”分隔
	 */
	private String getTypePath(String typeId,IPublicDAO dao) throws FindDataException {
		// Walks up to three parents; a parent id that is null, "" or "0" stops the walk. Example:
		// a type named "Laptop" whose parent "Computer" has parent "0" yields "Computer_Laptop".
		// In a deeper tree, ancestors above the fourth level are left out.
		StringBuffer str = new StringBuffer("");
		AssetsType type = (AssetsType)dao.findByKey(AssetsType.class, typeId,false);
		str.append(type.getTypeName());
		if(type.getParentId()!= null && !type.getParentId().equals("") && !type.getParentId().equals("0")){
			type = (AssetsType)dao.findByKey(AssetsType.class, type.getParentId(),false);
			str.insert(0, type.getTypeName()+"_");
			if(type.getParentId()!= null && !type.getParentId().equals("") && !type.getParentId().equals("0")){
				type = (AssetsType)dao.findByKey(AssetsType.class, type.getParentId(),false);
				str.insert(0, type.getTypeName()+"_");
				if(type.getParentId()!= null && !type.getParentId().equals("") && !type.getParentId().equals("0")){
					type = (AssetsType)dao.findByKey(AssetsType.class, type.getParentId(),false);
					str.insert(0, type.getTypeName()+"_");
				}
			}
		}
		return str.toString();
	}
	
	/**
	 * 到EXCEL导入页面
	 */
	public Object toExcel() throws FindDataException{
		// The import page gets the department list and the status dictionary, but not the units
		// dictionary or a default date.
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		FaRegistryInfoActionForm form = new FaRegistryInfoActionForm();
		//获取部门列表
		List<LabelValueBean> deptList = Common.getDeptList(dao, false);
		deptList.add(0, new LabelValueBean("请选择", "0"));
		form.setDeptList(deptList);
		form.setStatus_datadict(Common.getHtmlDataDict("status", dao));
		dao.closeSession();
		return form;
	}

}
