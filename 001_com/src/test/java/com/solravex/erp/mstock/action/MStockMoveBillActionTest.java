/*
 * Checks a stock move between two storages whose detail lines are gathered in one session before
 * the bill is added. The add page is opened first in that session. The same detail is then posted
 * twice to show that a repeated materiel is refused. Finally the bill is saved, listed and
 * deleted, with both storages' amounts checked at each step.
 */
package com.solravex.erp.mstock.action;

import static com.solravex.erp.mstock.StockFixture.amount;
import static com.solravex.erp.mstock.StockFixture.one;
import static com.solravex.erp.mstock.StockFixture.row;
import static com.solravex.test.TestSupport.execute;
import static com.solravex.test.TestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.mstock.StockFixture;
import com.solravex.test.TestSupport;
import com.solravex.erp.mstock.actionform.MStockMoveBillActionForm;
import com.solravex.erp.mstock.po.MStockMoveBill;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class MStockMoveBillActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void detailsGatheredInTheSessionMoveStockBetweenStorages() throws Exception {
		BaseStorage from = StockFixture.storage();
		BaseStorage to = StockFixture.storage();
		BaseMateriel m = StockFixture.materiel("t-move");
		// The source storage holds 10 units and the target starts with none.
		StockFixture.stock(m.getMaterielId(), from.getStorageId(), 10);
		MockHttpSession session = (MockHttpSession) request().getSession();
		StockFixture.auditor("materielMoveBill");
		// The add request runs in the shared session, and its adddata supplies the auditor
		// configured just above.
		MockHttpServletRequest add = request(session, "act", "add");
		assertEquals("add", execute(new MStockMoveBillAction(), new MStockMoveBillActionForm(), add));
		String[] detail = { "act", "detailPostAdd", "materielId", m.getMaterielId(), "amount", "3", "materielName", m.getMaterielName(),
				"unit", "u1", "storageId", from.getStorageId() };
		assertEquals("detailAddSuccess", execute(new MStockMoveBillAction(), new MStockMoveBillActionForm(), request(session, detail)));
		// Posting the same materiel again puts its name in alreadyMateriel and leaves the session
		// list at one line.
		MockHttpServletRequest again = request(session, detail);
		execute(new MStockMoveBillAction(), new MStockMoveBillActionForm(), again);
		assertEquals(m.getMaterielName(), again.getAttribute("alreadyMateriel"));
		assertEquals(1, ((List<?>) session.getAttribute("mStock_moveBill_formList")).size());

		MStockMoveBillActionForm f = new MStockMoveBillActionForm();
		f.setAuditMan(((MStockMoveBillActionForm) add.getAttribute("adddata")).getAuditMan());
		f.setOutStorageId(from.getStorageId());
		f.setInStorageId(to.getStorageId());
		f.setInputMan(TestSupport.ADMIN_ID);
		f.setApplyMan(TestSupport.ADMIN_ID);
		f.setInputTime("2024-07-01 09:00");
		f.setMoveTime("2024-07-01");
		// Moving 3 units takes the source from 10 to 7 and puts 3 into the target.
		assertEquals("addSuccess", execute(new MStockMoveBillAction(), f, request(session, "act", "postadd")));
		MStockMoveBill bill = (MStockMoveBill) one("from MStockMoveBill as b where b.outStorageId='" + from.getStorageId() + "'");
		assertEquals(TestSupport.ADMIN_ID, bill.getAuditMan());
		assertEquals(7f, amount(m.getMaterielId(), from.getStorageId()), 0.001);
		assertEquals(3f, amount(m.getMaterielId(), to.getStorageId()), 0.001);

		MockHttpServletRequest list = request("act", "list");
		assertEquals("list", execute(new MStockMoveBillAction(), new MStockMoveBillActionForm(), list));
		assertNotNull(row(list, "listdata", "billId", bill.getBillId()));
		// Deleting the move reverses both sides: the source goes back to 10 and the target back to
		// 0.
		execute(new MStockMoveBillAction(), new MStockMoveBillActionForm(), request("act", "del", "primarykey", bill.getBillId()));
		assertEquals(10f, amount(m.getMaterielId(), from.getStorageId()), 0.001);
		assertEquals(0f, amount(m.getMaterielId(), to.getStorageId()), 0.001);
	}
}
