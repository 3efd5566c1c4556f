package com.solravex.framework;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * The code re-reads parameters as new String(p.getBytes("ISO8859_1"), "GBK"), so the container must
 * decode them as ISO-8859-1: Jetty decodes query strings and form bodies without a charset as
 * UTF-8 unless told otherwise.
 */
public class QueryEncodingFilter implements Filter {

    public void init(FilterConfig filterConfig) {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        request.setAttribute("org.eclipse.jetty.server.Request.queryEncoding", "ISO-8859-1");
        if (request.getCharacterEncoding() == null) {
            request.setCharacterEncoding("ISO-8859-1");
        }
        chain.doFilter(request, response);
    }

    public void destroy() {
    }
}
