/*
 * Exercises the Struts actions behind the tree-shaped base data (areas, materiel sorts, product
 * sorts) and the assignment of users to an area, each run through TestSupport against a store
 * started once for the class. Each test adds records through action forms, reads them back by HQL
 * with TestSupport.find, then drives list, postfind, toDel and tree requests and inspects the
 * request attributes listdata and treedata or the text written to the response. treeHolds and xml
 * are shared helpers: treeHolds searches a Tree depth first, and xml runs an action that answers
 * in the response body. Every test names its records with its own prefix so its queries find only
 * its own rows.
 */
package com.solravex.erp.base.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.actionform.BaseAreaActionForm;
import com.solravex.erp.base.actionform.MaterielSortActionForm;
import com.solravex.erp.base.actionform.OperationerSubjectActionForm;
import com.solravex.erp.base.actionform.ProductSortActionForm;
import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.erp.base.po.BaseProductSort;
import com.solravex.test.TestSupport;
import com.solravex.util.Tree;

import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** The tree screens: a node added under a parent, listed under it, shown in the tree, and the toDel answer. */
public class BaseTreeActionsTest {

	/**
	 * Runs once before any test in the class; every test below needs TestSupport started, because
	 * each one executes actions and queries the store.
	 */
	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	/**
	 * Depth-first search that is true when this node's data or any descendant's data equals the
	 * given id. A null getSonNodes list is treated as a leaf. The call data.equals(...) means a
	 * null id would throw rather than return false.
	 */
	private static boolean treeHolds(Tree tree, String data) {
		if (data.equals(tree.getData())) {
			return true;
		}
		if (tree.getSonNodes() != null) {
			for (Object o : tree.getSonNodes()) {
				if (treeHolds((Tree) o, data)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * For actions that write their answer to the response instead of forwarding: it asserts that
	 * the forward is null and returns the body text, for example "true" or "false" from toDel.
	 */
	private static String xml(org.apache.struts.action.Action action, org.apache.struts.action.ActionForm form, String... params) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		assertEquals(null, TestSupport.execute(action, form, TestSupport.request(params), response));
		return response.getContentAsString();
	}

	/** A search whose field is left empty (so not sent) lists every record. */
	private static boolean listsAll(org.apache.struts.action.Action action, org.apache.struts.action.ActionForm form) throws Exception {
		MockHttpServletRequest find = TestSupport.request("act", "postfind");
		assertEquals("list", TestSupport.execute(action, form, find));
		// The cast assumes postfind always sets listdata to a Collection. A missing attribute
		// surfaces as a NullPointerException rather than as a failed assertion.
		return !((Collection<?>) find.getAttribute("listdata")).isEmpty();
	}

	@Test
	public void baseAreaAndItsPicker() throws Exception {
		BaseAreaActionForm top = new BaseAreaActionForm();
		top.setAreaName("ar-top");
		top.setPriority("2");
		// postadd is sent with no parentId set, and the next assertions show it is stored as "0",
		// the root parent. The priority arrives as the text "2" and is read back as the int 2.
		assertEquals("addSuccess", TestSupport.execute(new BaseAreaAction(), top, TestSupport.request("act", "postadd")));
		BaseArea parent = (BaseArea) TestSupport.find("from BaseArea as po where po.areaName='ar-top'").get(0);
		assertEquals("0", parent.getParentId());
		assertEquals(2, parent.getPriority());
		assertTrue(listsAll(new BaseAreaAction(), new BaseAreaActionForm()));

		BaseAreaActionForm son = new BaseAreaActionForm();
		son.setAreaName("ar-son");
		son.setParentId(parent.getAreaId());
		// The son's forward is not asserted; the list by parent below is what shows the add
		// succeeded.
		TestSupport.execute(new BaseAreaAction(), son, TestSupport.request("act", "postadd"));

		// Listing with pKey set to the parent's id returns the parent's children, so the first row
		// is the son added just above.
		MockHttpServletRequest list = TestSupport.request("act", "list", "pKey", parent.getAreaId());
		assertEquals("list", TestSupport.execute(new BaseAreaAction(), new BaseAreaActionForm(), list));
		assertEquals("ar-son", ((BaseAreaActionForm) ((Collection<?>) list.getAttribute("listdata")).iterator().next()).getAreaName());
		// This area has a child and the answer is "true". The materiel sort test below asks the
		// same question of a node without children and gets "false".
		assertEquals("true", xml(new BaseAreaAction(), new BaseAreaActionForm(), "act", "toDel", "typeId", parent.getAreaId()));

		MockHttpServletRequest tree = TestSupport.request("act", "tree");
		// SelectAreaAction, the area picker, builds the area tree; its nodes carry record ids as
		// their data, which is why the parent's id is searched for.
		assertEquals("tree", TestSupport.execute(new SelectAreaAction(), new BaseAreaActionForm(), tree));
		assertTrue(treeHolds((Tree) tree.getAttribute("treedata"), parent.getAreaId()));

		// deleting the parent takes its children with it
		TestSupport.execute(new BaseAreaAction(), new BaseAreaActionForm(), TestSupport.request("act", "del", "primarykey", parent.getAreaId()));
		// The pattern 'ar-%' matches both the parent and the son, so an empty result shows that
		// the delete also reached the child row.
		assertTrue(TestSupport.find("from BaseArea as po where po.areaName like 'ar-%'").isEmpty());
	}

	@Test
	public void materielSort() throws Exception {
		MaterielSortActionForm form = new MaterielSortActionForm();
		form.setSortName("ms-top");
		assertEquals("addSuccess", TestSupport.execute(new MaterielSortAction(), form, TestSupport.request("act", "postadd")));
		BaseMaterielSort po = (BaseMaterielSort) TestSupport.find("from BaseMaterielSort as po where po.sortName='ms-top'").get(0);
		// A top-level sort added without a parent is stored with parentId "0", the same as an
		// area.
		assertEquals("0", po.getParentId());
		assertTrue(listsAll(new MaterielSortAction(), new MaterielSortActionForm()));
		// The sort has no children, so toDel answers "false".
		assertEquals("false", xml(new MaterielSortAction(), new MaterielSortActionForm(), "act", "toDel", "typeId", po.getSortId()));

		MockHttpServletRequest tree = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new MaterielSortAction(), new MaterielSortActionForm(), tree));
		assertTrue(treeHolds((Tree) tree.getAttribute("treedata"), po.getSortId()));
	}

	@Test
	public void productSort() throws Exception {
		ProductSortActionForm form = new ProductSortActionForm();
		form.setSortName("ps-top");
		form.setPriority("5");
		assertEquals("addSuccess", TestSupport.execute(new ProductSortAction(), form, TestSupport.request("act", "postadd")));
		BaseProductSort po = (BaseProductSort) TestSupport.find("from BaseProductSort as po where po.sortName='ps-top'").get(0);
		assertTrue(listsAll(new ProductSortAction(), new ProductSortActionForm()));

		// pKey "0" lists the top level, which is where the new sort sits because no parent was
		// set.
		MockHttpServletRequest list = TestSupport.request("act", "list", "pKey", "0");
		assertEquals("list", TestSupport.execute(new ProductSortAction(), new ProductSortActionForm(), list));
		// Rows left by other tests may also be at the top level, so the loop ORs the result over
		// every row. A match needs both the id and the priority, which comes back as the text "5".
		boolean seen = false;
		for (Object o : (Collection<?>) list.getAttribute("listdata")) {
			seen |= po.getSortId().equals(((ProductSortActionForm) o).getSortId()) && "5".equals(((ProductSortActionForm) o).getPriority());
		}
		assertTrue(seen);
		MockHttpServletRequest tree = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new ProductSortAction(), new ProductSortActionForm(), tree));
		assertTrue(treeHolds((Tree) tree.getAttribute("treedata"), po.getSortId()));
	}

	@Test
	public void operationerSubjectSavesTheUsersOfAnArea() throws Exception {
		BaseArea area = new BaseArea();
		area.setAreaName("os-area");
		area.setParentId("0");
		// The area is inserted directly rather than through BaseAreaAction, and its id is read
		// after the insert, so insert must assign the generated key.
		TestSupport.insert(area);

		// The users parameter carries a single user id. saveUser forwards back to setUser and
		// reports the outcome in the saveSuccess and parentName attributes.
		MockHttpServletRequest save = TestSupport.request("act", "saveUser", "parentId", area.getAreaId(), "parentType", "area", "users", TestSupport.ADMIN_ID);
		assertEquals("setUser", TestSupport.execute(new OperationerSubjectAction(), new OperationerSubjectActionForm(), save));
		assertEquals("true", save.getAttribute("saveSuccess"));
		assertEquals("os-area", save.getAttribute("parentName"));
		List<?> rows = TestSupport.find("from BaseOperationerSubject as po where po.parentId='" + area.getAreaId() + "'");
		assertEquals(1, rows.size());
		assertEquals(TestSupport.ADMIN_ID, ((BaseOperationerSubject) rows.get(0)).getUserId());

		MockHttpServletRequest list = TestSupport.request("act", "list", "pKey", area.getAreaId());
		assertEquals("list", TestSupport.execute(new OperationerSubjectAction(), new OperationerSubjectActionForm(), list));
		// Listing by the area's id shows the single assignment saved above.
		assertEquals(1, ((Collection<?>) list.getAttribute("listdata")).size());

		// saving again with no users empties the area
		TestSupport.execute(new OperationerSubjectAction(), new OperationerSubjectActionForm(),
				TestSupport.request("act", "saveUser", "parentId", area.getAreaId(), "parentType", "area"));
		assertTrue(TestSupport.find("from BaseOperationerSubject as po where po.parentId='" + area.getAreaId() + "'").isEmpty());
	}
}
