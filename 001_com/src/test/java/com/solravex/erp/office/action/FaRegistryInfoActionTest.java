/*
 * Drives the fixed-asset registry, the asset picker and the repair actions through TestSupport,
 * then checks the stored rows and the request attributes each action leaves. The class setup
 * starts TestSupport once and inserts a two-level type tree, with fa-t1 at the top and fa-t2 under
 * it; every asset in these tests hangs on fa-t2. The asset helper builds a complete registry row
 * for tests that insert data directly instead of posting a form. Each test uses its own fa-
 * prefixed names and ids, so each query matches only that test's rows.
 */
package com.solravex.erp.office.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravex.erp.office.actionform.AssetsServiceActionForm;
import com.solravex.erp.office.actionform.FaRegistryInfoActionForm;
import com.solravex.erp.office.po.AssetsService;
import com.solravex.erp.office.po.AssetsType;
import com.solravex.erp.office.po.FaRegistryInfo;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Fixed assets: registry, the asset picker and repairs. */
public class FaRegistryInfoActionTest {

	@BeforeClass
	public static void start() throws Exception {
		// TestSupport must be started before any insert, find or execute; the two type rows then
		// serve every test in the class.
		TestSupport.start();
		AssetsType top = new AssetsType();
		top.setTypeId("fa-t1");
		top.setTypeName("Machines");
		// Parent id "0" marks a top-level type, the same value a type added without a parent gets
		// in the type tests.
		top.setParentId("0");
		AssetsType sub = new AssetsType();
		sub.setTypeId("fa-t2");
		sub.setTypeName("Lathes");
		// Hanging Lathes under Machines gives the two-step type path that the list check expects.
		sub.setParentId("fa-t1");
		TestSupport.insert(top, sub);
	}

	/**
	 * Builds an asset on type fa-t2 in state "0", with its number derived from the id, so the
	 * repair test can expect "N-fa-r1" for id fa-r1.
	 */
	private static FaRegistryInfo asset(String id, String name) throws Exception {
		FaRegistryInfo po = new FaRegistryInfo();
		po.setFarId(id);
		po.setFarNumber("N-" + id);
		po.setName(name);
		po.setTypeId("fa-t2");
		po.setPrice(new BigDecimal("100"));
		po.setYears(2);
		po.setDatetime(Tools.stringToDate("2024-01-02"));
		po.setBuytime(Tools.stringToDate("2023-12-01"));
		po.setState("0");
		return po;
	}

	@Test
	public void registryAddsListsWithTypePathAndSoftDeletes() throws Exception {
		FaRegistryInfoActionForm form = new FaRegistryInfoActionForm();
		form.setName("fa-lathe");
		form.setType("fa-t2");
		form.setPrice("12.5");
		form.setYears("4");
		form.setDatetime("2024-03-01");
		form.setBuytime("2024-02-01");
		form.setStatus("1");
		// The action reads "act" from the request to choose the operation and returns the forward
		// name, here "addSuccess".
		assertEquals("addSuccess", TestSupport.execute(new FaRegistryInfoAction(), form, TestSupport.request("act", "postadd")));
		List<?> rows = TestSupport.find("from FaRegistryInfo as po where po.name='fa-lathe'");
		assertEquals(1, rows.size());
		FaRegistryInfo po = (FaRegistryInfo) rows.get(0);
		// A new asset is stored in state "0" whatever status the form carries; status and state
		// are separate fields, and state "1" is what the delete step below sets.
		assertEquals("0", po.getState());
		assertEquals(4, po.getYears());
		assertEquals("fa-t2", po.getTypeId());
		// compareTo ignores scale while BigDecimal.equals does not, so 12.5 and a stored 12.50
		// still count as equal here.
		assertEquals(0, new BigDecimal("12.5").compareTo(po.getPrice()));
		assertEquals("2024-02-01", Tools.changeDateFormatDay(po.getBuytime()));

		MockHttpServletRequest list = TestSupport.request("act", "list", "pKey", "fa-t2");
		assertEquals("list", TestSupport.execute(new FaRegistryInfoAction(), new FaRegistryInfoActionForm(), list));
		FaRegistryInfoActionForm row = (FaRegistryInfoActionForm) ((Collection<?>) list.getAttribute("listdata")).iterator().next();
		// The listed type name joins the names along the path from the top type down, with an
		// underscore: Machines, then Lathes.
		assertEquals("Machines_Lathes", row.getTypeName());

		MockHttpServletRequest excel = TestSupport.request("act", "toExcel");
		assertEquals("excel", TestSupport.execute(new FaRegistryInfoAction(), new FaRegistryInfoActionForm(), excel));
		// The export to Excel puts its search form under "finddata" with the department list
		// filled in.
		assertNotNull(((FaRegistryInfoActionForm) excel.getAttribute("finddata")).getDeptList());

		// Deleting keeps the row and only sets its state to "1", so the same query still finds it.
		TestSupport.execute(new FaRegistryInfoAction(), new FaRegistryInfoActionForm(), TestSupport.request("act", "del", "primarykey", po.getFarId()));
		assertEquals("1", ((FaRegistryInfo) TestSupport.find("from FaRegistryInfo as po where po.name='fa-lathe'").get(0)).getState());
	}

	@Test
	public void searchByStatusListsExactlyThatStatus() throws Exception {
		// Three assets with status "1", "2" and empty; a search for "1" must skip both the other
		// status and the empty one.
		String[][] assets = {{"fa-st-a", "1"}, {"fa-st-b", "2"}, {"fa-st-c", ""}};
		for (String[] a : assets) {
			FaRegistryInfoActionForm form = new FaRegistryInfoActionForm();
			form.setName(a[0]);
			form.setType("fa-t2");
			form.setDatetime("2024-03-01");
			form.setStatus(a[1]);
			assertEquals("addSuccess", TestSupport.execute(new FaRegistryInfoAction(), form, TestSupport.request("act", "postadd")));
		}
		// The name "fa-st-" matches all three assets, so only the status filter cuts the result
		// down to one.
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "name", "fa-st-", "status", "1");
		assertEquals("list", TestSupport.execute(new FaRegistryInfoAction(), new FaRegistryInfoActionForm(), find));
		Collection<?> rows = (Collection<?>) find.getAttribute("listdata");
		assertEquals(1, rows.size());
		assertEquals("fa-st-a", ((FaRegistryInfoActionForm) rows.iterator().next()).getName());
	}

	/**
	 * Two employees share one name and only the second one's user holds an asset, so the search
	 * must try every namesake, not just the first match.
	 */
	@Test
	public void searchByEmployeeNameFindsAssetsOfNamesakes() throws Exception {
		EmployeeBaseInfo e1 = new EmployeeBaseInfo();
		e1.setEmployeeId("fa-e1");
		e1.setEmployeeName("fa-namesake");
		EmployeeBaseInfo e2 = new EmployeeBaseInfo();
		e2.setEmployeeId("fa-e2");
		e2.setEmployeeName("fa-namesake");
		SysUser u1 = new SysUser();
		u1.setUserId("fa-u1");
		u1.setEmployeeId("fa-e1");
		SysUser u2 = new SysUser();
		u2.setUserId("fa-u2");
		u2.setEmployeeId("fa-e2");
		FaRegistryInfo held = asset("fa-h1", "fa-held-saw");
		// The asset's employeeId holds a user id, which SysUser links to employee fa-e2.
		held.setEmployeeId("fa-u2");
		TestSupport.insert(e1, e2, u1, u2, held);
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "employeeName", "fa-namesake");
		assertEquals("list", TestSupport.execute(new FaRegistryInfoAction(), new FaRegistryInfoActionForm(), find));
		Collection<?> rows = (Collection<?>) find.getAttribute("listdata");
		assertEquals(1, rows.size());
		assertEquals("fa-h1", ((FaRegistryInfoActionForm) rows.iterator().next()).getFarId());
	}

	@Test
	public void pickerFindsAssetsByName() throws Exception {
		TestSupport.insert(asset("fa-s1", "fa-pick-drill"));
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "name", "fa-pick");
		// The picker action takes the same form and "postfind" as the registry action and returns
		// matching assets the same way.
		assertEquals("list", TestSupport.execute(new SelectAssetsAction(), new FaRegistryInfoActionForm(), find));
		Collection<?> rows = (Collection<?>) find.getAttribute("listdata");
		assertEquals(1, rows.size());
		assertEquals("fa-s1", ((FaRegistryInfoActionForm) rows.iterator().next()).getFarId());
	}

	@Test
	public void repairIsAddedAndShownWithItsAsset() throws Exception {
		TestSupport.insert(asset("fa-r1", "fa-repair-press"));
		AssetsServiceActionForm form = new AssetsServiceActionForm();
		form.setFarId("fa-r1");
		form.setSerUnit("fa-workshop");
		form.setSerCost("30");
		form.setSerTime("2024-04-01");
		form.setSerInSendTime("2024-04-02");
		form.setSerPmTime("2024-04-03");
		form.setSerFinishTime("2024-04-04");
		assertEquals("addSuccess", TestSupport.execute(new AssetsServiceAction(), form, TestSupport.request("act", "postadd")));
		// The repair's id is assigned on insert, so the row is read back by its unique service
		// unit.
		AssetsService po = (AssetsService) TestSupport.find("from AssetsService as po where po.serUnit='fa-workshop'").get(0);

		MockHttpServletRequest view = TestSupport.request("act", "view", "primarykey", po.getServiceId());
		assertEquals("view", TestSupport.execute(new AssetsServiceAction(), new AssetsServiceActionForm(), view));
		AssetsServiceActionForm shown = (AssetsServiceActionForm) view.getAttribute("viewdata");
		// Viewing a repair shows the number and name of the asset it points to, not just the asset
		// id.
		assertEquals("N-fa-r1", shown.getFarNumber());
		assertEquals("fa-repair-press", shown.getName());
	}
}
