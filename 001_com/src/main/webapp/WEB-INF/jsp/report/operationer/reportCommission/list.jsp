<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>提成报表</title></head>
<body>
<h3>提成报表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} operationerName: ${viewdata.operationerName}</p>
<table border="1">
<tr><th>glideNo</th><th>clientName</th><th>amount</th><th>subTotal</th><th>subFactTotal</th><th>toothCount</th><th>frameworkCount</th><th>pegCount</th><th>porcelainToothCount</th><th>steelToothCount</th><th>glueToothCount</th><th>returnPrice</th><th>commission</th><th>commProrate</th><th>fixedAmount</th><th>activeAmount</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.clientName}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.toothCount}</td><td>${r.frameworkCount}</td><td>${r.pegCount}</td><td>${r.porcelainToothCount}</td><td>${r.steelToothCount}</td><td>${r.glueToothCount}</td><td>${r.returnPrice}</td><td>${r.commission}</td><td>${r.commProrate}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/operationer/reportCommission.do?act=main">返回</a>
</body>
</html>
