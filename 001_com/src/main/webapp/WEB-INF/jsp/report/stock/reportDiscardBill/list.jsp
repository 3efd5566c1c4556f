<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>报废单报表</title></head>
<body>
<h3>报废单报表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>glideNo</th><th>materielName</th><th>spec</th><th>model</th><th>storageName</th><th>applyMan</th><th>transactor</th><th>inputTime</th><th>amount</th><th>reason</th><th>unit</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.materielName}</td><td>${r.spec}</td><td>${r.model}</td><td>${r.storageName}</td><td>${r.applyMan}</td><td>${r.transactor}</td><td>${r.inputTime}</td><td>${r.amount}</td><td>${r.reason}</td><td>${r.unit}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/stock/reportDiscardBill.do?act=main">返回</a>
</body>
</html>
