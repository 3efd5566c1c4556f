/*
 * Tests the settings-style actions: base setup, shortcut keys, history cleaning, password change,
 * the task list and the home page. Each test sends mock requests through TestSupport and checks
 * the forward name plus one of: request or application attributes, the response body, or database
 * rows read by HQL. Several tests seed rows directly with TestSupport.insert, which fills the
 * generated ids on the objects passed in, so later requests can key on them. The password test
 * changes the admin password and restores the saved hash in a finally block, so the later password
 * test still sees the original login.
 */
package com.solravex.erp.base.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.base.actionform.BaseCleanHistoryActionForm;
import com.solravex.erp.base.actionform.BaseSetupActionForm;
import com.solravex.erp.base.actionform.BaseShortcutKeyActionForm;
import com.solravex.erp.base.actionform.InformActionForm;
import com.solravex.erp.base.actionform.NewsActionForm;
import com.solravex.erp.base.actionform.TaskActionForm;
import com.solravex.erp.base.actionform.WorkShopActionForm;
import com.solravex.erp.base.po.BaseNews;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.base.po.BaseTask;
import com.solravex.erp.office.po.OfficeExport;
import com.solravex.erp.office.po.OfficeExportDetail;
import com.solravex.erp.office.po.OfficeImport;
import com.solravex.erp.office.po.OfficeImportDetail;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.po.SysUser;
import com.solravex.test.TestSupport;
import com.solravex.util.MD5;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/** Settings, shortcut keys, history cleaning, password, tasks and the home page. */
public class BaseSettingsActionsTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	/**
	 * Builds an unsaved news row (type "0", state "0", admin as input man); callers switch the
	 * type to "1" to make a notice and insert it themselves.
	 */
	private static BaseNews news(String title) {
		BaseNews n = new BaseNews();
		n.setNewsTitle(title);
		n.setContent("c");
		n.setType("0");
		n.setState("0");
		n.setInputMan(TestSupport.ADMIN_ID);
		n.setInputTime(new Date());
		return n;
	}

	@Test
	public void baseSetupStoresTheSettings() throws Exception {
		BaseSetupActionForm form = new BaseSetupActionForm();
		form.setSettleAccountType("1");
		form.setpCardPrefix("PC");
		// postupdate needs no primarykey here; the settings are saved without naming a record.
		MockHttpServletRequest save = TestSupport.request("act", "postupdate");
		assertEquals("view", TestSupport.execute(new BaseSetupAction(), form, save));
		// A fresh empty form is used for the edit screen, so the values asserted below can only
		// come from what was saved, not from the posted form.
		MockHttpServletRequest edit = TestSupport.request("act", "update");
		assertEquals("update", TestSupport.execute(new BaseSetupAction(), new BaseSetupActionForm(), edit));
		BaseSetupActionForm shown = (BaseSetupActionForm) edit.getAttribute("updatedata");
		assertEquals("1", shown.getSettleAccountType());
		assertEquals("PC", shown.getpCardPrefix());
	}

	@Test
	public void shortcutKeysAreStoredAndPublished() throws Exception {
		BaseShortcutKeyActionForm form = new BaseShortcutKeyActionForm();
		form.setKey_saveName("save");
		form.setKey_saveValue("save");
		form.setKey_saveName1("Ctrl");
		form.setKey_saveValue1("17");
		MockHttpServletRequest save = TestSupport.request("act", "postupdate");
		assertEquals("view", TestSupport.execute(new BaseShortcutKeyAction(), form, save));
		assertEquals("17", ((BaseShortcutKeyActionForm) save.getAttribute("viewdata")).getKey_saveValue1());
		// Saving also publishes the shortcut keys as an application-wide "ShortcutKey" attribute,
		// not just a request one.
		assertTrue(save.getSession().getServletContext().getAttribute("ShortcutKey") != null);
	}

	@Test
	public void cleanHistoryRemovesOnlyTheChosenKinds() throws Exception {
		TestSupport.insert(news("ch-a"));
		MockHttpServletRequest open = TestSupport.request("act", "add");
		assertEquals("add", TestSupport.execute(new BaseCleanHistoryAction(), new BaseCleanHistoryActionForm(), open));
		// Opening the screen fills in a default sell-order cutoff time.
		assertTrue(((BaseCleanHistoryActionForm) open.getAttribute("adddata")).getSellOrderTime() != null);

		// With no kind chosen, postupdate deletes nothing, so the news row seeded above must
		// survive.
		TestSupport.execute(new BaseCleanHistoryAction(), new BaseCleanHistoryActionForm(), TestSupport.request("act", "postupdate"));
		assertEquals(1, TestSupport.find("from BaseNews as po where po.newsTitle='ch-a'").size());

		BaseProvider provider = new BaseProvider();
		provider.setFullName("ch-p");
		TestSupport.insert(provider);
		BaseCleanHistoryActionForm form = new BaseCleanHistoryActionForm();
		// "1" selects a kind for cleaning; supplierInfo covers the provider table.
		form.setNews("1");
		form.setSupplierInfo("1");
		MockHttpServletRequest clean = TestSupport.request("act", "postupdate");
		assertEquals("update", TestSupport.execute(new BaseCleanHistoryAction(), form, clean));
		assertEquals("true", clean.getAttribute("updateSuccess"));
		// Cleaning removes every row of the chosen kinds, not only the ones this test seeded.
		assertTrue(TestSupport.find("from BaseNews as po").isEmpty());
		assertTrue(TestSupport.find("from BaseProvider as po").isEmpty());
	}

	@Test
	public void cleanHistoryUpToADateKeepsTheDetailsOfNewerOfficeBills() throws Exception {
		// For each of two dates (2001 and 2098) seeds an office import and an office export, each
		// with one detail line linked by the bill id.
		for (String id : new String[] { "ch-old", "ch-new" }) {
			Date time = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(id.equals("ch-old") ? "2001-05-01" : "2098-05-01");
			OfficeImport in = new OfficeImport();
			in.setImportId(id + "-i");
			in.setImportTime(time);
			OfficeImportDetail inLine = new OfficeImportDetail();
			inLine.setDetailId(id + "-il");
			inLine.setImportId(in.getImportId());
			OfficeExport out = new OfficeExport();
			out.setExportId(id + "-e");
			out.setExportTime(time);
			OfficeExportDetail outLine = new OfficeExportDetail();
			outLine.setDetailId(id + "-el");
			outLine.setExportId(out.getExportId());
			TestSupport.insert(in, inLine, out, outLine);
		}
		BaseCleanHistoryActionForm form = new BaseCleanHistoryActionForm();
		form.setOfficeImport("1");
		// With a 2050 cutoff, the 2001 bills fall before it and the 2098 bills after it.
		form.setOfficeImportTime("2050-01-01");
		form.setOfficeExport("1");
		form.setOfficeExportTime("2050-01-01");
		// postadd is the path that takes the cutoff dates and forwards back to add.
		assertEquals("add", TestSupport.execute(new BaseCleanHistoryAction(), form, TestSupport.request("act", "postadd")));
		assertTrue(TestSupport.find("from OfficeImport as po where po.importId='ch-old-i'").isEmpty());
		assertTrue(TestSupport.find("from OfficeImportDetail as po where po.detailId='ch-old-il'").isEmpty());
		// The detail of the 2098 import stays, so details are deleted only along with their older
		// bills.
		assertEquals(1, TestSupport.find("from OfficeImportDetail as po where po.detailId='ch-new-il'").size());
		assertTrue(TestSupport.find("from OfficeExport as po where po.exportId='ch-old-e'").isEmpty());
		assertTrue(TestSupport.find("from OfficeExportDetail as po where po.detailId='ch-old-el'").isEmpty());
		assertEquals(1, TestSupport.find("from OfficeExportDetail as po where po.detailId='ch-new-el'").size());
	}

	@Test
	public void passwordIsCheckedAndChanged() throws Exception {
		SysUser user = (SysUser) TestSupport.find("from SysUser as po where po.userId='" + TestSupport.ADMIN_ID + "'").get(0);
		MockHttpServletRequest open = TestSupport.request("act", "toModifPassword");
		// The action reads the account from the session user form, so it is set to the admin's
		// account before the screen opens.
		UserSessionForm me = (UserSessionForm) open.getSession().getAttribute("userSessionForm");
		me.setAccount(user.getUserAccount());
		assertEquals("modifPassword", TestSupport.execute(new ModifPasswordAction(), null, open));

		// Later requests reuse this session so they carry the same session user.
		MockHttpSession session = (MockHttpSession) open.getSession();
		MockHttpServletResponse wrong = new MockHttpServletResponse();
		TestSupport.execute(new ModifPasswordAction(), null, TestSupport.request(session, "act", "checkLoginPass",
				"loginName", user.getUserAccount(), "loginPass", "not-it"), wrong);
		// checkLoginPass answers in the response body with "false" for a wrong password and no
		// forward.
		assertEquals("false", wrong.getContentAsString());

		// The stored hash is kept so the finally block can put it back.
		String old = user.getUserPassword();
		try {
			// loginPass must be the admin's current password for the change to go through.
			MockHttpServletRequest change = TestSupport.request(session, "act", "postModifPassword", "userId", user.getUserId(),
					"loginName", user.getUserAccount(), "loginPass", "manager", "newLoginPass", "n3w");
			assertEquals("main", TestSupport.execute(new ModifPasswordAction(), null, change));
			assertEquals("true", change.getAttribute("updateLoginPassSuccess"));
			MockHttpServletResponse right = new MockHttpServletResponse();
			TestSupport.execute(new ModifPasswordAction(), null, TestSupport.request(session, "act", "checkLoginPass",
					"loginName", user.getUserAccount(), "loginPass", "n3w"), right);
			assertEquals("true", right.getContentAsString());
			// The stored password is the MD5 string of the new text, not the text itself.
			assertEquals(new MD5().getMD5ofStr("n3w"), ((SysUser) TestSupport.find("from SysUser as po where po.userId='" + TestSupport.ADMIN_ID + "'").get(0)).getUserPassword());
		} finally {
			// Writes the saved hash back in its own transaction, even when an assertion above
			// failed, so later tests can still log in with the original password.
			user.setUserPassword(old);
			com.solravex.framework.IPublicDAO dao = new com.solravex.framework.DAOVisitorImpl();
			dao.beginTransaction();
			dao.update(user, false);
			dao.endTransaction(true);
		}
	}

	@Test
	public void aWrongOldPasswordChangesNothing() throws Exception {
		SysUser user = (SysUser) TestSupport.find("from SysUser as po where po.userId='" + TestSupport.ADMIN_ID + "'").get(0);
		MockHttpServletRequest change = TestSupport.request("act", "postModifPassword", "userId", user.getUserId(),
				"loginName", user.getUserAccount(), "loginPass", "not-it", "newLoginPass", "n3w");
		((UserSessionForm) change.getSession().getAttribute("userSessionForm")).setAccount(user.getUserAccount());
		// A wrong old password forwards to error, sets no success flag and leaves the stored hash
		// as it was.
		assertEquals("error", TestSupport.execute(new ModifPasswordAction(), null, change));
		assertNull(change.getAttribute("updateLoginPassSuccess"));
		assertEquals(user.getUserPassword(), ((SysUser) TestSupport.find("from SysUser as po where po.userId='" + TestSupport.ADMIN_ID + "'").get(0)).getUserPassword());
	}

	@Test
	public void taskListsOnlyTheUsersPendingTasks() throws Exception {
		BaseTask mine = new BaseTask();
		mine.setUserId(TestSupport.ADMIN_ID);
		mine.setState("0");
		mine.setTitle("tk-a");
		mine.setSubmitTime(new Date());
		BaseTask done = new BaseTask();
		done.setUserId(TestSupport.ADMIN_ID);
		// State "2" marks a task that must not appear among the pending ones; state "0" does.
		done.setState("2");
		done.setTitle("tk-b");
		TestSupport.insert(mine, done);

		// taskType "pending" narrows the list to the session user's open tasks.
		MockHttpServletRequest list = TestSupport.request("act", "list", "taskType", "pending");
		assertEquals("list", TestSupport.execute(new TaskAction(), new TaskActionForm(), list));
		Collection<?> rows = (Collection<?>) list.getAttribute("listdata");
		java.util.List<String> titles = new java.util.ArrayList<String>();
		for (Object row : rows) {
			titles.add(((TaskActionForm) row).getTitle());
		}
		assertTrue(titles.contains("tk-a"));
		assertFalse(titles.contains("tk-b"));
	}

	@Test
	public void homePageShowsNewsAndNoticesApartAndAnswersItsXmlActs() throws Exception {
		BaseNews n = news("hp-a");
		BaseNews inform = news("hp-i");
		inform.setType("1");
		TestSupport.insert(n, inform);
		MockHttpServletRequest main = TestSupport.request("act", "main");
		// The home page needs no form; it fills separate "news" and "inform" lists of
		// NewsActionForm rows.
		assertEquals("main", TestSupport.execute(new ErpIndexAction(), null, main));
		List<String> news = new java.util.ArrayList<String>();
		for (Object o : (List<?>) main.getAttribute("news")) {
			news.add(((NewsActionForm) o).getNewsTitle());
		}
		List<String> informs = new java.util.ArrayList<String>();
		for (Object o : (List<?>) main.getAttribute("inform")) {
			informs.add(((NewsActionForm) o).getNewsTitle());
		}
		// Each seeded title must land in exactly one list, split by type.
		assertTrue(news.contains("hp-a"));
		assertFalse(news.contains("hp-i"));
		assertTrue(informs.contains("hp-i"));
		assertFalse(informs.contains("hp-a"));

		// viewInform and viewNews forward to different pages and hand back different form types in
		// viewdata.
		MockHttpServletRequest viewInform = TestSupport.request("act", "viewInform", "primarykey", inform.getNewsId());
		assertEquals("inform", TestSupport.execute(new ErpIndexAction(), null, viewInform));
		assertEquals("hp-i", ((InformActionForm) viewInform.getAttribute("viewdata")).getNewsTitle());

		MockHttpServletRequest view = TestSupport.request("act", "viewNews", "primarykey", n.getNewsId());
		assertEquals("news", TestSupport.execute(new ErpIndexAction(), null, view));
		assertEquals("hp-a", ((NewsActionForm) view.getAttribute("viewdata")).getNewsTitle());

		MockHttpServletResponse power = new MockHttpServletResponse();
		// checkPower writes its answer to the response and returns no forward; "1" means the admin
		// holds the view right on BA01.
		assertNull(TestSupport.execute(new ErpIndexAction(), null, TestSupport.request("act", "checkPower", "funcId", "BA01", "oper", "view"), power));
		assertEquals("1", power.getContentAsString());

		MockHttpServletResponse card = new MockHttpServletResponse();
		TestSupport.execute(new ErpIndexAction(), null, TestSupport.request("act", "getCard", "keyword", "no-such-card"), card);
		// An unknown card still yields a well-formed, empty cards document with a GBK encoding
		// declaration.
		assertEquals("<?xml version='1.0' encoding='GBK'?><cards></cards>", card.getContentAsString());

		MockHttpServletRequest search = TestSupport.request("act", "searchCard", "cardNo", "no-such-card", "name", "", "lg", "cn");
		assertEquals("cardInfo", TestSupport.execute(new ErpIndexAction(), null, search));
		// searchCard forwards to cardInfo even when no card matches, and then leaves viewdata
		// unset.
		assertNull(search.getAttribute("viewdata"));
	}
}
