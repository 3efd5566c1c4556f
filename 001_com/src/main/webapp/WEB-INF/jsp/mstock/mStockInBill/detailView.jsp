<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料入库单明细查看</title></head>
<body>
<h3>材料入库单明细查看</h3>
<logic:present name="viewdata">
materielId: ${viewdata.materielId}<br/>
amount: ${viewdata.amount}<br/>
sumPrice: ${viewdata.sumPrice}<br/>
unitPrice: ${viewdata.unitPrice}<br/>
unit: ${viewdata.unit}<br/>
materielName: ${viewdata.materielName}<br/>
inBillId: ${viewdata.inBillId}<br/>
listId: ${viewdata.listId}<br/>
materielGlideNo: ${viewdata.materielGlideNo}<br/>
</logic:present>
</body>
</html>
