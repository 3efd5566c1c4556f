<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单明细查看</title></head>
<body>
<h3>材料出库单明细查看</h3>
<logic:present name="viewdata">
materielName: ${viewdata.materielName}<br/>
glideNo: ${viewdata.glideNo}<br/>
model: ${viewdata.model}<br/>
spec: ${viewdata.spec}<br/>
materielId: ${viewdata.materielId}<br/>
amount: ${viewdata.amount}<br/>
units: ${viewdata.units}<br/>
workUnit: ${viewdata.workUnit}<br/>
unit: ${viewdata.unit}<br/>
storageId: ${viewdata.storageId}<br/>
outBillId: ${viewdata.outBillId}<br/>
listId: ${viewdata.listId}<br/>
price: ${viewdata.price}<br/>
curStockInfo: ${viewdata.curStockInfo}<br/>
</logic:present>
</body>
</html>
