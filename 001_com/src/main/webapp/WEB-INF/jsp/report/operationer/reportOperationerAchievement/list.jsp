<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>业务员业绩表</title></head>
<body>
<h3>业务员业绩表</h3>
<table border="1">
<tr><th>编号</th><th>员工</th><th>数量</th><th>金额</th><th>实收金额</th><th>牙数</th><th>支架数</th><th>桩钉数</th><th>瓷牙数</th><th>钢牙数</th><th>胶牙数</th></tr>
<logic:present name="listdata">
<logic:iterate id="r" name="listdata">
<tr><td>${r.number}</td><td>${r.employeeName}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.toothCount}</td><td>${r.frameworkCount}</td><td>${r.pegCount}</td><td>${r.porcelainToothCount}</td><td>${r.steelToothCount}</td><td>${r.glueToothCount}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/operationer/reportOperationerAchievement.do?act=main">返回</a>
</body>
</html>
