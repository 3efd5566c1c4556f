<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>报废单明细查看</title></head>
<body>
<h3>报废单明细查看</h3>
<logic:present name="viewdata">
listId: ${viewdata.listId}<br/>
amount: ${viewdata.amount}<br/>
reason: ${viewdata.reason}<br/>
materielId: ${viewdata.materielId}<br/>
discardBillId: ${viewdata.discardBillId}<br/>
disposal: ${viewdata.disposal}<br/>
materielName: ${viewdata.materielName}<br/>
unit: ${viewdata.unit}<br/>
storageId: ${viewdata.storageId}<br/>
curStockInfo: ${viewdata.curStockInfo}<br/>
</logic:present>
</body>
</html>
