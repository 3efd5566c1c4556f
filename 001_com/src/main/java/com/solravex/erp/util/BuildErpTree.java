/*
 * Builds display trees of Tree nodes from database rows read through IPublicDAO, covering finance
 * subjects, areas, materiel and product sorts with their items, clients per area, operator
 * subjects per area, and providers. Most public build methods create a root node and hand it to a
 * private recursive helper. The helper queries the rows whose parent field equals the current id,
 * adds one child per row in query order, then recurses on that child's id. A node's data holds the
 * row id used as the next parent key, and its other field tags the node kind ("sort", "materiel",
 * "product", "area", "client", "user"). One query runs per node, plus one more per sort or area
 * for the items it lists.
 */
package com.solravex.erp.util;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

public class BuildErpTree
{
	/**
	 * Only subjects with state '0', parentSub '0' and the given subSort become top-level children,
	 * ordered by subNum. Each is labelled "subNum  subName" with two spaces, so 1001 and Cash give
	 * "1001  Cash".
	 */
	public static Tree buildFinanceSubjectTree(String subSort,
			IPublicDAO dao) throws FindDataException
	{
		String query = "from FinanceSubject as po where po.parentSub ='0' and po.state='0' and po.subSort='"+subSort+"' order by po.subNum";
		Tree tree = null;
		List<Tree> treeList = new ArrayList<Tree>();
		List<?> list = dao.find(query, false);
		for (int i = 0; i < list.size(); i++) {
			FinanceSubject subject = (FinanceSubject) list.get(i);
			tree = new Tree();
			tree.setName(subject.getSubNum()+"  "+subject.getSubName());
			tree.setData(subject.getSubjectId());
			// Fills this subject's descendants before the node is collected; its data, the
			// subjectId, is what the helper matches against parentSub.
			createFinanceSubjectTree(subSort,tree, dao);
			treeList.add(tree);
		}
		tree = new Tree();
		// Root label comes from subSort codes "1" to "5", the same five labels as the SUBJECTNAME
		// constants; any other code leaves the root name unset.
		if(subSort.equals("1")){
			tree.setName("资产类");
		}else if(subSort.equals("2")){
			tree.setName("负债类");
		}else if(subSort.equals("3")){
			tree.setName("权益类");
		}else if(subSort.equals("4")){
			tree.setName("成本类");
		}else if(subSort.equals("5")){
			tree.setName("损益类");
		}
		
		tree.setData("0");
		tree.setSonNodes(treeList);
		return tree;
	}
	
	/**
	 * Attaches active subjects of the same subSort whose parentSub equals parentNode's data.
	 * Recursion ends only where a query returns no rows, so parentSub links must form a tree, not
	 * a cycle.
	 */
	private static void createFinanceSubjectTree(String subSort,Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from FinanceSubject as po where po.parentSub ='" + parentNode.getData() + "' and po.state='0' and po.subSort='"+subSort+"' order by po.subNum";
		Tree tree = null;
		List<?> list = dao.find(query, false);
		for (int i = 0; i < list.size(); i++) {
			FinanceSubject subject = (FinanceSubject) list.get(i);
			tree = new Tree();
			tree.setName(subject.getSubNum()+"  "+subject.getSubName());
			tree.setData(subject.getSubjectId());
			createFinanceSubjectTree(subSort,tree, dao);
			parentNode.addNode(tree);
		}
	}
	
	/**
	 * Root data "0" is the parentId that top-level areas carry, so the first helper call lists
	 * them.
	 */
	public static Tree buildAreaTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName(ErpConstant.AREA_TREE_TOPNAME);
		tree.setData("0");
		createAreaTree("0", tree, dao);
		return tree;
	}

	/**
	 * Children are ordered by priority; each area node also copies its name into other.
	 */
	private static void createAreaTree(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseArea as po where po.parentId='" + parentId + "' order by po.priority";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseArea po = (BaseArea) poList.get(i);
			tree.setName(po.getAreaName());
			tree.setData(po.getAreaId());
			tree.setOther(po.getAreaName());
			parentNode.addNode(tree);
			// The node is attached before its subtree is filled; the result is the same either way
			// because the same Tree object is filled in place.
			createAreaTree(po.getAreaId(), tree,dao);
		}
	}

	/**
	 * Same shape as the area tree, but over BaseMaterielSort and ordered by sortName.
	 */
	public static Tree buildMaterielSortTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName(ErpConstant.MATERIELSORT_TREE_TOPNAME);
		tree.setData("0");
		createMaterielSortTree("0", tree, dao);
		return tree;
	}

	private static void createMaterielSortTree(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseMaterielSort as po where po.parentId='" + parentId + "' order by po.sortName";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseMaterielSort po = (BaseMaterielSort) poList.get(i);
			tree.setName(po.getSortName());
			tree.setData(po.getSortId());
			parentNode.addNode(tree);
			createMaterielSortTree(po.getSortId(), tree,dao);
		}
	}
	
	/**
	 * The root is tagged "sort" like every sort node, while materiel leaves carry "materiel".
	 */
	public static Tree buildMaterielTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName(ErpConstant.MATERIEL_TREE_TOPNAME);
		tree.setData("0");
		tree.setOther("sort");
		createMaterielTree("0", tree, dao);
		return tree;
	}
	
	public static Tree buildProductTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName(ErpConstant.PRODUCT_TREE_TOPNAME);
		tree.setData("0");
		tree.setOther("sort");
		createProductTree("0", tree, dao);
		return tree;
	}
	
	/**
	 * Walks materiel sorts by sortName. Each sort node receives its active materiels (state '0',
	 * typeId equal to the sort id) through addOtherNode, which keeps them apart from the child
	 * sorts added with addNode.
	 */
	private static void createMaterielTree(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseMaterielSort as po where po.parentId='" + parentId + "' order by po.sortName";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseMaterielSort po = (BaseMaterielSort) poList.get(i);
			query = "from BaseMateriel as po where po.state = '0' and po.typeId='" + po.getSortId() +"' order by po.materielName";
			List<?> mList = dao.find(query, false);
			for (int k = 0; k < mList.size(); k++) {
				BaseMateriel materiel = (BaseMateriel) mList.get(k);
				Tree mTree = new Tree();
				mTree.setName(materiel.getMaterielName());
				mTree.setData(materiel.getMaterielId());
				mTree.setOther("materiel");
				tree.addOtherNode(mTree);
			}
			// The label appends the count of this sort's own materiels in full-width brackets, so
			// a sort named Steel with 3 active materiels shows "Steel（3）". Materiels in child
			// sorts are not counted.
			tree.setName(po.getSortName() + "（" + mList.size() + "）");
			tree.setData(po.getSortId());
			tree.setOther("sort");
			parentNode.addNode(tree);
			createMaterielTree(po.getSortId(), tree,dao);
		}
	}
	
	/**
	 * Mirrors createMaterielTree with BaseProductSort and BaseProduct, tagging the leaves
	 * "product".
	 */
	private static void createProductTree(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseProductSort as po where po.parentId='" + parentId + "' order by po.sortName";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseProductSort po = (BaseProductSort) poList.get(i);
			query = "from BaseProduct as po where po.state = '0' and po.typeId='" + po.getSortId() +"' order by po.productName";
			List<?> mList = dao.find(query, false);
			for (int k = 0; k < mList.size(); k++) {
				BaseProduct product = (BaseProduct) mList.get(k);
				Tree mTree = new Tree();
				mTree.setName(product.getProductName());
				mTree.setData(product.getProductId());
				mTree.setOther("product");
				tree.addOtherNode(mTree);
			}
			tree.setName(po.getSortName() + "（" + mList.size() + "）");
			tree.setData(po.getSortId());
			tree.setOther("sort");
			parentNode.addNode(tree);
			createProductTree(po.getSortId(), tree,dao);
		}
	}
	
	public static Tree buildProductSortTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName(ErpConstant.PRODUCTSORT_TREE_TOPNAME);
		tree.setData("0");
		createProductSortTree("0", tree, dao);
		return tree;
	}

	/**
	 * Ordered by priority, whereas createProductTree orders the same sorts by sortName.
	 */
	private static void createProductSortTree(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseProductSort as po where po.parentId='" + parentId + "' order by po.priority";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseProductSort po = (BaseProductSort) poList.get(i);
			tree.setName(po.getSortName());
			tree.setData(po.getSortId());
			parentNode.addNode(tree);
			createProductSortTree(po.getSortId(), tree,dao);
		}
	}
	
	/**
	 * Returns the same tree as buildAreaTree.
	 */
	public static Tree buildClientAreaTree(IPublicDAO dao,String userId) throws FindDataException {
		return buildAreaTree(dao);
	}
	
	/**
	 * Root is tagged "top" so it can be told apart from the "area" and "client" nodes below it.
	 */
	public static Tree buildClientTree(IPublicDAO dao,String userId) throws FindDataException {
		Tree tree = new Tree();
		tree.setName("全部客户");
		tree.setData("0");
		tree.setOther("top");
		createClientTree("0", tree, dao,userId);
		return tree;
	}

	private static void createClientTree(String parentId, Tree parentNode,
			IPublicDAO dao,String userId) throws FindDataException {
		String query = "from BaseArea as po where po.parentId='" + parentId + "' order by po.priority";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseArea po = (BaseArea) poList.get(i);
			tree.setName(po.getAreaName());
			// Area data gets the prefix "area", so area 12 becomes "area12" and cannot be mistaken
			// for a client id in the same tree. The recursion below still passes the bare area id.
			tree.setData("area"+po.getAreaId());
			tree.setOther("area");
			parentNode.addNode(tree);
			// Lists only clients that userId has a CrmAccessPurview row for, with state '0' and
			// area equal to this area, ordered by fullName. Each result row is an Object[] holding
			// fullName, then clientId.
			query = "select info.fullName,info.clientId from CrmClientInfo as info,CrmAccessPurview as access where info.clientId=access.clientId and access.userId='"+userId+"' and info.state = '0' and info.area='"+po.getAreaId()+"' order by info.fullName";
			List<?> clientList = dao.find(query, false);
			for (int k = 0; k < clientList.size(); k++) {
				Object[] temp = (Object[]) clientList.get(k);
				Tree clientTree = new Tree();
				clientTree.setName(temp[0].toString().trim());
				clientTree.setData((String)temp[1]);
				clientTree.setOther("client");
				// Clients are added before the sub-areas are built, so under an area node its
				// client leaves come before its child areas.
				tree.addNode(clientTree);
			}
			createClientTree(po.getAreaId(), tree,dao,userId);
		}
	}
	
	/**
	 * getCompayInfo must return a company, or getShortName throws NullPointerException. The root's
	 * data and other are empty strings.
	 */
	public static Tree buildOperationerSubjectTree(IPublicDAO dao) throws FindDataException {
		BaseCompany company = ErpCommon.getCompayInfo(dao);
		Tree tree = new Tree();
		tree.setName(company.getShortName());
		tree.setData("");
		tree.setOther("");
		createOperationerSubjectTree_Area("0", tree, dao);
		return tree;
	}

	/**
	 * For each area, in areaName order, this first attaches the operator subjects whose parentId
	 * is the area id and then the child areas. Subjects therefore precede sub-areas under each
	 * area node.
	 */
	private static void createOperationerSubjectTree_Area(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseArea as po where po.parentId='" + parentId + "' order by po.areaName";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseArea po = (BaseArea) poList.get(i);
			tree.setName(po.getAreaName());
			tree.setData(po.getAreaId());
			tree.setOther("area");
			parentNode.addNode(tree);
			createOperationerSubjectTree(po.getAreaId(), tree, dao);
			createOperationerSubjectTree_Area(po.getAreaId(), tree,dao);
		}
	}
	
	/**
	 * Subjects whose parentId is another subject's id nest below that subject. Children are built
	 * before the node's name is set and the node is attached, which yields the same tree.
	 */
	private static void createOperationerSubjectTree(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseOperationerSubject as po where po.parentId='" + parentId + "' order by po.subjectId";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseOperationerSubject po = (BaseOperationerSubject) poList.get(i);
			createOperationerSubjectTree(po.getSubjectId(), tree,dao);
			// The label is the user's name looked up through Common by userId, which costs one
			// lookup per subject.
			tree.setName(Common.getUserNameByUserId(po.getUserId(), dao));
			tree.setData(po.getSubjectId());
			tree.setOther("user");
			parentNode.addNode(tree);
		}
	}
	
	public static Tree buildProviderTree(IPublicDAO dao) throws FindDataException {
		Tree tree = new Tree();
		tree.setName("所有供应商");
		tree.setData("0");
		createProviderTree("0", tree,dao);
		return tree;
	}
	
	/**
	 * Produces a flat list in which every provider with state '0' becomes a direct child of
	 * parentNode, ordered by fullName.
	 */
	private static void createProviderTree(String parentId, Tree parentNode,
			IPublicDAO dao) throws FindDataException {
		String query = "from BaseProvider as po where po.state='0' order by po.fullName";
		Tree tree = null;
		List<?> poList = dao.find(query, false);
		for (int i = 0; i < poList.size(); i++) {
			tree = new Tree();
			BaseProvider po = (BaseProvider) poList.get(i);
			tree.setName(po.getFullName());
			tree.setData(po.getProviderId());
			parentNode.addNode(tree);
		}
	}
}
