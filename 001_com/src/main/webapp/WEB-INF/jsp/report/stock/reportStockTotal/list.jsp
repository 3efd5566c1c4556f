<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>采购汇总表</title></head>
<body>
<h3>采购汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>编号</th><th>名称</th><th>订货日期</th><th>供应商</th><th>采购员</th><th>应付</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.billName}</td><td>${r.orderTime}</td><td>${r.providerName}</td><td>${r.stockManStr}</td><td>${r.allPay}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/pdf?export=com.solravex.erp.pdf.stock.StockTotalPdf&startTime=${viewdata.startTime}&endTime=${viewdata.endTime}" target="_blank">打印PDF</a><br/>
<a href="${pageContext.request.contextPath}/report/stock/reportStockTotal.do?act=main">返回</a>
</body>
</html>
