<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存预警列表</title></head>
<body>
<h3>库存预警列表</h3>
<table border="1">
<tr><th>glideNo</th><th>materielName</th><th>spec</th><th>model</th><th>unit</th><th>types</th><th>stockInfo</th><th>lowStock</th><th></th></tr>
<logic:present name="listdata">
<logic:iterate id="row" name="listdata" indexId="i">
<tr><td>${row.glideNo}</td><td>${row.materielName}</td><td>${row.spec}</td><td>${row.model}</td><td>${row.unit}</td><td>${row.types}</td><td>${row.stockInfo}</td><td>${row.lowStock}</td><td></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
