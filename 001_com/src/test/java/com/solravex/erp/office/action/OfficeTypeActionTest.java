/*
 * Drives the office-supply and fixed-asset type actions and their picker actions, checking the
 * forward each returns and the data it leaves on the request. Types form trees through parentId,
 * where "0" marks the top level. The asset type action also answers a child check straight into
 * the response and deletes a parent together with its children. Setup only starts TestSupport, and
 * each test inserts or posts its own types.
 */
package com.solravex.erp.office.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.office.actionform.AssetsTypeActionForm;
import com.solravex.erp.office.actionform.OfficeTypeActionForm;
import com.solravex.erp.office.po.AssetsType;
import com.solravex.erp.office.po.OfficeType;
import com.solravex.test.TestSupport;
import com.solravex.util.Tree;

import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** The two type trees (office supplies and fixed assets) and their pickers. */
public class OfficeTypeActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	/**
	 * Builds an asset type row with the given id, name and parent id.
	 */
	private static AssetsType assetsType(String id, String name, String parentId) {
		AssetsType t = new AssetsType();
		t.setTypeId(id);
		t.setTypeName(name);
		t.setParentId(parentId);
		return t;
	}

	@Test
	public void officeTypeAddsAtTopAndLists() throws Exception {
		OfficeTypeActionForm form = new OfficeTypeActionForm();
		form.setTypeName("ot-a");
		form.setTypePriority("3");
		// A type posted without a parent is stored at the top, with parent id "0", and its
		// priority is parsed from the form string "3" to the number 3.
		assertEquals("addSuccess", TestSupport.execute(new OfficeTypeAction(), form, TestSupport.request("act", "postadd")));
		List<?> rows = TestSupport.find("from OfficeType as po where po.typeName='ot-a'");
		assertEquals(1, rows.size());
		OfficeType po = (OfficeType) rows.get(0);
		assertEquals("0", po.getParentId());
		assertEquals(3, po.getTypePriority());

		// Listing with pKey "0" shows the top-level types, which also include types from other
		// tests, so the new one is searched for in the loop.
		MockHttpServletRequest list = TestSupport.request("act", "list", "pKey", "0");
		assertEquals("list", TestSupport.execute(new OfficeTypeAction(), new OfficeTypeActionForm(), list));
		boolean found = false;
		for (Object o : (Collection<?>) list.getAttribute("listdata")) {
			found |= "ot-a".equals(((OfficeTypeActionForm) o).getTypeName());
		}
		assertTrue(found);
	}

	@Test
	public void assetsTypeTreeChildCheckAndDelete() throws Exception {
		TestSupport.insert(assetsType("at-p", "at-parent", "0"), assetsType("at-c", "at-child", "at-p"));

		MockHttpServletRequest tree = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new AssetsTypeAction(), new AssetsTypeActionForm(), tree));
		// The tree operation puts a Tree object under "treedata" for the page to draw.
		assertTrue(tree.getAttribute("treedata") instanceof Tree);

		MockHttpServletResponse answer = new MockHttpServletResponse();
		// The child check writes its answer into the response itself and returns null, so no page
		// is forwarded.
		assertEquals(null, TestSupport.execute(new AssetsTypeAction(), new AssetsTypeActionForm(),
				TestSupport.request("act", "toDel", "typeId", "at-p"), answer));
		// at-p has the child at-c, so the answer is "true"; the leaf at-c answers "false".
		assertEquals("true", answer.getContentAsString());
		answer = new MockHttpServletResponse();
		TestSupport.execute(new AssetsTypeAction(), new AssetsTypeActionForm(), TestSupport.request("act", "toDel", "typeId", "at-c"), answer);
		assertEquals("false", answer.getContentAsString());

		// Deleting a parent removes its children too.
		assertEquals("list", TestSupport.execute(new AssetsTypeAction(), new AssetsTypeActionForm(),
				TestSupport.request("act", "del", "primarykey", "at-p")));
		// Both ids must be gone, the parent and the child it took with it.
		assertEquals(0, TestSupport.find("from AssetsType as po where po.typeId in ('at-p','at-c')").size());
	}

	@Test
	public void findWithoutTypeNameListsAllTypes() throws Exception {
		OfficeType office = new OfficeType();
		office.setTypeId("ot-f");
		office.setTypeName("ot-find");
		office.setParentId("0");
		// One type of each kind is inserted so that a search with no type name has at least one
		// row to list for both actions.
		TestSupport.insert(office, assetsType("at-f", "at-find", "0"));
		MockHttpServletRequest find = TestSupport.request("act", "postfind");
		assertEquals("list", TestSupport.execute(new OfficeTypeAction(), new OfficeTypeActionForm(), find));
		assertTrue(((Collection<?>) find.getAttribute("listdata")).size() > 0);
		find = TestSupport.request("act", "postfind");
		assertEquals("list", TestSupport.execute(new AssetsTypeAction(), new AssetsTypeActionForm(), find));
		assertTrue(((Collection<?>) find.getAttribute("listdata")).size() > 0);
	}

	@Test
	public void pickersShowTreeAndKeepTargetFields() throws Exception {
		MockHttpServletRequest main = TestSupport.request("act", "main", "nameInput", "typeName", "valueInput", "typeId");
		assertEquals("main", TestSupport.execute(new SelectOfficeTypeAction(), new OfficeTypeActionForm(), main));
		// The picker's main page keeps the names of the two fields it fills in on the opening
		// page, passed back as request attributes.
		assertEquals("typeName", main.getAttribute("nameInput"));
		MockHttpServletRequest tree = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new SelectOfficeTypeAction(), new OfficeTypeActionForm(), tree));
		assertNotNull(tree.getAttribute("treedata"));
		tree = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new SelectAssetsTypeAction(), new AssetsTypeActionForm(), tree));
		assertNotNull(tree.getAttribute("treedata"));
		// The asset type picker returns "error" for "toDel", an operation it does not handle.
		assertEquals("error", TestSupport.execute(new SelectAssetsTypeAction(), new AssetsTypeActionForm(), TestSupport.request("act", "toDel")));
	}

}
