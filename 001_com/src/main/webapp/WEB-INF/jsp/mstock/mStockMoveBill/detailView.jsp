<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>移库单明细查看</title></head>
<body>
<h3>移库单明细查看</h3>
<logic:present name="viewdata">
materielId: ${viewdata.materielId}<br/>
amount: ${viewdata.amount}<br/>
materielName: ${viewdata.materielName}<br/>
unit: ${viewdata.unit}<br/>
storageId: ${viewdata.storageId}<br/>
moveBillId: ${viewdata.moveBillId}<br/>
listId: ${viewdata.listId}<br/>
curStockInfo: ${viewdata.curStockInfo}<br/>
</logic:present>
</body>
</html>
