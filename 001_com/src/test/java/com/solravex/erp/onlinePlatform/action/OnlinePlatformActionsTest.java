/*
 * Drives the online platform's user, login log and access right actions and checks the rows they
 * store. A new user gets a 32-character stored password and status "0", and an update with an
 * empty password leaves the stored one in place. The log test lists, searches and then empties the
 * log table. Saving a user's clients replaces the earlier set instead of adding to it.
 */
package com.solravex.erp.onlinePlatform.action;

import static org.junit.Assert.assertEquals;

import com.solravex.erp.onlinePlatform.actionform.OnlineLoginLogActionForm;
import com.solravex.erp.onlinePlatform.actionform.OnlineUserActionForm;
import com.solravex.erp.onlinePlatform.po.OnlineLoginLog;
import com.solravex.erp.onlinePlatform.po.OnlineUser;
import com.solravex.test.TestSupport;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class OnlinePlatformActionsTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    @Test
    public void onlineUserAddStoresTheHashedPasswordAndLists() throws Exception {
        OnlineUserActionForm f = new OnlineUserActionForm();
        f.setUserName("在线甲");
        f.setLoginName("ona");
        f.setLoginPass("secret");
        // The form carries the plain password "secret"; what gets stored is checked below.
        assertEquals("addSuccess", TestSupport.execute(new OnlineUserAction(), f, TestSupport.request("act", "postadd")));
        OnlineUser po = (OnlineUser) TestSupport.find("from OnlineUser as po where po.loginName='ona'").get(0);
        // The stored value is 32 characters long, so it is not the plain 6-character password.
        assertEquals(32, po.getLoginPass().length());
        assertEquals("0", po.getStatus());

        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new OnlineUserAction(), f, r));
        OnlineUserActionForm row = (OnlineUserActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
        // Status "0" is listed with the label 启用.
        assertEquals("启用", row.getStatusStr());

        // an empty password on update keeps the stored one
        f.setUserId(po.getUserId());
        f.setLoginPass("");
        f.setUserName("在线乙");
        r = TestSupport.request("act", "postupdate", "primarykey", po.getUserId());
        // A successful update forwards to the view page.
        assertEquals("view", TestSupport.execute(new OnlineUserAction(), f, r));
        OnlineUser after = (OnlineUser) TestSupport.find("from OnlineUser as po where po.userId='" + po.getUserId() + "'").get(0);
        assertEquals(po.getLoginPass(), after.getLoginPass());
        assertEquals("在线乙", after.getUserName());
    }

    @Test
    public void loginLogListsThenEmpties() throws Exception {
        OnlineUser u = new OnlineUser();
        u.setUserName("日志用户");
        u.setLoginName("logu");
        u.setStatus("0");
        u.setState("0");
        TestSupport.insert(u);
        OnlineLoginLog log = new OnlineLoginLog();
        // No user id was set, so the id read here is the one the insert gave the user.
        log.setUserId(u.getUserId());
        log.setUserName("日志用户");
        log.setLogDate(new Date());
        TestSupport.insert(log);
        MockHttpServletRequest r = TestSupport.request("act", "list");
        assertEquals("list", TestSupport.execute(new OnlineLoginLogAction(), new OnlineLoginLogActionForm(), r));
        OnlineLoginLogActionForm row = (OnlineLoginLogActionForm) ((Collection<?>) r.getAttribute("listdata")).iterator().next();
        // Each log row shows the login name taken from its user's record.
        assertEquals("logu", row.getLoginName());

        // the search form leaves an empty name out, which finds every log
        r = TestSupport.request("act", "postfind");
        assertEquals("list", TestSupport.execute(new OnlineLoginLogAction(), new OnlineLoginLogActionForm(), r));
        // Exactly one row: the log inserted in this test.
        assertEquals(1, ((Collection<?>) r.getAttribute("listdata")).size());

        r = TestSupport.request("act", "empty");
        // Emptying needs no form; it deletes every log, sets the "emptyOnlineLoginLog" flag to
        // "true" and returns to the main page.
        assertEquals("main", TestSupport.execute(new OnlineLoginLogAction(), null, r));
        assertEquals("true", r.getAttribute("emptyOnlineLoginLog"));
        assertEquals(0, TestSupport.find("from OnlineLoginLog").size());
    }

    @Test
    public void accessPurviewSavesTheChosenClients() throws Exception {
        // The repeated "clients" parameter carries two values, so two access rows are stored for
        // user on-1.
        MockHttpServletRequest r = TestSupport.request("act", "saveClient", "userId", "on-1", "clients", "c-1", "clients", "c-2");
        assertEquals("setClient", TestSupport.execute(new OnlineAccessPurviewAction(), null, r));
        assertEquals(2, TestSupport.find("from OnlineAccessPurview as po where po.userId='on-1'").size());
        r = TestSupport.request("act", "saveClient", "userId", "on-1", "clients", "c-2");
        // Saving again with only c-2 replaces the earlier pair, leaving a single row.
        TestSupport.execute(new OnlineAccessPurviewAction(), null, r);
        List<?> rows = TestSupport.find("select po.clientId from OnlineAccessPurview as po where po.userId='on-1'");
        assertEquals(1, rows.size());
        assertEquals("c-2", rows.get(0));
    }
}
