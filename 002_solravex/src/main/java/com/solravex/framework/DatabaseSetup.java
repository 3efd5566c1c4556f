/*
 * Prepares the database around SessionFactory creation: configure runs before it, and setup runs
 * after it. Setup opens one Hibernate session and uses its single JDBC connection for the
 * charindex probe, the emptiness check and every seed statement. That session is closed in every
 * case. Nothing is committed until all seed files have run, and any SQLException reaches the
 * caller as a HibernateException.
 */
package com.solravex.framework;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

import org.jdom.Document;
import org.jdom.Element;

/**
 * 数据库准备：连接地址可由系统属性 erp.db.url 替换；建立 charindex 函数；
 * 新库（SysUser 无记录）按 hibernate_config.xml 中模块的顺序执行 seed/&lt;模块名&gt;.sql。
 */
public class DatabaseSetup {

    /**
     * 没有持久化类（因而不在 hibernate_config.xml 中）但有菜单的部分，在各模块之后执行其 seed
     */
    private static final String[] PARTS_WITHOUT_MODULE = {"reportA", "reportB"};

    /**
     * 在创建 SessionFactory 之前调用：系统属性 erp.db.url 存在时替换连接地址
     */
    public static void configure(Configuration configuration) {
        String url = System.getProperty("erp.db.url");
        // A blank or whitespace-only property is ignored, so the configured URL stays.
        if (url != null && !url.trim().equals("")) {
            configuration.setProperty("hibernate.connection.url", url);
        }
    }

    /**
     * 在创建 SessionFactory 之后调用
     * @param sessionFactory SessionFactory
     * @param document hibernate_config.xml（project &gt; module(name, path)）
     */
    public static void setup(SessionFactory sessionFactory, Document document) throws HibernateException {
        Session session = sessionFactory.openSession();
        try {
            Connection conn = session.connection();
            createCharindex(conn);
            if (isNewDatabase(conn)) {
                // The root's children are projects and their children are modules; each module's
                // name attribute picks the seed file, so seeds run in document order.
                List projectList = document.getRootElement().getChildren();
                for (int i = 0; i < projectList.size(); i++) {
                    List moduleList = ((Element) projectList.get(i)).getChildren();
                    for (int j = 0; j < moduleList.size(); j++) {
                        runSeed(conn, ((Element) moduleList.get(j)).getAttributeValue("name"));
                    }
                }
                // These extra parts run after every module's seed, so their statements can rely on
                // rows the modules inserted.
                for (int i = 0; i < PARTS_WITHOUT_MODULE.length; i++) {
                    runSeed(conn, PARTS_WITHOUT_MODULE[i]);
                }
            }
            // One commit covers the function creation and all seeds; an exception before this
            // point skips it.
            conn.commit();
        } catch (SQLException e) {
            throw new HibernateException(e);
        } finally {
            session.close();
        }
    }

    private static void createCharindex(Connection conn) throws SQLException {
        Statement st = conn.createStatement();
        try {
            // Any SQLException from the probe query is taken to mean the function is missing. The
            // function is then created over LOCATE(a, b), which finds a within b, so
            // charindex('b', 'ab') gives 2.
            st.executeQuery("VALUES charindex('b', 'ab')").close();
        } catch (SQLException missing) {
            st.execute("CREATE FUNCTION charindex(a VARCHAR(8000), b VARCHAR(8000)) RETURNS INT "
                    + "RETURN LOCATE(a, b)");
            System.out.println("charindex function created .......");
        } finally {
            st.close();
        }
    }

    private static boolean isNewDatabase(Connection conn) throws SQLException {
        Statement st = conn.createStatement();
        try {
            // The database counts as new only when SysUser exists and has zero rows; a missing
            // table raises an SQLException, which setup rethrows.
            ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM SysUser");
            rs.next();
            return rs.getInt(1) == 0;
        } finally {
            st.close();
        }
    }

    private static void runSeed(Connection conn, String moduleName) throws SQLException {
        InputStream in = DatabaseSetup.class.getResourceAsStream("/seed/" + moduleName + ".sql");
        // A module without a seed file is skipped silently.
        if (in == null) {
            return;
        }
        Statement st = conn.createStatement();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each non-blank line that does not start with "--" is executed as one complete
                // statement, so a statement must sit on a single line; for example, "DELETE FROM
                // X;" runs as "DELETE FROM X".
                line = line.trim();
                if (line.equals("") || line.startsWith("--")) {
                    continue;
                }
                if (line.endsWith(";")) {
                    line = line.substring(0, line.length() - 1);
                }
                st.execute(line);
            }
            reader.close();
            System.out.println("seed/" + moduleName + ".sql loaded .......");
        } catch (java.io.IOException e) {
            // The IOException is turned into an SQLException, so setup reports it like a failing
            // statement.
            throw new SQLException(e.toString());
        } finally {
            try {
                // The stream is closed here whether or not reading succeeded.
                in.close();
            } catch (java.io.IOException ignored) {
            }
            st.close();
        }
    }
}
