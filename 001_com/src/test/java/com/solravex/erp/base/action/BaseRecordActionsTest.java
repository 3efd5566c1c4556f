/*
 * Drives the base-record Struts actions in-process through TestSupport: each call picks an
 * operation with the "act" parameter, and the test checks the forward name, the "listdata" or
 * "viewdata" request attribute, and the database row read back by HQL. A typical test adds a
 * record with postadd, fetches it through one(), then runs find, list, view, update or del against
 * it. All tests share one data store, so each one uses its own names (ws-a, st-a, co-a and so on)
 * and its HQL matches only its own rows.
 */
package com.solravex.erp.base.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.BaseTestData;
import com.solravex.erp.base.actionform.AuditerActionForm;
import com.solravex.erp.base.actionform.CompanyActionForm;
import com.solravex.erp.base.actionform.InformActionForm;
import com.solravex.erp.base.actionform.NewsActionForm;
import com.solravex.erp.base.actionform.OuterActionForm;
import com.solravex.erp.base.actionform.ProviderActionForm;
import com.solravex.erp.base.actionform.StorageActionForm;
import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseNews;
import com.solravex.erp.base.po.BaseOuter;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.erp.base.po.BaseWorkShop;
import com.solravex.test.TestSupport;

import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The plain record screens: add, list, change, find and soft delete. */
public class BaseRecordActionsTest {

	@BeforeClass
	public static void start() throws Exception {
		// Runs once for the class, before any test; the glide calls for "outer" and "provider"
		// come first, ahead of the two tests that later assert a glide number on those records.
		TestSupport.start();
		BaseTestData.glide("outer");
		BaseTestData.glide("provider");
	}

	/**
	 * Fails with the query text as its message unless exactly one row comes back, so a missing
	 * insert or a second record with the same name both fail here.
	 */
	private static Object one(String hql) throws Exception {
		List<?> rows = TestSupport.find(hql);
		assertEquals(hql, 1, rows.size());
		return rows.get(0);
	}

	/** A search whose field is left empty (so not sent) lists every record. */
	private static boolean listsAll(org.apache.struts.action.Action action, org.apache.struts.action.ActionForm form) throws Exception {
		// Only act is set; with no search field sent, the find has nothing to filter by.
		MockHttpServletRequest find = TestSupport.request("act", "postfind");
		assertEquals("list", TestSupport.execute(action, form, find));
		// Callers add a record first, so an empty list here means the blank search filtered out
		// rows it should have listed.
		return !((Collection<?>) find.getAttribute("listdata")).isEmpty();
	}

	@Test
	public void workShop() throws Exception {
		WorkShopActionForm form = new WorkShopActionForm();
		form.setShopName("ws-a");
		form.setPrincipal(TestSupport.ADMIN_ID);
		assertEquals("addSuccess", TestSupport.execute(new WorkShopAction(), form, TestSupport.request("act", "postadd")));
		BaseWorkShop po = (BaseWorkShop) one("from BaseWorkShop as po where po.shopName='ws-a'");
		// A newly added work shop starts in state "0".
		assertEquals("0", po.getState());

		MockHttpServletRequest find = TestSupport.request("act", "postfind", "shopName", "ws-a");
		assertEquals("list", TestSupport.execute(new WorkShopAction(), new WorkShopActionForm(), find));
		// Only the first listed row is checked, which is enough because the name "ws-a" is used by
		// this test alone.
		WorkShopActionForm row = (WorkShopActionForm) ((Collection<?>) find.getAttribute("listdata")).iterator().next();
		assertEquals(po.getShopId(), row.getShopId());
		// The list row carries a principal display string filled in by the action from the
		// principal id set at add time.
		assertNotNull(row.getPrincipalStr());
		assertTrue(listsAll(new WorkShopAction(), new WorkShopActionForm()));

		// A del keyed by primarykey returns to the list view rather than a separate page.
		assertEquals("list", TestSupport.execute(new WorkShopAction(), new WorkShopActionForm(),
				TestSupport.request("act", "del", "primarykey", po.getShopId())));
		// The row is still found after del, now in state "1", so deletion only flips the state.
		assertEquals("1", ((BaseWorkShop) one("from BaseWorkShop as po where po.shopName='ws-a'")).getState());
	}

	@Test
	public void storage() throws Exception {
		StorageActionForm form = new StorageActionForm();
		form.setStorageName("st-a");
		form.setAddr("north");
		assertEquals("addSuccess", TestSupport.execute(new StorageAction(), form, TestSupport.request("act", "postadd")));
		BaseStorage po = (BaseStorage) one("from BaseStorage as po where po.storageName='st-a'");
		assertTrue(listsAll(new StorageAction(), new StorageActionForm()));

		// The same form used for the add is reused for the update, now carrying the generated id
		// and a changed address.
		form.setStorageId(po.getStorageId());
		form.setAddr("south");
		MockHttpServletRequest up = TestSupport.request("act", "postupdate", "primarykey", po.getStorageId());
		assertEquals("view", TestSupport.execute(new StorageAction(), form, up));
		// postupdate forwards to view, and the shown data already holds the new address as well as
		// the stored row.
		assertEquals("south", ((StorageActionForm) up.getAttribute("viewdata")).getAddr());
		assertEquals("south", ((BaseStorage) one("from BaseStorage as po where po.storageName='st-a'")).getAddr());
	}

	@Test
	public void auditer() throws Exception {
		AuditerActionForm form = new AuditerActionForm();
		form.setAuditName("orderForm");
		form.setAuditRemark("au-a");
		form.setUserId(TestSupport.ADMIN_ID);
		assertEquals("addSuccess", TestSupport.execute(new AuditerAction(), form, TestSupport.request("act", "postadd")));
		// A plain list with no filter may hold audit rows from other tests, hence the scan below.
		MockHttpServletRequest list = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new AuditerAction(), new AuditerActionForm(), list));
		boolean seen = false;
		for (Object o : (Collection<?>) list.getAttribute("listdata")) {
			AuditerActionForm row = (AuditerActionForm) o;
			// The OR accumulates across rows, so one row with this remark and a resolved user name
			// is enough to pass.
			seen |= "au-a".equals(row.getAuditRemark()) && row.getUserName() != null;
		}
		assertTrue(seen);
	}

	@Test
	public void newsAndInformAreKeptApartByType() throws Exception {
		NewsActionForm news = new NewsActionForm();
		news.setNewsTitle("nw-a");
		news.setContent("line1\nline2");
		assertEquals("addSuccess", TestSupport.execute(new NewsAction(), news, TestSupport.request("act", "postadd")));
		InformActionForm inform = new InformActionForm();
		inform.setNewsTitle("if-a");
		inform.setContent("c");
		assertEquals("addSuccess", TestSupport.execute(new InformAction(), inform, TestSupport.request("act", "postadd")));

		// News and notices are both stored as BaseNews and told apart only by type: "0" for the
		// news action, "1" for the inform action.
		BaseNews n = (BaseNews) one("from BaseNews as po where po.newsTitle='nw-a'");
		assertEquals("0", n.getType());
		// The input man is set by the action to the admin id, which TestSupport puts into the
		// request's session user.
		assertEquals(TestSupport.ADMIN_ID, n.getInputMan());
		assertEquals("1", ((BaseNews) one("from BaseNews as po where po.newsTitle='if-a'")).getType());
		assertTrue(listsAll(new NewsAction(), new NewsActionForm()));
		assertTrue(listsAll(new InformAction(), new InformActionForm()));

		MockHttpServletRequest list = TestSupport.request("act", "list");
		assertEquals("list", TestSupport.execute(new InformAction(), new InformActionForm(), list));
		// Every listed notice must be type "1"; a news row leaking into this list would fail here.
		for (Object o : (Collection<?>) list.getAttribute("listdata")) {
			assertEquals("1", ((InformActionForm) o).getType());
		}

		assertEquals("list", TestSupport.execute(new NewsAction(), new NewsActionForm(),
				TestSupport.request("act", "del", "primarykey", n.getNewsId())));
		// As with work shops, del keeps the row and sets its state to "1".
		assertEquals("1", ((BaseNews) one("from BaseNews as po where po.newsTitle='nw-a'")).getState());
	}

	@Test
	public void company() throws Exception {
		CompanyActionForm form = new CompanyActionForm();
		form.setFullName("co-a full");
		form.setShortName("co-a");
		// Three decimals are passed to check how the amount is stored.
		form.setRegMoney("1000.005");
		assertEquals("addSuccess", TestSupport.execute(new CompanyAction(), form, TestSupport.request("act", "postadd")));
		BaseCompany po = (BaseCompany) one("from BaseCompany as po where po.shortName='co-a'");
		// The stored amount is 1000.00, so the third decimal is cut off: rounding half up would
		// have given 1000.01.
		assertEquals("1000.00", po.getRegMoney().toString());

		MockHttpServletRequest view = TestSupport.request("act", "view", "primarykey", po.getCompanyId());
		assertEquals("view", TestSupport.execute(new CompanyAction(), new CompanyActionForm(), view));
		assertEquals("co-a full", ((CompanyActionForm) view.getAttribute("viewdata")).getFullName());
		// The search text "co-a" is only part of the full name "co-a full", yet exactly one row
		// matches, so the find does a partial match on full name.
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "fullName", "co-a");
		assertEquals("list", TestSupport.execute(new CompanyAction(), new CompanyActionForm(), find));
		assertEquals(1, ((Collection<?>) find.getAttribute("listdata")).size());
	}

	@Test
	public void outer() throws Exception {
		OuterActionForm form = new OuterActionForm();
		form.setFullName("ou-a full");
		form.setShortName("ou-a");
		form.setBillTax("17");
		assertEquals("addSuccess", TestSupport.execute(new OuterAction(), form, TestSupport.request("act", "postadd")));
		BaseOuter po = (BaseOuter) one("from BaseOuter as po where po.shortName='ou-a'");
		// The action assigns a glide number on add even though the form never set one.
		assertNotNull(po.getGlideNo());

		// Partial match on full name again: "ou-a" finds "ou-a full".
		MockHttpServletRequest find = TestSupport.request("act", "postfind", "fullName", "ou-a");
		assertEquals("list", TestSupport.execute(new OuterAction(), new OuterActionForm(), find));
		assertEquals(1, ((Collection<?>) find.getAttribute("listdata")).size());
	}

	@Test
	public void providerAndItsPicker() throws Exception {
		ProviderActionForm form = new ProviderActionForm();
		form.setFullName("pv-a full");
		form.setShortName("pv-a");
		assertEquals("addSuccess", TestSupport.execute(new ProviderAction(), form, TestSupport.request("act", "postadd")));
		BaseProvider po = (BaseProvider) one("from BaseProvider as po where po.shortName='pv-a'");
		assertNotNull(po.getGlideNo());

		// The picker action takes the same provider form and the same postfind contract as
		// ProviderAction and must list the provider just added.
		MockHttpServletRequest pick = TestSupport.request("act", "postfind", "fullName", "pv-a");
		assertEquals("list", TestSupport.execute(new SelectProviderAction(), new ProviderActionForm(), pick));
		assertEquals(po.getProviderId(), ((ProviderActionForm) ((Collection<?>) pick.getAttribute("listdata")).iterator().next()).getProviderId());
	}
}
