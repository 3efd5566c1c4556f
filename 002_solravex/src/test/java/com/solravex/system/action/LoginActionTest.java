/*
 * Tests LoginAction's login and logout acts against the seeded "manager" account, whose user id is
 * 2222222. A good login puts a UserSessionForm in the session and adds one SysLoginLog row. An
 * empty or wrong password, or a locked account, forwards back to "login" with an error message and
 * leaves no session form. Logout invalidates the session.
 */
package com.solravex.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solravex.system.actionform.UserSessionForm;
import com.solravex.test.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class LoginActionTest {

    @BeforeClass
    public static void start() {
        TestSupport.start();
    }

    /**
     * Each login gets its own new session, so no user form from another request is present when
     * the action runs.
     */
    private static MockHttpServletRequest login(String account, String password) {
        return TestSupport.request(new MockHttpSession(), "act", "login", "account", account, "password", password);
    }

    @Test
    public void goodLoginPutsSessionFormAndWritesLog() throws Exception {
        // The log rows are counted first, so rows from earlier logins don't matter; only an
        // increase of exactly one is checked.
        int logs = TestSupport.find("from SysLoginLog as log where log.userId='2222222'").size();
        MockHttpServletRequest request = login("manager", "manager");
        assertEquals("success", TestSupport.execute(new LoginAction(), null, request));
        UserSessionForm form = (UserSessionForm) request.getSession().getAttribute("userSessionForm");
        assertEquals("2222222", form.getUserId());
        assertEquals("公司", form.getDeptName());
        assertEquals(logs + 1, TestSupport.find("from SysLoginLog as log where log.userId='2222222'").size());
    }

    @Test
    public void wrongOrEmptyPasswordAndLockedAccountAreRefused() throws Exception {
        // An empty password gets the same message as a wrong one.
        for (String password : new String[] {"", "wrong"}) {
            MockHttpServletRequest request = login("manager", password);
            assertEquals("login", TestSupport.execute(new LoginAction(), null, request));
            assertEquals("帐号或密码错误", request.getAttribute("loginError"));
            assertNull(request.getSession().getAttribute("userSessionForm"));
        }
        // The locked user's password hashes from "manager", the same password that is sent, so
        // only the lock flag "1" can cause the refusal.
        TestSupport.insert(user("LK1", "locked", "1"));
        MockHttpServletRequest request = login("locked", "manager");
        assertEquals("login", TestSupport.execute(new LoginAction(), null, request));
        assertEquals("该帐户已被锁定", request.getAttribute("loginError"));
        assertNull(request.getSession().getAttribute("userSessionForm"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        MockHttpServletRequest request = TestSupport.request("act", "logout");
        // The session is taken before execute, so it can still be checked after logout has ended
        // it.
        MockHttpSession session = (MockHttpSession) request.getSession();
        assertEquals("login", TestSupport.execute(new LoginAction(), null, request));
        assertNotNull(session);
        assertEquals(true, session.isInvalid());
    }

    /**
     * Builds an unsaved SysUser whose password is stored as getMD5ofStr("manager"), so logging in
     * with "manager" passes the password check; isLock decides whether it is locked.
     */
    static com.solravex.system.po.SysUser user(String id, String account, String isLock) {
        com.solravex.system.po.SysUser user = new com.solravex.system.po.SysUser();
        user.setUserId(id);
        user.setEmployeeId("1");
        user.setUserAccount(account);
        user.setUserPassword(new com.solravex.util.MD5().getMD5ofStr("manager"));
        user.setIsLock(isLock);
        user.setState("0");
        return user;
    }
}
