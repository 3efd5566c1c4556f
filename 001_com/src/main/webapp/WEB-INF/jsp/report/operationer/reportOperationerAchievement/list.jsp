<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>业务员业绩表</title></head>
<body>
<h3>业务员业绩表</h3>
<table border="1">
<tr><th>number</th><th>employeeName</th><th>amount</th><th>subTotal</th><th>subFactTotal</th><th>toothCount</th><th>frameworkCount</th><th>pegCount</th><th>porcelainToothCount</th><th>steelToothCount</th><th>glueToothCount</th><th>commission</th><th>fixedAmount</th><th>activeAmount</th><th>operationerId</th></tr>
<logic:present name="listdata">
<logic:iterate id="r" name="listdata">
<tr><td>${r.number}</td><td>${r.employeeName}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.toothCount}</td><td>${r.frameworkCount}</td><td>${r.pegCount}</td><td>${r.porcelainToothCount}</td><td>${r.steelToothCount}</td><td>${r.glueToothCount}</td><td>${r.commission}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><td>${r.operationerId}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/operationer/reportOperationerAchievement.do?act=main">返回</a>
</body>
</html>
