/*
 * Lists address-book types under a parent and builds the type tree. The list methods page the
 * types in state '0' whose parentId matches, calling reInit on the given dao before findCutPage.
 * The tree builder starts from a root node whose data is "0" and fills it depth-first. Each level
 * is one query on parentId, ordered by typePriority.
 */
package com.solravex.erp.sms.dao;

import com.solravex.erp.sms.po.SmsAddressBookType;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.List;

/**<p>
 * Title: SmsAddressBookTypeDAO.java
 * </p>
 * <p>
 * Description: 通讯录类别DAO
 * </p>
 */
public class SmsAddressBookTypeDAO extends PublicDAO {

	public CutPageBean getAllLst(TransBean transBean, String parentId, IPublicDAO dao) throws FindDataException {
		String hql = "from SmsAddressBookType as po where po.state = '0' and po.parentId='"
				+ String.valueOf(parentId).replace("'", "''") + "' order by po.typePriority";
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

	public CutPageBean getSortLst(TransBean transBean, String parentId, IPublicDAO dao) throws FindDataException {
		String sort = transBean.getSort();
		// Only dotted identifiers such as typePriority or a.b pass this check; anything else,
		// including null, falls back to typePriority.
		if (sort == null || !sort.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
			sort = "typePriority";
		}
		// Any sortType other than desc, in any case and after trimming spaces, becomes asc; a null
		// becomes the text "null" and therefore asc.
		String sortType = "desc".equalsIgnoreCase(String.valueOf(transBean.getSortType()).trim()) ? "desc" : "asc";
		String hql = "from SmsAddressBookType as po where po.state = '0' and po.parentId='"
				+ String.valueOf(parentId).replace("'", "''") + "' order by po." + sort + " "
				+ sortType;
		dao.reInit(transBean);
		return dao.findCutPage(hql, false);
	}

	public Tree bulidAddressBookTypeTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName("通讯录类别");
		tree.setData("0");
		// The root carries data "0", so the first query fetches the types whose parentId is "0".
		createAddressBookTypeTree("0", tree, dao);
		return tree;
	}

	private void createAddressBookTypeTree(String parentId, Tree parentNode, IPublicDAO dao)
			throws FindDataException {
		String hql = "from SmsAddressBookType as po where po.parentId='" + parentId
				+ "' and po.state='0' order by po.typePriority";
		List<?> list = dao.find(hql, false);
		for (int i = 0; i < list.size(); i++) {
			Tree tree = new Tree();
			SmsAddressBookType po = (SmsAddressBookType) list.get(i);
			tree.setName(po.getTypeName());
			tree.setData(po.getTypeId());
			parentNode.addNode(tree);
			// Recursion finishes each child's whole subtree before moving to the next sibling; the
			// parentId links must form a tree, because a cycle would recurse without end.
			createAddressBookTypeTree(po.getTypeId(), tree, dao);
		}
	}

}
