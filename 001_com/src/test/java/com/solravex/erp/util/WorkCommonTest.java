/*
 * Builds a two-step craft, a product that uses it and a bill line for that product, then checks
 * that WorkCommon.createWorkTask turns them into a task with one path per step. The fixtures are
 * saved through ExcelTestSupport.save before any transaction. The task is created in one
 * transaction and reread in a new session, so the checks see stored rows.
 */
package com.solravex.erp.util;

import static com.solravex.erp.excel.ExcelTestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.work.po.WorkCraftPath;
import com.solravex.erp.work.po.WorkPathProducts;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A production task is made from a bill: one path per step of the product's craft, each carrying
 * the bill's product amount.
 */
public class WorkCommonTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	/**
	 * One craft step. isEnd "1" marks the last step, and every step made here gets state "0".
	 */
	private static WorkCraftPath step(String craftId, String processId, int serialNum, String isEnd) {
		WorkCraftPath path = new WorkCraftPath();
		path.setCraftId(craftId);
		path.setProcessId(processId);
		path.setSerialNum(serialNum);
		path.setIsEnd(isEnd);
		path.setState("0");
		return path;
	}

	@Test
	public void taskFollowsTheCraftOfTheProduct() throws Exception {
		WorkProcess model = new WorkProcess();
		model.setProcessName("灌模");
		model.setDeptId("1");
		model.setScanType("2");
		WorkProcess check = new WorkProcess();
		check.setProcessName("质检");
		check.setDeptId("1");
		check.setScanType("1");
		String[] processes = save(model, check);
		// The last step is saved first. The path with serialNum 1 must still carry processes[0],
		// which shows the numbering comes from the craft and not from the save order.
		save(step("wc-craft", processes[1], 2, "1"), step("wc-craft", processes[0], 1, "0"));
		BaseProduct product = new BaseProduct();
		product.setProductName("全瓷冠");
		product.setCraftId("wc-craft");
		String productId = save(product)[0];
		SellProductPrice price = new SellProductPrice();
		price.setFormType("0");
		price.setFormId("wc-order");
		price.setProductId(productId);
		// This amount of 3 is what each path's product record must carry.
		price.setAmount(3);
		price.setPrice(new BigDecimal("1"));
		save(price);

		IPublicDAO dao = new DAOVisitorImpl();
		dao.beginTransaction();
		// Before creation, no task is linked to form type "0" with this bill id.
		assertNull(WorkCommon.getWorkTaskByBillId("0", "wc-order", dao));
		// The returned id must equal the id of the task found by bill id after the commit.
		String taskId = WorkCommon.createWorkTask("0", "wc-order", "WC-1", "WCB", "", null, dao, "wc-client");
		dao.endTransaction(true);

		dao = new DAOVisitorImpl();
		dao.createSession();
		WorkTaskForm task = WorkCommon.getWorkTaskByBillId("0", "wc-order", dao);
		dao.closeSession();
		assertEquals(taskId, task.getTaskId());
		assertEquals("0", task.getIsSuccessed());
		assertEquals("WC-1", task.getGlideNo());
		List<?> paths = TestSupport.find("from WorkTaskPath as po where po.taskId='" + taskId + "' order by po.serialNum");
		assertEquals(2, paths.size());
		WorkTaskPath first = (WorkTaskPath) paths.get(0);
		WorkTaskPath last = (WorkTaskPath) paths.get(1);
		assertEquals(processes[0], first.getProcessId()); // in the craft's step order
		// The path copies its process's scanType, which is "2" for the first step.
		assertEquals("2", first.getScanType());
		assertEquals("0", first.getIsEnd());
		assertEquals("1", last.getIsEnd());
		WorkPathProducts products = (WorkPathProducts) TestSupport.find(
				"from WorkPathProducts as po where po.taskPathId='" + first.getTaskPathId() + "'").get(0);
		assertEquals(productId, products.getProductId());
		assertEquals(3, products.getProductAmount());
	}
}
