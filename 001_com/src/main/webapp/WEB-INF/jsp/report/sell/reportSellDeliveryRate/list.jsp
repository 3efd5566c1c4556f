<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>交货及时率</title></head>
<body>
<h3>交货及时率</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>交货日期</th><th>星期</th><th>应交数</th><th>已交数</th><th>未交数</th><th>及时率</th><th>未及时率</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.sendTime}</td><td>${r.weekday}</td><td>${r.allAmount}</td><td>${r.alreadyAmount}</td><td>${r.notAmount}</td><td>${r.alreadyRate}</td><td>${r.notRate}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/sell/reportSellDeliveryRate.do?act=main">返回</a>
</body>
</html>
