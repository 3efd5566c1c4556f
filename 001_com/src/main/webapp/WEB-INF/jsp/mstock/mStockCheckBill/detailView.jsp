<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单明细查看</title></head>
<body>
<h3>盘点单明细查看</h3>
<logic:present name="viewdata">
listId: ${viewdata.listId}<br/>
checkAmount: ${viewdata.checkAmount}<br/>
units: ${viewdata.units}<br/>
checkUnitPrice: ${viewdata.checkUnitPrice}<br/>
storagePrice: ${viewdata.storagePrice}<br/>
checkPrice: ${viewdata.checkPrice}<br/>
checkBillId: ${viewdata.checkBillId}<br/>
materielId: ${viewdata.materielId}<br/>
materielName: ${viewdata.materielName}<br/>
glideNo: ${viewdata.glideNo}<br/>
model: ${viewdata.model}<br/>
spec: ${viewdata.spec}<br/>
resultAmount: ${viewdata.resultAmount}<br/>
storageAmount: ${viewdata.storageAmount}<br/>
resultPrice: ${viewdata.resultPrice}<br/>
unit: ${viewdata.unit}<br/>
storageId: ${viewdata.storageId}<br/>
</logic:present>
</body>
</html>
