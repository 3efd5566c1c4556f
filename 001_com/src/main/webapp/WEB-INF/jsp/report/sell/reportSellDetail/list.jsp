<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>销售明细表</title></head>
<body>
<h3>销售明细表</h3>
<p>companyName: ${viewdata.companyName} 客户: ${viewdata.clientName} areaName: ${viewdata.areaName} payTime: ${viewdata.payTime} amountLows: ${viewdata.amountLows} amountWords: ${viewdata.amountWords} inputMan: ${viewdata.inputMan} inputTime: ${viewdata.inputTime}</p>
<a href="${pageContext.request.contextPath}/excel?export=com.solravex.erp.excel.SellDetailReportExcel">导出Excel</a><br/>
<table border="1">
<tr><th>记账单号</th><th>受理时间</th><th>寄出日期</th><th>流水号</th><th>客户名称</th><th>医生名称</th><th>病人名称</th><th>订单总计</th><th>合并行总计</th><th>录入人</th><th>行销大区</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="orderList">
<tr><td>${r.billGlideNo}</td><td>${r.acceptTiem}</td><td>${r.sendTime}</td><td>${r.glideNo}</td><td>${r.clientName}</td><td>${r.doctorName}</td><td>${r.suffererName}</td><td>${r.orderTotal}</td><td>${r.sumTotal}</td><td>${r.operationerName}</td><td>${r.areaName}</td></tr>
</logic:iterate>
</logic:present>
</table>
<logic:notEmpty name="viewdata" property="payTime"><a href="${pageContext.request.contextPath}/pdf?export=com.solravex.erp.pdf.sell.SellDetailPdf&startTime=${viewdata.payTime}&endTime=${viewdata.payTime}" target="_blank">打印PDF</a><br/></logic:notEmpty>
<logic:empty name="viewdata" property="payTime"><logic:present name="acceptTimeStartStr"><logic:present name="acceptTimeEndStr"><a href="${pageContext.request.contextPath}/pdf?export=com.solravex.erp.pdf.sell.SellDetailPdf&startTime=${acceptTimeStartStr}&endTime=${acceptTimeEndStr}" target="_blank">打印PDF</a><br/></logic:present></logic:present></logic:empty>
<a href="${pageContext.request.contextPath}/report/sell/reportSellDetail.do?act=main">返回</a>
</body>
</html>
