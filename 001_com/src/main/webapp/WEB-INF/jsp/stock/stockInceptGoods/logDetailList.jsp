<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货</title></head>
<body>
<h3>采购收货</h3>
<table border="1">
<tr><th>materielGlideNo</th><th>materielName</th><th>unit</th><th>amount</th><th></th></tr>
<logic:present name="listdata">
<logic:iterate id="row" name="listdata" indexId="i">
<tr><td>${row.materielGlideNo}</td><td>${row.materielName}</td><td>${row.unit}</td><td>${row.amount}</td><td></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
