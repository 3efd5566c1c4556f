package com.solravex.util;

import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.PropertyUtils;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * PdfImpl: a PDF report. A subclass names its compiled design (getJasperPath, relative to the web
 * root) and returns {parameters, rows} from toPdf; writePdf fills the design with them (each row
 * bean read as a map of its properties) and writes the PDF. Where the .jasper file is absent, the .jrxml beside it is compiled (once per path).
 */
public abstract class PdfImpl {

    private static final Map<String, JasperReport> COMPILED = new HashMap<String, JasperReport>();

    /**
     * File name of the PDF handed to the browser.
     */
    abstract public String getDisplayName(HttpServletRequest request);

    /**
     * Path of the compiled report design under the web root, e.g. jasper/finance/x.jasper.
     */
    abstract public String getJasperPath();

    /**
     * Reads the report's data.
     *
     * @return Object[] {Map of report parameters, Collection of row beans}
     */
    abstract public Object toPdf(HttpServletRequest request) throws IOException, ServletException,
            FindDataException, ClueOnException;

    /**
     * Each call builds a new DAOVisitorImpl; nothing here caches or shares the instance.
     */
    public IPublicDAO createPublicDAO() {
        return new DAOVisitorImpl();
    }

    /**
     * Fills the report design with what toPdf returns and writes the PDF to out.
     */
    @SuppressWarnings("unchecked")
    public void writePdf(HttpServletRequest request, OutputStream out) throws IOException, ServletException,
            FindDataException, ClueOnException {
        Object[] data = (Object[]) toPdf(request);
        Map<String, Object> parameters = new HashMap<String, Object>();
        List<Map<String, ?>> rows = new ArrayList<Map<String, ?>>();
        // A report that returns nothing prints its empty design.
        if (data != null) {
            if (data[0] != null) {
                parameters.putAll((Map<String, Object>) data[0]);
            }
            if (data[1] != null) {
                for (Object row : (Collection<?>) data[1]) {
                    rows.add(toMap(row));
                }
            }
        }
        try {
            JasperReport report = loadReport(request.getSession().getServletContext());
            JasperPrint print = JasperFillManager.fillReport(report, parameters,
                    new JRMapCollectionDataSource((Collection) rows));
            JasperExportManager.exportReportToPdfStream(print, out);
        } catch (JRException e) {
            throw new ServletException(e);
        }
    }

    /**
     * A row bean's readable properties by name; a field the bean lacks reads as null.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, ?> toMap(Object row) throws ServletException {
        if (row instanceof Map) {
            return (Map<String, ?>) row;
        }
        try {
            return PropertyUtils.describe(row);
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    private JasperReport loadReport(ServletContext context) throws IOException, JRException {
        String jasperPath = "/" + getJasperPath();
        String jrxmlPath = jasperPath.substring(0, jasperPath.lastIndexOf('.')) + ".jrxml";
        InputStream in = open(context, jasperPath);
        if (in != null) {
            try {
                return (JasperReport) JRLoader.loadObject(in);
            } finally {
                in.close();
            }
        }
        synchronized (COMPILED) {
            JasperReport report = COMPILED.get(jrxmlPath);
            if (report == null) {
                in = open(context, jrxmlPath);
                if (in == null) {
                    throw new IOException("report design not found: " + jrxmlPath);
                }
                try {
                    report = JasperCompileManager.compileReport(in);
                } finally {
                    in.close();
                }
                COMPILED.put(jrxmlPath, report);
            }
            return report;
        }
    }

    private InputStream open(ServletContext context, String path) throws IOException {
        String realPath = context.getRealPath(path);
        if (realPath != null) {
            File file = new File(realPath);
            if (file.isFile()) {
                return new FileInputStream(file);
            }
        }
        return context.getResourceAsStream(path);
    }
}
