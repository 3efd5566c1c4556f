/*
 * Manages product categories stored as a tree, where each BaseProductSort names its parent by
 * parentId and "0" marks the top level. Listing and search turn entity pages into
 * ProductSortActionForm rows through po2form. Add and update copy the form onto the entity through
 * form2po, which stores a blank parent as "0". Deletion removes each chosen category together with
 * the children returned by getSonSort, all inside one transaction. toAdd, toFind and toPrint
 * return null.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.ProductSortActionForm;
import com.solravex.erp.base.dao.ProductSortDAO;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

public class ProductSortBusi extends BusiImpl {

	/**
	 * 通过关键字得到商品分类的列表,先列出最上层的分类。
	 */
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		IPublicDAO dao = createPublicDAO();
		String parentId = (String) transBean.getBussObj();

		// 如果没有上级节点
		if (parentId == null || parentId.trim().equals("")) {
			parentId = "0";
		}

		ProductSortDAO sortDao = new ProductSortDAO();
		CutPageBean cutPage = null;
		// 根据排序与否列出该分类中的列表
		if (!transBean.isSort())
			cutPage = sortDao.getAllLst(transBean, parentId, dao); // 获得全部列表
		else
			cutPage = sortDao.getSortLst(transBean, parentId, dao); // 获得分类列表

		// Closing the session before conversion works because po2form only copies fields and makes
		// no DAO calls.
		dao.closeSession();
		// 将BusinessObj列表转成ActionForm列表
		List<ProductSortActionForm> formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ProductSortActionForm form = po2form((BaseProductSort) cutPage
					.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);

		return cutPage;
	}

	/**
	 * 将上级分类实体转成ActionForm对象类
	 */
	private ProductSortActionForm po2form(BaseProductSort po) {

		ProductSortActionForm form = new ProductSortActionForm();

		form.setParentId(po.getParentId());
		form.setSortName(po.getSortName());
		form.setSortId(po.getSortId());
		form.setRemark(po.getRemark());

		// Priority is converted to text with String.valueOf for use in the form.
		form.setPriority(String.valueOf(po.getPriority()));

		return form;
	}

	/**
	 * 添加产品分类
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean transBean = (TransBean) obj;
		// 取得ActionForm对象
		ProductSortActionForm form = (ProductSortActionForm) transBean
				.getActionForm();

		IPublicDAO publicDAO = createPublicDAO();
		String parentId = form.getParentId();
		if (parentId == null || parentId.trim().equals("")) {
			form.setParentId("0");
		}

		// 生成业务对象,并存入数据库
		BaseProductSort po = new BaseProductSort();

		po = form2po(form, po);

		publicDAO.reInit(transBean);
		// No explicit transaction is opened here, and save is called with true, unlike the false
		// passed to the DAO inside transactions elsewhere in this class.
		publicDAO.save(po, true);

		return null;
	}

	/**
	 * 显示某个分类的信息
	 */
	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		ProductSortActionForm form = new ProductSortActionForm();

		IPublicDAO dao = createPublicDAO();
		// findByKey is called with true and without createSession, unlike ProductBusi, which opens
		// the session itself and passes false.
		BaseProductSort po = (BaseProductSort) dao.findByKey(
				BaseProductSort.class, transBean.getBussObj().toString(), true);
		form = po2form(po);

		return form;

	}

	/**
	 * 删除产品分类
	 */
	public void delByKey(Object obj) throws FindDataException,
			DeleteDataException {
		TransBean transBean = (TransBean) obj;

		IPublicDAO publicDAO = createPublicDAO();
		ProductSortDAO sortDao = new ProductSortDAO();

		String[] keys = (String[]) transBean.getBussObj();
		publicDAO.beginTransaction();

		// For each key, the children returned by getSonSort are deleted before the node itself.
		// All deletions share one transaction that is ended with true after the loop.
		for (int i = 0; i < keys.length; i++) {
			BaseProductSort po = (BaseProductSort) publicDAO.findByKey(
					BaseProductSort.class, keys[i], false);

			// 查询出该结点的子结点
			List sonSort = sortDao.getSonSort(po.getSortId(), publicDAO);

			// 先删除所有的子结点引用
			for (int k = 0; k < sonSort.size(); k++) {
				// 找到相对应的关键字
				BaseProductSort sonSort_01 = (BaseProductSort) sonSort.get(k);
				publicDAO.delete(sonSort_01, false);
			}
			// 后删除自己
			publicDAO.delete(po, false);
		}

		publicDAO.endTransaction(true);

	}

	/**
	 * 将修改过的产品分类实体跟新到数据库
	 */
	public void postUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;
		ProductSortActionForm form = (ProductSortActionForm) transBean
				.getActionForm();

		// 签入修改后的数据
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();

		// The stored category is loaded and changed in place. No save is called;
		// endTransaction(true) follows the change directly.
		BaseProductSort po = (BaseProductSort) dao.findByKey(
				BaseProductSort.class, form.getSortId(), false);
		po = form2po(form, po);
		dao.endTransaction(true);

	}

	/**
	 * 添加之前的准备工作
	 */
	public Object toAdd(TransBean transBean) {
		// Returns null, as toFind and toPrint also do, so callers get no prepared form.
		return null;
	}

	/**
	 * 返回要修改商品分类的所有信息
	 */
	public Object toUpdate(Object obj) throws FindDataException {
		TransBean transBean = (TransBean) obj;

		IPublicDAO dao = createPublicDAO();
		BaseProductSort po = (BaseProductSort) dao.findByKey(
				BaseProductSort.class, transBean.getBussObj().toString(), true);
		return po2form(po);
	}

	/**
	 * 按检索条件得到分类列表
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
				.toString(), true);
		// 将业务对象列表转成ActionForm列表
		List<ProductSortActionForm> formList = new ArrayList();
		for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
			ProductSortActionForm form = po2form((BaseProductSort) cutPage
					.getBussDataList().get(i));
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		return cutPage;
	}

	private BaseProductSort form2po(ProductSortActionForm form,
			BaseProductSort po) {

		// A blank parent is stored as "0", the top-level marker, for both postAdd and postUpdate.
		String parentId = form.getParentId();
		if (parentId == null || parentId.trim().equals("")) {
			parentId = "0";
		}
		po.setParentId(parentId);
		po.setRemark(form.getRemark());
		po.setSortName(form.getSortName());

		// A blank priority keeps the entity's current value. Non-numeric text throws
		// NumberFormatException from Integer.parseInt.
		if (form.getPriority() != null && !form.getPriority().equals("")) {
			po.setPriority(Integer.parseInt(form.getPriority()));
		}

		return po;

	}

	/**
	 * 生成数形列表
	 */
	public Tree createTree() throws FindDataException {
		IPublicDAO dao = createPublicDAO();

		dao.createSession();

		Tree tree = BuildErpTree.buildProductSortTree(dao);

		dao.closeSession();

		return tree;
	}

	/**
	 * 判断列表中的某一条记录是否有子节点
	 */
	public String isChildNode(String typeId) throws FindDataException {
		IPublicDAO dao = createPublicDAO();
		ProductSortDAO sortDao = new ProductSortDAO();
		dao.createSession();
		// Returns the string "true" or "false" rather than a boolean, based on
		// sortDao.isChildNode.
		String temp = "false";
		boolean is = sortDao.isChildNode(dao, typeId);
		if (is)
			temp = "true";

		dao.closeSession();

		return temp;
	}

	/**
	 * find之前的准备
	 */
	public Object toFind() throws FindDataException {
		return null;
	}

	/**
	 * 打印产品分类,不需要作什么处理
	 */
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
