/*
 * Drives the work-setup Struts actions through TestSupport with mock requests, choosing each
 * operation by the act parameter and checking both the forward name returned and the rows left in
 * the database. Each test covers one area: processes, craft paths, review materials, product
 * materials, or BOM rows and their printouts. The data a page would show is read back from request
 * attributes such as listdata, viewdata, userdata and printdata. All tests share the database
 * started once in start, and each uses distinct ws-prefixed ids and names so that one test's
 * searches do not pick up another test's rows.
 */
package com.solravex.erp.work.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.work.actionform.WorkBomListActionForm;
import com.solravex.erp.work.actionform.WorkCraftActionForm;
import com.solravex.erp.work.actionform.WorkMaterialActionForm;
import com.solravex.erp.work.actionform.WorkProcessActionForm;
import com.solravex.erp.work.actionform.WorkReviewMaterialActionForm;
import com.solravex.erp.work.po.WorkBomList;
import com.solravex.erp.work.po.WorkCraft;
import com.solravex.erp.work.po.WorkCraftPath;
import com.solravex.erp.work.po.WorkMaterial;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkReviewMaterial;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Processes, craft paths, review materials, process materials and the bill of materials. */
public class WorkSetupActionsTest {

	/**
	 * Runs once for the class: starts the shared test environment, then stores an active employee
	 * and a user linked to it by employeeId; the process test assigns wsUser and expects the list
	 * to show the employee name ws-worker, not the user id.
	 */
	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		EmployeeBaseInfo employee = new EmployeeBaseInfo();
		employee.setEmployeeId("wsEmp");
		employee.setEmployeeName("ws-worker");
		employee.setState("0");
		SysUser user = new SysUser();
		user.setUserId("wsUser");
		user.setEmployeeId("wsEmp");
		TestSupport.insert(employee, user);
	}

	/**
	 * Copies the listdata collection an action put on the request into a list, so tests can index
	 * and stream it; if the attribute is missing (null) or not a Collection, this throws instead.
	 */
	private static List<?> list(MockHttpServletRequest request) {
		return new ArrayList<Object>((Collection<?>) request.getAttribute("listdata"));
	}

	/**
	 * Builds a process row for direct insert, using scan type "2", the same value the add action
	 * stores when the form leaves scan type unset.
	 */
	private static WorkProcess process(String id, String name, int order) {
		WorkProcess p = new WorkProcess();
		p.setProcessId(id);
		p.setProcessName(name);
		p.setOrderNum(order);
		p.setScanType("2");
		p.setState("0");
		return p;
	}

	@Test
	public void processIsSavedWithItsUsersAndExceptionsAndReplacedOnUpdate() throws Exception {
		WorkProcessActionForm form = new WorkProcessActionForm();
		form.setOrderNum("7");
		form.setProcessName("ws-polish");
		form.setDeptId("1");
		form.setUsers(new String[] {"wsUser"});
		form.setQcUsers(new String[] {TestSupport.ADMIN_ID});
		form.setExceptions(new String[] {"crack"});
		assertEquals("addSuccess", TestSupport.execute(new WorkProcessAction(), form, TestSupport.request("act", "postadd")));
		WorkProcess po = (WorkProcess) TestSupport.find("from WorkProcess as po where po.processName='ws-polish'").get(0);
		// The form set no scan type, compute mode or work-amount flag, so these three assertions
		// show the add path filling in "2", "1" and "0".
		assertEquals("2", po.getScanType());
		assertEquals("1", po.getComputeMode());
		assertEquals("0", po.getIsWorkAmount());

		MockHttpServletRequest request = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new WorkProcessAction(), new WorkProcessActionForm(), request));
		// Picks this process's row out of the full list by id, because the list can also hold
		// processes inserted by other tests.
		WorkProcessActionForm row = (WorkProcessActionForm) list(request).stream()
				.filter(f -> po.getProcessId().equals(((WorkProcessActionForm) f).getProcessId())).findFirst().get();
		// Users are shown by employee name, each followed by a space, so one user gives "ws-worker
		// " with a trailing space.
		assertEquals("ws-worker ", row.getUsersStr());
		request = TestSupport.request("act", "setUser", "processId", po.getProcessId());
		assertEquals("setUser", TestSupport.execute(new WorkProcessAction(), null, request));
		// setUser lists the process's assigned users as label/value pairs whose value is the user
		// id.
		assertEquals("wsUser", ((LabelValueBean) ((List<?>) request.getAttribute("userdata")).get(0)).getValue());
		// The search parameter is named pathName even for processes; "ws-pol" matches only
		// ws-polish.
		request = TestSupport.request("act", "postfind", "pathName", "ws-pol");
		assertEquals("list", TestSupport.execute(new WorkProcessAction(), new WorkProcessActionForm(), request));
		assertEquals(1, list(request).size());

		form.setProcessId(po.getProcessId());
		// Updating with no users and a new exception list replaces both sets rather than merging
		// them: the view shows an empty user string and only "bubble".
		form.setUsers(null);
		form.setExceptions(new String[] {"bubble"});
		request = TestSupport.request("act", "postupdate", "primarykey", po.getProcessId());
		assertEquals("view", TestSupport.execute(new WorkProcessAction(), form, request));
		WorkProcessActionForm view = (WorkProcessActionForm) request.getAttribute("viewdata");
		assertEquals("", view.getUsersStr());
		assertEquals("bubble", ((LabelValueBean) view.getExceptionList().get(0)).getLabel());
		request = TestSupport.request("act", "setUser", "processId", po.getProcessId());
		TestSupport.execute(new WorkProcessAction(), null, request);
		// With no users left, setUser leaves userdata unset rather than storing an empty list.
		assertNull(request.getAttribute("userdata"));

		// Deleting a process keeps its row and sets its state to "1", but removes its QC user
		// rows.
		assertEquals("list", TestSupport.execute(new WorkProcessAction(), new WorkProcessActionForm(),
				TestSupport.request("act", "del", "primarykey", po.getProcessId())));
		assertEquals("1", ((WorkProcess) TestSupport.find("from WorkProcess as po where po.processId='" + po.getProcessId() + "'").get(0)).getState());
		assertEquals(0, TestSupport.find("from WorkQcUser as po where po.processId='" + po.getProcessId() + "'").size());
	}

	@Test
	public void craftPathKeepsTheProcessOrderAndOneEnd() throws Exception {
		// Three processes with order numbers 1 to 3; the craft first uses the first two, then
		// savePath gives it all three in another order.
		TestSupport.insert(process("wsP1", "ws-cut", 1), process("wsP2", "ws-fire", 2), process("wsP3", "ws-glaze", 3));
		WorkCraftActionForm form = new WorkCraftActionForm();
		form.setCraftName("ws-craft");
		form.setSelectedProcess(new String[] {"wsP1", "wsP2"});
		assertEquals("addSuccess", TestSupport.execute(new WorkCraftPathAction(), form, TestSupport.request("act", "postadd")));
		WorkCraft craft = (WorkCraft) TestSupport.find("from WorkCraft as po where po.craftName='ws-craft'").get(0);

		MockHttpServletRequest request = TestSupport.request("act", "postfind", "pathName", "ws-cr");
		assertEquals("list", TestSupport.execute(new WorkCraftPathAction(), new WorkCraftActionForm(), request));
		// getPaths lists the process names in path order.
		assertEquals("[ws-cut, ws-fire]", ((WorkCraftActionForm) list(request).get(0)).getPaths().toString());

		// savePath both renames the craft and replaces its path with the submitted order, then
		// forwards back to setPath with saveSuccess set.
		request = TestSupport.request("act", "savePath", "craftId", craft.getCraftId(), "craftName", "ws-craft2");
		request.addParameter("selectedPath", new String[] {"wsP3", "wsP1", "wsP2"});
		assertEquals("setPath", TestSupport.execute(new WorkCraftPathAction(), new WorkCraftActionForm(), request));
		assertEquals("true", request.getAttribute("saveSuccess"));
		assertEquals("ws-craft2", request.getAttribute("craftName"));
		assertEquals(3, ((List<?>) request.getAttribute("selectedPath")).size());
		List<?> paths = TestSupport.find("from WorkCraftPath as po where po.craftId='" + craft.getCraftId() + "' order by po.serialNum");
		StringBuilder s = new StringBuilder();
		for (Object o : paths) {
			WorkCraftPath p = (WorkCraftPath) o;
			s.append(p.getSerialNum()).append(p.getProcessId()).append(p.getIsEnd()).append(' ');
		}
		// Serial numbers follow the submitted order, not the processes' own order numbers: wsP3
		// (order 3) gets 1, wsP1 gets 2, wsP2 gets 3, and only the last node, wsP2, has isEnd "1".
		assertEquals("1wsP30 2wsP10 3wsP21 ", s.toString());

		MockHttpServletResponse response = new MockHttpServletResponse();
		// the end is picked among the path nodes the setPath page lists
		String first = ((LabelValueBean) ((List<?>) request.getAttribute("selectedPath")).get(0)).getValue();
		// setEnd writes "1" to the response body; afterwards exactly one path row of the craft is
		// an end and it is the chosen node, so the earlier end flag on wsP2 has been cleared.
		TestSupport.execute(new WorkCraftPathAction(), null, TestSupport.request("act", "setEnd", "pathId", first), response);
		assertEquals("1", response.getContentAsString());
		List<?> ends = TestSupport.find("from WorkCraftPath as po where po.craftId='" + craft.getCraftId() + "' and po.isEnd='1'");
		assertEquals(1, ends.size());
		assertEquals(first, ((WorkCraftPath) ends.get(0)).getPathId());
	}

	@Test
	public void reviewMaterialsAreAddedChangedFoundAndDeleted() throws Exception {
		WorkReviewMaterialActionForm form = new WorkReviewMaterialActionForm();
		form.setMaterialName("ws-alloy");
		form.setRegMode("1");
		form.setBatchNumber("B1");
		assertEquals("addSuccess", TestSupport.execute(new WorkReviewMaterialAction(), form, TestSupport.request("act", "postadd")));
		WorkReviewMaterial po = (WorkReviewMaterial) TestSupport.find("from WorkReviewMaterial as po where po.materialName='ws-alloy'").get(0);

		// The update uses the id read back after the add; only the batch number changes, and the
		// view returns B2.
		form.setReviewId(po.getReviewId());
		form.setBatchNumber("B2");
		MockHttpServletRequest request = TestSupport.request("act", "postupdate", "primarykey", po.getReviewId());
		assertEquals("view", TestSupport.execute(new WorkReviewMaterialAction(), form, request));
		assertEquals("B2", ((WorkReviewMaterialActionForm) request.getAttribute("viewdata")).getBatchNumber());
		request = TestSupport.request("act", "postfind", "materialName", "ws-all");
		assertEquals("list", TestSupport.execute(new WorkReviewMaterialAction(), new WorkReviewMaterialActionForm(), request));
		assertEquals(1, list(request).size());

		// Review materials are deleted outright, unlike processes, whose rows stay with a changed
		// state.
		assertEquals("list", TestSupport.execute(new WorkReviewMaterialAction(), new WorkReviewMaterialActionForm(),
				TestSupport.request("act", "del", "primarykey", po.getReviewId())));
		assertEquals(0, TestSupport.find("from WorkReviewMaterial as po where po.reviewId='" + po.getReviewId() + "'").size());
	}

	@Test
	public void productMaterialsAreSetPerPeopleScannedProcessOfItsCraft() throws Exception {
		WorkCraft craft = new WorkCraft();
		craft.setCraftId("wsCraftM");
		craft.setState("0");
		// wsPM2 gets scan type "1" instead of the helper's "2"; the path runs wsPM1 then wsPM2,
		// but the view below lists only the wsPM1 process.
		WorkProcess byDept = process("wsPM2", "ws-dept", 9);
		byDept.setScanType("1");
		WorkCraftPath p1 = new WorkCraftPath();
		p1.setPathId("wsPathM1");
		p1.setCraftId("wsCraftM");
		p1.setProcessId("wsPM1");
		p1.setSerialNum(1);
		p1.setState("0");
		WorkCraftPath p2 = new WorkCraftPath();
		p2.setPathId("wsPathM2");
		p2.setCraftId("wsCraftM");
		p2.setProcessId("wsPM2");
		p2.setSerialNum(2);
		p2.setState("0");
		WorkReviewMaterial m = new WorkReviewMaterial();
		m.setReviewId("wsRevM");
		m.setMaterialName("ws-wax");
		BaseProduct product = new BaseProduct();
		product.setProductName("ws-crown");
		product.setCraftId("wsCraftM");
		// The product is given no id, so its id is read only after the insert has stored it; its
		// craftId ties it to the two-step path.
		TestSupport.insert(craft, process("wsPM1", "ws-people", 8), byDept, p1, p2, m, product);

		// allProcess names the submitted process, and wsPM1_1 to wsPM1_3 are its three material
		// slots: slot 1 holds wsRevM, slot 2 "0" and slot 3 is empty, and only slot 1 produces a
		// stored WorkMaterial row.
		MockHttpServletRequest request = TestSupport.request("act", "postupdate", "primarykey", product.getProductId(),
				"productId", product.getProductId(), "allProcess", "wsPM1", "wsPM1_1", "wsRevM", "wsPM1_2", "0", "wsPM1_3", "");
		assertEquals("view", TestSupport.execute(new WorkMaterialAction(), null, request));
		List<?> rows = TestSupport.find("from WorkMaterial as po where po.productId='" + product.getProductId() + "'");
		assertEquals(1, rows.size());
		assertEquals("wsRevM", ((WorkMaterial) rows.get(0)).getReviewId());
		WorkMaterialActionForm view = (WorkMaterialActionForm) request.getAttribute("viewdata");
		assertEquals(1, view.getReviewList().size());
		// Each review row is a map with processName and numbered reviewNameN/reviewIdN entries; a
		// slot with no material comes back as an empty string.
		Map<?, ?> row = (Map<?, ?>) view.getReviewList().get(0);
		assertEquals("ws-people", row.get("processName"));
		assertEquals("ws-wax", row.get("reviewName1"));
		assertEquals("", row.get("reviewId2"));
	}

	@Test
	public void bomRowsAreListedPerProductChangedAndDeleted() throws Exception {
		BaseMateriel materiel = new BaseMateriel();
		materiel.setMaterielName("ws-gold");
		TestSupport.insert(materiel);
		WorkBomListActionForm form = new WorkBomListActionForm();
		// The product id is a plain string that is never inserted as a product; listing and
		// deleting find the BOM row only through it, passed as pKey.
		form.setProductId("wsBomProd");
		form.setGoodsId(materiel.getMaterielId());
		// Amount and waste arrive as text; "2.5" comes back unchanged in the list.
		form.setAmount("2.5");
		form.setWaste("3");
		assertEquals("addSuccess", TestSupport.execute(new WorkBomAction(), form, TestSupport.request("act", "postadd")));

		MockHttpServletRequest request = TestSupport.request("act", "list", "pKey", "wsBomProd");
		assertEquals("list", TestSupport.execute(new WorkBomAction(), new WorkBomListActionForm(), request));
		WorkBomListActionForm row = (WorkBomListActionForm) list(request).get(0);
		assertEquals("ws-gold", row.getGoodsName());
		assertEquals("2.5", row.getAmount());

		form.setBomListId(row.getBomListId());
		form.setWaste("5");
		request = TestSupport.request("act", "postupdate", "primarykey", row.getBomListId());
		assertEquals("view", TestSupport.execute(new WorkBomAction(), form, request));
		// Waste is stored as a number, so the view may show 5 with added decimals; only the
		// leading digit is checked.
		assertTrue(((WorkBomListActionForm) request.getAttribute("viewdata")).getWaste().startsWith("5"));

		form.setAmount("");
		// An add with an empty amount forwards to error rather than storing a row; the delete that
		// follows passes pKey so the list it returns is for the same product.
		assertEquals("error", TestSupport.execute(new WorkBomAction(), form, TestSupport.request("act", "postadd")));
		assertEquals("list", TestSupport.execute(new WorkBomAction(), new WorkBomListActionForm(),
				TestSupport.request("act", "del", "primarykey", row.getBomListId(), "pKey", "wsBomProd")));
		assertEquals(0, TestSupport.find("from WorkBomList as po where po.productId='wsBomProd'").size());
	}

	@Test
	public void bomRowAndProductMaterialsArePrinted() throws Exception {
		BaseMateriel materiel = new BaseMateriel();
		materiel.setMaterielName("ws-silver");
		BaseProduct product = new BaseProduct();
		product.setProductName("ws-bridge");
		TestSupport.insert(materiel, product);
		// Inserted directly with a fixed id so that print can be called with it; here amount is a
		// float and waste a BigDecimal, while the form carries both as text.
		WorkBomList bom = new WorkBomList();
		bom.setBomListId("wsBomPrint");
		bom.setProductId(product.getProductId());
		bom.setGoodsId(materiel.getMaterielId());
		bom.setAmount(1.5f);
		bom.setWaste(new BigDecimal("2"));
		TestSupport.insert(bom);

		MockHttpServletRequest request = TestSupport.request("act", "print", "primarykey", "wsBomPrint");
		assertEquals("print", TestSupport.execute(new WorkBomAction(), null, request));
		assertEquals("ws-silver", ((WorkBomListActionForm) request.getAttribute("printdata")).getGoodsName());
		// The material print is keyed by the product id and reports that product's name.
		request = TestSupport.request("act", "print", "primarykey", product.getProductId());
		assertEquals("print", TestSupport.execute(new WorkMaterialAction(), null, request));
		assertEquals("ws-bridge", ((WorkMaterialActionForm) request.getAttribute("printdata")).getProductName());
	}
}
