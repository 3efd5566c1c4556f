<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>业务员汇总表</title></head>
<body>
<h3>业务员汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>number</th><th>employeeName</th><th>amount</th><th>subTotal</th><th>subFactTotal</th><th>toothCount</th><th>frameworkCount</th><th>pegCount</th><th>porcelainToothCount</th><th>steelToothCount</th><th>glueToothCount</th><th>commission</th><th>fixedAmount</th><th>activeAmount</th><th>operationerId</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.number}</td><td>${r.employeeName}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.toothCount}</td><td>${r.frameworkCount}</td><td>${r.pegCount}</td><td>${r.porcelainToothCount}</td><td>${r.steelToothCount}</td><td>${r.glueToothCount}</td><td>${r.commission}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><td>${r.operationerId}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/operationer/reportOperationerTotal.do?act=main">返回</a>
</body>
</html>
