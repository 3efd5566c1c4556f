/*
 * Calls PdfServlet with the report class named in the "export" parameter and checks the HTTP
 * answer, either a PDF body or status 400. The class setup loads the finance ledger fixture; the
 * voucher test adds its own voucher and the sell detail test loads sell data through ReportData.
 * One test calls a report's toPdf directly and checks that every field named in its .jrxml design
 * is a readable property of the row bean. A request for a class that is not a report, or a name
 * that does not load, is refused.
 */
package com.solravex.erp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.excel.BalanceOrderBean;
import com.solravex.erp.finance.action.FinanceFixture;
import com.solravex.erp.finance.action.FinanceVoucherActionsTest;
import com.solravex.erp.pdf.finance.SubjectTotalPdf;
import com.solravex.erp.pdf.finance.VoucherPdf;
import com.solravex.erp.pdf.sell.SellDetailPdf;
import com.solravex.erp.pdf.sell.SellTotalPdf;
import com.solravex.erp.pdf.stock.StockDetailPdf;
import com.solravex.erp.pdf.stock.StockTotalPdf;
import com.solravex.erp.report.ReportData;
import com.solravex.test.TestSupport;

import java.io.File;
import java.util.List;

import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** /pdf streams a PdfImpl report, its design compiled from the .jrxml in the war; other classes are refused. */
public class PdfServletTest {

    @BeforeClass
    public static void start() throws Exception {
        FinanceFixture.ledger();
    }

    @Test
    public void voucherIsPrintedAsPdf() throws Exception {
        // Adds voucher VPDF, which the request then names as its primary key.
        FinanceVoucherActionsTest.voucher("VPDF", "S1001", "S4001", "12.50", "0", "0");
        MockHttpServletRequest r = TestSupport.request("export", VoucherPdf.class.getName(), "primarykey", "VPDF");
        MockHttpServletResponse out = new MockHttpServletResponse();
        new PdfServlet().service(r, out);
        assertEquals(200, out.getStatus());
        assertEquals("application/pdf", out.getContentType());
        // The file name is sent in the filename*=UTF-8'' form, with its bytes percent-encoded.
        assertTrue(out.getHeader("Content-Disposition").contains("filename*=UTF-8''%E5%87%AD%E8%AF%81.pdf"));
        // Every PDF starts with "%PDF"; ISO-8859-1 maps each of the first five bytes to exactly
        // one character.
        assertTrue(new String(out.getContentAsByteArray(), 0, 5, "ISO8859_1").startsWith("%PDF"));
    }

    @Test
    public void reportWithRowsOfItsDesignIsPrinted() throws Exception {
        MockHttpServletRequest r = TestSupport.request("export", SubjectTotalPdf.class.getName(),
                "startTime", FinanceFixture.YEAR + "-01-01", "endTime", FinanceFixture.YEAR + "-01-28");
        MockHttpServletResponse out = new MockHttpServletResponse();
        new PdfServlet().service(r, out);
        assertEquals("application/pdf", out.getContentType());
        // The size check only shows that a body of some length was written, beyond an empty
        // response.
        assertTrue(out.getContentAsByteArray().length > 500);
    }

    @Test
    public void sellAndStockReportsArePrinted() throws Exception {
        for (Class<?> report : new Class<?>[] {SellTotalPdf.class, SellDetailPdf.class, StockTotalPdf.class, StockDetailPdf.class}) {
            MockHttpServletResponse out = new MockHttpServletResponse();
            // Each of the four sell and stock reports runs over the same three-day period and must
            // answer with a PDF.
            new PdfServlet().service(TestSupport.request("export", report.getName(), "startTime", "2031-01-01", "endTime", "2031-01-03"), out);
            assertEquals(report.getName(), "application/pdf", out.getContentType());
        }
    }

    /** The sell detail PDF lists the period's orders with their sums, in fields its design reads. */
    @Test
    public void sellDetailPdfListsThePeriodsOrders() throws Exception {
        ReportData.sell();
        // toPdf returns an array whose second element is the list of row beans for the report.
        Object[] data = (Object[]) new SellDetailPdf().toPdf(TestSupport.request("startTime", "2031-03-01", "endTime", "2031-03-31"));
        List<?> rows = (List<?>) data[1];
        // ReportData.sell gives two orders in March 2031; the first is RT-O001 with a total of
        // 100.
        assertEquals(2, rows.size());
        BalanceOrderBean first = (BalanceOrderBean) rows.get(0);
        assertEquals("RT-O001", first.getGlideNo());
        assertEquals("100", first.getOrderTotal());
        for (JRField field : JRXmlLoader.load(new File("src/main/webapp/jasper/sell/sellOrderFormDetail.jrxml")).getFields()) {
            // PropertyUtils.describe lists the bean's readable properties, so a design field with
            // no matching getter fails here, naming that field.
            assertTrue(field.getName(), PropertyUtils.describe(first).containsKey(field.getName()));
        }
    }

    @Test
    public void otherClassesAreRefused() throws Exception {
        // A JDK class, the PdfImpl base type itself and a class that does not exist must all be
        // answered with status 400.
        for (String export : new String[] {"java.lang.Runtime", "com.solravex.util.PdfImpl", "no.such.Report"}) {
            MockHttpServletResponse out = new MockHttpServletResponse();
            new PdfServlet().service(TestSupport.request("export", export), out);
            assertEquals(400, out.getStatus());
        }
    }
}
