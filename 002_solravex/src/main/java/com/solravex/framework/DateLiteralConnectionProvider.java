/*
 * Hands out JDBC connections wrapped in a dynamic proxy that rewrites SQL before it reaches the
 * driver. Any call whose first argument is a String gets that string passed through padDates.
 * Statements returned by createStatement are wrapped the same way, so their execute calls are
 * rewritten too. closeConnection strips the proxy before handing the real connection back to the
 * parent provider.
 */
package com.solravex.framework;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.hibernate.connection.DriverManagerConnectionProvider;

/**
 * The code writes date literals the way SQL Server reads them, without leading zeros
 * ('2031-3-1', '2031-3-31 23:59:59'); HSQLDB only compares zero-padded ones with a timestamp.
 * This provider pads every quoted date literal in the SQL that reaches the database.
 */
public class DateLiteralConnectionProvider extends DriverManagerConnectionProvider {

    /**
     * Groups 1 to 3 are year, month and day; group 4 is an optional time with hours and minutes,
     * optional seconds and an optional fraction, including its leading space.
     */
    private static final Pattern DATE_LITERAL = Pattern.compile(
            "'(\\d{4})-(\\d{1,2})-(\\d{1,2})((?: \\d{1,2}:\\d{1,2}(?::\\d{1,2}(?:\\.\\d+)?)?)?)'");

    public Connection getConnection() throws SQLException {
        return (Connection) wrap(super.getConnection(), Connection.class);
    }

    public void closeConnection(Connection conn) throws SQLException {
        super.closeConnection((Connection) unwrap(conn));
    }

    static String padDates(String sql) {
        // SQL without a hyphen cannot hold a date literal and is returned untouched.
        if (sql == null || sql.indexOf('-') < 0) {
            return sql;
        }
        Matcher m = DATE_LITERAL.matcher(sql);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String time = m.group(4);
            if (time.length() > 0) {
                // For example, '2031-3-1 9:5:7' becomes '2031-03-01 09:05:07'; a time part that
                // already has two characters or more, such as "7.5" with its fraction, is kept as
                // it is.
                String[] hms = time.trim().split(":");
                StringBuilder t = new StringBuilder(" ");
                for (int i = 0; i < hms.length; i++) {
                    t.append(i > 0 ? ":" : "").append(hms[i].length() == 1 ? "0" + hms[i] : hms[i]);
                }
                time = t.toString();
            }
            // quoteReplacement is needed because appendReplacement would otherwise treat $ and
            // backslashes in the text as group references.
            m.appendReplacement(out, Matcher.quoteReplacement("'" + m.group(1) + "-" + padTwoDigits(m.group(2)) + "-"
                    + padTwoDigits(m.group(3)) + time + "'"));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String padTwoDigits(String s) {
        return s.length() == 1 ? "0" + s : s;
    }

    private static Object unwrap(Object o) {
        // Only proxies built by this class are unwrapped; any other object is returned unchanged.
        if (o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof Handler) {
            return ((Handler) Proxy.getInvocationHandler(o)).target;
        }
        return o;
    }

    private static Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new Handler(target));
    }

    private static class Handler implements InvocationHandler {
        final Object target;

        Handler(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The first String argument covers calls such as execute, executeQuery and
            // prepareStatement, so a prepared statement's SQL is padded once, when it is prepared.
            if (args != null && args.length > 0 && args[0] instanceof String) {
                args[0] = padDates((String) args[0]);
            }
            try {
                Object result = method.invoke(target, args);
                // Only createStatement results are wrapped, because their SQL arrives later on
                // each execute call; prepared statements already carry padded SQL.
                if (result instanceof Statement && method.getName().equals("createStatement")) {
                    return wrap(result, Statement.class);
                }
                return result;
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception so that callers see the original
                // SQLException rather than a reflection wrapper.
                throw e.getCause();
            }
        }
    }
}
