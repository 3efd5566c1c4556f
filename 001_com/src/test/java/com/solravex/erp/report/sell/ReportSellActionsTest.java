/*
 * Tests the sales report actions against the fixture loaded by ReportData.sell(), running each
 * action with March 2031 request parameters and checking the form left in "viewdata" or
 * "maindata". The helpers march and row build the parameter list and find a row by a property read
 * through reflection. Chart requests are checked only with assertChart. The delivery-rate charts
 * are built by calling ReportSellDeliveryRateBusi directly with a TransBean. The detail report is
 * also exported through ExcelServlet in the same session. Later tests insert orders in May and
 * June 2031, which keeps them out of the March ranges.
 */
package com.solravex.erp.report.sell;

import static com.solravex.erp.report.ReportData.assertChart;
import static com.solravex.erp.report.ReportData.interval;
import static com.solravex.erp.report.ReportData.main;
import static com.solravex.erp.report.ReportData.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravex.erp.excel.BalanceMainBean;
import com.solravex.erp.excel.BalanceOrderBean;
import com.solravex.erp.excel.SellDetailReportExcel;
import com.solravex.erp.report.ReportData;
import com.solravex.erp.report.sell.action.ReportAreaTotalAction;
import com.solravex.erp.report.sell.action.ReportClientTotalAction;
import com.solravex.erp.report.sell.action.ReportSellAreaChartAction;
import com.solravex.erp.report.sell.action.ReportSellDeliveryRateAction;
import com.solravex.erp.report.sell.action.ReportSellDetailAction;
import com.solravex.erp.report.sell.action.ReportSellMonthTotalAction;
import com.solravex.erp.report.sell.action.ReportSellTotalAction;
import com.solravex.erp.report.sell.action.ReportToothDetailAction;
import com.solravex.erp.report.sell.actionform.ReportDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellAreaChartMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellDeliveryRateActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellMonthTotalMainActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalDetailActionForm;
import com.solravex.erp.report.sell.actionform.ReportSellTotalMainActionForm;
import com.solravex.erp.report.sell.busi.ReportSellDeliveryRateBusi;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.util.ExcelServlet;
import com.solravex.test.TestSupport;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class ReportSellActionsTest {

    /**
     * Name/value pairs for the March 2031 date range that most list requests share.
     */
    static final String[] MARCH = {"startTime", "2031-03-01", "endTime", "2031-03-31"};

    @BeforeClass
    public static void data() throws Exception {
        ReportData.sell();
    }

    /**
     * Puts MARCH in front of the extra pairs. For example, march("act", "list") gives the four
     * MARCH entries followed by "act", "list".
     */
    static String[] march(String... more) {
        String[] all = new String[MARCH.length + more.length];
        System.arraycopy(MARCH, 0, all, 0, MARCH.length);
        System.arraycopy(more, 0, all, MARCH.length, more.length);
        return all;
    }

    /**
     * Calls the getter "get" + property on each row and returns the first row whose value equals
     * value. For example, "AreaId" calls getAreaId.
     */
    static ReportSellTotalDetailActionForm row(ReportSellTotalMainActionForm form, String property, String value) throws Exception {
        for (Object o : form.getDataList()) {
            // The comparison is value.equals(result), so a row whose getter returns null simply
            // does not match.
            if (value.equals(o.getClass().getMethod("get" + property).invoke(o))) {
                return (ReportSellTotalDetailActionForm) o;
            }
        }
        // Fails the test with the property and value that no row matched.
        throw new AssertionError(property + " " + value + " not listed");
    }

    @Test
    public void sellTotalGivesOneRowPerDayOfTheClientsOrders() throws Exception {
        MockHttpServletRequest r = run(new ReportSellTotalAction(), "list", march("act", "list", "clientId", ReportData.client));
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) r.getAttribute("viewdata");
        assertEquals("RT area", form.getArea());
        // The fixture client's March orders fall on two days, so the report has two rows.
        assertEquals(2, form.getDataList().size());
        ReportSellTotalDetailActionForm day = row(form, "AcceptTime", "2031-03-05");
        assertEquals("1", day.getAmount());
        // compareTo is used instead of equals so that 20 and 20.00 match whatever scale the report
        // prints.
        assertEquals(0, new java.math.BigDecimal("20").compareTo(new java.math.BigDecimal(day.getReturnTotal())));
        assertEquals("2", day.getFixedAmount());
        // dynList here holds the per-subject amounts, and the one subject gives a single count of
        // 2.
        assertEquals("[2]", day.getDynList().toString());
        // February 2031 has 28 days, so "2031-2" ends on the 28th.
        assertEquals("2031-2-1:2031-2-28", interval(new ReportSellTotalAction(), "2031-2"));
    }

    @Test
    public void sellTotalChartsAreWrittenAndTheRangeIsRequired() throws Exception {
        // "barChart" and "tideChart" each render a chart of the chosen statObject over the range,
        // and assertChart checks what was written.
        assertChart(run(new ReportSellTotalAction(), "chart", march("act", "barChart", "statObject", "subTotal")));
        assertChart(run(new ReportSellTotalAction(), "chart", march("act", "tideChart", "statObject", "amount")));
        // Without endTime the action forwards to "error" and sets "gloalError" (that is the
        // attribute name used).
        assertNotNull(run(new ReportSellTotalAction(), "error", "act", "list", "startTime", "2031-03-01").getAttribute("gloalError"));
        // The chart entry page must put its form under "maindata".
        assertNotNull(run(new ReportSellTotalAction(), "chartMain", "act", "chartMain").getAttribute("maindata"));
    }

    @Test
    public void areaTotalSumsTheAreasOrders() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportAreaTotalAction(), "list",
                march("act", "list")).getAttribute("viewdata");
        ReportSellTotalDetailActionForm area = row(form, "AreaId", ReportData.area);
        assertEquals("2", area.getAmount());
        // The area subtotal across the fixture's March orders is 150, compared by value to ignore
        // scale.
        assertEquals(0, new java.math.BigDecimal("150").compareTo(new java.math.BigDecimal(area.getSubTotal())));
        // Three teeth of "RT subject" across the area's two orders.
        assertEquals("3", ((Map<?, ?>) area.getDynList().get(form.getProductSubjectList().indexOf("RT subject"))).get("amount"));
    }

    @Test
    public void clientTotalSumsTheClientsOrdersInTheArea() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportClientTotalAction(), "list",
                march("act", "list", "area", ReportData.area)).getAttribute("viewdata");
        ReportSellTotalDetailActionForm client = row(form, "ClientId", ReportData.client);
        assertEquals("2", client.getAmount());
        // subFactTotal is 130 while the area's subTotal is 150, so this figure comes from
        // different amounts than the order totals.
        assertEquals(0, new java.math.BigDecimal("130").compareTo(new java.math.BigDecimal(client.getSubFactTotal())));
    }

    @Test
    public void clientTotalOffersTheAreaDictionary() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) main(new ReportClientTotalAction());
        // The first entry of the area dictionary has value "0".
        assertEquals("0", ((LabelValueBean) form.getAreaList().get(0)).getValue());
    }

    @Test
    public void deliveryRateCountsOrdersDeliveredInTime() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportSellDeliveryRateAction(), "list",
                march("act", "list")).getAttribute("viewdata");
        // One row for each day of March, including days with nothing due.
        assertEquals(31, form.getDataList().size());
        // Index 5 is the sixth row, 2031-03-06, the day the fixture's order is due.
        ReportSellDeliveryRateActionForm day = (ReportSellDeliveryRateActionForm) form.getDataList().get(5);
        assertEquals("2031-03-06", day.getSendTime());
        assertEquals("1", day.getAllAmount());
        // The single order due that day was delivered, so the rate is "100%".
        assertEquals("100%", day.getAlreadyRate());
    }

    @Test
    public void deliveryRateChartsDrawTheDaysDueAmount() throws Exception {
        // The TransBean carries the same keys that the action would take from the request.
        TransBean transBean = new TransBean();
        transBean.setBussObj("startTime", "2031-03-01");
        transBean.setBussObj("endTime", "2031-03-31");
        transBean.setBussObj("statObject", "allAmount");
        JFreeChart bar = new ReportSellDeliveryRateBusi().createBarChart(transBean);
        assertEquals(" 应交数柱状统计图 ", bar.getTitle().getText());
        // The bar dataset uses an empty row key and one column per day, so "2031-03-06" holds the
        // 1 order due.
        assertEquals(1, bar.getCategoryPlot().getDataset().getValue("", "2031-03-06").intValue());
        assertEquals(31, bar.getCategoryPlot().getDataset().getColumnCount());
        JFreeChart tide = new ReportSellDeliveryRateBusi().createTideChart(transBean);
        // JFreeChart's Day takes day, month and year, so Day(6, 3, 2031) is 6 March 2031.
        assertEquals(1, ((TimeSeriesCollection) tide.getXYPlot().getDataset()).getSeries(0).getValue(new Day(6, 3, 2031)).intValue());
    }

    @Test
    public void sellDetailListsTheDaysOrdersForTheExport() throws Exception {
        MockHttpServletRequest r = run(new ReportSellDetailAction(), "list", "act", "list", "dayTime", "2031-03-05", "clientId", ReportData.client);
        BalanceMainBean bean = (BalanceMainBean) r.getAttribute("viewdata");
        // amountLows is the total of the listed orders for the day, "100" here.
        assertEquals("100", bean.getAmountLows());
        assertEquals("RT-O001", ((BalanceOrderBean) bean.getOrderList().get(0)).getGlideNo());
        // The bean shown is the very object kept in the session under "SellDetailReport_Session",
        // checked by identity.
        assertTrue(bean == r.getSession().getAttribute("SellDetailReport_Session"));
        run(new ReportSellDetailAction(), "find", "act", "tofind");
        // The list page's export link streams the listed report as a workbook.
        MockHttpServletRequest export = TestSupport.request((MockHttpSession) r.getSession(), "export", SellDetailReportExcel.class.getName());
        MockHttpServletResponse file = new MockHttpServletResponse();
        new ExcelServlet().doGet(export, file);
        assertEquals("application/vnd.ms-excel", file.getContentType());
        assertTrue(file.getContentAsByteArray().length > 0);
    }

    /**
     * Builds, without inserting, an accepted order for the fixture client. Callers add fields or
     * insert it themselves.
     */
    static SellOrderForm order(String glideNo, String day, String money) throws Exception {
        SellOrderForm o = new SellOrderForm();
        o.setGlideNo(glideNo);
        o.setClientId(ReportData.client);
        o.setAcceptTime(ReportData.date(day));
        o.setOrderMoney(new BigDecimal(money));
        o.setOperationer(TestSupport.ADMIN_ID);
        o.setFlowState("0");
        o.setState("0");
        return o;
    }

    @Test
    public void sellDetailByDoctorWritesTheLastDoctorsSubtotalBeforeTheReturnWork() throws Exception {
        SellOrderForm o = order("RT-O101", "2031-05-05", "40.00");
        // Setting a doctor puts the order into the doctor-sorted layout.
        o.setDoctorId("RT-D1");
        SellReturnWorkForm back = new SellReturnWorkForm();
        back.setGlideNo("RT-R101");
        back.setClientId(ReportData.client);
        back.setAcceptTime(ReportData.date("2031-05-05"));
        // The return work is dated the same day as the order, so isReturn "1" lists both in one
        // report.
        back.setReturnMoney(new BigDecimal("10.00"));
        back.setOperationer(TestSupport.ADMIN_ID);
        back.setFlowState("0");
        back.setState("0");
        TestSupport.insert(o, back);
        BalanceMainBean bean = (BalanceMainBean) run(new ReportSellDetailAction(), "list", "act", "list", "dayTime", "2031-05-05",
                "clientId", ReportData.client, "isReturn", "1", "sortByDoctor", "1").getAttribute("viewdata");
        // Three rows: the order, the doctor's subtotal row and the return work.
        assertEquals(3, bean.getOrderList().size());
        BalanceOrderBean sum = (BalanceOrderBean) bean.getOrderList().get(1);
        assertEquals("1", sum.getIsSumRow());
        // The subtotal equals the one order's 40.00, so the return's 10.00 is not counted in it.
        assertEquals("40.00", sum.getSumTotal());
        assertEquals("RT-R101", ((BalanceOrderBean) bean.getOrderList().get(2)).getGlideNo());
    }

    @Test
    public void moneyChartsDrawOrdersWithoutFactMoney() throws Exception {
        // The order sets orderMoney but never factMoney, and all three charts must still render.
        TestSupport.insert(order("RT-O102", "2031-06-05", "60.00"));
        assertChart(run(new ReportSellMonthTotalAction(), "chart", "act", "barChart", "statObject", "subTotal",
                "startMonth", "2031-06", "endMonth", "2031-06"));
        assertChart(run(new ReportSellTotalAction(), "chart", "act", "barChart", "statObject", "subTotal",
                "startTime", "2031-06-01", "endTime", "2031-06-30"));
        // The area chart takes a single yearMonth rather than a range.
        assertChart(run(new ReportSellAreaChartAction(), "chart", "act", "barChart", "statObject", "subTotal", "yearMonth", "2031-06"));
    }

    @Test
    public void toothDetailCountsTeethPerColour() throws Exception {
        ReportSellTotalMainActionForm form = (ReportSellTotalMainActionForm) run(new ReportToothDetailAction(), "list",
                march("act", "list")).getAttribute("viewdata");
        for (Object o : form.getDataList()) {
            ReportDetailActionForm row = (ReportDetailActionForm) o;
            // Rows are per product, so the fixture product is found by its glide number.
            if (row.getGlideNo().equals("RT-P001")) {
                assertEquals("3", row.getAmount());
                // colorMap maps a shade to its tooth count: 2 of the 3 teeth are "A2".
                assertEquals("2", row.getColorMap().get("A2"));
                return;
            }
        }
        throw new AssertionError("product not listed");
    }

    @Test
    public void monthReportsOpenOnTheCurrentMonth() throws Exception {
        // Keeps the year and month of today's date; for example, "2031-03-05" gives "2031-03".
        String[] now = Tools.getNowDate().split("-");
        String month = now[0] + "-" + now[1];
        ReportSellMonthTotalMainActionForm total = (ReportSellMonthTotalMainActionForm) run(new ReportSellMonthTotalAction(),
                "main", "act", "main").getAttribute("maindata");
        assertEquals(month, total.getEndMonth());
        ReportSellAreaChartMainActionForm chart = (ReportSellAreaChartMainActionForm) run(new ReportSellAreaChartAction(),
                "chartMain", "act", "chartMain").getAttribute("maindata");
        assertEquals(month, chart.getYearMonth());
        // Only checks that the chart page offers a month list.
        assertNotNull((List<?>) chart.getMonthList());
    }
}
