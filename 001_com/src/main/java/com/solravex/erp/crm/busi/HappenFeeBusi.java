/*
 * Handles client fee records: paged lists, single views, printing, adding, editing, deleting, and
 * the forms for the add and edit pages. Each public method takes a TransBean and opens its own
 * IPublicDAO through createPublicDAO. It then works inside a session or a transaction on that DAO.
 * Stored CrmHappenFee records reach the page through po2form, which turns dates and amounts into
 * text, and come back through form2po, which parses them. List and view results then get display
 * text: the linkman's name for the happenObject id, and the "feeType" dictionary name for the type
 * code.
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.crm.actionform.HappenFeeActionForm;
import com.solravex.erp.crm.dao.HappenFeeDAO;
import com.solravex.erp.crm.po.CrmHappenFee;
import com.solravex.erp.crm.po.CrmLinkman;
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

import org.apache.struts.util.LabelValueBean;

/**
 * 客户费用登记处理类
 */
public class HappenFeeBusi extends BusiImpl{

	/**
	 * 根据传入的客户编号查询此客户费用
	 * @return CutPageBean 
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		String clientId = (String) tb.getBussObj();
		// A client id of "0" is passed to the DAO as null, so it is never used as a real client id
		// in the query.
		if (clientId!=null && clientId.equals("0")){
			clientId = null;
		}
		HappenFeeDAO cmDAO = new HappenFeeDAO();
		CutPageBean cutPage = null;
		// The sort flag only picks the DAO query; both queries take the same clientId and DAO, and
		// both return a CutPageBean.
		if (!tb.isSort()) {//获取一般的查询信息
			cutPage = cmDAO.getAllLst(tb,clientId,dao);
		} else { //进行排序操作所调用的查询信息方法
			cutPage = cmDAO.getSortLst(tb,clientId,dao);
		}
		List<HappenFeeActionForm> newBussLst = new ArrayList<HappenFeeActionForm>();
		// Each record on the page is converted and then needs two more reads through the same DAO:
		// the CrmLinkman row named by happenObject, for its name, and the "feeType" dictionary,
		// for the type name. A page of 20 rows therefore costs 40 extra reads.
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			HappenFeeActionForm clientmanagermentActionForm = this.po2form((CrmHappenFee) cutPage.getBussDataList().get(i), dao);
			CrmLinkman linkman = (CrmLinkman)(dao.findByKey(CrmLinkman.class, clientmanagermentActionForm.getHappenObject(), false));
			clientmanagermentActionForm.setHappenObjectStr(linkman.getLinkmanName());//联系人名字
			String feeTypeStr = Common.getDictNameByCode("feeType", clientmanagermentActionForm.getFeeType(), dao);
			clientmanagermentActionForm.setFeeTypeStr(feeTypeStr); //费用类型
			newBussLst.add(clientmanagermentActionForm);
		}
		// The session is closed only after the loop, because every lookup above uses it. The
		// page's data list is then swapped from stored records to forms.
		dao.closeSession();
		cutPage.setBussDataList(newBussLst);
		return cutPage;
	}

	/**
	 * Copies each field one to one except happenTime, which becomes day text through
	 * changeDateFormatDay, and money, which becomes text. The dao argument is not used in the
	 * body.
	 */
	private HappenFeeActionForm po2form(CrmHappenFee po, IPublicDAO dao) throws FindDataException {
		HappenFeeActionForm form = new HappenFeeActionForm();
		form.setAddr(po.getAddr()); //地址
		form.setClientId(po.getClientId()); //客户编号
		form.setFashion(po.getFashion()); //费用支出方向
		form.setFeeType(po.getFeeType()); //费用类型
		form.setHappenId(po.getHappenId()); //自动编号
		form.setHappenObject(po.getHappenObject()); //联系人编号
		form.setHappenTime(Tools.changeDateFormatDay(po.getHappenTime())); //费用发生日期
		// A null stored amount is shown as an empty string.
		form.setMoney(po.getMoney() == null ? "" : po.getMoney().toString()); //费用支出金额
		form.setRemark(po.getRemark()); //备注
		return form;
	}

	/**
	 * 添加客户费用信息
	 * @return String 新添加的客户费用信息编号
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		HappenFeeActionForm clientmanagermentActionForm = (HappenFeeActionForm)tb.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		// form2po parses the date and amount before anything is saved. The id that save returns is
		// this method's result.
		dao.beginTransaction();
		CrmHappenFee po = new CrmHappenFee();
		po = this.form2po(clientmanagermentActionForm, po);
		dao.reInit(tb);
		String id = dao.save(po, false);
		dao.endTransaction(true);
		return id;
	}


	/**
	 * 根据主键查询客户的费用信息
	 * @return ActionForm 
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		HappenFeeActionForm clientmanagermentActionForm = new HappenFeeActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// The key is the TransBean's business object as text. The record found is converted, then
		// gets the linkman name and fee type name in the same way as list rows.
		CrmHappenFee po = (CrmHappenFee)(dao.findByKey(CrmHappenFee.class, 
				tb.getBussObj().toString(), false));
		clientmanagermentActionForm = this.po2form(po, dao);
		CrmLinkman linkman = (CrmLinkman)(dao.findByKey(CrmLinkman.class, po.getHappenObject(), false));
		clientmanagermentActionForm.setHappenObjectStr(linkman.getLinkmanName());//联系人名字
		String feeType_datadictStr =  Common.getDictNameByCode("feeType", po.getFeeType(), dao);
		clientmanagermentActionForm.setFeeTypeStr(feeType_datadictStr);//费用类型
		dao.closeSession();
		return clientmanagermentActionForm;
	}

	/**
	 * 根据主键删除客户费用信息
	 * @return null
	 */
	public void delByKey(Object obj) throws FindDataException, DeleteDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		// The business object must be a String array here. All ids are deleted in one transaction,
		// which is committed once after the loop.
		String[] happenIds = (String[])tb.getBussObj();
		dao.beginTransaction();
		for (int i = 0; i < happenIds.length; i++) {
			dao.delete(CrmHappenFee.class, happenIds[i], false);
		}
		dao.endTransaction(true);
	}


	/**
	 * 根据主键修改客户费用信息
	 * @return null
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		HappenFeeActionForm clientmanagermentActionForm = (HappenFeeActionForm)tb.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		// The stored record is loaded inside the transaction and changed in place by form2po. No
		// save call follows; the edit is written through the loaded record when the transaction
		// ends with true.
		CrmHappenFee po = (CrmHappenFee)dao.findByKey(CrmHappenFee.class, 
				clientmanagermentActionForm.getHappenId(), false);
		po = this.form2po(clientmanagermentActionForm, po);
		dao.endTransaction(true);
	}


	/**
	 * 跳转到新建客户费用页面
	 * @return null
	 */
	public Object toAdd(TransBean tb) throws FindDataException {
		
		// This overload returns null; the add form is built by toAdd(String).
		return null;
	}

	/**
	 * 跳转到新建客户费用界面
	 * @param clientId
	 * @return clientmanagermentActionForm
	 * @throws FindDataException
	 */
	public HappenFeeActionForm toAdd(String clientId) throws FindDataException{
		// Builds an empty form holding the fee type options and this client's linkmen. The "请选择"
		// entry is put first with the value "0", so an unchosen contact is submitted as "0".
		HappenFeeActionForm clientmanagermentActionForm = new HappenFeeActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<?> feeTypeStr = Common.getHtmlDataDict("feeType", dao);//费用类型
		clientmanagermentActionForm.setFeeType_datadict(feeTypeStr);
		List<LabelValueBean> list = new HappenFeeDAO().getLinkmanListByClientId(clientId,dao); //获得联系人列表
		list.add(0, new LabelValueBean("请选择","0"));
		clientmanagermentActionForm.setHappenObject_datadict(list);
		
		dao.closeSession();
		
		return clientmanagermentActionForm; //返回保存此内容的form对象
	}
	
	/**
	 * 跳转到修改页面
	 * @return HappenFeeActionForm
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		CrmHappenFee po = (CrmHappenFee)(dao.findByKey(CrmHappenFee.class,
				tb.getBussObj().toString(), false));
		// Fills the form from the stored record. The linkman options come from the record's own
		// clientId rather than from the caller.
		HappenFeeActionForm clientmanagermentActionForm = this.po2form(po, dao);
		List<?> feeTypeStr = Common.getHtmlDataDict("feeType", dao);//费用类型
		clientmanagermentActionForm.setFeeType_datadict(feeTypeStr);//费用类型
		List<LabelValueBean> list = new HappenFeeDAO().getLinkmanListByClientId(clientmanagermentActionForm.getClientId(),dao); //获得联系人列表
		list.add(0, new LabelValueBean("请选择","0"));
		clientmanagermentActionForm.setHappenObject_datadict(list);
		dao.closeSession();
		return clientmanagermentActionForm; //返回保存此内容的form对象
	}

	public Object postFind(TransBean tb) throws FindDataException, ClassNotFoundException {
		
		return null;
	}

	private CrmHappenFee form2po(HappenFeeActionForm form , CrmHappenFee po) throws Exception {
		po.setAddr(form.getAddr()); //地址
		po.setClientId(form.getClientId());//客户编号
		po.setFashion(form.getFashion()); //费用支出方向
		po.setFeeType(form.getFeeType());//费用类型
		po.setHappenObject(form.getHappenObject());//联系人编号
		po.setHappenTime(Tools.stringToDate(form.getHappenTime())); //费用发生日期
		// A null or blank amount leaves the record's money as it was, so an edit keeps the old
		// amount. Any other text is parsed and rounded to two places with ROUND_HALF_DOWN:
		// "12.345" becomes 12.34 and "12.346" becomes 12.35. Text that is not a number makes the
		// BigDecimal constructor throw NumberFormatException.
		if(!(form.getMoney()==null || form.getMoney().trim().equals("")))
			po.setMoney(((new BigDecimal(form.getMoney())).setScale(2,BigDecimal.ROUND_HALF_DOWN)));
		po.setRemark(form.getRemark());//备注
		return po;
	}

	//核心方法说明：直接调用toadd
	public Object toFind() throws FindDataException {
		// new TransBean() selects the toAdd(TransBean) overload, which returns null, so toFind
		// returns null.
		return this.toAdd(new TransBean());
	}

	public Object toPrint(Object obj) throws FindDataException, Exception {
		// Printing shows the same filled form as the view page.
		return this.getViewByKey(obj);
	}
}
