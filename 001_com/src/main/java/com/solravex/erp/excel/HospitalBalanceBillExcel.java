/*
 * Builds one client's monthly statement (对账单) on a jxl worksheet. getSheet asks getBillData for a
 * BalanceMainBean. getBillData opens a DAO session, reads the month record and config values, and
 * calls createOrders. createOrders takes the orders, return forms and untread forms that getAllRow
 * has merged and sorted, and turns each into a BalanceOrderBean whose product rows come from the
 * two creProductList methods, while adding or subtracting each form's money into the month total.
 * getSheet then writes each form as a block of merged rows from row 5 down, followed by one total
 * row. The single DAO is passed down through every helper and is closed in getBillData's finally
 * block.
 */
package com.solravex.erp.excel;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.dao.ClientPriceDAO;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmClientPrice;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.sell.po.SellUntreadForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.SimpleMoneyFormat;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.Tools;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 对账单excel生成
 */
public class HospitalBalanceBillExcel {
    /**
     * 生成对账单Excel
     */
    public Object getSheet(WritableSheet ws, HttpServletRequest request,
                           String monthInfoId) throws IOException,
            RowsExceededException, WriteException, ServletException,
            FindDataException, ClueOnException {
        // ========================格式定义
        // 表头等字体
        WritableFont titleFont = new WritableFont(WritableFont
                .createFont("宋体"), 18, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // The title cell uses an 18-point bold font centred both ways, and this format is used
        // only for the company title on row 0.
        WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
        titleFormat.setAlignment(Alignment.CENTRE);
        titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        // 表头字体
        WritableFont columnFont = new WritableFont(WritableFont
                .createFont("宋体"), 12, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // 定义表头格式
        WritableCellFormat columnFormat = new WritableCellFormat(columnFont);
        columnFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        // 设为左对齐
        columnFormat.setAlignment(Alignment.LEFT);
        // 设为垂直居中
        columnFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        // 设定背景颜色
        columnFormat.setBackground(Colour.ICE_BLUE);
        // 内容字体
        WritableFont bodyFont = new WritableFont(WritableFont.createFont("宋体"),
                10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
                Colour.BLACK);
        // 牙位字体
        WritableFont toothFont = new WritableFont(WritableFont
                .createFont("宋体"), 9, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // 定义内容格式
        WritableCellFormat bodyFormat = new WritableCellFormat(bodyFont);
        bodyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        bodyFormat.setBackground(Colour.WHITE);
        bodyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        bodyFormat.setWrap(true);
        // 定义内容格式
        WritableCellFormat noBorderFormat = new WritableCellFormat(bodyFont);
        noBorderFormat.setBackground(Colour.WHITE);
        noBorderFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        WritableFont centerFont = new WritableFont(WritableFont
                .createFont("宋体"), 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // centerFormat is the bordered, centred, wrapping format that getSheet uses for every
        // form-level and product-level cell in the data block.
        WritableCellFormat centerFormat = new WritableCellFormat(centerFont);
        centerFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        centerFormat.setBackground(Colour.WHITE);
        centerFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        centerFormat.setAlignment(Alignment.CENTRE);
        centerFormat.setWrap(true);
        WritableCellFormat rightFormat = new WritableCellFormat(centerFont);
        rightFormat.setBackground(Colour.WHITE);
        rightFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        rightFormat.setAlignment(Alignment.RIGHT);
        // leftFormat has no border and is used for the three header items on row 2: client,
        // settlement period and receivable.
        WritableCellFormat leftFormat = new WritableCellFormat(centerFont);
        leftFormat.setBackground(Colour.WHITE);
        leftFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        leftFormat.setAlignment(Alignment.LEFT);
        WritableCellFormat moneyFormat = new WritableCellFormat(bodyFont);
        moneyFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        moneyFormat.setBackground(Colour.WHITE);
        moneyFormat.setAlignment(Alignment.RIGHT);
        moneyFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        // The four tooth formats form a 2x2 grid per product: lt and rt sit on the product's first
        // row and lb and rb on its second, with dotted lines between quadrants. The left cells are
        // right-aligned and the right cells left-aligned, so the numbers of both halves meet at
        // the central divider.
        WritableCellFormat ltFormat = new WritableCellFormat(toothFont);
        ltFormat.setAlignment(Alignment.RIGHT);
        ltFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        ltFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
        ltFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
        WritableCellFormat rtFormat = new WritableCellFormat(toothFont);
        rtFormat.setAlignment(Alignment.LEFT);
        rtFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        rtFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
        rtFormat.setBorder(Border.BOTTOM, BorderLineStyle.DOTTED, Colour.BLACK);
        // lb and rb change to a thin bottom border, so the tooth grid closes on the same line as
        // the merged product cells beside it.
        WritableCellFormat lbFormat = new WritableCellFormat(toothFont);
        lbFormat.setAlignment(Alignment.RIGHT);
        lbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        lbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
        lbFormat.setBorder(Border.RIGHT, BorderLineStyle.DOTTED, Colour.BLACK);
        lbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);
        WritableCellFormat rbFormat = new WritableCellFormat(toothFont);
        rbFormat.setAlignment(Alignment.LEFT);
        rbFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        rbFormat.setBorder(Border.TOP, BorderLineStyle.DOTTED, Colour.BLACK);
        rbFormat.setBorder(Border.LEFT, BorderLineStyle.DOTTED, Colour.BLACK);
        rbFormat.setBorder(Border.BOTTOM, BorderLineStyle.THIN, Colour.BLACK);

        // allTotalFormat is bordered and right-aligned, for the single merged total row after the
        // data block.
        WritableCellFormat allTotalFormat = new WritableCellFormat(centerFont);
        allTotalFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
        allTotalFormat.setBackground(Colour.WHITE);
        allTotalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        allTotalFormat.setAlignment(Alignment.RIGHT);
        // lbl is reused for every cell. All data is loaded by getBillData before any cell is
        // written, and that call opens and closes its own DAO session.
        Label lbl = null;
        // ==============================数据部分

        BalanceMainBean mainBean = getBillData(monthInfoId, request);

        // ==============================创建表头
        // ================第一行标题
        lbl = new Label(0, 0, mainBean.getCompanyName() + "对账单", titleFormat);
        // Row 0 holds the company name followed by the statement title. It is written into column
        // 0 only and no merge is made, so the centring applies within that one cell.
        ws.addCell(lbl);
        // =============等二行表头行
        // ================================客户名称
        lbl = new Label(0, 2, "客户：" + mainBean.getClientName(), leftFormat);
        // Row 2 carries three header items: client at column 0, settlement period at column 6 and
        // receivable at column 12. The receivable is written after the data loop.
        ws.addCell(lbl);
        // 结算日期
        lbl = new Label(6, 2, "结算时间：" + mainBean.getPayTime(), leftFormat);
        ws.addCell(lbl);

        // 数据从第5行开始
        int startLine = 5;
        // Each form takes two rows per product, and at least two rows when it has no products.
        // Blocks are stacked downward from row 5, and after each pass startLine points to the
        // first row below the last block.
        List orderList = mainBean.getOrderList();
        for (int k = 0; k < orderList.size(); k++) {
            BalanceOrderBean orderBean = (BalanceOrderBean) orderList.get(k);
            List productList = orderBean.getProductList();
            int psize = productList.size();
            // Example: an order with 3 products gets rows = 6, so with startLine 5 its block spans
            // rows 5 to 10. A form with an empty product list still gets 2 rows, so its merged
            // form-level cells stay two rows tall.
            int rows = Math.max(psize, 1) * 2;
            // Rows are inserted one at a time at startLine, so any cells already at or below that
            // row are pushed down by the block's height before the block is filled.
            for (int i = 0; i < rows; i++) {
                ws.insertRow(startLine);
            }

            // endRow is the last row of the block. Columns 0 to 5, 11, 14 and 15 hold form-level
            // values and are merged vertically across the whole block.
            int endRow = startLine + rows - 1;
            // 送货单号
            ws.mergeCells(0, startLine, 0, endRow);
            lbl = new Label(0, startLine, orderBean.getBillGlideNo(),
                    centerFormat);
            ws.addCell(lbl);
            // 接单时间
            ws.mergeCells(1, startLine, 1, endRow);
            lbl = new Label(1, startLine, orderBean.getAcceptTiem(), centerFormat);
            ws.addCell(lbl);
            // 送出时间
            ws.mergeCells(2, startLine, 2, endRow);
            lbl = new Label(2, startLine, orderBean.getSendTime(), centerFormat);
            ws.addCell(lbl);
            // 订单编号
            ws.mergeCells(3, startLine, 3, endRow);
            lbl = new Label(3, startLine, orderBean.getGlideNo(), centerFormat);
            ws.addCell(lbl);
            // 医生
            ws.mergeCells(4, startLine, 4, endRow);
            lbl = new Label(4, startLine, orderBean.getDoctorName(),
                    centerFormat);
            ws.addCell(lbl);
            // 病患
            ws.mergeCells(5, startLine, 5, endRow);
            lbl = new Label(5, startLine, orderBean.getSuffererName(),
                    centerFormat);
            ws.addCell(lbl);
            // 贵金属金额
            ws.mergeCells(11, startLine, 11, endRow);
            // Only plain orders (type 0) set the precious-metal amount; return and untread rows
            // never set it on their bean.
            lbl = new Label(11, startLine, orderBean.getPreciousMetalSumPrice(), centerFormat);
            ws.addCell(lbl);
            // 总金额
            ws.mergeCells(14, startLine, 14, endRow);
            lbl = new Label(14, startLine,
                    orderBean.getOrderTotal(), centerFormat);
            ws.addCell(lbl);
            // 备注
            ws.mergeCells(15, startLine, 15, endRow);
            // The remark column has text only for untread forms, which createOrders marks with 退货.
            lbl = new Label(15, startLine,
                    orderBean.getOrderRemark(), centerFormat);
            ws.addCell(lbl);

            // Product i occupies rows startLine + 2i and startLine + 2i + 1. Columns 6, 9, 10, 12
            // and 13 are merged over those two rows, while columns 7 and 8 stay split to hold the
            // tooth grid. For i = 1 in a block starting at row 5, that is rows 7 and 8.
            for (int i = 0; i < psize; i++) {
                BalanceProductBean productBean = (BalanceProductBean) productList
                        .get(i);
                // 产品名称
                ws.mergeCells(6, startLine + i * 2, 6, startLine + i * 2 + 1);
                lbl = new Label(6, startLine + i * 2, productBean
                                .getProductName(),
                        centerFormat);
                ws.addCell(lbl);
                // 牙色
                ws.mergeCells(9, startLine + i * 2, 9, startLine + i * 2 + 1);
                lbl = new Label(9, startLine + i * 2, productBean.getColor(),
                        centerFormat);
                ws.addCell(lbl);
                // 订单状态
                ws.mergeCells(10, startLine + i * 2, 10, startLine + i * 2 + 1);
                lbl = new Label(10, startLine + i * 2, productBean
                                .getOrderState(),
                        centerFormat);
                ws.addCell(lbl);
                // 数量
                ws.mergeCells(12, startLine + i * 2, 12, startLine + i * 2 + 1);
                lbl = new Label(12, startLine + i * 2, productBean.getAmount(),
                        centerFormat);
                ws.addCell(lbl);
                // 单价
                ws.mergeCells(13, startLine + i * 2, 13, startLine + i * 2 + 1);
                lbl = new Label(13, startLine + i * 2, productBean
                        .getUnitPrice(),
                        centerFormat);
                ws.addCell(lbl);

                // 牙位
                // lt
                lbl = new Label(7, startLine + i * 2, productBean.getLT(),
                        ltFormat);
                // Column 7 gets the left-side positions and column 8 the right-side ones, with the
                // top arch on the first row and the bottom arch on the second. The strings arrive
                // already ordered from the place lookup methods.
                ws.addCell(lbl);
                // rt
                lbl = new Label(8, startLine + i * 2, productBean.getRT(),
                        rtFormat);
                ws.addCell(lbl);
                // lb
                lbl = new Label(7, startLine + i * 2 + 1, productBean.getLB(),
                        lbFormat);
                ws.addCell(lbl);
                // rb
                lbl = new Label(8, startLine + i * 2 + 1, productBean.getRB(),
                        rbFormat);
                ws.addCell(lbl);
            }
            // Advance past this block so the next form starts directly below it.
            startLine += rows;

        }

        // startLine is now the first row after the last block, or row 5 when the list is empty.
        // Its height is set in jxl's row-height units before it becomes the total row.
        ws.setRowView(startLine, 450);

        // ==============================合计行
        ws.mergeCells(0, startLine, 15, startLine);
        // The total row spans all 16 columns, 0 to 15, and shows the month total that getBillData
        // already rounded to decimal_digits. The trailing spaces keep the right-aligned text away
        // from the border.
        lbl = new Label(0, startLine, "本月合计金额（人民币）："
                + mainBean.getAmountLows() + " 元               ", allTotalFormat);
        ws.addCell(lbl);
        startLine++;

        // ========================应付款
        lbl = new Label(12, 2, "应收款：" + mainBean.getAmountLows() + "元", leftFormat);
        // The receivable header at column 12 of row 2 shows amountLows, the same rounded month
        // total as the total row.
        ws.addCell(lbl);

        // The sheet is returned as Object. Cells were added directly to the WritableSheet passed
        // in, so the caller's workbook already holds them.
        return ws;

    }

    // 获取之前月份应收款数据
    private List getBeforeMonthInfoList(SellReceiveMoneyMonthInfo monthInfo,
                                                        IPublicDAO dao) throws FindDataException {
        // Selects the client's earlier month records that are in state 0 and still have a positive
        // unpaid amount. The year/month test accepts any earlier year, or the same year with a
        // smaller month: for a record at year Y month 3, months 1 and 2 of Y and every month of
        // earlier years qualify. Results come newest first.
        String query = "from SellReceiveMoneyMonthInfo as po where po.state='0' and po.noReceivedMoney>0 and po.clientId='"
                + monthInfo.getClientId()
                + "' and (po.receiveYear<"
                + monthInfo.getReceiveYear()
                + " or (po.receiveYear="
                + monthInfo.getReceiveYear()
                + " and po.receiveMonth<"
                + monthInfo.getReceiveMonth()
                + ")) order by po.receiveYear desc,po.receiveMonth desc";
        return dao.find(query, false);
    }

    /**
     * 根据接收时间比较大小
     */
    private boolean compareDate(BalanceBean fristBean, BalanceBean secondBean) {
        // Delegates to Tools.compareDate on the two accept-time strings. getAllRow swaps an
        // adjacent pair whenever this returns true.
        if (Tools.compareDate(fristBean.getAcceptTime(), secondBean
                .getAcceptTime())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取订单信息
     */
    public BalanceMainBean getBillData(String monthInfoId, HttpServletRequest request)
            throws FindDataException {

        // getBillData owns the DAO session. It is created here, passed to every helper down the
        // call chain, and closed in the finally block even when a lookup throws.
        IPublicDAO dao = new DAOVisitorImpl();
        dao.createSession();
        try {

        // 金额小数点位数
        int decimal_digits = 0;
        // decimal_digits stays 0 when the config row is missing, null or empty. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException out of this method, after the
        // session is closed.
        SysConfig decimal_digits_config = Common.getConfig("decimal_digits",
                dao);
        if (decimal_digits_config != null
                && decimal_digits_config.getValue() != null
                && !decimal_digits_config.getValue().equals("")) {
            decimal_digits = Integer.parseInt(decimal_digits_config.getValue());
        }

        BalanceMainBean mainBean = new BalanceMainBean();
        new ClientPriceDAO();
        // The month record must exist, because its client id, year and month drive every later
        // query. A missing record makes the next line throw NullPointerException.
        SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao
                .findByKey(SellReceiveMoneyMonthInfo.class, monthInfoId, false);
        CrmClientInfo client = (CrmClientInfo) dao.findByKey(
                CrmClientInfo.class, monthInfo.getClientId(), false);
        // Builds the month range as unpadded strings: year Y, month 3 gives startTime Y-3-1, and
        // endTime is Y-3- followed by Tools.createMaxDay's result. The return and untread queries
        // compare these strings against stored times, and getOrderFormList splits startTime apart.
        String yearMonth = monthInfo.getReceiveYear() + "-"
                + monthInfo.getReceiveMonth();

        String startTime = yearMonth + "-1";
        String endTime = yearMonth + "-" + Tools.createMaxDay(yearMonth);

        // 单位名称
        BaseCompany company = ErpCommon.getCompayInfo(dao);
        mainBean.setCompanyName(company.getFullName());
        // 客户名称
        mainBean.setClientName(client.getFullName());
        // 支付时间段
        mainBean.setPayTime(startTime + " 至 " + endTime);
        // The input man is filled in only when the session holds a userSessionForm with a user id.
        // Otherwise it stays unset and the bill is still produced.
        UserSessionForm userSeeionForm = (UserSessionForm) request.getSession()
                .getAttribute("userSessionForm");
        if (userSeeionForm != null && userSeeionForm.getUserId() != null) {
            mainBean.setInputMan(Common.getUserNameByUserId(userSeeionForm
                    .getUserId(), dao));
        }

        // 录入时间
        mainBean.setInputTime(Tools.getNowDate());

        // 本月应收金额合计
        Object[] temp = createOrders(startTime, endTime, monthInfo, dao,
                decimal_digits);
        // createOrders returns a two-element array: index 0 is the signed month total as a
        // BigDecimal, and index 1 is the list of BalanceOrderBean rows in sorted order.
        BigDecimal allMoney = (BigDecimal) temp[0];
        List orderList = (List) temp[1];
        // The total is rounded with ROUND_HALF_DOWN, which rounds to the nearest value and breaks
        // ties downward. With decimal_digits 0, 12.5 becomes 12 and 12.51 becomes 13; with 2
        // digits, 3.445 becomes 3.44. The amount in words is formatted from the unrounded double
        // value.
        mainBean.setOrderList(orderList);

        // 本月应收金额合计数字小写
        mainBean.setAmountLows(allMoney
                .setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
        // 本月应收金额合计数字大写
        mainBean.setAmountWords(SimpleMoneyFormat.getInstance().format(
                allMoney.doubleValue()));

        // 获取之前未收款数据
        List beforeList = getBeforeMonthInfoList(monthInfo, dao);
        // The earlier unpaid months are kept on the bean and are also summed into needPay below.
        mainBean.setOldList(beforeList);
        // 账面应付金额
        BigDecimal needPay = new BigDecimal(0);
        // 本月账单总金额
        needPay = needPay.add(allMoney);

        // 加上之前月未付金额
        for (int i = 0; i < beforeList.size(); i++) {
            SellReceiveMoneyMonthInfo receiveMoneyMonthInfo = (SellReceiveMoneyMonthInfo) beforeList
                    .get(i);

            // needPay is this month's signed total plus each earlier month's noReceivedMoney. For
            // example, a month total of 500 with earlier unpaid amounts of 200 and 50 gives 750.
            needPay = needPay.add(receiveMoneyMonthInfo.getNoReceivedMoney());
        }
        mainBean.setNeedPay(needPay
                .setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());

        // Returning runs the finally block, so the session is already closed when the caller reads
        // the bean.
        return mainBean;
        } finally {
            dao.closeSession();
        }
    }

    /**
     * 生成订单列表
     */
    private Object[] createOrders(String startTime, String endTime,
                                  SellReceiveMoneyMonthInfo monthInfo, IPublicDAO dao, int decimal_digits)
            throws FindDataException {

        // 是否显示退货作废的记录
        boolean isShowReturnFormRecode = false;
        // The three flags read here default to hiding zero-money return forms, showing full dates,
        // and no missing-tooth marks. Each one changes only on its exact config value: '1', '0'
        // and '1' respectively.
        SysConfig balance_showReturnFormRecord_Config = Common.getConfig(
                "balance_showReturnFormRecord", dao);
        if (balance_showReturnFormRecord_Config != null
                && balance_showReturnFormRecord_Config.getValue() != null
                && balance_showReturnFormRecord_Config.getValue().equals("1")) {
            isShowReturnFormRecode = true;
        }

        // 对账单里的时间是否显示成2007-9-1的模式
        boolean timeFormat = true;
        SysConfig balance_timeFormat_Config = Common.getConfig(
                "balance_timeFormat", dao);
        if (balance_timeFormat_Config != null
                && balance_timeFormat_Config.getValue() != null
                && balance_timeFormat_Config.getValue().equals("0")) {
            timeFormat = false;
        }

        // 是否开启缺牙显示
        boolean isShowLose = false;
        SysConfig enable_loseStyle_Config = Common.getConfig("enable_loseStyle", dao);
        if (enable_loseStyle_Config != null
                && enable_loseStyle_Config.getValue() != null
                && enable_loseStyle_Config.getValue().equals("1")) {
            isShowLose = true;
        }

        List orderList = new ArrayList();

        BigDecimal allMoney = new BigDecimal(0);

        // getAllRow supplies every form for the month, already sorted. Each is wrapped in a
        // BalanceBean whose formType is 0, 1 or 2 and whose po is the matching persistent object.
        Object[] temp = getAllRow(startTime, endTime, monthInfo.getClientId(),
                dao);
        for (int i = 0; i < temp.length; i++) {
            BalanceBean bean = (BalanceBean) temp[i];

            BalanceOrderBean orderBean = new BalanceOrderBean();
            // 获取发货单
            SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill(bean
                    .getFormType(), bean.getFormId(), dao);
            // The send-goods bill is looked up by the bean's own type and id before branching. The
            // untread branch replaces it with the bill of the original order.
            if (bean.getFormType().equals("0")) {
                // 类别0-订单 1-退货单 2-不相容单
                // 获取原订单
                SellOrderForm orderForm = (SellOrderForm) bean.getPo();

                // With timeFormat false, only month and day are kept: a formatted value Y-9-1
                // splits into three parts and becomes 9-1. A formatted value with fewer than three
                // dash-separated parts makes the index lookup throw.
                String acceptTime = Tools
                        .changeDateFormatDay(orderForm.getAcceptTime());
                if (timeFormat) {
                    // acceptTime 若显示 2007-9-1
                    orderBean.setAcceptTiem(acceptTime);
                } else {
                    // acceptTime 若显示 9-1
                    String[] acceptTimeTemp = acceptTime.split("-");
                    orderBean.setAcceptTiem(acceptTimeTemp[1] + "-"
                            + acceptTimeTemp[2]);
                }

                // 订单编号
                orderBean.setGlideNo(orderForm.getGlideNo());
                // 医生
                orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao,
                        orderForm.getDoctorId()));
                // 病患
                orderBean.setSuffererName(orderForm.getSuffererName());

                orderBean.setIsChecked(orderForm.getIsChecked());
                orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());

                orderBean.setFormType("0");
                orderBean.setFormId(orderForm.getBillId());

                // 贵金属金额
                if (orderForm.getMetalSumPrice() != null) {
                    // A null metal price becomes an empty string, so the sheet cell shows blank
                    // text.
                    orderBean.setPreciousMetalSumPrice(orderForm.getMetalSumPrice().toString());
                } else {
                    orderBean.setPreciousMetalSumPrice("");
                }

                // Without a send-goods bill, the send time and bill number stay unset. A bill
                // whose formatted send time is null still supplies its bill number.
                if (sendGoodsBill != null) {
                    String sendTime = Tools.changeDateFormatDay(sendGoodsBill
                            .getSendTime());
                    if (sendTime != null) {
                        if (timeFormat) {
                            // sendTime 若显示 2007-9-1
                            orderBean.setSendTime(sendTime);
                        } else {
                            // sendTime 若显示 9-1
                            String[] sendTimeTemp = sendTime.split("-");
                            orderBean.setSendTime(sendTimeTemp[1] + "-"
                                    + sendTimeTemp[2]);
                        }
                    }
                    orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
                }

                // 获取产品列表
                Object[] t = creProductListByOrderForm(orderForm, dao, isShowLose, decimal_digits);
                // creProductListByOrderForm returns the order's computed total at index 0 and its
                // product rows at index 1. The total is added to the month sum and also shown,
                // rounded, as the order total.
                orderBean.setProductList((List) t[1]);

                allMoney = allMoney.add((BigDecimal) t[0]);

                orderBean.setOrderTotal(((BigDecimal) t[0]).setScale(
                        decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
                orderList.add(orderBean);
            } else if (bean.getFormType().equals("1")) {
                // 类型1－退货单
                SellReturnWorkForm returnForm = (SellReturnWorkForm) bean
                        .getPo();
                // A return form is listed only when the show-return config is on or its return
                // money is non-zero. A skipped form adds nothing to the month total. A listed
                // form's money is added as stored, with no sign change.
                if (isShowReturnFormRecode
                        || returnForm.getReturnMoney().doubleValue() != 0) {

                    String acceptTime = Tools.changeDateFormatDay(returnForm
                            .getAcceptTime());
                    if (timeFormat) {
                        // acceptTime 若显示 2007-9-1
                        orderBean.setAcceptTiem(acceptTime);
                    } else {
                        // acceptTime 若显示 9-1
                        String[] acceptTimeTemp = acceptTime.split("-");
                        orderBean.setAcceptTiem(acceptTimeTemp[1] + "-"
                                + acceptTimeTemp[2]);
                    }

                    // 订单编号
                    orderBean.setGlideNo(returnForm.getGlideNo());
                    // 医生
                    orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao,
                            returnForm.getDoctorId()));
                    // 病患
                    orderBean.setSuffererName(returnForm.getSuffererName());

                    // 金额合计
                    orderBean.setOrderTotal(returnForm.getReturnMoney()
                            .setScale(decimal_digits, BigDecimal.ROUND_HALF_DOWN)
                            .toString());

                    orderBean.setIsChecked(returnForm.getIsChecked());
                    orderBean.setIsDoctorChecked(returnForm.getIsDoctorChecked());

                    // 类别
                    orderBean.setFormType("1");
                    orderBean.setFormId(returnForm.getReturnId());

                    if (sendGoodsBill != null) {
                        String sendTime = Tools.changeDateFormatDay(sendGoodsBill
                                .getSendTime());
                        if (sendTime != null) {
                            if (timeFormat) {
                                // sendTime 若显示 2007-9-1
                                orderBean.setSendTime(sendTime);
                            } else {
                                // sendTime 若显示 9-1
                                String[] sendTimeTemp = sendTime.split("-");
                                orderBean.setSendTime(sendTimeTemp[1] + "-"
                                        + sendTimeTemp[2]);
                            }
                        }
                        orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
                    }
                    // 获取产品列表
                    orderBean.setProductList(creProductListByReturnForm(
                            returnForm, dao, decimal_digits));
                    // Unlike orders, the return total comes from returnMoney on the form itself,
                    // not from summing product rows. creProductListByReturnForm only builds the
                    // display rows.
                    allMoney = allMoney.add(returnForm.getReturnMoney());
                    orderList.add(orderBean);
                }

            } else if (bean.getFormType().equals("2")) {
                // 类型2－不相容单
                // 获取不相容单
                SellUntreadForm untreadForm = (SellUntreadForm) bean.getPo();

                // An untread form is shown through its original order: accept time, number,
                // doctor, patient and products all come from that order. The order must exist, or
                // the next access throws NullPointerException.
                SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
                        SellOrderForm.class, untreadForm.getOrderFormId(),
                        false);

                String acceptTime = Tools.changeDateFormatDay(orderForm
                        .getAcceptTime());
                if (timeFormat) {
                    // acceptTime 若显示 2007-9-1
                    orderBean.setAcceptTiem(acceptTime);
                } else {
                    // acceptTime 若显示 9-1
                    String[] acceptTimeTemp = acceptTime.split("-");
                    orderBean.setAcceptTiem(acceptTimeTemp[1] + "-"
                            + acceptTimeTemp[2]);
                }

                // 订单编号
                orderBean.setGlideNo(orderForm.getGlideNo());
                // 医生
                orderBean.setDoctorName(ErpCommon.getLinkmanNameById(dao,
                        orderForm.getDoctorId()));
                // 病患
                orderBean.setSuffererName(orderForm.getSuffererName());
                orderBean.setIsChecked(orderForm.getIsChecked());
                orderBean.setIsDoctorChecked(orderForm.getIsDoctorChecked());

                // The row is labelled as form type 0 with the original order's bill id, so it
                // matches an order row apart from the 退货 remark.
                orderBean.setFormType("0");
                orderBean.setFormId(orderForm.getBillId());

                // 不相容单的发货单以原先的订单的状态为主
                // 获取原不相容单的发货单
                sendGoodsBill = ErpCommon.getSendGoodsBill("0", orderForm
                        .getBillId(), dao);

                // The send-goods bill fetched before the branch has been replaced by the original
                // order's bill, looked up as type 0.
                if (sendGoodsBill != null) {
                    String sendTime = Tools.changeDateFormatDay(sendGoodsBill
                            .getSendTime());
                    if (sendTime != null) {
                        if (timeFormat) {
                            // sendTime 若显示 2007-9-1
                            orderBean.setSendTime(sendTime);
                        } else {
                            // sendTime 若显示 9-1
                            String[] sendTimeTemp = sendTime.split("-");
                            orderBean.setSendTime(sendTimeTemp[1] + "-"
                                    + sendTimeTemp[2]);
                        }
                    }
                    orderBean.setBillGlideNo(sendGoodsBill.getBillGlideNo());
                }
                // 获取产品列表
                Object[] t = creProductListByOrderForm(orderForm, dao,
                        isShowLose, decimal_digits);

                orderBean.setProductList((List) t[1]);
                orderBean.setOrderRemark("退货");

                // The original order's computed total is subtracted from the month sum, yet the
                // row's displayed total stays positive. Example: an order worth 300 and an untread
                // of a 100 order in the same month give an allMoney of 200.
                allMoney = allMoney.subtract((BigDecimal) t[0]);

                orderBean.setOrderTotal(((BigDecimal) t[0]).setScale(
                        decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
                orderList.add(orderBean);
            }
        }
        // The caller reads index 0 as BigDecimal and index 1 as List, so this element order must
        // be kept.
        return new Object[]{allMoney, orderList};
    }

    /**
     * 把退货生成产品列表
     */
    private List creProductListByReturnForm(SellReturnWorkForm returnForm,
                                            IPublicDAO dao, int decimal_digits) throws FindDataException {
        // Builds one display row per SellProductPrice stored under form type 1 for this return. It
        // computes no money.
        List productList = new ArrayList();

        List productPriceList = getProductPriceList("1",
                returnForm.getReturnId(), dao);
        for (int i = 0; i < productPriceList.size(); i++) {
            SellProductPrice price = (SellProductPrice) productPriceList.get(i);
            BalanceProductBean bean = new BalanceProductBean();

            // 产品名字
            bean.setProductName(ErpCommon.getProductNameByProductId(dao, price
                    .getProductId()));
            // 牙色
            String color = returnForm.getToothColor();
            // The colour joins the form's tooth colour and other colour with a space. A and B give
            // "A B"; a null tooth colour gives just B; a null other colour leaves the tooth colour
            // as it is, possibly null.
            if (returnForm.getOtherColor() != null) {
                color = (color == null ? "" : color + " ") + returnForm.getOtherColor();
            }
            bean.setColor(color);
            // 订单状态
            String isReturn = "0";
            // Only an isReturn of exactly '1' marks the product as returned; null or any other
            // value counts as normal. The same flag selects which tooth rows are read.
            if (price.getIsReturn() != null
                    && price.getIsReturn().equals("1")) {
                isReturn = "1";
            }
            // Returned products show the name that the returnType dictionary gives for the form's
            // returnType code.
            if (isReturn.equals("1")) {
                // 如果该条对账记录是退货的，则以退货的状态为准，否则为正常
                bean.setOrderState(Common.getDictNameByCode("returnType",
                        returnForm.getReturnType(), dao));
            } else {
                bean.setOrderState("正常");
            }
            // 单价
            bean.setUnitPrice(price.getPrice().setScale(
                    decimal_digits, BigDecimal.ROUND_HALF_DOWN).toString());
            // 数量
            bean.setAmount(String.valueOf(price.getAmount()));
            // 牙位
            getProductPlaceByReturnForm(returnForm, price.getProductId(),
                    isReturn, bean, dao);
            // The unit price here is the stored price on the price record, rounded like other
            // amounts, not the client agent price used for orders. Tooth positions were filled in
            // by getProductPlaceByReturnForm just before this.
            productList.add(bean);
        }
        return productList;

    }


    /**
     * Fills the bean's four tooth strings for one returned product. Framework and peg products
     * read the form's other-place record of kind 2 or 3 under form type 1. Any other product is
     * built from the return tooth list, filtered by the isReturn flag.
     */
    private void getProductPlaceByReturnForm(SellReturnWorkForm returnForm,
                                             String productId, String isReturn, BalanceProductBean bean, IPublicDAO dao)
            throws FindDataException {
        if (returnForm.getFrameworkId() != null
                && returnForm.getFrameworkId().equals(productId)) {
            SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1",
                    returnForm.getReturnId(), "2", dao);
            bean.setLT(otherPlace.getLt());
            bean.setLB(otherPlace.getLb());
            bean.setRT(otherPlace.getRt());
            bean.setRB(otherPlace.getRb());
        } else if (returnForm.getPegId() != null
                && returnForm.getPegId().equals(productId)) {
            SellOtherPlace otherPlace = ErpCommon.getOtherPlace("1",
                    returnForm.getReturnId(), "3", dao);
            bean.setLT(otherPlace.getLt());
            bean.setLB(otherPlace.getLb());
            bean.setRT(otherPlace.getRt());
            bean.setRB(otherPlace.getRb());
        } else {
            // temp holds LT, LB, RT and RB in that order, matching the array built by
            // getReturnFormPlaceByProductId.
            String temp[] = getReturnFormPlaceByProductId(returnForm
                    .getReturnId(), productId, isReturn, dao);
            bean.setLT(temp[0]);
            bean.setLB(temp[1]);
            bean.setRT(temp[2]);
            bean.setRB(temp[3]);
        }

    }

    /**
     * 获取某条退货记录中某条产品的法牙号
     */
    public String[] getReturnFormPlaceByProductId(String returnId,
                                                  String productId, String isReturn, IPublicDAO dao)
            throws FindDataException {
        // Reads the tooth rows for one product of one return, limited to the given isReturn value
        // and ordered by tooth number.
        String query = "select po from SellReturnWorkFormToothList as po where po.returnId='"
                + returnId
                + "' and po.productId='"
                + productId
                + "' and po.isReturn='" + isReturn + "' order by po.number ";
        List list = dao.find(query, false);

        // Each quadrant is built as one string of concatenated tooth numbers. A quadrant with no
        // rows stays an empty string, never null.
        StringBuffer lt = new StringBuffer("");
        StringBuffer lb = new StringBuffer("");
        StringBuffer rt = new StringBuffer("");
        StringBuffer rb = new StringBuffer("");

        for (int i = 0; i < list.size(); i++) {
            SellReturnWorkFormToothList po = (SellReturnWorkFormToothList) list
                    .get(i);

            String location = po.getLocation();
            // Left quadrants prepend and right quadrants append. With numbers read as 1, 2, 3, the
            // left side becomes 321 and the right side 123, which puts the first-read numbers at
            // the divider between columns 7 and 8. A location outside LT, LB, RT and RB is
            // skipped; a null location throws NullPointerException.
            if (location.equals("LT")) {
                lt.insert(0, po.getNumber());
            } else if (location.equals("LB")) {
                lb.insert(0, po.getNumber());
            } else if (location.equals("RT")) {
                rt.append(po.getNumber());
            } else if (location.equals("RB")) {
                rb.append(po.getNumber());
            }
        }
        return new String[]{lt.toString(), lb.toString(), rt.toString(),
                rb.toString()};
    }


    /**
     * 根据订单生成产品列表
     */
    private Object[] creProductListByOrderForm(SellOrderForm orderForm,
                                               IPublicDAO dao, boolean isShowLose, int decimal_digits)
            throws FindDataException {
        // Builds one row per SellProductPrice stored under form type 0 for the order, and prices
        // each product from the client's agent price. The sum of those subtotals is returned
        // together with the rows.
        List productList = new ArrayList();

        List productPriceList = getProductPriceList("0",
                orderForm.getBillId(), dao);
        BigDecimal allPrice = new BigDecimal(0);
        for (int i = 0; i < productPriceList.size(); i++) {
            SellProductPrice price = (SellProductPrice) productPriceList.get(i);
            BalanceProductBean bean = new BalanceProductBean();
            // 产品名字
            bean.setProductName(ErpCommon.getProductNameByProductId(dao, price
                    .getProductId()));
            // 牙色
            String color = orderForm.getToothColor();
            if (orderForm.getOtherColor() != null) {
                color = (color == null ? "" : color + " ") + orderForm.getOtherColor();
            }
            bean.setColor(color);
            // 订单状态
            bean.setOrderState("正常");
            // 客户价格
            CrmClientPrice clientPrice = getClientPrice(orderForm
                    .getClientId(), price.getProductId(), dao);
            // The unit price is the client's agent price for this product, or 0 when there is no
            // client price or no agent price. The price record's own amount is used only as the
            // quantity.
            BigDecimal unitPrice = new BigDecimal(0);
            if (clientPrice != null && clientPrice.getAgentPrice() != null) {
                unitPrice = clientPrice.getAgentPrice();
            }
            // 单价
            bean.setUnitPrice(unitPrice.setScale(decimal_digits,
                    BigDecimal.ROUND_HALF_DOWN).toString());
            // 数量
            bean.setAmount(String.valueOf(price.getAmount()));
            // 牙位
            getProductPlaceByOrderForm(orderForm, price.getProductId(), bean,
                    dao, isShowLose);
            // Tooth positions were just written to the bean, and the arch pricing below reads
            // their lengths, so the place lookup must stay ahead of the pricing. The product
            // record must exist, or its flag checks throw NullPointerException.
            BaseProduct product = (BaseProduct) dao.findByKey(BaseProduct.class, price
                    .getProductId(), false);

            BigDecimal productSubTotal = new BigDecimal(0);
            // There are three pricing modes. An isComputeAmount of '0' charges the unit price
            // once, whatever the quantity. Arranging-teeth products with auto compute set to '1'
            // are priced per arch. Everything else is unit price times quantity, for example 120 x
            // 3 = 360.
            if (product.getIsComputeAmount() != null
                    && product.getIsComputeAmount().equals("0")) {
                // 不计算数量的
                productSubTotal = unitPrice;
            } else {
                // 按数量计算
                BigDecimal subTotal = new BigDecimal(0);
                BigDecimal t = new BigDecimal(0);

                // If clientPrice is null, the subtotal of an arch-priced product stays 0;
                // unitPrice is also 0 in that case.
                if (product.getIsArrangingTeeth() != null
                        && product.getIsArrangingTeeth().equals("1")
                        && product.getIsAutoComput() != null
                        && product.getIsAutoComput().equals("1")) {
                    // 根据上下牙弓计算
                    if (clientPrice != null) {
                        // Arch sizes are the character counts of the tooth strings, so each digit,
                        // and each X missing-tooth mark, counts as one: LT 321 and RT 12 give a
                        // topLength of 5.
                        int topLength = bean.getLT().length()
                                + bean.getRT().length();
                        int bottomLength = bean.getLB().length()
                                + bean.getRB().length();

                        // Upper arch: above a positive agentTopAmount, the arch costs
                        // agentTopPrice, or nothing if that price is null. Otherwise t = unitPrice
                        // x length, raised to agentStartPrice when the arch has teeth and t is
                        // below it, then capped at agentTopPrice. Example: unit 100, 3 teeth,
                        // start 400 and top 800 give t = 300, raised to 400; 9 teeth with
                        // agentTopAmount 0 give 900, capped to 800.
                        if (clientPrice.getAgentTopAmount() > 0
                                && topLength > clientPrice.getAgentTopAmount()) {
                            // 大于牙弓数量的
                            if (clientPrice.getAgentTopPrice() != null) {
                                subTotal = subTotal.add(clientPrice
                                        .getAgentTopPrice());
                            }
                        } else {
                            t = unitPrice.multiply(new BigDecimal(topLength));
                            if (topLength > 0
                                    && clientPrice.getAgentStartPrice() != null
                                    && t
                                    .compareTo(clientPrice
                                            .getAgentStartPrice()) < 0) {
                                t = clientPrice.getAgentStartPrice();
                            }
                            if (clientPrice.getAgentTopPrice() != null
                                    && t.compareTo(clientPrice
                                    .getAgentTopPrice()) > 0) {
                                subTotal = subTotal.add(clientPrice
                                        .getAgentTopPrice());
                            } else {
                                subTotal = subTotal.add(t);
                            }
                        }

                        // The lower arch applies the same rules on its own, and the two results
                        // are summed. An empty arch adds 0, because the start price applies only
                        // when the length is above 0.
                        if (clientPrice.getAgentTopAmount() > 0
                                && bottomLength > clientPrice
                                .getAgentTopAmount()) {
                            // 下牙弓算封顶
                            if (clientPrice.getAgentTopPrice() != null) {
                                subTotal = subTotal.add(clientPrice
                                        .getAgentTopPrice());
                            }
                        } else {
                            t = unitPrice.multiply(new BigDecimal(bottomLength));
                            if (bottomLength > 0
                                    && clientPrice.getAgentStartPrice() != null
                                    && t
                                    .compareTo(clientPrice
                                            .getAgentStartPrice()) < 0) {
                                t = clientPrice.getAgentStartPrice();
                            }
                            if (clientPrice.getAgentTopPrice() != null
                                    && t.compareTo(clientPrice
                                    .getAgentTopPrice()) > 0) {
                                subTotal = subTotal.add(clientPrice
                                        .getAgentTopPrice());
                            } else {
                                subTotal = subTotal.add(t);
                            }
                        }

                    }
                } else {
                    // 不根据上下牙弓，不分上下牙弓封顶
                    subTotal = unitPrice.multiply(new BigDecimal(price
                            .getAmount()));
                }
                productSubTotal = subTotal;
            }

            // allPrice adds up unrounded subtotals; rounding happens only when the caller formats
            // totals.
            allPrice = allPrice.add(productSubTotal);

            productList.add(bean);
        }
        return new Object[]{allPrice, productList};

    }

    /**
     * A new ClientPriceDAO is created for each call and is handed the caller's DAO.
     */
    private CrmClientPrice getClientPrice(String clientId, String productId,
                                          IPublicDAO dao) throws FindDataException {
        return new ClientPriceDAO().getClientPrice(clientId, productId, dao);
    }

    /**
     * 牙位
     */
    private void getProductPlaceByOrderForm(SellOrderForm orderForm,
                                            String productId, BalanceProductBean bean, IPublicDAO dao, boolean isShowLose)
            throws FindDataException {
        // Products matching the order's framework, peg, or other1 to other3 ids take their
        // positions from the order's other-place record of kind 2 to 6 respectively, under form
        // type 0. The checks run in that order, so a product id matching several slots uses the
        // first match. Any other product takes its positions from the order's tooth list.
        if (orderForm.getFrameworkId() != null
                && orderForm.getFrameworkId().equals(productId)) {
            SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",
                    orderForm.getBillId(), "2", dao);
            bean.setLT(otherPlace.getLt());
            bean.setLB(otherPlace.getLb());
            bean.setRT(otherPlace.getRt());
            bean.setRB(otherPlace.getRb());
        } else if (orderForm.getPegId() != null
                && orderForm.getPegId().equals(productId)) {
            SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",
                    orderForm.getBillId(), "3", dao);
            bean.setLT(otherPlace.getLt());
            bean.setLB(otherPlace.getLb());
            bean.setRT(otherPlace.getRt());
            bean.setRB(otherPlace.getRb());
        } else if (orderForm.getOther1Id() != null
                && orderForm.getOther1Id().equals(productId)) {
            SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",
                    orderForm.getBillId(), "4", dao);
            bean.setLT(otherPlace.getLt());
            bean.setLB(otherPlace.getLb());
            bean.setRT(otherPlace.getRt());
            bean.setRB(otherPlace.getRb());
        } else if (orderForm.getOther2Id() != null
                && orderForm.getOther2Id().equals(productId)) {
            SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",
                    orderForm.getBillId(), "5", dao);
            bean.setLT(otherPlace.getLt());
            bean.setLB(otherPlace.getLb());
            bean.setRT(otherPlace.getRt());
            bean.setRB(otherPlace.getRb());
        } else if (orderForm.getOther3Id() != null
                && orderForm.getOther3Id().equals(productId)) {
            SellOtherPlace otherPlace = ErpCommon.getOtherPlace("0",
                    orderForm.getBillId(), "6", dao);
            bean.setLT(otherPlace.getLt());
            bean.setLB(otherPlace.getLb());
            bean.setRT(otherPlace.getRt());
            bean.setRB(otherPlace.getRb());
        } else {
            // temp holds LT, LB, RT and RB in that order.
            String temp[] = getOrderFormPlaceByProductId(orderForm.getBillId(),
                    productId, true, dao, isShowLose);
            bean.setLT(temp[0]);
            bean.setLB(temp[1]);
            bean.setRT(temp[2]);
            bean.setRB(temp[3]);
        }
    }

    /**
     * 获取某条订单记录中某条产品的法牙号
     */
    public String[] getOrderFormPlaceByProductId(String billId,
                                                 String productId, boolean isDesc, IPublicDAO dao,
                                                 boolean isShowLose) throws FindDataException {

        // Unlike the return lookup, there is no isReturn filter: every tooth row of this product
        // on the order is read, ordered by tooth number.
        String query = "select po from SellOrderFormToothList as po where po.orderFormId='"
                + billId
                + "' and po.productId='"
                + productId
                + "' order by po.number ";
        List list = dao.find(query, false);

        StringBuffer lt = new StringBuffer("");
        StringBuffer lb = new StringBuffer("");
        StringBuffer rt = new StringBuffer("");
        StringBuffer rb = new StringBuffer("");

        for (int i = 0; i < list.size(); i++) {
            SellOrderFormToothList po = (SellOrderFormToothList) list.get(i);

            boolean toothIsLose = false;
            // A tooth counts as missing only when isLose is exactly '1'. The X mark replaces its
            // number only when missing-tooth display is enabled; otherwise the number is used as
            // usual.
            if (po.getIsLose() != null && po.getIsLose().equals("1")) {
                toothIsLose = true;
            }
            String location = po.getLocation();

            String number = po.getNumber();

            String loseStyle = "X";

            // This follows the same quadrant rule as returns: left quadrants prepend and right
            // ones append. With LT rows 1, 2 (missing) and 3 and display turned on, lt becomes
            // 3X1.
            if (location.equals("LT")) {
                if (isShowLose && toothIsLose) {
                    lt.insert(0, loseStyle);
                } else {
                    lt.insert(0, number);
                }
            } else if (location.equals("LB")) {
                if (isShowLose && toothIsLose) {
                    lb.insert(0, loseStyle);
                } else {
                    lb.insert(0, number);
                }
            } else if (location.equals("RT")) {
                if (isShowLose && toothIsLose) {
                    rt.append(loseStyle);
                } else {
                    rt.append(number);
                }

            } else if (location.equals("RB")) {
                if (isShowLose && toothIsLose) {
                    rb.append(loseStyle);
                } else {
                    rb.append(number);
                }
            }
        }
        return new String[]{lt.toString(), lb.toString(), rt.toString(),
                rb.toString()};
    }


    /**
     * 获取全部订单
     */
    private Object[] getAllRow(String startTime, String endTime,
                               String clientId, IPublicDAO dao) throws FindDataException {
        // 获取结算方式
        SysConfig config = Common.getConfig("settleAccountType", dao);
        // The settlement type defaults to '0' when the config is missing or empty. Any other value
        // selects the factDeliverTime queries in the order and return list methods.
        String settleAccountType = "0";
        if (config != null && config.getValue() != null
                && !config.getValue().equals("")) {
            settleAccountType = config.getValue();
        }

        // 类别0-订单 1-退货单 2-不相容单
        List<BalanceBean> billList = new ArrayList<BalanceBean>();

        // 获取所有订单数据
        List orderFormList = getOrderFormList(startTime, endTime,
                settleAccountType, clientId, dao);
        // Each source form is wrapped in a BalanceBean that carries its type code, id, formatted
        // accept time and persistent object. Untread forms use their untread time as the accept
        // time.
        for (int i = 0; i < orderFormList.size(); i++) {
            SellOrderForm temp = (SellOrderForm) orderFormList.get(i);
            BalanceBean bean = new BalanceBean();
            bean.setFormType("0");
            bean.setFormId(temp.getBillId());
            bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
            bean.setPo(temp);
            billList.add(bean);
        }

        // 获取所有退货单
        List returnFormList = getReturnFormList(startTime, endTime,
                settleAccountType, clientId, dao);
        for (int i = 0; i < returnFormList.size(); i++) {
            SellReturnWorkForm temp = (SellReturnWorkForm) returnFormList
                    .get(i);
            BalanceBean bean = new BalanceBean();
            bean.setFormType("1");
            bean.setFormId(temp.getReturnId());
            bean.setAcceptTime(Tools.changeDateFormatDay(temp.getAcceptTime()));
            bean.setPo(temp);
            billList.add(bean);
        }

        // 获取所有术后不相容单（退货）
        List untreadFormList = getUntreadFormList(startTime, endTime, clientId,
                dao);

        for (int i = 0; i < untreadFormList.size(); i++) {
            SellUntreadForm temp = (SellUntreadForm) untreadFormList.get(i);

            BalanceBean bean = new BalanceBean();
            bean.setFormType("2");
            bean.setFormId(temp.getUntreadId());
            bean.setAcceptTime(Tools.changeDateFormatDay(temp.getUntreadTime()));
            bean.setPo(temp);
            billList.add(bean);
        }

        // 根据接单时间排序
        Object[] beans = billList.toArray();

        // A bubble sort over the merged array. After pass i, the last i+1 positions are settled. A
        // pair is swapped only when compareDate returns true, so pairs for which it returns false
        // keep their relative order. The work grows with the square of the number of forms.
        BalanceBean temp = null;
        for (int i = 0; i < beans.length; i++) {
            for (int j = 0; j < beans.length - i - 1; j++) {
                BalanceBean startBean = (BalanceBean) beans[j];
                BalanceBean secondBean = (BalanceBean) beans[j + 1];
                if (compareDate(startBean, secondBean)) {
                    temp = startBean;
                    beans[j] = beans[j + 1];
                    beans[j + 1] = temp;
                }
            }
        }
        // The sorted array is returned as Object[], and createOrders casts each element back to
        // BalanceBean.
        return beans;

    }

    /**
     * 得到所有本月不相容单据
     */
    private List getUntreadFormList(String startTime, String endTime,
                                    String clientId, IPublicDAO dao) throws FindDataException {
        // Untread forms are selected with an inclusive range on untreadTime, using the month's
        // start and end strings, and the settlement type is ignored. Only state '0' forms of this
        // client are read.
        String query = "select po from SellUntreadForm as po where po.state='0' "
                + " and po.untreadTime>='"
                + startTime
                + "' and po.untreadTime <= '"
                + endTime
                + "' and po.clientId='"
                + clientId
                + "' order by po.untreadTime,po.inputTime";
        return dao.find(query, false);
    }

    /**
     * 得到所有本月订单
     */
    private List getOrderFormList(String startTime, String endTime,
                                  String settleAccountType, String clientId, IPublicDAO dao)
            throws FindDataException {

        String query = null;
        // Orders are chosen by their payYear and payMonth fields, parsed from startTime (Y-3-1
        // gives year Y, month 3), rather than by a date range.
        String temp[] = startTime.split("-");
        int payYear = Integer.parseInt(temp[0]);
        int payMonth = Integer.parseInt(temp[1]);
        // Type 0 sorts by accept time. Other types also require a recorded factDeliverTime and
        // sort by it. Both accept only state '0' and flow states 1 to 6.
        if (settleAccountType.equals("0")) {
            // 接单时间结算
            query = "select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','4','5','6') and po.payYear="
                    + payYear
                    + " and po.payMonth = "
                    + payMonth
                    + " and po.clientId='" + clientId + "' order by po.acceptTime,po.inputTime";
        } else {
            // 实际送出时间结算
            query = "select po from SellOrderForm as po where po.state='0' and po.flowState in ('1','2','3','4','5','6') and po.payYear="
                    + payYear
                    + " and po.payMonth = "
                    + payMonth
                    + " and po.factDeliverTime is not null and po.clientId='" + clientId + "' order by po.factDeliverTime,po.inputTime";
        }
        return dao.find(query, false);

    }

    /**
     * 得到所有退货记录
     */
    private List getReturnFormList(String startTime, String endTime,
                                   String settleAccountType, String clientId, IPublicDAO dao)
            throws FindDataException {
        String query = null;
        // Return forms do use the date range, inclusive at both ends, on acceptTime for type 0 or
        // factDeliverTime otherwise, and accept flow states 1 to 3.
        if (settleAccountType.equals("0")) {
            query = "select po from SellReturnWorkForm as po where po.clientId='"
                    + clientId
                    + "' and po.state='0' and po.flowState in ('1','2','3') and '"
                    + startTime
                    + "'<=po.acceptTime and po.acceptTime<='"
                    + endTime
                    + "' order by po.acceptTime,po.inputTime";
        } else {
            query = "select po from SellReturnWorkForm as po where po.clientId='"
                    + clientId
                    + "' and po.state='0' and po.flowState in ('1','2','3') and '"
                    + startTime
                    + "'<=po.factDeliverTime and po.factDeliverTime<='"
                    + endTime
                    + "' order by po.factDeliverTime,po.inputTime";
        }

        return dao.find(query, false);
    }

    /**
     * Reads the product price rows for one form: formType '0' with an order bill id, or '1' with a
     * return id, as the two callers pass.
     */
    private List getProductPriceList(String formType, String formId,
                                     IPublicDAO dao) throws FindDataException {
        String query = "from SellProductPrice as po where po.formType='"
                + formType + "' and po.formId='" + formId + "'";
        return dao.find(query, false);
    }
}
