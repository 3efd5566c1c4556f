<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>内返明细表</title></head>
<body>
<h3>内返明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>rowNo</th><th>returnTime</th><th>employeeName</th><th>deptName</th><th>glideNo</th><th>productName</th><th>amount</th><th>returnReason</th><th>taskId</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.rowNo}</td><td>${r.returnTime}</td><td>${r.employeeName}</td><td>${r.deptName}</td><td>${r.glideNo}</td><td>${r.productName}</td><td>${r.amount}</td><td>${r.returnReason}</td><td>${r.taskId}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/returnWork/reportInteriorReturnDetail.do?act=main">返回</a>
</body>
</html>
