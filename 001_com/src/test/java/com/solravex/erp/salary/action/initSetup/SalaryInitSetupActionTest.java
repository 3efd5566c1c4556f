/*
 * Tests the salary setup screens: salary item design, the formula lines of computed items, income
 * tax levels with the tax start amount, and the setup entry page. Each test posts forms or mock
 * requests through TestSupport.execute, selected by the "act" parameter. It then checks the
 * forward name, the request attributes and the rows read back by HQL.
 */
package com.solravex.erp.salary.action.initSetup;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.salary.actionform.initSetup.SalaryExpressionsActionForm;
import com.solravex.erp.salary.actionform.initSetup.SalaryIncomeTaxActionForm;
import com.solravex.erp.salary.actionform.initSetup.SalaryItemDesignActionForm;
import com.solravex.erp.salary.po.SalaryExpressions;
import com.solravex.erp.salary.po.SalaryIncomeTax;
import com.solravex.erp.salary.po.SalaryItemDesign;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Salary setup: item design, item formulas, income tax levels and the setup page. */
public class SalaryInitSetupActionTest {

	@BeforeClass
	public static void start() {
		// Starts the shared test support once before any action runs.
		TestSupport.start();
	}

	@Test
	public void itemDesignAddsUpdatesAndSoftDeletes() throws Exception {
		SalaryItemDesignActionForm form = new SalaryItemDesignActionForm();
		form.setItemName("si-overtime");
		// The value type is passed as free text. Order "7" is parsed to the int checked below.
		form.setValueType("decimal");
		form.setOrderNum("7");
		form.setIsCompute("0");
		form.setIsShow("1");
		assertEquals("addSuccess", TestSupport.execute(new SalaryItemDesignAction(), form, TestSupport.request("act", "postadd")));
		SalaryItemDesign po = (SalaryItemDesign) TestSupport.find("from SalaryItemDesign as po where po.itemName='si-overtime'").get(0);
		assertEquals(7, po.getOrderNum());
		// Items added through the screen are expected to be non-default ("0").
		assertEquals("0", po.getIsDefault());

		MockHttpServletRequest list = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new SalaryItemDesignAction(), new SalaryItemDesignActionForm(), list));
		boolean found = false;
		for (Object o : (Collection<?>) list.getAttribute("listdata")) {
			found |= "si-overtime".equals(((SalaryItemDesignActionForm) o).getItemName());
		}
		assertEquals(true, found);

		form.setItemId(po.getItemId());
		// An empty order number on update must keep the stored 7 rather than clearing or zeroing
		// it.
		form.setOrderNum("");
		form.setItemName("si-overtime2");
		// A successful postupdate forwards to "view".
		assertEquals("view", TestSupport.execute(new SalaryItemDesignAction(), form, TestSupport.request("act", "postupdate", "primarykey", po.getItemId())));
		po = (SalaryItemDesign) TestSupport.find("from SalaryItemDesign as po where po.itemId='" + po.getItemId() + "'").get(0);
		assertEquals("si-overtime2", po.getItemName());
		assertEquals(7, po.getOrderNum());

		assertEquals("optionGroupMain", TestSupport.execute(new SalaryItemDesignAction(), form, TestSupport.request("act", "optionGroupMain")));
		// del on an item only sets its state to "1"; the row stays and is read back below.
		TestSupport.execute(new SalaryItemDesignAction(), new SalaryItemDesignActionForm(), TestSupport.request("act", "del", "primarykey", po.getItemId()));
		assertEquals("1", ((SalaryItemDesign) TestSupport.find("from SalaryItemDesign as po where po.itemId='" + po.getItemId() + "'").get(0)).getState());
	}

	@Test
	public void expressionsListComputedItemsAndAddConstantOrItem() throws Exception {
		// A computed item that is hidden from display (isShow "0"). The formulas page must still
		// offer it, so hiding does not remove an item from the choice list.
		SalaryItemDesign item = new SalaryItemDesign();
		item.setItemId("si-calc");
		item.setItemName("si-calc");
		item.setIsCompute("1");
		item.setIsShow("0");
		item.setOrderNum(99);
		item.setState("0");
		TestSupport.insert(item);

		MockHttpServletRequest main = TestSupport.request("act", "main");
		assertEquals("main", TestSupport.execute(new SalaryExpressionsAction(), new SalaryExpressionsActionForm(), main));
		boolean found = false;
		for (Object o : ((SalaryExpressionsActionForm) main.getAttribute("maindata")).getItemList()) {
			found |= "si-calc".equals(((LabelValueBean) o).getValue());
		}
		assertEquals(true, found);

		// pKey carries the item chosen on the main page, and the add form comes back pre-set to
		// it.
		MockHttpServletRequest add = TestSupport.request("act", "add", "pKey", "si-calc");
		assertEquals("add", TestSupport.execute(new SalaryExpressionsAction(), new SalaryExpressionsActionForm(), add));
		assertEquals("si-calc", ((SalaryExpressionsActionForm) add.getAttribute("adddata")).getItemId());

		SalaryExpressionsActionForm form = new SalaryExpressionsActionForm();
		form.setItemId("si-calc");
		form.setOperator("equal");
		// Value type "0" means a constant: the stored withValue is the constant "5" and the
		// operItemId given alongside is not used.
		form.setValueType("0");
		form.setConstant("5");
		form.setOperItemId("ignored");
		form.setOrderNum("1");
		assertEquals("addSuccess", TestSupport.execute(new SalaryExpressionsAction(), form, TestSupport.request("act", "postadd")));
		List<?> rows = TestSupport.find("from SalaryExpressions as po where po.itemId='si-calc'");
		assertEquals(1, rows.size());
		assertEquals("5", ((SalaryExpressions) rows.get(0)).getWithValue());

		// The list fills each row's constant back from withValue for a constant line.
		MockHttpServletRequest list = TestSupport.request("act", "list", "pKey", "si-calc");
		assertEquals("list", TestSupport.execute(new SalaryExpressionsAction(), new SalaryExpressionsActionForm(), list));
		SalaryExpressionsActionForm row = (SalaryExpressionsActionForm) ((Collection<?>) list.getAttribute("listdata")).iterator().next();
		assertEquals("5", row.getConstant());
		assertEquals("equal", row.getOperator());
	}

	@Test
	public void expressionLineSavedUnchangedKeepsItsItem() throws Exception {
		// An item-reference line (value type "1") inserted directly, with withValue naming item
		// SI01.
		SalaryExpressions line = new SalaryExpressions();
		line.setExpressionsId("si-x9");
		line.setItemId("SI05");
		line.setOperator("add");
		line.setValueType("1");
		line.setWithValue("SI01");
		line.setOrderNum(9);
		TestSupport.insert(line);

		// the update page sends back what it was filled with
		MockHttpServletRequest update = TestSupport.request("act", "update", "primarykey", "si-x9");
		assertEquals("update", TestSupport.execute(new SalaryExpressionsAction(), new SalaryExpressionsActionForm(), update));
		SalaryExpressionsActionForm shown = (SalaryExpressionsActionForm) update.getAttribute("updatedata");
		// The update page puts the referenced item id into operItemId. Posting that form unchanged
		// must keep withValue at SI01 and not turn it into a constant.
		assertEquals("SI01", shown.getOperItemId());
		assertEquals("view", TestSupport.execute(new SalaryExpressionsAction(), shown, TestSupport.request("act", "postupdate", "primarykey", "si-x9")));
		assertEquals("SI01", ((SalaryExpressions) TestSupport.find("from SalaryExpressions as po where po.expressionsId='si-x9'").get(0)).getWithValue());
	}

	@Test
	public void incomeTaxLevelsAndStartMoney() throws Exception {
		SalaryIncomeTaxActionForm form = new SalaryIncomeTaxActionForm();
		form.setLevel("9");
		form.setStartMoney("0");
		form.setEndMoney("500");
		form.setTaxRate("5");
		form.setDeductMoney("0");
		assertEquals("addSuccess", TestSupport.execute(new SalaryIncomeTaxAction(), form, TestSupport.request("act", "postadd")));
		SalaryIncomeTax po = (SalaryIncomeTax) TestSupport.find("from SalaryIncomeTax as po where po.level=9").get(0);
		// BigDecimal.equals compares scale, so the end amount "500" is expected to be stored with
		// two decimals.
		assertEquals(new BigDecimal("500.00"), po.getEndMoney());
		MockHttpServletRequest list = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new SalaryIncomeTaxAction(), new SalaryIncomeTaxActionForm(), list));
		assertEquals(false, ((Collection<?>) list.getAttribute("listdata")).isEmpty());

		MockHttpServletRequest show = TestSupport.request("act", "toSetIncomeTaxStart");
		assertEquals("setIncomeTaxStart", TestSupport.execute(new SalaryIncomeTaxAction(), new SalaryIncomeTaxActionForm(), show));
		// The start amount is expected as the string "2000" when the page opens.
		assertEquals("2000", show.getAttribute("incomeTaxStartMoney"));
		// Saving a new start amount returns to the same page with saveSuccess "true" and the saved
		// value echoed back.
		MockHttpServletRequest save = TestSupport.request("act", "postSetIncomeTaxStart", "incomeTaxStartMoney", "1600");
		assertEquals("setIncomeTaxStart", TestSupport.execute(new SalaryIncomeTaxAction(), new SalaryIncomeTaxActionForm(), save));
		assertEquals("true", save.getAttribute("saveSuccess"));
		assertEquals("1600", save.getAttribute("incomeTaxStartMoney"));
	}

	@Test
	public void setupPageOpens() throws Exception {
		// The setup page needs no form, so null is passed.
		assertEquals("main", TestSupport.execute(new SalaryInitSetupAction(), null, TestSupport.request("act", "main")));
	}
}
