<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产信息表</title></head>
<body>
<h3>资产信息表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>farId</th><th>farNumber</th><th>name</th><th>norms</th><th>model</th><th>buytime</th><th>typeName</th><th>price</th><th>dataItem</th><th>years</th><th>deptName</th><th>dealer</th><th>employeeName</th><th>location</th><th>datetime</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.farId}</td><td>${r.farNumber}</td><td>${r.name}</td><td>${r.norms}</td><td>${r.model}</td><td>${r.buytime}</td><td>${r.typeName}</td><td>${r.price}</td><td>${r.dataItem}</td><td>${r.years}</td><td>${r.deptName}</td><td>${r.dealer}</td><td>${r.employeeName}</td><td>${r.location}</td><td>${r.datetime}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/assets/reportAssetsInfo.do?act=main">返回</a>
</body>
</html>
