package com.solravex.test;

import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.InitApplication;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.StaticConfig;

import java.io.File;
import java.net.URL;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.hibernate.Session;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Starts the program as the Struts plug-in does (InitApplication on an in-memory database), then
 * runs actions in-process with mock servlet objects. Only test code sets the registered state.
 */
public final class TestSupport {

    public static final String ADMIN_ID = "2222222";

    private static ActionServlet servlet;

    private TestSupport() {}

    /** Runs InitApplication once for the whole test run and sets the registered state. */
    public static synchronized void start() {
        if (servlet != null) {
            StaticConfig.isRegedit = true;
            return;
        }
        System.setProperty("erp.db.url", "jdbc:hsqldb:mem:erptest;sql.syntax_mss=true");
        final ServletContext context = new MockServletContext() {
            @Override
            public String getRealPath(String path) {
                return realPath(path);
            }
        };
        final ServletConfig servletConfig = new MockServletConfig(context);
        servlet = new ActionServlet() {
            @Override
            public ServletConfig getServletConfig() {
                return servletConfig;
            }

            @Override
            public ServletContext getServletContext() {
                return context;
            }
        };
        try {
            new InitApplication().init(servlet, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StaticConfig.isRegedit = true;
    }

    /** WEB-INF/classes/x is the classpath resource x; every other path lies in 001_com's webapp. */
    static String realPath(String path) {
        String p = path.replace('\\', '/');
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.startsWith("/WEB-INF/classes/")) {
            String name = p.substring("/WEB-INF/classes/".length());
            URL url = TestSupport.class.getClassLoader().getResource(name);
            if (url != null && "file".equals(url.getProtocol())) {
                return new File(url.getPath()).getPath();
            }
        }
        File webapp = new File("src/main/webapp");
        if (!webapp.isDirectory() || !new File(webapp, "WEB-INF").isDirectory()) {
            webapp = new File("../001_com/src/main/webapp");
        }
        return new File(webapp, p).getPath();
    }

    /** A request of the seeded admin, with the given parameter names and values. */
    public static MockHttpServletRequest request(String... nameValues) {
        MockHttpSession session = new MockHttpSession(servlet == null ? null : servlet.getServletContext());
        UserSessionForm user = new UserSessionForm();
        user.setUserId(ADMIN_ID);
        session.setAttribute("userSessionForm", user);
        return request(session, nameValues);
    }

    /** A request in the given session (to follow on from an earlier one). */
    public static MockHttpServletRequest request(MockHttpSession session, String... nameValues) {
        MockHttpServletRequest request = new MockHttpServletRequest(
                servlet == null ? null : servlet.getServletContext(), "GET", "/");
        request.setSession(session);
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            request.addParameter(nameValues[i], nameValues[i + 1]);
        }
        return request;
    }

    /** Runs the action; returns the name of the forward it chose (null when it wrote the answer itself). */
    public static String execute(Action action, ActionForm form, HttpServletRequest request) throws Exception {
        return execute(action, form, request, new MockHttpServletResponse());
    }

    public static String execute(Action action, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        action.setServlet(servlet);
        ActionMapping mapping = new ActionMapping() {
            @Override
            public ActionForward findForward(String name) {
                return new ActionForward(name, "/" + name, false);
            }
        };
        ActionForward forward = action.execute(mapping, form, request, response);
        return forward == null ? null : forward.getName();
    }

    /** Saves the given objects as they are (ids set by the caller), in one transaction. */
    public static void insert(Object... pos) throws Exception {
        IPublicDAO dao = new DAOVisitorImpl();
        Session session = dao.beginTransaction();
        boolean ok = false;
        try {
            for (Object po : pos) {
                session.save(po);
            }
            ok = true;
        } finally {
            dao.endTransaction(ok);
        }
    }

    /** Runs an HQL query in a session of its own. */
    public static List find(String hql) throws Exception {
        IPublicDAO dao = new DAOVisitorImpl();
        dao.createSession();
        try {
            return dao.find(hql, false);
        } finally {
            dao.closeSession();
        }
    }
}
