/*
 * Checks the production exports against two SellFixtures with prefixes wf and wg. It covers the
 * design sheet of several orders (one sheet each) and of a return form, the schedule of one task
 * with a finished and a pending step, and the inspection report of delivery notes. Each export
 * takes a single id or ids joined with hyphens. Sheets are read as cell(sheet, column, row), and
 * products and teeth start at row 4.
 */
package com.solravex.erp.excel;

import static com.solravex.erp.excel.ExcelTestSupport.cell;
import static com.solravex.erp.excel.ExcelTestSupport.export;
import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;

import com.solravex.erp.work.po.WorkPathProducts;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The production prints: the production sheet of orders and of a return form, the production
 * schedule of a task and the factory inspection report.
 */
public class WorkExcelTest {

	/**
	 * Two fixtures, so the multi-bill exports get two distinct bills.
	 */
	private static SellFixture f;
	private static SellFixture g;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		f = new SellFixture("wf");
		g = new SellFixture("wg");
	}

	@Test
	public void productionSheetsOfOrders() throws Exception {
		Workbook wb = export(WorkFormExcel.class, "billIds", f.orderId + "-" + g.orderId, "userId", TestSupport.ADMIN_ID);
		assertEquals(2, wb.getNumberOfSheets());
		Sheet s = wb.getSheet(0);
		assertEquals("测试义齿设计单 ", cell(s, 1, 0));
		// The fixture sets no salesman, and the heading prints null for it.
		assertEquals("客户：wf口腔医院   医生：王医生   患者：李病人   业务员：null", cell(s, 0, 2));
		assertEquals("烤瓷冠", cell(s, 0, 4));
		// Teeth LT 1 and 2 print as 21.
		assertEquals("21", cell(s, 1, 4));
		assertEquals("2", cell(s, 3, 4));
		// The tooth colour is followed by one space.
		assertEquals("A2 ", cell(s, 4, 4));
		assertEquals("备注", cell(s, 0, 6)); // the template's remark row moved below the products
		assertEquals(1, s.getNumberOfImages()); // the order's barcode
		assertEquals("客户：wg口腔医院   医生：王医生   患者：李病人   业务员：null", cell(wb.getSheet(1), 0, 2));
	}

	@Test
	public void productionSheetOfAReturnForm() throws Exception {
		Sheet s = export(ReturnWorkFormExcel.class, "returnId", f.returnId).getSheet(0);
		assertEquals("测试义齿设计单 ", cell(s, 1, 0));
		assertEquals("烤瓷冠", cell(s, 0, 4));
		assertEquals("3", cell(s, 2, 4)); // upper-right tooth 3
		assertEquals("1", cell(s, 3, 4));
		assertEquals("A3 ", cell(s, 4, 4));
	}

	@Test
	public void scheduleOfATask() throws Exception {
		WorkProcess process = new WorkProcess();
		process.setProcessName("上瓷");
		String processId = save(process)[0];
		// The task is tied to the wf order by form type 0 and the order's id.
		WorkTaskForm task = new WorkTaskForm();
		task.setTaskId("wftask");
		task.setFormType("0");
		task.setFormId(f.orderId);
		task.setClientId(f.clientId);
		task.setGlideNo("wf-G1");
		String taskId = save(task)[0];
		// The first step is finished: scanned by ADMIN_ID with a success time. The second has no
		// user or time and stays pending.
		WorkTaskPath done = new WorkTaskPath();
		done.setTaskPathId("wfpath1");
		done.setTaskId(taskId);
		done.setProcessId(processId);
		done.setSerialNum(1);
		done.setScanType("2");
		done.setUserId(TestSupport.ADMIN_ID);
		done.setSuccessTime(Tools.stringToDateTime("2024-03-06 10:30:00"));
		WorkTaskPath next = new WorkTaskPath();
		next.setTaskPathId("wfpath2");
		next.setTaskId(taskId);
		next.setProcessId(processId);
		next.setSerialNum(2);
		// Products are attached only to the first step's path id, so only row 4 shows the product
		// in column 2.
		WorkPathProducts products = new WorkPathProducts();
		products.setTaskPathId("wfpath1");
		products.setProductId(f.productId);
		save(done, next, products);

		// Rows 4 and 5 hold the steps in serial order, with the user's display name in column 3.
		Sheet s = export(WorkScheduleExcel.class, "billIds", taskId, "userId", TestSupport.ADMIN_ID).getSheet(0);
		assertEquals("测试义齿有限公司", cell(s, 0, 0));
		assertEquals("1", cell(s, 0, 4));
		assertEquals("上瓷", cell(s, 1, 4));
		assertEquals("烤瓷冠", cell(s, 2, 4));
		assertEquals("系统管理员", cell(s, 3, 4));
		// The success time is shown to the minute, with the seconds dropped.
		assertEquals("2024-03-06 10:30", cell(s, 4, 4));
		assertEquals("2", cell(s, 0, 5));
		assertEquals("", cell(s, 4, 5)); // not done yet
	}

	@Test
	public void inspectionReportOfADeliveryNote() throws Exception {
		// The two order notes in one call give one sheet each, named 1 and 2 by position.
		Workbook wb = export(CheckOutExcel.class, "billIds", f.orderNoteId + "-" + g.orderNoteId);
		assertEquals(2, wb.getNumberOfSheets()); // the two template sheets are removed
		assertEquals("1", wb.getSheet(0).getName());
		assertEquals("生产企业名称：测试义齿有限公司  产品编号：wf-G1  出厂日期：  作业单号：         检查数量：1",
				cell(wb.getSheet(0), 0, 2));
		assertEquals("2", wb.getSheet(1).getName());
	}
}
