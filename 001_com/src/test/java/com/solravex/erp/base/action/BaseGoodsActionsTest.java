/*
 * Exercises the materiel, materiel price, opening stock, monthly balance and product Struts
 * actions through TestSupport, then checks the stored rows with HQL finds and the request
 * attributes the actions leave behind. Setup runs once: it starts TestSupport, makes the materiel
 * and product glide-number sequences, and inserts one storage and one top-level materiel sort that
 * every test shares. Each test adds rows under its own gd- names, because the lookups take the
 * first row matching a name. Actions that answer by writing to the response are run through xml.
 */
package com.solravex.erp.base.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.BaseTestData;
import com.solravex.erp.base.actionform.BaseMMonthlyBalanceActionForm;
import com.solravex.erp.base.actionform.BaseMaterielSetActionForm;
import com.solravex.erp.base.actionform.MaterielActionForm;
import com.solravex.erp.base.actionform.MaterielPriceActionForm;
import com.solravex.erp.base.actionform.ProductActionForm;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMMonthlyBalance;
import com.solravex.erp.base.po.BaseMaterielPrice;
import com.solravex.erp.base.po.BaseMaterielSet;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.base.po.BaseMBalance;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.mstock.po.MStockInBill;
import com.solravex.erp.mstock.po.MStockInBillList;
import com.solravex.test.TestSupport;
import com.solravex.util.Tree;

import java.util.Collection;
import java.util.List;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/** Materiel, price, opening stock, monthly balance and product screens, with their pickers. */
public class BaseGoodsActionsTest {

	private static BaseStorage storage;
	private static BaseMaterielSort sort;

	/**
	 * glide takes the first two letters of its key, upper-cased, as the prefix, so materiel
	 * numbers start MA and product numbers PR, as checked below; a parent id of "0" puts the sort
	 * at the top of the trees.
	 */
	@BeforeClass
	public static void start() throws Exception {
		TestSupport.start();
		BaseTestData.glide("materiel");
		BaseTestData.glide("product");
		storage = new BaseStorage();
		storage.setStorageName("gd-store");
		storage.setState("0");
		sort = new BaseMaterielSort();
		sort.setSortName("gd-sort");
		sort.setParentId("0");
		TestSupport.insert(storage, sort);
	}

	/**
	 * params are name, value pairs for the request; the action's result must be null, and the
	 * response body is returned, e.g. "true" or "false" from openSet.
	 */
	private static String xml(Action action, ActionForm form, String... params) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		assertEquals(null, TestSupport.execute(action, form, TestSupport.request(params), response));
		return response.getContentAsString();
	}

	/**
	 * Goes through MaterielAction's postadd with the shared sort and storage, then reloads the
	 * materiel by name; get(0) takes whichever match comes first, so each name must be used only
	 * once.
	 */
	private static BaseMateriel addMateriel(String name) throws Exception {
		MaterielActionForm form = new MaterielActionForm();
		form.setMaterielName(name);
		form.setTypeId(sort.getSortId());
		form.setLeaveAddress(storage.getStorageId());
		assertEquals("addSuccess", TestSupport.execute(new MaterielAction(), form, TestSupport.request("act", "postadd")));
		return (BaseMateriel) TestSupport.find("from BaseMateriel as po where po.materielName='" + name + "'").get(0);
	}

	@Test
	public void materielGetsANumberAnEmptyStockRowAndIsPicked() throws Exception {
		BaseMateriel po = addMateriel("gd-m1");
		assertEquals("0", po.getState());
		assertTrue(po.getGlideNo().startsWith("MA"));
		List<?> stock = TestSupport.find("from BaseStockInfo as po where po.goodsId='" + po.getMaterielId() + "'");
		assertEquals(1, stock.size());
		assertEquals(storage.getStorageId(), ((BaseStockInfo) stock.get(0)).getStorageId());
		// getAmount answers with three '#'-separated parts; for a new, empty stock row with
		// conversionAmount "-" they are 0.0, null and null.
		assertEquals("0.0#null#null", xml(new MaterielAction(), new MaterielActionForm(), "act", "getAmount",
				"materielId", po.getMaterielId(), "storageId", storage.getStorageId(), "conversionAmount", "-"));

		MockHttpServletRequest pick = TestSupport.request("act", "postfind", "materielName", "gd-m1");
		assertEquals("list", TestSupport.execute(new SelectMaterielAction(), new MaterielActionForm(), pick));
		assertEquals(po.getMaterielId(), ((MaterielActionForm) ((Collection<?>) pick.getAttribute("listdata")).iterator().next()).getMaterielId());

		MockHttpServletRequest tree = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new MaterielAction(), new MaterielActionForm(), tree));
		assertNotNull(tree.getAttribute("treedata"));
	}

	/**
	 * Two default prices, 1.5 then 2.25, for one materiel: exactly one row stays marked isDefault
	 * "1", the later 2.25, yet the list keyed by pKey still holds both, so the older price is kept
	 * and only loses the default mark.
	 */
	@Test
	public void aNewDefaultPriceReplacesTheOldDefault() throws Exception {
		BaseMateriel m = addMateriel("gd-m2");
		BaseProvider provider = new BaseProvider();
		provider.setFullName("gd-provider");
		TestSupport.insert(provider);
		for (String price : new String[] {"1.5", "2.25"}) {
			MaterielPriceActionForm form = new MaterielPriceActionForm();
			form.setMaterielId(m.getMaterielId());
			form.setPrice(price);
			form.setIsDefault("1");
			form.setPriceTime("2026-01-05");
			form.setProviderId(provider.getProviderId());
			assertEquals("addSuccess", TestSupport.execute(new MaterielPriceAction(), form, TestSupport.request("act", "postadd")));
		}
		List<?> defaults = TestSupport.find("from BaseMaterielPrice as po where po.isDefault='1' and po.materielId='" + m.getMaterielId() + "'");
		assertEquals(1, defaults.size());
		assertEquals("2.25", ((BaseMaterielPrice) defaults.get(0)).getPrice().toString());

		MockHttpServletRequest list = TestSupport.request("act", "list", "pKey", m.getMaterielId());
		assertEquals("list", TestSupport.execute(new MaterielPriceAction(), new MaterielPriceActionForm(), list));
		assertEquals(2, ((Collection<?>) list.getAttribute("listdata")).size());
	}

	/**
	 * The materiel is inserted straight into a new sub-sort, bypassing MaterielAction. In the
	 * price tree the shared sort is found among the root's sons by its id; its first son is the
	 * sub-sort, named with its materiel count in full-width brackets, "gd-sub（1）" for one, and the
	 * materiel hangs under its other nodes, not its sons.
	 */
	@Test
	public void thePriceTreeShowsTheMaterielsOfASubSort() throws Exception {
		BaseMaterielSort sub = new BaseMaterielSort();
		sub.setSortName("gd-sub");
		sub.setParentId(sort.getSortId());
		TestSupport.insert(sub);
		BaseMateriel m = new BaseMateriel();
		m.setMaterielName("gd-m-sub");
		m.setTypeId(sub.getSortId());
		m.setState("0");
		TestSupport.insert(m);

		MockHttpServletRequest tree = TestSupport.request("act", "tree");
		assertEquals("tree", TestSupport.execute(new MaterielPriceAction(), new MaterielPriceActionForm(), tree));
		Tree top = null;
		for (Tree t : ((Tree) tree.getAttribute("treedata")).getSonNodes()) {
			if (t.getData().equals(sort.getSortId())) {
				top = t;
			}
		}
		Tree subNode = top.getSonNodes().get(0);
		assertEquals("gd-sub（1）", subNode.getName());
		assertEquals(m.getMaterielId(), subNode.getOtherNodes().get(0).getData());
	}

	/**
	 * The found row shows the price 3.5 as "3.50", with two decimals.
	 */
	@Test
	public void materielPriceSearchListsPricesOfTheFoundMaterielAndADeleteAfterItLists() throws Exception {
		BaseMateriel m = addMateriel("gd-m5");
		BaseProvider provider = new BaseProvider();
		provider.setFullName("gd-provider5");
		TestSupport.insert(provider);
		MaterielPriceActionForm form = new MaterielPriceActionForm();
		form.setMaterielId(m.getMaterielId());
		form.setProviderId(provider.getProviderId());
		form.setPrice("3.5");
		form.setIsDefault("1");
		form.setPriceTime("2026-02-05");
		assertEquals("addSuccess", TestSupport.execute(new MaterielPriceAction(), form, TestSupport.request("act", "postadd")));

		MockHttpServletRequest find = TestSupport.request("act", "postfind", "materielName", "gd-m5");
		assertEquals("list", TestSupport.execute(new MaterielPriceAction(), new MaterielPriceActionForm(), find));
		Collection<?> rows = (Collection<?>) find.getAttribute("listdata");
		assertEquals(1, rows.size());
		MaterielPriceActionForm row = (MaterielPriceActionForm) rows.iterator().next();
		assertEquals("3.50", row.getPrice());

		// the delete lists the remembered search again
		MockHttpServletRequest del = TestSupport.request((MockHttpSession) find.getSession(), "act", "del", "primarykey", row.getPriceId());
		// del runs with the find request's session, where the search is remembered; its listdata
		// is empty because the only matching price was just deleted.
		assertEquals("list", TestSupport.execute(new MaterielPriceAction(), new MaterielPriceActionForm(), del));
		assertEquals(0, ((Collection<?>) del.getAttribute("listdata")).size());
	}

	/**
	 * materielSelect entries read id#amount#price, so the first materiel is 4 at 2.5 and the
	 * second 1.005 at 12.35. After opening, the first has a stock row of amount 4 costing 10,
	 * which is 4 × 2.5.
	 */
	@Test
	public void openingStockIsSavedThenOpenedOnceIntoAStorage() throws Exception {
		BaseMateriel m = addMateriel("gd-m3");
		BaseMateriel kg = addMateriel("gd-m6");
		BaseMaterielSetActionForm form = new BaseMaterielSetActionForm();
		form.setMaterielSelect(new String[] {m.getMaterielId() + "#4#2.5", kg.getMaterielId() + "#1.005#12.35"});
		MockHttpServletRequest save = TestSupport.request("act", "postupdate");
		assertEquals("view", TestSupport.execute(new BaseMaterielSetAction(), form, save));
		// the total is the price times the amount as entered, to the cent: 12.35 x 1.005 = 12.41
		BaseMaterielSet kgSet = (BaseMaterielSet) TestSupport.find("from BaseMaterielSet as po where po.materielId='" + kg.getMaterielId() + "'").get(0);
		// compareTo ignores scale, so a stored 12.410 passes as well as 12.41.
		assertEquals(0, new java.math.BigDecimal("12.41").compareTo(kgSet.getTotal()));
		boolean shown = false;
		for (Object o : ((BaseMaterielSetActionForm) save.getAttribute("viewdata")).getListform()) {
			BaseMaterielSetActionForm row = (BaseMaterielSetActionForm) o;
			shown |= m.getMaterielId().equals(row.getMaterielId()) && "4.0".equals(row.getAmount());
		}
		assertTrue(shown);

		// The first openSet answers "true" and a repeat answers "false", so a storage's opening
		// stock is opened only once.
		assertEquals("true", xml(new BaseMaterielSetAction(), new BaseMaterielSetActionForm(), "act", "openSet", "storageId", storage.getStorageId()));
		assertEquals("false", xml(new BaseMaterielSetAction(), new BaseMaterielSetActionForm(), "act", "openSet", "storageId", storage.getStorageId()));
		List<?> stock = TestSupport.find("from BaseStockInfo as po where po.amount=4 and po.goodsId='" + m.getMaterielId() + "'");
		assertEquals(1, stock.size());
		assertEquals(0, new java.math.BigDecimal("10").compareTo(((BaseStockInfo) stock.get(0)).getCost()));
	}

	@Test
	public void monthlyBalanceRefusesAGapAndKnowsBalancedMonths() throws Exception {
		BaseMBalance done = new BaseMBalance();
		done.setMonth("2025-11");
		done.setInputTime(new java.util.Date());
		TestSupport.insert(done);

		assertEquals("true", xml(new BaseMMonthlyBalanceAction(), new BaseMMonthlyBalanceActionForm(), "act", "isBalance", "month", "2025-11"));
		assertEquals("false", xml(new BaseMMonthlyBalanceAction(), new BaseMMonthlyBalanceActionForm(), "act", "isBalance", "month", "2025-12"));
		// the next month must follow the last balanced one
		assertEquals("2025-12", xml(new BaseMMonthlyBalanceAction(), new BaseMMonthlyBalanceActionForm(), "act", "balance", "balanceMonth", "2026-3"));
		// A refused month writes no balance rows.
		assertTrue(TestSupport.find("from BaseMMonthlyBalance as po where po.balanceMonth='2026-3'").isEmpty());

		// a materiel with no opening stock but 4 bought for 10.00 this month averages 2.50
		BaseMateriel m = addMateriel("gd-m7");
		// Balancing 2025-12 answers "false", yet the balance row for this materiel is still
		// written; the bill date 2025-12-03 is what places the purchase in that month.
		MStockInBill bill = new MStockInBill();
		bill.setState("0");
		bill.setInTime(java.sql.Timestamp.valueOf("2025-12-03 00:00:00"));
		TestSupport.insert(bill);
		MStockInBillList row = new MStockInBillList();
		row.setInBillId(bill.getBillId());
		row.setMaterielId(m.getMaterielId());
		row.setAmount(4);
		row.setSumPrice(new java.math.BigDecimal("10.00"));
		TestSupport.insert(row);
		assertEquals("false", xml(new BaseMMonthlyBalanceAction(), new BaseMMonthlyBalanceActionForm(), "act", "balance", "balanceMonth", "2025-12"));
		BaseMMonthlyBalance balance = (BaseMMonthlyBalance) TestSupport.find("from BaseMMonthlyBalance as po where po.balanceMonth='2025-12' and po.materielId='" + m.getMaterielId() + "'").get(0);
		assertEquals("2.50", balance.getAveragePrice().toString());

		MockHttpServletRequest main = TestSupport.request("act", "main");
		assertEquals("main", TestSupport.execute(new BaseMMonthlyBalanceAction(), new BaseMMonthlyBalanceActionForm(), main));
		assertNotNull(main.getAttribute("maindata"));
	}

	/**
	 * The product's number starts PR from the sequence made in setup, and processDays comes back
	 * as the int 3. The body of setOften is ignored; only the stored often value "1" is checked.
	 */
	@Test
	public void productGetsANumberIsMarkedOftenAndIsPicked() throws Exception {
		ProductActionForm form = new ProductActionForm();
		form.setProductName("gd-p1");
		form.setSellPrice("12.5");
		form.setProcessDays("3");
		assertEquals("addSuccess", TestSupport.execute(new ProductAction(), form, TestSupport.request("act", "postadd")));
		BaseProduct po = (BaseProduct) TestSupport.find("from BaseProduct as po where po.productName='gd-p1'").get(0);
		assertTrue(po.getGlideNo().startsWith("PR"));
		assertEquals(3, po.getProcessDays());

		xml(new ProductAction(), new ProductActionForm(), "act", "setOften", "productId", po.getProductId(), "changeValue", "1");
		assertEquals("1", ((BaseProduct) TestSupport.find("from BaseProduct as po where po.productName='gd-p1'").get(0)).getOften());

		MockHttpServletRequest pick = TestSupport.request("act", "postfind", "productName", "gd-p1");
		assertEquals("list", TestSupport.execute(new SelectProductAction(), new ProductActionForm(), pick));
		assertEquals(po.getProductId(), ((ProductActionForm) ((Collection<?>) pick.getAttribute("listdata")).iterator().next()).getProductId());

		// viewMain hands the primarykey parameter back as a request attribute of the same name.
		MockHttpServletRequest viewMain = TestSupport.request("act", "viewMain", "primarykey", po.getProductId());
		assertEquals("viewMain", TestSupport.execute(new ProductAction(), new ProductActionForm(), viewMain));
		assertEquals(po.getProductId(), viewMain.getAttribute("primarykey"));
	}
}
