<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>采购明细表</title></head>
<body>
<h3>采购明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>glideNo</th><th>providerName</th><th>orderTime</th><th>materielName</th><th>spec</th><th>model</th><th>deliverTime</th><th>unit</th><th>amount</th><th>unitPrice</th><th>subtotal</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.providerName}</td><td>${r.orderTime}</td><td>${r.materielName}</td><td>${r.spec}</td><td>${r.model}</td><td>${r.deliverTime}</td><td>${r.unit}</td><td>${r.amount}</td><td>${r.unitPrice}</td><td>${r.subtotal}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/stock/reportStockDetail.do?act=main">返回</a>
</body>
</html>
