/*
 * Maintains client contacts. Records are never removed here: delByKey marks them with state "1",
 * and postAdd and postUpdate write "0". The list, the view and getlinkmanListByClientId add the
 * "sex" dictionary name to each form. postFind runs the TransBean's query text through findCutPage
 * and returns forms without that name. The class also builds the client area tree for a user.
 * getlinkmanListByClientId works on a DAO the caller supplies and leaves that DAO's session to the
 * caller.
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.crm.actionform.LinkmanActionForm;
import com.solravex.erp.crm.dao.LinkmanDAO;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户联系人信息维护处理类
 * 
 */
public class LinkmanBusi extends BusiImpl {

	/**
	 * 根据传入的客户编号查询此客户联系人
	 * 
	 * @return CutPageBean
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		String clientId = (String) tb.getBussObj();
		// A client id of "0" is sent to the DAO as null rather than as an id.
		if (clientId != null && clientId.equals("0")) {
			clientId = null;
		}
		LinkmanDAO cmDAO = new LinkmanDAO();
		CutPageBean cutPage = null;
		// The sort flag selects the DAO query; both queries return a CutPageBean for the same
		// clientId.
		if (!tb.isSort()) {// 获取一般的查询信息
			cutPage = cmDAO.getAllLst(tb, clientId, dao);
		} else { // 进行排序操作所调用的查询信息方法
			cutPage = cmDAO.getSortLst(tb, clientId, dao);
		}
		List<LinkmanActionForm> newBussLst = new ArrayList<LinkmanActionForm>();
		// Each row costs one dictionary read, which turns the sex code into its display name.
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			LinkmanActionForm clientmanagermentActionForm = this
					.po2form((CrmLinkman) cutPage.getBussDataList().get(i), dao);
			String sexStr = Common.getDictNameByCode("sex",
					clientmanagermentActionForm.getSex(), dao);
			clientmanagermentActionForm.setSexStr(sexStr); // 性别
			newBussLst.add(clientmanagermentActionForm);
		}
		// The session is closed after the loop, because the dictionary reads use it.
		dao.closeSession();
		cutPage.setBussDataList(newBussLst);
		return cutPage;
	}

	/**
	 * A plain field copy with no date or number conversion. State is not copied, so forms never
	 * carry it, and the dao argument is unused.
	 */
	private LinkmanActionForm po2form(CrmLinkman po, IPublicDAO dao)
			throws FindDataException {
		LinkmanActionForm form = new LinkmanActionForm();
		form.setClientId(po.getClientId());// 客户编号
		form.setEmail(po.getEmail());// 电子邮箱
		form.setLinkmanId(po.getLinkmanId());// 联系人编号
		form.setLinkmanName(po.getLinkmanName());// 联系人名称
		form.setMobilePhone(po.getMobilePhone());// 移动电话
		form.setRemark(po.getRemark());// 备注
		form.setSex(po.getSex());// 性别
		form.setWorkFax(po.getWorkFax());// 工作传真
		form.setWorkPhone(po.getWorkPhone());// 工作电话
		return form;
	}

	/**
	 * 添加客户联系人信息
	 * 
	 * @return String 新添加的客户联系人信息编号
	 */
	public Object postAdd(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		LinkmanActionForm clientmanagermentActionForm = (LinkmanActionForm) tb
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		CrmLinkman po = new CrmLinkman();
		po = this.form2po(clientmanagermentActionForm, po);
		// New contacts start with state "0", the same value that postUpdate writes and that
		// delByKey replaces with "1".
		po.setState("0");
		dao.reInit(tb);
		String id = dao.save(po, false);
		dao.endTransaction(true);
		return id;
	}

	/**
	 * 添加客户联系人信息 根据主键查询客户的联系人信息
	 * 
	 * @return ActionForm
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		LinkmanActionForm clientmanagermentActionForm = new LinkmanActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// The business object's text is the contact key; the form gets the sex name added after
		// conversion.
		CrmLinkman po = (CrmLinkman) (dao.findByKey(CrmLinkman.class, tb
				.getBussObj().toString(), false));
		clientmanagermentActionForm = this.po2form(po, dao);
		String mSex = Common.getDictNameByCode("sex", po.getSex(), dao);
		clientmanagermentActionForm.setSexStr(mSex); // 性别
		dao.closeSession();
		return clientmanagermentActionForm;
	}

	/**
	 * 添加客户联系人信息 根据主键删除客户联系人信息
	 * 
	 * @return null
	 */
	public void delByKey(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		// The business object must be a String array. Each contact found is marked "1" in place
		// instead of being deleted, and all marks are committed together.
		String[] linkmanIds = (String[]) tb.getBussObj();
		dao.beginTransaction();
		for (int i = 0; i < linkmanIds.length; i++) {
			CrmLinkman po = (CrmLinkman) (dao.findByKey(CrmLinkman.class,
					linkmanIds[i], false));
			po.setState("1");
		}
		dao.endTransaction(true);
	}

	/**
	 * 添加客户联系人信息 根据主键修改客户联系人信息
	 * 
	 * @return null
	 */
	public void postUpdate(Object obj) throws Exception {
		TransBean tb = (TransBean) obj;
		LinkmanActionForm clientmanagermentActionForm = (LinkmanActionForm) tb
				.getActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();
		CrmLinkman po = (CrmLinkman) dao.findByKey(CrmLinkman.class,
				clientmanagermentActionForm.getLinkmanId(), false);
		po = this.form2po(clientmanagermentActionForm, po);
		// Every edit writes "0", so editing a contact that delByKey marked "1" sets it back to
		// "0".
		po.setState("0");
		dao.endTransaction(true);
	}

	/**
	 * 添加客户联系人信息
	 * 
	 * @return ActionForm
	 */
	public Object toAdd(TransBean tb) throws FindDataException {
		// Loads only the sex options and never reads tb, which is why toFind can pass null.
		LinkmanActionForm clientmanagermentActionForm = new LinkmanActionForm();
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		List<?> sexStr = Common.getHtmlDataDict("sex", dao);
		clientmanagermentActionForm.setSex_datadict(sexStr);
		dao.closeSession();
		return clientmanagermentActionForm; // 返回保存此内容的form对象
	}

	/**
	 * 修改客户联系人信息
	 * 
	 * @return LinkmanActionForm
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean tb = (TransBean) obj;
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// Fills the form from the stored contact and adds the sex options for the edit page.
		CrmLinkman po = (CrmLinkman) (dao.findByKey(CrmLinkman.class, tb
				.getBussObj().toString(), false));
		LinkmanActionForm clientmanagermentActionForm = this.po2form(po, dao);
		List<?> sexStr = Common.getHtmlDataDict("sex", dao);// 性别
		clientmanagermentActionForm.setSex_datadict(sexStr);
		dao.closeSession();
		return clientmanagermentActionForm; // 返回保存此内容的form对象
	}

	public Object postFind(TransBean tb) throws FindDataException,
			ClassNotFoundException {
		// 客户-联系人信息维护查询方法
		IPublicDAO dao = this.createPublicDAO();
		dao.createSession();
		// reInit is called before findCutPage, and the business object's text is used as the
		// query. The rows are converted without a sex name, unlike getLstByKey.
		dao.reInit(tb);
		// 这里将要查询出来的所有Crm_linkman的PO放入了CutPageBean中
		CutPageBean cutPage = dao.findCutPage(tb.getBussObj()
				.toString(), false);
		// 定义一个FormList放置客户-联系人form对象
		List<LinkmanActionForm> newBussLst = new ArrayList<LinkmanActionForm>();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			LinkmanActionForm linkmanActionForm = this
					.po2form((CrmLinkman) (cutPage.getBussDataList().get(i)),
							dao);
			newBussLst.add(linkmanActionForm);
		}
		dao.closeSession();
		cutPage.setBussDataList(newBussLst);

		return cutPage;
	}

	/**
	 * linkmanId is not copied. On add the id comes from save, and on update the record was already
	 * found by that id. State is set by the callers.
	 */
	private CrmLinkman form2po(LinkmanActionForm form, CrmLinkman po)
			throws Exception {
		po.setClientId(form.getClientId());// 客户编号
		po.setEmail(form.getEmail());// 电子邮箱
		po.setLinkmanName(form.getLinkmanName());// 联系人名称
		po.setMobilePhone(form.getMobilePhone());// 移动电话
		po.setRemark(form.getRemark());// 备注
		po.setSex(form.getSex());// 性别
		po.setWorkFax(form.getWorkFax());// 工作传真
		po.setWorkPhone(form.getWorkPhone());// 工作电话
		return po;
	}

	// 核心方法说明：直接调用toAdd
	public Object toFind() throws FindDataException {
		// Passing null is accepted because toAdd(TransBean) does not read its argument.
		return this.toAdd(null);
	}

	/**
	 * 打印客户联系人信息 to the object
	 * 
	 * @param obj
	 * @return Object
	 */
	public Object toPrint(Object obj) throws FindDataException, Exception {
		// Printing returns the same form as the view, sex name included.
		return this.getViewByKey(obj);
	}

	/**
	 * 创建客户区域树
	 * 
	 * @param tb
	 * @return Tree
	 * @throws FindDataException
	 */
	public Tree createTree(TransBean tb) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		dao.createSession();
		// The tree is built for the user id carried by the TransBean. The session is open only
		// around the build.
		Tree tree = BuildErpTree.buildClientAreaTree(dao, tb.getUserId());
		dao.closeSession();
		return tree;
	}

	/**
	 * 通过客户编号获得联系人信息
	 * 
	 * @param clientId
	 * @param dao
	 * @return List<LinkmanActionForm>
	 * @throws FindDataException
	 */
	public List<LinkmanActionForm> getlinkmanListByClientId(String clientId,
			IPublicDAO dao) throws FindDataException {
		// This method neither opens nor closes a session on dao; the caller owns it. Each contact
		// returned also costs one "sex" dictionary read.
		LinkmanDAO cmDAO = new LinkmanDAO();
		List<?> linkmanlist = cmDAO.getLinkmanListByClientId(clientId, dao);
		List<LinkmanActionForm> newBussLst = new ArrayList<LinkmanActionForm>();
		for (int i = 0; i < linkmanlist.size(); i++) {
			LinkmanActionForm clientmanagermentActionForm = this
					.po2form((CrmLinkman) linkmanlist.get(i), dao);
			String mSex = Common.getDictNameByCode("sex",
					clientmanagermentActionForm.getSex(), dao);
			clientmanagermentActionForm.setSexStr(mSex); // 性别
			newBussLst.add(clientmanagermentActionForm);
		}
		return newBussLst;
	}

}
