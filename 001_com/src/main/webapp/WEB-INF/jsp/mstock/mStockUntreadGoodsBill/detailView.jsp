<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退货单明细查看</title></head>
<body>
<h3>退货单明细查看</h3>
<logic:present name="viewdata">
amount: ${viewdata.amount}<br/>
untreadGoodsBillId: ${viewdata.untreadGoodsBillId}<br/>
listId: ${viewdata.listId}<br/>
materielId: ${viewdata.materielId}<br/>
materielName: ${viewdata.materielName}<br/>
price: ${viewdata.price}<br/>
storageId: ${viewdata.storageId}<br/>
unit: ${viewdata.unit}<br/>
curStockInfo: ${viewdata.curStockInfo}<br/>
</logic:present>
</body>
</html>
