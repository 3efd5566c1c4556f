<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退料单明细查看</title></head>
<body>
<h3>退料单明细查看</h3>
<logic:present name="viewdata">
amount: ${viewdata.amount}<br/>
untreadBillId: ${viewdata.untreadBillId}<br/>
listId: ${viewdata.listId}<br/>
materielId: ${viewdata.materielId}<br/>
materielName: ${viewdata.materielName}<br/>
unit: ${viewdata.unit}<br/>
workUnit: ${viewdata.workUnit}<br/>
</logic:present>
</body>
</html>
