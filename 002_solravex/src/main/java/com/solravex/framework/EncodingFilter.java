package com.solravex.framework;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Pages are GBK. Searches (query strings) are re-read by the code as
 * new String(p.getBytes("ISO8859_1"), "GBK"), so query strings are decoded as ISO-8859-1, as Tomcat
 * did; the fields of posted forms are stored as they come, so form bodies that name no charset are
 * decoded as GBK.
 */
public class EncodingFilter implements Filter {

    public void init(FilterConfig filterConfig) {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        request.setAttribute("org.eclipse.jetty.server.Request.queryEncoding", "ISO-8859-1");
        if (request.getCharacterEncoding() == null) {
            request.setCharacterEncoding("GBK");
        }
        chain.doFilter(request, response);
    }

    public void destroy() {
    }
}
