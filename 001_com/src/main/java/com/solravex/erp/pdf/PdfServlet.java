/*
 * Serves a PDF report named by the export parameter, once the request has an existing session
 * holding userSessionForm and StaticConfig.isRegedit is set; otherwise it answers 403. The class
 * is loaded, accepted only as a concrete PdfImpl subtype, and instantiated, and its writePdf fills
 * a memory buffer from the request. Headers and the buffered bytes are sent only after writing
 * succeeds.
 */
package com.solravex.erp.pdf;

import com.solravex.util.PdfImpl;
import com.solravex.util.StaticConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Streams a PDF report: /pdf?export=&lt;fully qualified name of a PdfImpl subclass&gt;&amp;... ; the
 * other parameters are read by the report's toPdf. Any other class is refused.
 */
public class PdfServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        if (request.getSession(false) == null || request.getSession(false).getAttribute("userSessionForm") == null
                || !StaticConfig.isRegedit) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        String export = request.getParameter("export");
        Class<?> clazz = null;
        try {
            if (export != null) {
                // Loading without initialization runs no static initializer of a class that may
                // still be refused; an unknown name leaves clazz null and ends in the 400 below.
                clazz = Class.forName(export.trim(), false, getClass().getClassLoader());
            }
        } catch (ClassNotFoundException e) {
            clazz = null;
        }
        // Interfaces carry the abstract modifier too, so they are refused here as well.
        if (clazz == null || !PdfImpl.class.isAssignableFrom(clazz) || Modifier.isAbstract(clazz.getModifiers())) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "not a PDF report: " + export);
            return;
        }
        PdfImpl pdf;
        try {
            pdf = (PdfImpl) clazz.newInstance();
        } catch (Exception e) {
            throw new ServletException(e);
        }
        // Buffering lets Content-Length be exact, and a failing report has sent no bytes yet.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            pdf.writePdf(request, out);
        } catch (IOException e) {
            // IOException and ServletException pass through unchanged; any other exception is
            // wrapped in a ServletException.
            throw e;
        } catch (ServletException e) {
            throw e;
        } catch (Exception e) {
            throw new ServletException(e);
        }
        // URLEncoder turns spaces into plus signs, so they become %20 for the header: Sales
        // Report.pdf gives Sales%20Report.pdf.
        String name = URLEncoder.encode(pdf.getDisplayName(request), "UTF-8").replace("+", "%20");
        response.setContentType("application/pdf");
        response.setHeader("Content-Disposition", "inline; filename=\"" + name + "\"; filename*=UTF-8''" + name);
        response.setContentLength(out.size());
        out.writeTo(response.getOutputStream());
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        doGet(request, response);
    }
}
