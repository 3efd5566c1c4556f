<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购入库单明细查看</title></head>
<body>
<h3>采购入库单明细查看</h3>
<logic:present name="viewdata">
model: ${viewdata.model}<br/>
spec: ${viewdata.spec}<br/>
materielName: ${viewdata.materielName}<br/>
unit: ${viewdata.unit}<br/>
amount: ${viewdata.amount}<br/>
unitPrice: ${viewdata.unitPrice}<br/>
subtotal: ${viewdata.subtotal}<br/>
materielId: ${viewdata.materielId}<br/>
deliverTime: ${viewdata.deliverTime}<br/>
batchNumber: ${viewdata.batchNumber}<br/>
applyBillId: ${viewdata.applyBillId}<br/>
listId: ${viewdata.listId}<br/>
applyAmount: ${viewdata.applyAmount}<br/>
</logic:present>
</body>
</html>
