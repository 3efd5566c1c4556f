/*
 * Runs the shop-floor Struts actions against data loaded once for the class. It holds an employee
 * with a login user, two processes that user is linked to, one order, and two tasks of two paths
 * each; the first path of wfT1 carries three of a product. Most tests read results from request
 * attributes or the response body and then reread rows through HQL. The rows are shared and
 * changed by the tests that write, so writes are spread over separate paths and tasks: wfTP1 for
 * the punch card, wfTP3 and wfTP4 of wfT2, and a task wfT3 made just for the interior return.
 */
package com.solravex.erp.work.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmAccessPurview;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.work.actionform.WorkExceptionRecordActionForm;
import com.solravex.erp.work.actionform.WorkInteriorReturnActionForm;
import com.solravex.erp.work.actionform.WorkScheduleActionForm;
import com.solravex.erp.work.actionform.WorkTaskActionForm;
import com.solravex.erp.work.actionform.WorkTaskPathActionForm;
import com.solravex.erp.work.po.WorkCraftUser;
import com.solravex.erp.work.po.WorkExceptionRecord;
import com.solravex.erp.work.po.WorkInteriorReturn;
import com.solravex.erp.work.po.WorkPathProducts;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.erp.work.po.WorkUserScan;
import com.solravex.erp.work.po.WorkUserWorkload;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysUser;
import com.solravex.test.TestSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.struts.action.Action;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Punch card (screen and client), scan records and production tasks with their returns and exceptions. */
public class WorkFloorActionsTest {

	/**
	 * The stored product's id, read after the insert so it can be put on the path-product record.
	 */
	private static String productId;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		// wf900 is the number the punch card is given, and deptId "1" comes back as the scan's
		// user department.
		EmployeeBaseInfo employee = new EmployeeBaseInfo();
		employee.setEmployeeId("wfEmp");
		employee.setEmployeeName("wf-worker");
		employee.setNumber("wf900");
		employee.setDeptId("1");
		employee.setState("0");
		// Links the login wfUser to the employee, so a punch made by employee number is recorded
		// under wfUser.
		SysUser user = new SysUser();
		user.setUserId("wfUser");
		user.setEmployeeId("wfEmp");
		BaseProduct product = new BaseProduct();
		product.setProductName("wf-crown");
		CrmClientInfo client = new CrmClientInfo();
		client.setFullName("wf-clinic");
		TestSupport.insert(employee, user, product, client);
		productId = product.getProductId();
		CrmAccessPurview access = new CrmAccessPurview();
		access.setClientId(client.getClientId());
		access.setUserId(TestSupport.ADMIN_ID);
		SellOrderForm order = new SellOrderForm();
		order.setBillId("wfBill");
		order.setGlideNo("wfG1");
		order.setSuffererName("wf-patient");
		// The order's sufferer name is what the scan list and the task list show for wf-patient.
		order.setIsTest("0");
		order.setState("0");
		// Both tasks point at order wfBill, with a path for wfP1 then one for wfP2; isEnd "1" on
		// the second marks it as the final step.
		TestSupport.insert(access, order, process("wfP1", "wf-cut"), process("wfP2", "wf-fire"),
				craftUser("wfP1"), craftUser("wfP2"),
				task("wfT1", "wfBC1", client.getClientId()), path("wfTP1", "wfT1", "wfP1", 1, "0"), path("wfTP2", "wfT1", "wfP2", 2, "1"),
				task("wfT2", "wfBC2", client.getClientId()), path("wfTP3", "wfT2", "wfP1", 1, "0"), path("wfTP4", "wfT2", "wfP2", 2, "1"));
		// Only wfTP1 gets a product record. Its amount of 3 becomes the punch's workload and shows
		// in the scan list as wf-crown(3).
		WorkPathProducts pp = new WorkPathProducts();
		pp.setPathProductId("wfPP1");
		pp.setTaskPathId("wfTP1");
		pp.setProductId(productId);
		pp.setProductAmount(3);
		TestSupport.insert(pp);
	}

	/**
	 * Every process made here is scan type "2" and state "0"; its name is what the punch answer
	 * and the lists return.
	 */
	private static WorkProcess process(String id, String name) {
		WorkProcess p = new WorkProcess();
		p.setProcessId(id);
		p.setProcessName(name);
		p.setScanType("2");
		p.setState("0");
		return p;
	}

	/**
	 * Links wfUser to a process; start links it to both.
	 */
	private static WorkCraftUser craftUser(String processId) {
		WorkCraftUser u = new WorkCraftUser();
		u.setUserId("wfUser");
		u.setProcessId(processId);
		return u;
	}

	/**
	 * Every task is dated two hours back (2 × 3600 × 1000 ms), so the first punch records about
	 * two hours of work, checked as at least 1.9.
	 */
	private static WorkTaskForm task(String id, String barCode, String clientId) {
		WorkTaskForm t = new WorkTaskForm();
		t.setTaskId(id);
		t.setBarCode(barCode);
		t.setGlideNo("wfG1");
		t.setFormType("0");
		t.setFormId("wfBill");
		t.setClientId(clientId);
		t.setIsSuccessed("0");
		t.setState("0");
		t.setHappenTime(new Date(System.currentTimeMillis() - 2 * 3600 * 1000L));
		return t;
	}

	/**
	 * A path with no user yet; callers set a user and success time where they need a finished
	 * path.
	 */
	private static WorkTaskPath path(String id, String taskId, String processId, int serial, String isEnd) {
		WorkTaskPath p = new WorkTaskPath();
		p.setTaskPathId(id);
		p.setTaskId(taskId);
		p.setProcessId(processId);
		p.setSerialNum(serial);
		p.setIsEnd(isEnd);
		p.setScanType("2");
		return p;
	}

	/**
	 * Asserts that the action returns a null forward and returns the text the action wrote to the
	 * response.
	 */
	private static String answer(Action action, String... params) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		assertNull(TestSupport.execute(action, null, TestSupport.request(params), response));
		return response.getContentAsString();
	}

	/**
	 * Requires exactly one row for the HQL, so a missing or duplicated row fails the test at that
	 * point.
	 */
	private static Object one(String hql) throws Exception {
		List<?> rows = TestSupport.find(hql);
		assertEquals(1, rows.size());
		return rows.get(0);
	}

	/**
	 * Copies the listdata attribute into a list so the rows can be streamed, whatever Collection
	 * type the action stored.
	 */
	private static List<?> list(MockHttpServletRequest request) {
		return new ArrayList<Object>((Collection<?>) request.getAttribute("listdata"));
	}

	@Test
	public void punchCardRecordsTheScanAndItsWorkloadAndScanRecordDeleteUndoesIt() throws Exception {
		// Punch answers: "1" for an unknown employee number, "2" for an unknown bar code, and on
		// success "0" followed by the employee and process names, separated by bars.
		assertEquals("1", answer(new WorkPunchCardAction(), "act", "punchCard", "number", "nobody", "barCode", "wfBC1"));
		assertEquals("2", answer(new WorkPunchCardAction(), "act", "punchCard", "number", "wf900", "barCode", "none"));
		assertEquals("0|wf-worker|wf-cut", answer(new WorkPunchCardAction(), "act", "punchCard", "number", "wf900", "barCode", "wfBC1"));

		// The punch completes wfTP1, the first path of wfT1. It sets the path's user and derives
		// its work hour from the task's happen time.
		WorkTaskPath done = (WorkTaskPath) one("from WorkTaskPath as po where po.taskPathId='wfTP1'");
		assertEquals("wfUser", done.getUserId());
		assertTrue(done.getWorkHour() >= 1.9f);
		WorkUserScan scan = (WorkUserScan) one("from WorkUserScan as po where po.taskPathId='wfTP1'");
		assertEquals("1", scan.getUserDeptId());
		// The workload takes its amount from the path's product record, which is 3.
		assertEquals(3, ((WorkUserWorkload) one("from WorkUserWorkload as po where po.scanId='" + scan.getScanId() + "'")).getWorkAmount());
		// The task's current path name now names the punched process.
		assertEquals("wf-cut", ((WorkTaskForm) one("from WorkTaskForm as po where po.taskId='wfT1'")).getCurPathName());

		// Searches by user name, then picks out the row for this scan, because the search can
		// return other rows as well.
		MockHttpServletRequest request = TestSupport.request("act", "postfind", "userName", "wf-worker");
		assertEquals("list", TestSupport.execute(new WorkTaskPathAction(), null, request));
		WorkTaskPathActionForm row = (WorkTaskPathActionForm) list(request).stream()
				.filter(f -> scan.getScanId().equals(((WorkTaskPathActionForm) f).getScanId())).findFirst().get();
		assertEquals("wf-cut", row.getProcessName());
		assertEquals("wf-worker", row.getUserName());
		// The product column joins each product name with its amount in brackets.
		assertEquals("wf-crown(3)", row.getProductName());
		assertEquals("wf-patient", row.getSuffererName());
		assertEquals("wf-clinic", row.getClientName());

		// Deleting a scan marks it with state "1" instead of removing it. It also clears the
		// path's user and the task's current path name.
		assertEquals("list", TestSupport.execute(new WorkTaskPathAction(), null, TestSupport.request("act", "del", "primarykey", scan.getScanId())));
		assertEquals("1", ((WorkUserScan) one("from WorkUserScan as po where po.scanId='" + scan.getScanId() + "'")).getState());
		assertNull(((WorkTaskPath) one("from WorkTaskPath as po where po.taskPathId='wfTP1'")).getUserId());
		assertNull(((WorkTaskForm) one("from WorkTaskForm as po where po.taskId='wfT1'")).getCurPathName());
	}

	@Test
	public void clientPunchCardAnswersWithoutAPage() throws Exception {
		// The client action answers an unknown number with the same "1". postInfo answers with a
		// GBK XML document whose bills element is empty here.
		assertEquals("1", answer(new ClientPunchCardAction(), "act", "punchCard", "number", "nobody", "barCode", "wfBC2"));
		assertEquals("<?xml version='1.0' encoding='GBK'?><bills></bills>", answer(new ClientPunchCardAction(), "act", "postInfo"));
	}

	@Test
	public void scanRecordUserIsChanged() throws Exception {
		// updateName writes no page, hence the null forward, and sets the path's user directly.
		assertNull(TestSupport.execute(new WorkTaskPathAction(), null,
				TestSupport.request("act", "updateName", "taskPathId", "wfTP4", "userId", "wfUser")));
		assertEquals("wfUser", ((WorkTaskPath) one("from WorkTaskPath as po where po.taskPathId='wfTP4'")).getUserId());
	}

	@Test
	public void taskListShowsTheOrderAndItsPath() throws Exception {
		// Task list rows for glide number wfG1 carry the client name and patient name, joined from
		// the client and the order.
		MockHttpServletRequest request = TestSupport.request("act", "postfind", "glideNo", "wfG1", "formType", "0");
		assertEquals("list", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		WorkTaskActionForm row = (WorkTaskActionForm) list(request).stream()
				.filter(f -> "wfT2".equals(((WorkTaskActionForm) f).getTaskId())).findFirst().get();
		assertEquals("wf-clinic", row.getClientName());
		assertEquals("wf-patient", row.getSuffererName());
		assertEquals("1", row.getCanDel());

		// The path frame lists both paths of wfT2, with wf-fire second by serial number.
		request = TestSupport.request("act", "viewPathListFrame", "taskId", "wfT2");
		assertEquals("viewPathListFrame", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		List<?> paths = ((WorkTaskActionForm) request.getAttribute("viewdata")).getPathList();
		assertEquals(2, paths.size());
		assertEquals("wf-fire", ((WorkScheduleActionForm) paths.get(1)).getPathName());
	}

	@Test
	public void exceptionRecordIsAddedShownChangedAndDeleted() throws Exception {
		// The exception form opens prefilled with the path's process name, before anything is
		// posted.
		MockHttpServletRequest request = TestSupport.request("act", "toExceptionRecord", "taskPathId", "wfTP3");
		assertEquals("toExceptionRecord", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		assertEquals("wf-cut", ((WorkExceptionRecordActionForm) request.getAttribute("updatedata")).getProcessName());
		// No time is sent with the post, so the non-null exception time asserted below was set by
		// the action.
		assertEquals("postSuccess", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), TestSupport.request("act", "postExceptionRecord",
				"taskPathId", "wfTP3", "taskId", "wfT2", "processId", "wfP1", "userId", "wfUser", "exceptionRemark", "wf-crack")));
		WorkExceptionRecord po = (WorkExceptionRecord) one("from WorkExceptionRecord as po where po.exceptionRemark='wf-crack'");
		assertNotNull(po.getExceptionTime());

		// The update returns the view filled with the saved solution, the user's employee name and
		// an updateSuccess flag of "true".
		request = TestSupport.request("act", "exceptionRecordPostUpdate", "exceptionId", po.getExceptionId(), "userId", "wfUser",
				"exceptionRemark", "wf-crack2", "solution", "redo");
		assertEquals("exceptionRecordView", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		WorkExceptionRecordActionForm view = (WorkExceptionRecordActionForm) request.getAttribute("viewdata");
		assertEquals("redo", view.getSolution());
		assertEquals("wf-worker", view.getUserName());
		assertEquals("true", request.getAttribute("updateSuccess"));

		// Deleting removes the exception row outright rather than marking it.
		assertEquals("postSuccess", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(),
				TestSupport.request("act", "exceptionRecordDel", "exceptionId", po.getExceptionId())));
		assertEquals(0, TestSupport.find("from WorkExceptionRecord as po where po.exceptionId='" + po.getExceptionId() + "'").size());
	}

	@Test
	public void interiorReturnReopensThePathAndTheOnesAfterIt() throws Exception {
		// Task wfT3's two paths are already finished by wfUser, so the return has completed work
		// to undo.
		WorkTaskPath p3 = path("wfTP5", "wfT3", "wfP1", 1, "0");
		p3.setUserId("wfUser");
		p3.setSuccessTime(new Date());
		WorkTaskPath p4 = path("wfTP6", "wfT3", "wfP2", 2, "1");
		p4.setUserId("wfUser");
		p4.setSuccessTime(new Date());
		TestSupport.insert(task("wfT3", "wfBC3", "none"), p3, p4);

		MockHttpServletRequest request = TestSupport.request("act", "toInteriorReturn", "taskPathId", "wfTP5");
		assertEquals("toInteriorReturn", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		assertEquals("wf-worker", ((WorkInteriorReturnActionForm) request.getAttribute("updatedata")).getUserName());
		// A return posted at wfTP5 must clear the user on it and on wfTP6 after it, so no path of
		// wfT3 keeps a user; the return stores the posted amount of 2.
		assertEquals("postSuccess", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), TestSupport.request("act", "postInteriorReturn",
				"taskPathId", "wfTP5", "taskId", "wfT3", "processId", "wfP1", "userId", "wfUser", "amount", "2", "returnReason", "wf-loose")));
		assertEquals(0, TestSupport.find("from WorkTaskPath as po where po.taskId='wfT3' and po.userId is not null").size());
		WorkInteriorReturn po = (WorkInteriorReturn) one("from WorkInteriorReturn as po where po.taskId='wfT3'");
		assertEquals(2, po.getAmount());

		// An empty amount on update is read as 0 and shown in the view as the string "0".
		request = TestSupport.request("act", "interiorReturnPostUpdate", "returnId", po.getReturnId(), "userId", "wfUser", "amount", "");
		assertEquals("interiorReturnView", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		assertEquals("0", ((WorkInteriorReturnActionForm) request.getAttribute("viewdata")).getAmount());
		assertEquals("postSuccess", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(),
				TestSupport.request("act", "interiorReturnDel", "returnId", po.getReturnId())));
		assertEquals(0, TestSupport.find("from WorkInteriorReturn as po where po.taskId='wfT3'").size());
	}

	@Test
	public void taskSearchWithBlankDatesListsTheTasks() throws Exception {
		// Blank date bounds must be skipped rather than parsed, so the search still finds wfT2.
		MockHttpServletRequest request = TestSupport.request("act", "postfind", "glideNo", "wfG1", "formType", "0",
				"happenTime_start", "", "happenTime_end", "");
		assertEquals("list", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		assertTrue(list(request).stream().anyMatch(f -> "wfT2".equals(((WorkTaskActionForm) f).getTaskId())));
	}

	@Test
	public void exceptionRecordKeepsItsChosenType() throws Exception {
		// The posted hotRemark is stored as the record's exception type, and after an update the
		// view shows it back as hotRemark.
		assertEquals("postSuccess", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), TestSupport.request("act", "postExceptionRecord",
				"taskPathId", "wfTP4", "taskId", "wfT2", "processId", "wfP2", "userId", "wfUser", "hotRemark", "wf-bubble", "exceptionRemark", "wf-typed")));
		WorkExceptionRecord po = (WorkExceptionRecord) one("from WorkExceptionRecord as po where po.exceptionRemark='wf-typed'");
		assertEquals("wf-bubble", po.getExceptionType());

		MockHttpServletRequest request = TestSupport.request("act", "exceptionRecordPostUpdate", "exceptionId", po.getExceptionId(), "userId", "wfUser",
				"hotRemark", "wf-crack", "exceptionRemark", "wf-typed");
		assertEquals("exceptionRecordView", TestSupport.execute(new WorkTaskAction(), new WorkTaskActionForm(), request));
		assertEquals("wf-crack", ((WorkExceptionRecordActionForm) request.getAttribute("viewdata")).getHotRemark());
	}
}
