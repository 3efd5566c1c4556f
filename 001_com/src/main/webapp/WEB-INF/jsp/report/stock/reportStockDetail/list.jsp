<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>采购明细表</title></head>
<body>
<h3>采购明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>编号</th><th>供应商</th><th>订货日期</th><th>物料</th><th>规格</th><th>型号</th><th>交货日期</th><th>单位</th><th>数量</th><th>单价</th><th>小计</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.providerName}</td><td>${r.orderTime}</td><td>${r.materielName}</td><td>${r.spec}</td><td>${r.model}</td><td>${r.deliverTime}</td><td>${r.unit}</td><td>${r.amount}</td><td>${r.unitPrice}</td><td>${r.subtotal}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/pdf?export=com.solravex.erp.pdf.stock.StockDetailPdf&startTime=${viewdata.startTime}&endTime=${viewdata.endTime}&materielId=${param.materielId}" target="_blank">打印PDF</a><br/>
<a href="${pageContext.request.contextPath}/report/stock/reportStockDetail.do?act=main">返回</a>
</body>
</html>
