<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>客户订单汇总表</title></head>
<body>
<h3>客户订单汇总表</h3>
<table border="1">
<tr><th>编号</th><th>客户</th><th>数量</th><th>金额</th><th>实收金额</th><th>牙数</th><th>支架数</th><th>桩钉数</th><th>瓷牙数</th><th>钢牙数</th><th>胶牙数</th><th>差额</th></tr>
<logic:present name="listdata">
<logic:iterate id="r" name="listdata">
<tr><td>${r.glideNo}</td><td>${r.clientName}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.toothCount}</td><td>${r.frameworkCount}</td><td>${r.pegCount}</td><td>${r.porcelainToothCount}</td><td>${r.steelToothCount}</td><td>${r.glueToothCount}</td><td>${r.returnPrice}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/client/reportClientTotal.do?act=main">返回</a>
</body>
</html>
