<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单明细</title></head>
<body>
<h3>盘点单明细</h3>
<table border="1">
<tr><th>materielId</th><th>materielName</th><th>units</th><th>checkAmount</th><th>checkUnitPrice</th><th>resultAmount</th><th>resultPrice</th><th>storageAmount</th><th></th></tr>
<logic:present name="mStock_checkBill_formList" scope="session">
<logic:iterate id="row" name="mStock_checkBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.materielName}</td><td>${row.units}</td><td>${row.checkAmount}</td><td>${row.checkUnitPrice}</td><td>${row.resultAmount}</td><td>${row.resultPrice}</td><td>${row.storageAmount}</td><td></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
