<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单明细</title></head>
<body>
<h3>材料出库单明细</h3>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>glideNo</th><th>model</th><th>spec</th><th>units</th><th></th></tr>
<logic:present name="mStock_outBill_formList" scope="session">
<logic:iterate id="row" name="mStock_outBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.glideNo}</td><td>${row.model}</td><td>${row.spec}</td><td>${row.units}</td><td></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
