/*
 * Drives the expense actions through TestSupport.execute with mock requests whose act parameter
 * picks the branch. It checks the forward name returned, the request attributes and the rows then
 * found in the database. Types are added, listed and soft-deleted. A bill is added, found by type
 * and happen-time range, and opened again as the start of a new one.
 */
package com.solravex.erp.expense.action;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.expense.actionform.ExpenseBillActionForm;
import com.solravex.erp.expense.actionform.ExpenseTypeActionForm;
import com.solravex.erp.expense.po.ExpenseBills;
import com.solravex.erp.expense.po.ExpenseType;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Expense types and expense bills. */
public class ExpenseActionTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void typeAddsListsAndSoftDeletes() throws Exception {
		ExpenseTypeActionForm form = new ExpenseTypeActionForm();
		form.setBigType("1");
		form.setTypeName("ex-travel");
		assertEquals("addSuccess", TestSupport.execute(new ExpenseTypeAction(), form, TestSupport.request("act", "postadd")));
		// A newly added type has state 0.
		ExpenseType po = (ExpenseType) TestSupport.find("from ExpenseType as po where po.typeName='ex-travel'").get(0);
		assertEquals("0", po.getState());

		MockHttpServletRequest list = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new ExpenseTypeAction(), new ExpenseTypeActionForm(), list));
		boolean found = false;
		// Types from other tests may also be listed, so the new one is searched for rather than
		// counted.
		for (Object o : (Collection<?>) list.getAttribute("listdata")) {
			found |= "ex-travel".equals(((ExpenseTypeActionForm) o).getTypeName());
		}
		assertEquals(true, found);

		TestSupport.execute(new ExpenseTypeAction(), new ExpenseTypeActionForm(), TestSupport.request("act", "del", "primarykey", po.getTypeId()));
		// Deleting keeps the row and sets its state to 1.
		assertEquals("1", ((ExpenseType) TestSupport.find("from ExpenseType as po where po.typeName='ex-travel'").get(0)).getState());
	}

	@Test
	public void billAddsFindsAndCopies() throws Exception {
		ExpenseType type = new ExpenseType();
		type.setTypeId("ex-t1");
		type.setBigType("2");
		type.setTypeName("ex-office");
		type.setState("0");
		// Inserted directly with a fixed id so the bill form can refer to it.
		TestSupport.insert(type);

		ExpenseBillActionForm form = new ExpenseBillActionForm();
		form.setBigType("2");
		form.setExpenseType("ex-t1");
		form.setHappenTime("2024-07-01");
		form.setExpenseMoney("88.5");
		form.setAmount("1.5");
		form.setBillAmount("2");
		// Department 0 ends up stored as null, as checked below.
		form.setDeptId("0");
		form.setRemark1("ex-bill");
		MockHttpServletRequest add = TestSupport.request("act", "postadd");
		assertEquals("addSuccess", TestSupport.execute(new ExpenseBillAction(), form, add));
		ExpenseBills po = (ExpenseBills) TestSupport.find("from ExpenseBills as po where po.remark1='ex-bill'").get(0);
		// The add also puts the new bill's id into the request.
		assertEquals(po.getBillId(), add.getAttribute("billId"));
		assertEquals(1.5f, po.getAmount(), 0f);
		assertEquals(2, po.getBillAmount());
		assertEquals(null, po.getDeptId());
		// compareTo ignores scale, so 88.5 matches however many places the column keeps.
		assertEquals(0, new BigDecimal("88.5").compareTo(po.getExpenseMoney()));
		// The input man is set to ADMIN_ID although the form gives none.
		assertEquals(TestSupport.ADMIN_ID, po.getInputMan());

		// The range covers the bill's happen time, and only this bill uses type ex-t1, so exactly
		// one row comes back.
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "expenseType", "ex-t1", "happenTime_start", "2024-07-01", "happenTime_end", "2024-07-31");
		assertEquals("list", TestSupport.execute(new ExpenseBillAction(), new ExpenseBillActionForm(), find));
		Collection<?> rows = (Collection<?>) find.getAttribute("listdata");
		assertEquals(1, rows.size());
		ExpenseBillActionForm row = (ExpenseBillActionForm) rows.iterator().next();
		assertEquals("ex-office", row.getExpenseTypeName());
		assertEquals("2024-07-01", row.getHappenTime());

		// Adding from an existing bill keeps its types and clears the amounts.
		MockHttpServletRequest copy = TestSupport.request("act", "add", "billId", po.getBillId());
		assertEquals("add", TestSupport.execute(new ExpenseBillAction(), new ExpenseBillActionForm(), copy));
		ExpenseBillActionForm copied = (ExpenseBillActionForm) copy.getAttribute("adddata");
		assertEquals("ex-t1", copied.getExpenseType());
		assertEquals("", copied.getExpenseMoney());
		// The bill count of the copy resets to 1.
		assertEquals("1", copied.getBillAmount());
	}
}
